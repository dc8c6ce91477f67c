/*
 * Dagger module that installs a subcomponent for injecting ShopUcaasAdditionalLinesActivity with
 * bindings from the parent graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.ShopUcaasAdditionalLinesActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindShopUcaasAdditionalLinesActivity.ShopUcaasAdditionalLinesActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindShopUcaasAdditionalLinesActivity {
    @Subcomponent
    public interface ShopUcaasAdditionalLinesActivitySubcomponent extends AndroidInjector<ShopUcaasAdditionalLinesActivity> {
        /**
         * The builder stays empty because AndroidInjector.Builder provides seedInstance and build,
         * giving each ShopUcaasAdditionalLinesActivity instance its own subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopUcaasAdditionalLinesActivity> {
        }
    }
}
