/*
 * Dagger module that installs a subcomponent for injecting ShopUcaasSiteConfigActivity with
 * bindings from the parent graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.Ucaas.site_config.ShopUcaasSiteConfigActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopUcaasSiteConfigActivity.ShopUcaasSiteConfigActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopUcaasSiteConfigActivity {
    @Subcomponent
    public interface ShopUcaasSiteConfigActivitySubcomponent extends AndroidInjector<ShopUcaasSiteConfigActivity> {
        /**
         * Inherits seedInstance and build from AndroidInjector.Builder, so each
         * ShopUcaasSiteConfigActivity instance is injected through its own subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopUcaasSiteConfigActivity> {
        }
    }
}
