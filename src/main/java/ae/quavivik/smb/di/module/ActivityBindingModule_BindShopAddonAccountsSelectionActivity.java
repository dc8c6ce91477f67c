/*
 * Dagger module whose subcomponent injects ShopAddonAccountsSelectionActivity, giving that
 * activity access to the bindings of the enclosing singleton graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.addon_accounts_selection.ShopAddonAccountsSelectionActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopAddonAccountsSelectionActivity.ShopAddonAccountsSelectionActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopAddonAccountsSelectionActivity {
    @Subcomponent
    public interface ShopAddonAccountsSelectionActivitySubcomponent extends AndroidInjector<ShopAddonAccountsSelectionActivity> {
        /**
         * The builder stays empty because AndroidInjector.Builder's seedInstance and build create
         * a subcomponent for each ShopAddonAccountsSelectionActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopAddonAccountsSelectionActivity> {
        }
    }
}
