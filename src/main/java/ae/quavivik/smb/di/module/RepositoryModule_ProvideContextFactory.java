/*
 * Dagger factory for the Context binding. get() takes the Application from its provider, passes it
 * to RepositoryModule.provideContext(), and returns the result. The module and provider are fixed
 * at construction.
 */
package ae.quavivik.smb.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks RepositoryModule for the application context of the Application from its
 * provider; this class keeps no result between calls.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepositoryModule_ProvideContextFactory implements Factory<Context> {
  private final RepositoryModule module;

  // This is a Provider, so the Application is resolved only when get() runs, not when the factory
  // is built.
  private final Provider<Application> applicationProvider;

  public RepositoryModule_ProvideContextFactory(RepositoryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched first. If provideContext returns null, checkNotNull throws
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(module.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideContextFactory create(RepositoryModule module,
      Provider<Application> applicationProvider) {
    return new RepositoryModule_ProvideContextFactory(module, applicationProvider);
  }
}
