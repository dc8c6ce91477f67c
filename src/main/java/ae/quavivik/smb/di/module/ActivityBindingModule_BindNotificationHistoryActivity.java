/*
 * Dagger module that installs a subcomponent for injecting NotificationHistoryActivity with
 * bindings taken from the enclosing singleton graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.notification.history.NotificationHistoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindNotificationHistoryActivity.NotificationHistoryActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindNotificationHistoryActivity {
    @Subcomponent
    public interface NotificationHistoryActivitySubcomponent extends AndroidInjector<NotificationHistoryActivity> {
        /**
         * Nothing is added here, because AndroidInjector.Builder supplies seedInstance and build
         * for each NotificationHistoryActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationHistoryActivity> {
        }
    }
}
