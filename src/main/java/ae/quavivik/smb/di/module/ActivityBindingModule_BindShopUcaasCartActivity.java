/*
 * Dagger module whose subcomponent injects ShopUcaasCartActivity from the enclosing singleton
 * graph's bindings.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.carts.internet_bundle.ShopUcaasCartActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopUcaasCartActivity.ShopUcaasCartActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopUcaasCartActivity {
    @Subcomponent
    public interface ShopUcaasCartActivitySubcomponent extends AndroidInjector<ShopUcaasCartActivity> {
        /**
         * The inherited seedInstance and build create one subcomponent for each
         * ShopUcaasCartActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopUcaasCartActivity> {}
    }
}
