/*
 * Dagger module installing the subcomponent that injects ShopUcaasLocationSetupActivity with
 * dependencies from the parent graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification.ShopUcaasLocationSetupActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopUcaasLocationSetupActivity.ShopUcaasLocationSetupActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopUcaasLocationSetupActivity {
    @Subcomponent
    public interface ShopUcaasLocationSetupActivitySubcomponent extends AndroidInjector<ShopUcaasLocationSetupActivity> {
        /**
         * AndroidInjector.Builder already declares seedInstance and build, so this builder needs
         * no members and yields a subcomponent per ShopUcaasLocationSetupActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopUcaasLocationSetupActivity> {
        }
    }
}
