/*
 * Dagger module whose subcomponent injects ShopCartActivity with bindings from the enclosing
 * singleton graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.ShopCartActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopCartActivity.ShopCartActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopCartActivity {
    @Subcomponent
    public interface ShopCartActivitySubcomponent extends AndroidInjector<ShopCartActivity> {
        /**
         * The builder is empty because the inherited seedInstance and build are enough to make one
         * subcomponent per ShopCartActivity.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopCartActivity> {}
    }
}
