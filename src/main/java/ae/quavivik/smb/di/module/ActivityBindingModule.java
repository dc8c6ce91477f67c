/*
 * Lists the activities that receive members injection through dagger.android. For each abstract
 * method, Dagger generates a subcomponent whose injector fills that activity's @Inject fields when
 * injection is requested for it, drawing on the bindings of the component that installs this
 * module. The methods are never called at runtime; only their return types matter, so a method's
 * name has no effect on which activity it binds.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.screens.account.account_selection.AccountSelectionActivity;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryActivity;
import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.ShopUcaasAdditionalLinesActivity;
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.ShopUcaasPlanConfigrationActivity;
import ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification.ShopUcaasLocationSetupActivity;
import ae.quavivik.smb.screens.shop.Ucaas.site_config.ShopUcaasSiteConfigActivity;
import ae.quavivik.smb.screens.shop.add_address.ShopAddAddressActivity;
import ae.quavivik.smb.screens.shop.addon_accounts_selection.ShopAddonAccountsSelectionActivity;
import ae.quavivik.smb.screens.shop.addresses.ShopUserAddressesActivity;
import ae.quavivik.smb.screens.shop.carts.internet_bundle.ShopUcaasCartActivity;
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.ShopCartActivity;
import ae.quavivik.smb.screens.shop.details.addon.ShopAddonDetailsActivity;
import ae.quavivik.smb.screens.shop.details.mobile_plan.ShopMobilePlanDetailsActivity;
import ae.quavivik.smb.screens.shop.main.ShopMainActivity;
import ae.quavivik.smb.screens.shop.show_all_item.ShopInventoryActivity;
import ae.quavivik.smb.screens.vSaas.archive.VsaasArchiveActivity;
import ae.quavivik.smb.screens.vSaas.cameras.VsaasMainActivity;
import ae.quavivik.smb.screens.vSaas.event_list.VsaasEventActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * One method per injected activity. Each one's subcomponent is the generated
 * ActivityBindingModule_Bind<name> class beside this file, which DaggerSMBRepositoryComponent builds.
 */
@Module
public abstract class ActivityBindingModule {

    /**
     * An activity not listed here cannot be injected through this component; adding one needs a
     * new abstract method of this shape, and two methods returning the same activity class would
     * give a duplicate map key and fail the build.
     */
    @ContributesAndroidInjector
    abstract AccountSelectionActivity bindAccountSelectionActivity();

    /**
     * The method name differs from the class it returns; Dagger keys the binding on the return
     * type alone, so renaming the method changes nothing.
     */
    @ContributesAndroidInjector
    abstract ShopMainActivity bindEshopHomeActivity();

    @ContributesAndroidInjector
    abstract NotificationHistoryActivity bindNotificationHistoryActivity();

    @ContributesAndroidInjector
    abstract ShopAddAddressActivity bindShopAddAddressActivity();

    @ContributesAndroidInjector
    abstract ShopAddonAccountsSelectionActivity bindShopAddonAccountsSelectionActivity();

    @ContributesAndroidInjector
    abstract ShopAddonDetailsActivity bindShopAddonDetailsActivity();

    @ContributesAndroidInjector
    abstract ShopCartActivity bindShopCartActivity();

    @ContributesAndroidInjector
    abstract ShopInventoryActivity bindShopInventoryActivity();

    @ContributesAndroidInjector
    abstract ShopMobilePlanDetailsActivity bindShopMobilePlanDetailsActivity();

    @ContributesAndroidInjector
    abstract ShopUcaasAdditionalLinesActivity bindShopUcaasAdditionalLinesActivity();

    @ContributesAndroidInjector
    abstract ShopUcaasCartActivity bindShopUcaasCartActivity();

    @ContributesAndroidInjector
    abstract ShopUcaasLocationSetupActivity bindShopUcaasLocationSetupActivity();

    @ContributesAndroidInjector
    abstract ShopUcaasPlanConfigrationActivity bindShopUcaasPlanConfigrationActivity();

    @ContributesAndroidInjector
    abstract ShopUcaasSiteConfigActivity bindShopUcaasSiteConfigActivity();

    @ContributesAndroidInjector
    abstract ShopUserAddressesActivity bindShopUserAddressesActivity();

    @ContributesAndroidInjector
    abstract VsaasArchiveActivity bindVsaasArchiveActivity();

    @ContributesAndroidInjector
    abstract VsaasEventActivity bindVsaasEventActivity();

    /**
     * No modules are named in any of these annotations, so each subcomponent offers only what its
     * parent component provides.
     */
    @ContributesAndroidInjector
    abstract VsaasMainActivity bindVsaasMainActivity();
}
