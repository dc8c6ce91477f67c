/*
 * Dagger module whose subcomponent injects ShopUserAddressesActivity with dependencies from the
 * enclosing singleton graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.addresses.ShopUserAddressesActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopUserAddressesActivity.ShopUserAddressesActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopUserAddressesActivity {
    @Subcomponent
    public interface ShopUserAddressesActivitySubcomponent extends AndroidInjector<ShopUserAddressesActivity> {
        /**
         * AndroidInjector.Builder supplies seedInstance and build, creating one subcomponent per
         * ShopUserAddressesActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopUserAddressesActivity> {
        }
    }
}
