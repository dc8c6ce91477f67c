/*
 * Dagger factory for DBRepository. Each get() runs provideSMBLocalDBDataSource again and so
 * constructs a new DBHelper.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.data.local.database.DBRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepositoryModule_ProvideSMBLocalDBDataSourceFactory implements Factory<DBRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSMBLocalDBDataSourceFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public DBRepository get() {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of handing null to a dependent.
    return Preconditions.checkNotNull(module.provideSMBLocalDBDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static creator that only stores the module; nothing is built until get() is called.
  public static RepositoryModule_ProvideSMBLocalDBDataSourceFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideSMBLocalDBDataSourceFactory(module);
  }
}
