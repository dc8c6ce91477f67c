/*
 * Dagger factory for SMBRemoteDataSource. On each get() it fetches a Retrofit from its provider
 * and calls provideSMBRemoteDataSource, which makes Retrofit implement the interface, so every
 * call yields a new implementation object.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.data.remote.SMBRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepositoryModule_ProvideSMBRemoteDataSourceFactory implements Factory<SMBRemoteDataSource> {
  private final RepositoryModule module;

  // Held as a provider so that NetworkModule's unscoped Retrofit and OkHttp client are only built
  // when get() runs.
  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideSMBRemoteDataSourceFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SMBRemoteDataSource get() {
    // A null from the module method raises NullPointerException with this message instead of
    // passing null into the graph.
    return Preconditions.checkNotNull(module.provideSMBRemoteDataSource(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Stores the module and the provider without calling either; all the work happens in get().
  public static RepositoryModule_ProvideSMBRemoteDataSourceFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideSMBRemoteDataSourceFactory(module, retrofitProvider);
  }
}
