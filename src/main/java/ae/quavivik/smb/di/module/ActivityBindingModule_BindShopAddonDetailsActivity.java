/*
 * Dagger module that installs a subcomponent for injecting ShopAddonDetailsActivity from the
 * parent graph's bindings.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.details.addon.ShopAddonDetailsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopAddonDetailsActivity.ShopAddonDetailsActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopAddonDetailsActivity {
    @Subcomponent
    public interface ShopAddonDetailsActivitySubcomponent extends AndroidInjector<ShopAddonDetailsActivity> {
        /**
         * AndroidInjector.Builder supplies seedInstance and build, so each
         * ShopAddonDetailsActivity instance is injected through its own subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopAddonDetailsActivity> {
        }
    }
}
