/*
 * Dagger module whose subcomponent injects ShopMainActivity, letting dagger-android fill that
 * activity's fields from the parent graph.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.shop.main.ShopMainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = ActivityBindingModule_BindEshopHomeActivity.ShopMainActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindEshopHomeActivity {
    @Subcomponent
    public interface ShopMainActivitySubcomponent extends AndroidInjector<ShopMainActivity> {
        /**
         * Inherits seedInstance and build from AndroidInjector.Builder, so each ShopMainActivity
         * instance gets its own subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopMainActivity> {
        }
    }
}
