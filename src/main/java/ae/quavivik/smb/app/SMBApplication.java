/*
 * Application class that sets up app-wide services when the process starts and exposes them to the
 * rest of the app. onCreate records a static instance, then chooses either detailed Timber logging
 * (UAT builds) or Crashlytics (other builds). It then initializes Firebase, sends an app-opened
 * analytics event, configures Adjust and registers lifecycle callbacks. Dagger calls
 * applicationInjector to build the repository component, which also injects the logged-user model
 * into this instance; getters hand out the component, the analytics controller and that model.
 */
package ae.quavivik.smb.app;

import ae.quavivik.smb.BuildConfig;
import ae.quavivik.smb.R;
import ae.quavivik.smb.data.analytics.firebase.FireBaseAnalyticsController;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.other.LoggedUserInfo;
import ae.quavivik.smb.di.DaggerSMBRepositoryComponent;
import ae.quavivik.smb.di.SMBRepositoryComponent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.squareup.leakcanary.RefWatcher;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import timber.log.Timber;

public class SMBApplication extends DaggerApplication {

    private FireBaseAnalyticsController fireBaseAnalyticsController;
    /**
     * Assigned in onCreate, so getInstance returns null if called before the application has been
     * created.
     */
    private static SMBApplication smbApplication;

    RefWatcher mRefWatcher;
    SMBRepositoryComponent mSMBRepositoryComponent;
    @Inject
    LoggedUserInfo loggedUserInfo;

    @Override
    public void onCreate() {
        // DaggerApplication's onCreate runs applicationInjector, so the component and
        // loggedUserInfo are ready once this returns.
        super.onCreate();
        smbApplication = this;
        if (BuildConfig.IS_UAT) {
            // In UAT builds each log tag carries the line and method, e.g.
            // "SMBApplication:60:onCreate" rather than just "SMBApplication".
            Timber.plant(new Timber.DebugTree() {
                @Override
                protected String createStackElementTag(StackTraceElement element) {
                    return super.createStackElementTag(element) + ":" + element.getLineNumber() + ":" + element.getMethodName();
                }
            });
        }
        if (!BuildConfig.IS_UAT) {
            Fabric.with(this, new Crashlytics());
        }
        // Firebase must be initialized before the analytics controller is obtained and the first
        // event is sent.
        FirebaseApp.initializeApp(getApplicationContext());
        fireBaseAnalyticsController = FireBaseAnalyticsController.getInstance(getApplicationContext());
        fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.APP_OPENED);
        initAdjust();
        registerActivityLifecycleCallbacks(new AppLifecycleController());
    }

    private void initAdjust() {
        // UAT builds report to Adjust's sandbox and all other builds to production, using the
        // token from resources.
        String environment = BuildConfig.IS_UAT ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, getString(R.string.adjust_token), environment);
        config.setSendInBackground(true);
        Adjust.onCreate(config);

    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Builds the component, injects this application's fields and returns the same component
        // as the app-wide injector.
        mSMBRepositoryComponent = DaggerSMBRepositoryComponent.builder().application(this).build();
        mSMBRepositoryComponent.inject(this);
        return mSMBRepositoryComponent;
    }

    public SMBRepositoryComponent getmSMBRepositoryComponent() {
        return mSMBRepositoryComponent;
    }

    /**
     * Only watches when a RefWatcher has been set; otherwise the call does nothing.
     */
    public void mustDie(Object watchedObject) {
        if (mRefWatcher != null) {
            mRefWatcher.watch(watchedObject);
        }
    }

    public FireBaseAnalyticsController getFireBaseAnalyticsController() {
        return fireBaseAnalyticsController;
    }

    public static SMBApplication getInstance() {
        return smbApplication;
    }

    public LoggedUserInfo getLoggedUserModel() {
        return loggedUserInfo;
    }
}
