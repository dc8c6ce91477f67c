/*
 * Dagger module that installs a subcomponent able to inject AccountSelectionActivity, so that
 * activity receives its dependencies from the parent graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.account.account_selection.AccountSelectionActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindAccountSelectionActivity.AccountSelectionActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindAccountSelectionActivity {
    @Subcomponent
    public interface AccountSelectionActivitySubcomponent extends AndroidInjector<AccountSelectionActivity> {
        /**
         * The builder stays empty because AndroidInjector.Builder already declares seedInstance
         * and build, which yields one subcomponent per injected activity.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AccountSelectionActivity> {
        }
    }
}
