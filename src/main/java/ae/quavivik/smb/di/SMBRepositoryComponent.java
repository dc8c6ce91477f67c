/*
 * Declares the application-wide singleton Dagger graph. It combines Android support injection with
 * the network, repository and activity binding modules. It takes the Application through its
 * builder, and it exposes both injection of SMBApplication and direct lookup of SMBRepository.
 */
package ae.quavivik.smb.di;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.di.module.ActivityBindingModule;
import ae.quavivik.smb.di.module.NetworkModule;
import ae.quavivik.smb.di.module.RepositoryModule;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        NetworkModule.class,
        RepositoryModule.class,
        ActivityBindingModule.class
})
public interface SMBRepositoryComponent extends AndroidInjector<DaggerApplication> {
    @Component.Builder
    interface Builder {

        /**
         * RepositoryModule turns the Application bound here into the singleton Context, so
         * application() must be called before build().
         */
        @BindsInstance
        Builder application(Application application);

        SMBRepositoryComponent build();
    }

    void inject(SMBApplication smbApplication);

    SMBRepository getSMBRepository();
}
