/*
 * Dagger factory for PreferenceRepositoryImp. It holds the module and a Context provider, and on
 * each get() it pulls a Context and passes it to provideSMBLocalPreferenceDataSource, which wraps
 * it in a new PreferenceRepositoryImp.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.data.local.preference.PreferenceRepositoryImp;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepositoryModule_ProvideSMBLocalPreferenceDataSourceFactory implements Factory<PreferenceRepositoryImp> {
  private final RepositoryModule module;

  // A provider rather than a Context, so the context is only resolved when an instance is
  // requested.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideSMBLocalPreferenceDataSourceFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceRepositoryImp get() {
    // contextProvider.get() runs first, so a failure to supply the Context surfaces before the
    // module method is called; a null result then fails the not-null check with this message.
    return Preconditions.checkNotNull(module.provideSMBLocalPreferenceDataSource(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Only stores its arguments, so neither the Context nor the repository exists until get() is
  // called.
  public static RepositoryModule_ProvideSMBLocalPreferenceDataSourceFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSMBLocalPreferenceDataSourceFactory(module, contextProvider);
  }
}
