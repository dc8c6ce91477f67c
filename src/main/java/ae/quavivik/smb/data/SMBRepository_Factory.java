/*
 * Dagger factory for SMBRepository that holds one provider for each constructor argument: context,
 * remote data source, database repository and preference repository. get reads every provider at
 * call time and passes the results in constructor order, creating a new repository each time. The
 * static create method builds a factory from the same four providers, which the generated
 * component uses to wire the repository.
 */
package ae.quavivik.smb.data;

import ae.quavivik.smb.data.local.database.DBRepository;
import ae.quavivik.smb.data.local.preference.PreferenceRepositoryImp;
import ae.quavivik.smb.data.remote.SMBRemoteDataSource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SMBRepository_Factory implements Factory<SMBRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SMBRemoteDataSource> smbRemoteViewerDataSourceProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  private final Provider<PreferenceRepositoryImp> preferenceRepositoryProvider;

  public SMBRepository_Factory(
      Provider<Context> contextProvider,
      Provider<SMBRemoteDataSource> smbRemoteViewerDataSourceProvider,
      Provider<DBRepository> dbRepositoryProvider,
      Provider<PreferenceRepositoryImp> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.smbRemoteViewerDataSourceProvider = smbRemoteViewerDataSourceProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SMBRepository get() {
    // Returns a fresh instance on every call; any single shared repository depends on how the
    // component wraps this factory.
    return new SMBRepository(contextProvider.get(), smbRemoteViewerDataSourceProvider.get(), dbRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  /**
   * Static creation path used by the generated component; it only stores the providers and does
   * not build a repository yet.
   */
  public static SMBRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<SMBRemoteDataSource> smbRemoteViewerDataSourceProvider,
      Provider<DBRepository> dbRepositoryProvider,
      Provider<PreferenceRepositoryImp> preferenceRepositoryProvider) {
    return new SMBRepository_Factory(contextProvider, smbRemoteViewerDataSourceProvider, dbRepositoryProvider, preferenceRepositoryProvider);
  }
}
