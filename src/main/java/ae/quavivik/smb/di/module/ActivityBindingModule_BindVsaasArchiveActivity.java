/*
 * Dagger module installing the subcomponent that injects VsaasArchiveActivity from the parent
 * graph's bindings.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.vSaas.archive.VsaasArchiveActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindVsaasArchiveActivity.VsaasArchiveActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindVsaasArchiveActivity {
    @Subcomponent
    public interface VsaasArchiveActivitySubcomponent extends AndroidInjector<VsaasArchiveActivity> {
        /**
         * The builder is empty because the inherited seedInstance and build yield a subcomponent
         * for each VsaasArchiveActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VsaasArchiveActivity> {
        }
    }
}
