/*
 * Dagger module installing the subcomponent that injects ShopAddAddressActivity, so that screen
 * draws its dependencies from the parent graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.add_address.ShopAddAddressActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopAddAddressActivity.ShopAddAddressActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopAddAddressActivity {
    @Subcomponent
    public interface ShopAddAddressActivitySubcomponent extends AndroidInjector<ShopAddAddressActivity> {
        /**
         * AndroidInjector.Builder provides the seeding and build steps, creating one subcomponent
         * per ShopAddAddressActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopAddAddressActivity> {
        }
    }
}
