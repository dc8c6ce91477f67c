/*
 * Dagger module whose subcomponent injects VsaasEventActivity with bindings from the enclosing
 * singleton graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.vSaas.event_list.VsaasEventActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindVsaasEventActivity.VsaasEventActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindVsaasEventActivity {
    @Subcomponent
    public interface VsaasEventActivitySubcomponent extends AndroidInjector<VsaasEventActivity> {
        /**
         * AndroidInjector.Builder supplies seedInstance and build, so each VsaasEventActivity gets
         * its own subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VsaasEventActivity> {
        }
    }
}
