/*
 * Dagger module installing the subcomponent that injects ShopInventoryActivity with dependencies
 * drawn from the parent graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.show_all_item.ShopInventoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopInventoryActivity.ShopInventoryActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopInventoryActivity {

    @Subcomponent
    public interface ShopInventoryActivitySubcomponent extends AndroidInjector<ShopInventoryActivity> {
        /**
         * Inherits seedInstance and build from AndroidInjector.Builder, which creates a
         * subcomponent for each ShopInventoryActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopInventoryActivity> {
        }
    }
}
