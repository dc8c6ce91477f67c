/*
 * Dagger module whose subcomponent injects ShopMobilePlanDetailsActivity, so that screen is filled
 * from the enclosing singleton graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.details.mobile_plan.ShopMobilePlanDetailsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopMobilePlanDetailsActivity.ShopMobilePlanDetailsActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopMobilePlanDetailsActivity {
    @Subcomponent
    public interface ShopMobilePlanDetailsActivitySubcomponent extends AndroidInjector<ShopMobilePlanDetailsActivity> {
        /**
         * Nothing is declared here, because AndroidInjector.Builder's seedInstance and build
         * already produce one subcomponent per ShopMobilePlanDetailsActivity instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopMobilePlanDetailsActivity> {
        }
    }
}
