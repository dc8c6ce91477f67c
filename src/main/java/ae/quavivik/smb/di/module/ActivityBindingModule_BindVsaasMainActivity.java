/*
 * Dagger module that installs a subcomponent for injecting VsaasMainActivity from the parent
 * graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.vSaas.cameras.VsaasMainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindVsaasMainActivity.VsaasMainActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindVsaasMainActivity {
    @Subcomponent
    public interface VsaasMainActivitySubcomponent extends AndroidInjector<VsaasMainActivity> {
        /**
         * The inherited seedInstance and build create one subcomponent per VsaasMainActivity
         * instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VsaasMainActivity> {
        }
    }
}
