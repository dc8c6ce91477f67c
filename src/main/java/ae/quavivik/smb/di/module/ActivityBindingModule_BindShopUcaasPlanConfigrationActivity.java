/*
 * Dagger module whose subcomponent injects ShopUcaasPlanConfigrationActivity, giving it the
 * bindings of the enclosing singleton graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.ShopUcaasPlanConfigrationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopUcaasPlanConfigrationActivity.ShopUcaasPlanConfigrationActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopUcaasPlanConfigrationActivity {
    @Subcomponent
    public interface ShopUcaasPlanConfigrationActivitySubcomponent extends AndroidInjector<ShopUcaasPlanConfigrationActivity> {
        /**
         * The builder is empty because AndroidInjector.Builder's seedInstance and build are enough
         * to create one subcomponent for each ShopUcaasPlanConfigrationActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopUcaasPlanConfigrationActivity> {
        }
    }
}
