/*
 * Supplies the singleton data sources. Retrofit turns the SMBRemoteDataSource interface into an
 * HTTP client, the bound Application yields the Context used by the preference store, and DBHelper
 * backs DBRepository.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.data.local.database.DBHelper;
import ae.quavivik.smb.data.local.database.DBRepository;
import ae.quavivik.smb.data.local.preference.PreferenceRepositoryImp;
import ae.quavivik.smb.data.remote.SMBRemoteDataSource;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class RepositoryModule {
    @Provides
    @Singleton
    SMBRemoteDataSource provideSMBRemoteDataSource(Retrofit retrofit) {
        // Because of @Singleton this runs once per graph, so the unscoped Retrofit it receives is
        // the only one the remote data source ever uses.
        return retrofit.create(SMBRemoteDataSource.class);
    }

    @Provides
    @Singleton
    Context provideContext(Application application) {
        // The application context is used instead of an activity context, so the singleton store
        // holds no screen.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    PreferenceRepositoryImp provideSMBLocalPreferenceDataSource(Context context) {
        return new PreferenceRepositoryImp(context);
    }

    @Provides
    @Singleton
    DBRepository provideSMBLocalDBDataSource() {
        return new DBHelper();
    }
}
