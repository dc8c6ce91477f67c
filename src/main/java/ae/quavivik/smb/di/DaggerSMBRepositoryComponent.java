/*
 * Builds and holds the app's object graph. A Builder takes the Application and fills in default
 * modules, then initialize creates one provider per dependency in dependency order. The component
 * hands out the repository, injects the application, and injects eighteen activity types. Network
 * client, Retrofit, remote, database, preference and repository providers are each cached, so the
 * first get builds the object and later gets reuse it. Business objects and view models are not
 * cached here. Activity injection runs from a class-keyed map of builder providers to a
 * per-activity builder that must be seeded before build, then to an injector that sets the shared
 * ViewModelFactory, an empty support fragment injector, or both.
 */
package ae.quavivik.smb.di;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.SMBApplication_MembersInjector;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.SMBRepository_Factory;
import ae.quavivik.smb.data.local.database.DBRepository;
import ae.quavivik.smb.data.local.preference.PreferenceRepositoryImp;
import ae.quavivik.smb.data.models.other.LoggedUserInfo;
import ae.quavivik.smb.data.remote.SMBRemoteDataSource;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindAccountSelectionActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindEshopHomeActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindNotificationHistoryActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopAddAddressActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopAddonAccountsSelectionActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopAddonDetailsActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopCartActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopInventoryActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopMobilePlanDetailsActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopUcaasAdditionalLinesActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopUcaasCartActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopUcaasLocationSetupActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopUcaasPlanConfigrationActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopUcaasSiteConfigActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindShopUserAddressesActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindVsaasArchiveActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindVsaasEventActivity;
import ae.quavivik.smb.di.module.ActivityBindingModule_BindVsaasMainActivity;
import ae.quavivik.smb.di.module.NetworkModule;
import ae.quavivik.smb.di.module.NetworkModule_ProvideOkHttpClientFactory;
import ae.quavivik.smb.di.module.NetworkModule_ProvideRetrofitFactory;
import ae.quavivik.smb.di.module.RepositoryModule;
import ae.quavivik.smb.di.module.RepositoryModule_ProvideContextFactory;
import ae.quavivik.smb.di.module.RepositoryModule_ProvideSMBLocalDBDataSourceFactory;
import ae.quavivik.smb.di.module.RepositoryModule_ProvideSMBLocalPreferenceDataSourceFactory;
import ae.quavivik.smb.di.module.RepositoryModule_ProvideSMBRemoteDataSourceFactory;
import ae.quavivik.smb.screens.account.account_selection.AccountSelectionActivity;
import ae.quavivik.smb.screens.account.account_selection.AccountSelectionActivity_MembersInjector;
import ae.quavivik.smb.screens.account.account_selection.AccountSelectionViewModel;
import ae.quavivik.smb.screens.account.account_selection.AccountSelectionViewModel_Factory;
import ae.quavivik.smb.screens.account.account_selection.AccountsBusiness_Factory;
import ae.quavivik.smb.screens.base.BaseActivityWithDagger_MembersInjector;
import ae.quavivik.smb.screens.base.ViewModelFactory;
import ae.quavivik.smb.screens.base.ViewModelFactory_Factory;
import ae.quavivik.smb.screens.notification.NotificationBusiness_Factory;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryActivity;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryActivity_MembersInjector;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryViewModel;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryViewModel_Factory;
import ae.quavivik.smb.screens.shop.ShopBusiness_Factory;
import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.ShopUcaasAdditionalLinesActivity;
import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.ShopUcaasAdditionalLinesActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.ShopUcaasAdditionalLinesViewModel;
import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.ShopUcaasAdditionalLinesViewModel_Factory;
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.ShopUcaasPlanConfigViewModel;
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.ShopUcaasPlanConfigViewModel_Factory;
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.ShopUcaasPlanConfigrationActivity;
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.ShopUcaasPlanConfigrationActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification.ShopUcaasLocationSetupActivity;
import ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification.ShopUcaasLocationSetupActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification.ShopUcaasLocationVerificationViewModel;
import ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification.ShopUcaasLocationVerificationViewModel_Factory;
import ae.quavivik.smb.screens.shop.Ucaas.site_config.ShopUcaasSiteConfigActivity;
import ae.quavivik.smb.screens.shop.Ucaas.site_config.ShopUcaasSiteConfigActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.Ucaas.site_config.ShopUcaasSiteConfigViewModel;
import ae.quavivik.smb.screens.shop.Ucaas.site_config.ShopUcaasSiteConfigViewModel_Factory;
import ae.quavivik.smb.screens.shop.add_address.ShopAddAddressActivity;
import ae.quavivik.smb.screens.shop.add_address.ShopAddAddressActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.add_address.ShopAddAddressViewModel;
import ae.quavivik.smb.screens.shop.add_address.ShopAddAddressViewModel_Factory;
import ae.quavivik.smb.screens.shop.addon_accounts_selection.ShopAccountSelectionViewModel;
import ae.quavivik.smb.screens.shop.addon_accounts_selection.ShopAccountSelectionViewModel_Factory;
import ae.quavivik.smb.screens.shop.addon_accounts_selection.ShopAddonAccountsSelectionActivity;
import ae.quavivik.smb.screens.shop.addon_accounts_selection.ShopAddonAccountsSelectionActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.addresses.ShopAddressesViewModel;
import ae.quavivik.smb.screens.shop.addresses.ShopAddressesViewModel_Factory;
import ae.quavivik.smb.screens.shop.addresses.ShopUserAddressesActivity;
import ae.quavivik.smb.screens.shop.addresses.ShopUserAddressesActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.carts.ShopCartViewModel;
import ae.quavivik.smb.screens.shop.carts.ShopCartViewModel_Factory;
import ae.quavivik.smb.screens.shop.carts.internet_bundle.ShopUcaasCartActivity;
import ae.quavivik.smb.screens.shop.carts.internet_bundle.ShopUcaasCartActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.ShopCartActivity;
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.ShopCartActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.details.addon.ShopAddonDetailsActivity;
import ae.quavivik.smb.screens.shop.details.addon.ShopAddonDetailsActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.details.mobile_plan.ShopMobilePlanDetailsActivity;
import ae.quavivik.smb.screens.shop.details.mobile_plan.ShopMobilePlanDetailsActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.details.mobile_plan.ShopMobilePlanViewModel;
import ae.quavivik.smb.screens.shop.details.mobile_plan.ShopMobilePlanViewModel_Factory;
import ae.quavivik.smb.screens.shop.main.ShopMainActivity;
import ae.quavivik.smb.screens.shop.main.ShopMainActivity_MembersInjector;
import ae.quavivik.smb.screens.shop.main.ShopMainViewModel;
import ae.quavivik.smb.screens.shop.main.ShopMainViewModel_Factory;
import ae.quavivik.smb.screens.shop.show_all_item.ShopInventoryActivity;
import ae.quavivik.smb.screens.vSaas.VsaasBusiness_Factory;
import ae.quavivik.smb.screens.vSaas.archive.VSaasArchiveViewModel;
import ae.quavivik.smb.screens.vSaas.archive.VSaasArchiveViewModel_Factory;
import ae.quavivik.smb.screens.vSaas.archive.VsaasArchiveActivity;
import ae.quavivik.smb.screens.vSaas.archive.VsaasArchiveActivity_MembersInjector;
import ae.quavivik.smb.screens.vSaas.cameras.VSaasMainViewModel;
import ae.quavivik.smb.screens.vSaas.cameras.VSaasMainViewModel_Factory;
import ae.quavivik.smb.screens.vSaas.cameras.VsaasMainActivity;
import ae.quavivik.smb.screens.vSaas.cameras.VsaasMainActivity_MembersInjector;
import ae.quavivik.smb.screens.vSaas.event_list.VSaasEventViewModel;
import ae.quavivik.smb.screens.vSaas.event_list.VSaasEventViewModel_Factory;
import ae.quavivik.smb.screens.vSaas.event_list.VsaasEventActivity;
import ae.quavivik.smb.screens.vSaas.event_list.VsaasEventActivity_MembersInjector;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each instance owns a separate graph. Two components built from two builders share no cached
 * objects, so getSMBRepository on each returns a different repository.
 */
public final class DaggerSMBRepositoryComponent implements SMBRepositoryComponent {
  /**
   * Wraps the Application given to the builder and returns that same instance on every get. It
   * feeds the context provider and the two view model factories that take the Application:
   * ShopMainViewModel and AccountSelectionViewModel.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached Context made by RepositoryModule from the application. Both the preference source and
   * the repository read it, so they see the same object.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached HTTP client whose only consumer in this graph is the Retrofit provider.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached Retrofit built on the client above. Its only consumer is the remote data source
   * provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SMBRemoteDataSource> provideSMBRemoteDataSourceProvider;

  /**
   * Cached database source. Its factory takes only the module and no other provider, so its first
   * get builds nothing else.
   */
  private Provider<DBRepository> provideSMBLocalDBDataSourceProvider;

  /**
   * Cached preference source that reuses the cached context rather than asking for a new one.
   */
  private Provider<PreferenceRepositoryImp> provideSMBLocalPreferenceDataSourceProvider;

  /**
   * Cached repository at the root of every business factory. Because it is cached, each business
   * object, each LoggedUserInfo and each getSMBRepository caller on this component receive the
   * same repository.
   */
  private Provider<SMBRepository> sMBRepositoryProvider;

  /**
   * Uncached factory shared as the input of the three VSaas view model factories (main, event,
   * archive). It keeps its concrete type because it is only passed straight into other factories,
   * never put into a map.
   */
  private VsaasBusiness_Factory vsaasBusinessProvider;

  private VSaasMainViewModel_Factory vSaasMainViewModelProvider;

  /**
   * Uncached factory that is the sole business input of ten view model factories: every view model
   * factory whose class name starts with Shop.
   */
  private ShopBusiness_Factory shopBusinessProvider;

  /**
   * The view model factories from here to the Ucaas site config one become the fifteen values of
   * the view model map. None is wrapped in DoubleCheck, so this component caches no view model
   * instance.
   */
  private ShopAccountSelectionViewModel_Factory shopAccountSelectionViewModelProvider;

  private ShopMainViewModel_Factory shopMainViewModelProvider;

  private ShopMobilePlanViewModel_Factory shopMobilePlanViewModelProvider;

  private ShopCartViewModel_Factory shopCartViewModelProvider;

  private ShopAddAddressViewModel_Factory shopAddAddressViewModelProvider;

  /**
   * Uncached factory whose only consumer is the account selection view model factory.
   */
  private AccountsBusiness_Factory accountsBusinessProvider;

  private AccountSelectionViewModel_Factory accountSelectionViewModelProvider;

  private ShopAddressesViewModel_Factory shopAddressesViewModelProvider;

  /**
   * Uncached factory whose only consumer is the notification history view model factory.
   */
  private NotificationBusiness_Factory notificationBusinessProvider;

  private NotificationHistoryViewModel_Factory notificationHistoryViewModelProvider;

  private VSaasEventViewModel_Factory vSaasEventViewModelProvider;

  private VSaasArchiveViewModel_Factory vSaasArchiveViewModelProvider;

  private ShopUcaasLocationVerificationViewModel_Factory shopUcaasLocationVerificationViewModelProvider;

  private ShopUcaasPlanConfigViewModel_Factory shopUcaasPlanConfigViewModelProvider;

  private ShopUcaasAdditionalLinesViewModel_Factory shopUcaasAdditionalLinesViewModelProvider;

  private ShopUcaasSiteConfigViewModel_Factory shopUcaasSiteConfigViewModelProvider;

  /**
   * Provider of the class-keyed view model map. It is the only input to the ViewModelFactory, so a
   * view model class left out of it is not reachable through that factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached ViewModelFactory. Seventeen activity injections read it, and all of them receive this
   * one instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * One provider per activity type from here to the Ucaas cart one. Each get returns a new,
   * unseeded builder, so a builder is never reused between two activity instances.
   */
  private Provider<ActivityBindingModule_BindVsaasMainActivity.VsaasMainActivitySubcomponent.Builder> vsaasMainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindEshopHomeActivity.ShopMainActivitySubcomponent.Builder> shopMainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopInventoryActivity.ShopInventoryActivitySubcomponent.Builder> shopInventoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopMobilePlanDetailsActivity.ShopMobilePlanDetailsActivitySubcomponent.Builder> shopMobilePlanDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopAddonAccountsSelectionActivity.ShopAddonAccountsSelectionActivitySubcomponent.Builder> shopAddonAccountsSelectionActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopAddonDetailsActivity.ShopAddonDetailsActivitySubcomponent.Builder> shopAddonDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopAddAddressActivity.ShopAddAddressActivitySubcomponent.Builder> shopAddAddressActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopUserAddressesActivity.ShopUserAddressesActivitySubcomponent.Builder> shopUserAddressesActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindNotificationHistoryActivity.NotificationHistoryActivitySubcomponent.Builder> notificationHistoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopCartActivity.ShopCartActivitySubcomponent.Builder> shopCartActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindVsaasEventActivity.VsaasEventActivitySubcomponent.Builder> vsaasEventActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindVsaasArchiveActivity.VsaasArchiveActivitySubcomponent.Builder> vsaasArchiveActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindAccountSelectionActivity.AccountSelectionActivitySubcomponent.Builder> accountSelectionActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopUcaasLocationSetupActivity.ShopUcaasLocationSetupActivitySubcomponent.Builder> shopUcaasLocationSetupActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopUcaasPlanConfigrationActivity.ShopUcaasPlanConfigrationActivitySubcomponent.Builder> shopUcaasPlanConfigrationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopUcaasAdditionalLinesActivity.ShopUcaasAdditionalLinesActivitySubcomponent.Builder> shopUcaasAdditionalLinesActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopUcaasSiteConfigActivity.ShopUcaasSiteConfigActivitySubcomponent.Builder> shopUcaasSiteConfigActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_BindShopUcaasCartActivity.ShopUcaasCartActivitySubcomponent.Builder> shopUcaasCartActivitySubcomponentBuilderProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked the application and
   * defaulted the modules before initialize reads them.
   */
  private DaggerSMBRepositoryComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Callers must call application before build, or build throws.
   */
  public static SMBRepositoryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilds an 18-entry map keyed by activity class on each call. The raw Provider casts bridge
   * fields typed to each specific subcomponent builder and the map's shared factory value type,
   * hence the suppressed unchecked warnings. An activity added to the graph needs a field, a
   * provider in initialize and a put here, with the size hint kept in step with the number of
   * puts.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Example: the key ShopCartActivity.class maps to shopCartActivitySubcomponentBuilderProvider,
    // whose get returns a new ShopCartActivitySubcomponentBuilder. That builder, once seeded and
    // built, yields the Impl whose inject fills the activity.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(18)
        .put(VsaasMainActivity.class, (Provider) vsaasMainActivitySubcomponentBuilderProvider)
        .put(ShopMainActivity.class, (Provider) shopMainActivitySubcomponentBuilderProvider)
        .put(ShopInventoryActivity.class, (Provider) shopInventoryActivitySubcomponentBuilderProvider)
        .put(
            ShopMobilePlanDetailsActivity.class,
            (Provider) shopMobilePlanDetailsActivitySubcomponentBuilderProvider)
        .put(
            ShopAddonAccountsSelectionActivity.class,
            (Provider) shopAddonAccountsSelectionActivitySubcomponentBuilderProvider)
        .put(
            ShopAddonDetailsActivity.class,
            (Provider) shopAddonDetailsActivitySubcomponentBuilderProvider)
        .put(
            ShopAddAddressActivity.class,
            (Provider) shopAddAddressActivitySubcomponentBuilderProvider)
        .put(
            ShopUserAddressesActivity.class,
            (Provider) shopUserAddressesActivitySubcomponentBuilderProvider)
        .put(
            NotificationHistoryActivity.class,
            (Provider) notificationHistoryActivitySubcomponentBuilderProvider)
        .put(ShopCartActivity.class, (Provider) shopCartActivitySubcomponentBuilderProvider)
        .put(VsaasEventActivity.class, (Provider) vsaasEventActivitySubcomponentBuilderProvider)
        .put(VsaasArchiveActivity.class, (Provider) vsaasArchiveActivitySubcomponentBuilderProvider)
        .put(
            AccountSelectionActivity.class,
            (Provider) accountSelectionActivitySubcomponentBuilderProvider)
        .put(
            ShopUcaasLocationSetupActivity.class,
            (Provider) shopUcaasLocationSetupActivitySubcomponentBuilderProvider)
        .put(
            ShopUcaasPlanConfigrationActivity.class,
            (Provider) shopUcaasPlanConfigrationActivitySubcomponentBuilderProvider)
        .put(
            ShopUcaasAdditionalLinesActivity.class,
            (Provider) shopUcaasAdditionalLinesActivitySubcomponentBuilderProvider)
        .put(
            ShopUcaasSiteConfigActivity.class,
            (Provider) shopUcaasSiteConfigActivitySubcomponentBuilderProvider)
        .put(
            ShopUcaasCartActivity.class,
            (Provider) shopUcaasCartActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps a freshly built activity map in a new dispatching injector on each call. The application
   * keeps whichever instance it received during its own injection.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Uses an empty map, so the resulting injector holds no factory for any receiver class. The
   * framework fragment, service and content provider variants below follow the same pattern.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    // The typed empty map is cast raw to satisfy the factory method's parameter type, which the
    // unchecked suppression above covers.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<?
        extends BroadcastReceiver>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends
        Fragment>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends
        Service>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<?
        extends ContentProvider>>>emptyMap());
  }

  /**
   * Support-library fragment variant, also backed by an empty map. It is called once per
   * application injection and once per activity injection for all but VsaasEventActivity, each
   * time building a new injector object.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
  }

  /**
   * Builds a new LoggedUserInfo around the cached repository on each call. injectSMBApplication is
   * its only caller, so one is made per SMBApplication injection.
   */
  private LoggedUserInfo getLoggedUserInfo() {
    return new LoggedUserInfo(sMBRepositoryProvider.get());
  }

  /**
   * Assigns every provider field once, in dependency order. Each create call captures the current
   * value of the fields passed to it, so a field must be assigned before any line that passes it.
   * For example, moving the Retrofit assignment above the OkHttp one would hand a null client
   * provider to the Retrofit factory. The subcomponent builder providers can sit first because
   * they depend only on this instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // An anonymous provider makes each builder on demand. Being created inside this instance, the
    // builders and their Impl classes can reach the outer viewModelFactoryProvider and
    // getDispatchingAndroidInjectorOfFragment2.
    this.vsaasMainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindVsaasMainActivity.VsaasMainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindVsaasMainActivity.VsaasMainActivitySubcomponent.Builder
              get() {
            return new VsaasMainActivitySubcomponentBuilder();
          }
        };
    this.shopMainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindEshopHomeActivity.ShopMainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindEshopHomeActivity.ShopMainActivitySubcomponent.Builder
              get() {
            return new ShopMainActivitySubcomponentBuilder();
          }
        };
    this.shopInventoryActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopInventoryActivity.ShopInventoryActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopInventoryActivity.ShopInventoryActivitySubcomponent
                  .Builder
              get() {
            return new ShopInventoryActivitySubcomponentBuilder();
          }
        };
    this.shopMobilePlanDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopMobilePlanDetailsActivity.ShopMobilePlanDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopMobilePlanDetailsActivity
                  .ShopMobilePlanDetailsActivitySubcomponent.Builder
              get() {
            return new ShopMobilePlanDetailsActivitySubcomponentBuilder();
          }
        };
    this.shopAddonAccountsSelectionActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopAddonAccountsSelectionActivity.ShopAddonAccountsSelectionActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopAddonAccountsSelectionActivity
                  .ShopAddonAccountsSelectionActivitySubcomponent.Builder
              get() {
            return new ShopAddonAccountsSelectionActivitySubcomponentBuilder();
          }
        };
    this.shopAddonDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopAddonDetailsActivity.ShopAddonDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopAddonDetailsActivity.ShopAddonDetailsActivitySubcomponent.Builder
              get() {
            return new ShopAddonDetailsActivitySubcomponentBuilder();
          }
        };
    this.shopAddAddressActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopAddAddressActivity.ShopAddAddressActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopAddAddressActivity.ShopAddAddressActivitySubcomponent
                  .Builder
              get() {
            return new ShopAddAddressActivitySubcomponentBuilder();
          }
        };
    this.shopUserAddressesActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopUserAddressesActivity.ShopUserAddressesActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopUserAddressesActivity
                  .ShopUserAddressesActivitySubcomponent.Builder
              get() {
            return new ShopUserAddressesActivitySubcomponentBuilder();
          }
        };
    this.notificationHistoryActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindNotificationHistoryActivity.NotificationHistoryActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindNotificationHistoryActivity
                  .NotificationHistoryActivitySubcomponent.Builder
              get() {
            return new NotificationHistoryActivitySubcomponentBuilder();
          }
        };
    this.shopCartActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopCartActivity.ShopCartActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopCartActivity.ShopCartActivitySubcomponent.Builder
              get() {
            return new ShopCartActivitySubcomponentBuilder();
          }
        };
    this.vsaasEventActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindVsaasEventActivity.VsaasEventActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindVsaasEventActivity.VsaasEventActivitySubcomponent
                  .Builder
              get() {
            return new VsaasEventActivitySubcomponentBuilder();
          }
        };
    this.vsaasArchiveActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindVsaasArchiveActivity.VsaasArchiveActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindVsaasArchiveActivity.VsaasArchiveActivitySubcomponent
                  .Builder
              get() {
            return new VsaasArchiveActivitySubcomponentBuilder();
          }
        };
    this.accountSelectionActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindAccountSelectionActivity.AccountSelectionActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindAccountSelectionActivity
                  .AccountSelectionActivitySubcomponent.Builder
              get() {
            return new AccountSelectionActivitySubcomponentBuilder();
          }
        };
    this.shopUcaasLocationSetupActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopUcaasLocationSetupActivity.ShopUcaasLocationSetupActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopUcaasLocationSetupActivity
                  .ShopUcaasLocationSetupActivitySubcomponent.Builder
              get() {
            return new ShopUcaasLocationSetupActivitySubcomponentBuilder();
          }
        };
    this.shopUcaasPlanConfigrationActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopUcaasPlanConfigrationActivity.ShopUcaasPlanConfigrationActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopUcaasPlanConfigrationActivity
                  .ShopUcaasPlanConfigrationActivitySubcomponent.Builder
              get() {
            return new ShopUcaasPlanConfigrationActivitySubcomponentBuilder();
          }
        };
    this.shopUcaasAdditionalLinesActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopUcaasAdditionalLinesActivity.ShopUcaasAdditionalLinesActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopUcaasAdditionalLinesActivity
                  .ShopUcaasAdditionalLinesActivitySubcomponent.Builder
              get() {
            return new ShopUcaasAdditionalLinesActivitySubcomponentBuilder();
          }
        };
    this.shopUcaasSiteConfigActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopUcaasSiteConfigActivity.ShopUcaasSiteConfigActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopUcaasSiteConfigActivity
                  .ShopUcaasSiteConfigActivitySubcomponent.Builder
              get() {
            return new ShopUcaasSiteConfigActivitySubcomponentBuilder();
          }
        };
    this.shopUcaasCartActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindShopUcaasCartActivity.ShopUcaasCartActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindShopUcaasCartActivity.ShopUcaasCartActivitySubcomponent
                  .Builder
              get() {
            return new ShopUcaasCartActivitySubcomponentBuilder();
          }
        };
    // Holds the Application that Builder.application already null-checked. InstanceFactory returns
    // it unchanged on every get.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck memoizes. The first get runs the module method, and every later get, from any
    // thread, returns that first result.
    this.provideContextProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideContextFactory.create(
                builder.repositoryModule, applicationProvider));
    // The NetworkModule is the one Builder.build created, so both network objects in this
    // component come from that single module instance.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));
    // Example: the first get on this provider triggers the client provider's first get. A second
    // get on either returns the cached object without calling the module again.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideOkHttpClientProvider));
    // Depends on the cached Retrofit, so creating the remote source on first use also creates
    // Retrofit and the HTTP client if nothing has yet.
    this.provideSMBRemoteDataSourceProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSMBRemoteDataSourceFactory.create(
                builder.repositoryModule, provideRetrofitProvider));
    this.provideSMBLocalDBDataSourceProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSMBLocalDBDataSourceFactory.create(builder.repositoryModule));
    // Must follow the context provider's assignment, because the preference factory captures
    // provideContextProvider here.
    this.provideSMBLocalPreferenceDataSourceProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSMBLocalPreferenceDataSourceFactory.create(
                builder.repositoryModule, provideContextProvider));
    // The repository factory receives all four source providers. Whatever it pulls from them is
    // itself cached, and the repository is cached too, so a second getSMBRepository call returns
    // the first instance without touching any module method.
    this.sMBRepositoryProvider =
        DoubleCheck.provider(
            SMBRepository_Factory.create(
                provideContextProvider,
                provideSMBRemoteDataSourceProvider,
                provideSMBLocalDBDataSourceProvider,
                provideSMBLocalPreferenceDataSourceProvider));
    // The business and view model factories below are not cached. Any business objects they
    // produce still share the one cached repository.
    this.vsaasBusinessProvider = VsaasBusiness_Factory.create(sMBRepositoryProvider);
    // Must come after vsaasBusinessProvider is assigned, since the view model factory captures
    // that field's current value. The event and archive factories below rely on the same ordering.
    this.vSaasMainViewModelProvider = VSaasMainViewModel_Factory.create(vsaasBusinessProvider);
    this.shopBusinessProvider = ShopBusiness_Factory.create(sMBRepositoryProvider);
    this.shopAccountSelectionViewModelProvider =
        ShopAccountSelectionViewModel_Factory.create(shopBusinessProvider);
    // ShopMainViewModel also takes the Application provider, as does AccountSelectionViewModel
    // below. The other thirteen view model factories take only a business factory.
    this.shopMainViewModelProvider =
        ShopMainViewModel_Factory.create(applicationProvider, shopBusinessProvider);
    this.shopMobilePlanViewModelProvider =
        ShopMobilePlanViewModel_Factory.create(shopBusinessProvider);
    this.shopCartViewModelProvider = ShopCartViewModel_Factory.create(shopBusinessProvider);
    this.shopAddAddressViewModelProvider =
        ShopAddAddressViewModel_Factory.create(shopBusinessProvider);
    // The account selection view model uses its own business factory over the same repository, not
    // the shop one.
    this.accountsBusinessProvider = AccountsBusiness_Factory.create(sMBRepositoryProvider);
    this.accountSelectionViewModelProvider =
        AccountSelectionViewModel_Factory.create(applicationProvider, accountsBusinessProvider);
    this.shopAddressesViewModelProvider = ShopAddressesViewModel_Factory.create(shopBusinessProvider);
    this.notificationBusinessProvider = NotificationBusiness_Factory.create(sMBRepositoryProvider);
    this.notificationHistoryViewModelProvider =
        NotificationHistoryViewModel_Factory.create(notificationBusinessProvider);
    this.vSaasEventViewModelProvider = VSaasEventViewModel_Factory.create(vsaasBusinessProvider);
    this.vSaasArchiveViewModelProvider = VSaasArchiveViewModel_Factory.create(vsaasBusinessProvider);
    this.shopUcaasLocationVerificationViewModelProvider =
        ShopUcaasLocationVerificationViewModel_Factory.create(shopBusinessProvider);
    this.shopUcaasPlanConfigViewModelProvider =
        ShopUcaasPlanConfigViewModel_Factory.create(shopBusinessProvider);
    this.shopUcaasAdditionalLinesViewModelProvider =
        ShopUcaasAdditionalLinesViewModel_Factory.create(shopBusinessProvider);
    this.shopUcaasSiteConfigViewModelProvider =
        ShopUcaasSiteConfigViewModel_Factory.create(shopBusinessProvider);
    // Builds a provider of a fifteen-entry map, with a size hint of 15, keyed by the exact view
    // model class. Values are cast raw because each factory is typed to its own view model. This
    // must run after every view model factory above has been assigned, or the map would capture
    // nulls.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(15)
            .put(VSaasMainViewModel.class, (Provider) vSaasMainViewModelProvider)
            .put(ShopAccountSelectionViewModel.class, (Provider) shopAccountSelectionViewModelProvider)
            .put(ShopMainViewModel.class, (Provider) shopMainViewModelProvider)
            .put(ShopMobilePlanViewModel.class, (Provider) shopMobilePlanViewModelProvider)
            .put(ShopCartViewModel.class, (Provider) shopCartViewModelProvider)
            .put(ShopAddAddressViewModel.class, (Provider) shopAddAddressViewModelProvider)
            .put(AccountSelectionViewModel.class, (Provider) accountSelectionViewModelProvider)
            .put(ShopAddressesViewModel.class, (Provider) shopAddressesViewModelProvider)
            .put(NotificationHistoryViewModel.class, (Provider) notificationHistoryViewModelProvider)
            .put(VSaasEventViewModel.class, (Provider) vSaasEventViewModelProvider)
            .put(VSaasArchiveViewModel.class, (Provider) vSaasArchiveViewModelProvider)
            .put(
                ShopUcaasLocationVerificationViewModel.class,
                (Provider) shopUcaasLocationVerificationViewModelProvider)
            .put(ShopUcaasPlanConfigViewModel.class, (Provider) shopUcaasPlanConfigViewModelProvider)
            .put(
                ShopUcaasAdditionalLinesViewModel.class,
                (Provider) shopUcaasAdditionalLinesViewModelProvider)
            .put(
                ShopUcaasSiteConfigViewModel.class,
                (Provider) shopUcaasSiteConfigViewModelProvider)
            .build();
    // Created last because it captures the finished map provider. It is cached, so all seventeen
    // activity types whose injection sets a factory receive the same object and, through it, the
    // same map.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Entry point for a plain DaggerApplication. It installs the six dispatching injectors but no
   * LoggedUserInfo, unlike inject(SMBApplication).
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Returns the cached repository. The first call on a component builds it and its sources, and
   * later calls return that same object.
   */
  @Override
  public SMBRepository getSMBRepository() {
    return sMBRepositoryProvider.get();
  }

  /**
   * Entry point for SMBApplication. It performs every step of the plain application injection plus
   * the LoggedUserInfo injection.
   */
  @Override
  public void inject(SMBApplication application) {
    injectSMBApplication(application);
  }

  /**
   * Each getter builds a new injector, so a second call on the same application would replace the
   * injected objects with new, equivalent ones. The activity injector is the only one whose map
   * has entries.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Calls the library's setInjected hook on the instance once the five framework injectors have
    // been set.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Fully qualified because the support-library members injector shares its simple name with the
    // imported framework one.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Repeats the steps of injectDaggerApplication rather than delegating to it, then adds one more:
   * a LoggedUserInfo built around the cached repository.
   */
  private SMBApplication injectSMBApplication(SMBApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    // The LoggedUserInfo is made at this moment. Its repository is the cached one, so it sees the
    // same data that getSMBRepository returns.
    SMBApplication_MembersInjector.injectLoggedUserInfo(instance, getLoggedUserInfo());
    return instance;
  }

  /**
   * Per-activity builder. seedInstance must run with a non-null activity before build, and build
   * on an unseeded builder throws IllegalStateException. The stored activity only serves this
   * check, because the Impl ignores the builder it is given.
   */
  private final class AccountSelectionActivitySubcomponentBuilder
      extends ActivityBindingModule_BindAccountSelectionActivity.AccountSelectionActivitySubcomponent.Builder {
    private AccountSelectionActivity seedInstance;

    @Override
    public ActivityBindingModule_BindAccountSelectionActivity.AccountSelectionActivitySubcomponent
        build() {
      // Example: calling build on a fresh builder throws with the canonical name of
      // AccountSelectionActivity followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSelectionActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSelectionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSelectionActivity seedInstance) {
      // checkNotNull throws NullPointerException for a null activity and otherwise returns it
      // unchanged, so this field is never assigned null.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Holds no state. The constructor discards the builder, and injection reads the outer
   * component's fields at call time.
   */
  private final class AccountSelectionActivitySubcomponentImpl
      implements ActivityBindingModule_BindAccountSelectionActivity.AccountSelectionActivitySubcomponent {
    private AccountSelectionActivitySubcomponentImpl(
        AccountSelectionActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AccountSelectionActivity activity) {
      // The activity passed here is the one filled, not the seeded one held by the builder.
      injectAccountSelectionActivity(activity);
    }

    /**
     * Sets a new empty support fragment injector first, then the component's cached
     * ViewModelFactory, which this activity shares with every other injected activity.
     */
    private AccountSelectionActivity injectAccountSelectionActivity(
        AccountSelectionActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      AccountSelectionActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder produced by shopAddAddressActivitySubcomponentBuilderProvider, the value under
   * ShopAddAddressActivity.class in the activity map. It follows the same seed-then-build contract
   * as the account selection builder.
   */
  private final class ShopAddAddressActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopAddAddressActivity.ShopAddAddressActivitySubcomponent
          .Builder {
    private ShopAddAddressActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopAddAddressActivity.ShopAddAddressActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopAddAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopAddAddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopAddAddressActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl whose inject sets the support fragment injector and then the cached
   * ViewModelFactory on the activity.
   */
  private final class ShopAddAddressActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopAddAddressActivity.ShopAddAddressActivitySubcomponent {
    private ShopAddAddressActivitySubcomponentImpl(
        ShopAddAddressActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopAddAddressActivity activity) {
      injectShopAddAddressActivity(activity);
    }

    /**
     * The factory set here can serve ShopAddAddressViewModel from the view model map, which is
     * backed by the uncached shop business factory.
     */
    private ShopAddAddressActivity injectShopAddAddressActivity(ShopAddAddressActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopAddAddressActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the map entry under ShopAddonDetailsActivity.class. build throws
   * IllegalStateException if seedInstance was never called.
   */
  private final class ShopAddonDetailsActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopAddonDetailsActivity.ShopAddonDetailsActivitySubcomponent
          .Builder {
    private ShopAddonDetailsActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopAddonDetailsActivity.ShopAddonDetailsActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopAddonDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopAddonDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopAddonDetailsActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl that ignores its builder.
   */
  private final class ShopAddonDetailsActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopAddonDetailsActivity.ShopAddonDetailsActivitySubcomponent {
    private ShopAddonDetailsActivitySubcomponentImpl(
        ShopAddonDetailsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopAddonDetailsActivity activity) {
      injectShopAddonDetailsActivity(activity);
    }

    /**
     * Sets the empty support fragment injector and the cached ViewModelFactory. The map has no
     * view model keyed by an addon details class, so only the fifteen listed classes can come
     * through this factory.
     */
    private ShopAddonDetailsActivity injectShopAddonDetailsActivity(
        ShopAddonDetailsActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopAddonDetailsActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopAddonAccountsSelectionActivity.class. A null seed throws
   * NullPointerException, and a missing seed makes build throw IllegalStateException.
   */
  private final class ShopAddonAccountsSelectionActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopAddonAccountsSelectionActivity
          .ShopAddonAccountsSelectionActivitySubcomponent.Builder {
    private ShopAddonAccountsSelectionActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopAddonAccountsSelectionActivity
        .ShopAddonAccountsSelectionActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopAddonAccountsSelectionActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopAddonAccountsSelectionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopAddonAccountsSelectionActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl whose inject fills the activity from the outer component at call time.
   */
  private final class ShopAddonAccountsSelectionActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopAddonAccountsSelectionActivity
          .ShopAddonAccountsSelectionActivitySubcomponent {
    private ShopAddonAccountsSelectionActivitySubcomponentImpl(
        ShopAddonAccountsSelectionActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopAddonAccountsSelectionActivity activity) {
      injectShopAddonAccountsSelectionActivity(activity);
    }

    /**
     * Sets both injectable members, fragment injector first. The map holds
     * ShopAccountSelectionViewModel under the shop business factory for this screen's family.
     */
    private ShopAddonAccountsSelectionActivity injectShopAddonAccountsSelectionActivity(
        ShopAddonAccountsSelectionActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopAddonAccountsSelectionActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopMobilePlanDetailsActivity.class. It holds only the seeded
   * activity, and only to check that it was set.
   */
  private final class ShopMobilePlanDetailsActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopMobilePlanDetailsActivity
          .ShopMobilePlanDetailsActivitySubcomponent.Builder {
    private ShopMobilePlanDetailsActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopMobilePlanDetailsActivity
        .ShopMobilePlanDetailsActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopMobilePlanDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopMobilePlanDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopMobilePlanDetailsActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl. Each inject call reaches the outer component anew, so nothing is cached per
   * activity.
   */
  private final class ShopMobilePlanDetailsActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopMobilePlanDetailsActivity
          .ShopMobilePlanDetailsActivitySubcomponent {
    private ShopMobilePlanDetailsActivitySubcomponentImpl(
        ShopMobilePlanDetailsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopMobilePlanDetailsActivity activity) {
      injectShopMobilePlanDetailsActivity(activity);
    }

    /**
     * Sets the empty support fragment injector and then the cached ViewModelFactory.
     * ShopMobilePlanViewModel is among the map keys.
     */
    private ShopMobilePlanDetailsActivity injectShopMobilePlanDetailsActivity(
        ShopMobilePlanDetailsActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopMobilePlanDetailsActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopInventoryActivity.class. It keeps the same seed-then-build
   * contract even though its Impl uses no view model.
   */
  private final class ShopInventoryActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopInventoryActivity.ShopInventoryActivitySubcomponent
          .Builder {
    private ShopInventoryActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopInventoryActivity.ShopInventoryActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopInventoryActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopInventoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopInventoryActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl for the one activity here whose injection sets no ViewModelFactory.
   */
  private final class ShopInventoryActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopInventoryActivity.ShopInventoryActivitySubcomponent {
    private ShopInventoryActivitySubcomponentImpl(
        ShopInventoryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopInventoryActivity activity) {
      injectShopInventoryActivity(activity);
    }

    /**
     * Sets only the support fragment injector. No ViewModelFactory is placed on this activity, and
     * no inventory view model class is a key of the view model map.
     */
    private ShopInventoryActivity injectShopInventoryActivity(ShopInventoryActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopMainActivity.class, which the activity map reaches through the
   * BindEshopHomeActivity binding's subcomponent type.
   */
  private final class ShopMainActivitySubcomponentBuilder
      extends ActivityBindingModule_BindEshopHomeActivity.ShopMainActivitySubcomponent.Builder {
    private ShopMainActivity seedInstance;

    @Override
    public ActivityBindingModule_BindEshopHomeActivity.ShopMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopMainActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopMainActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl whose constructor discards the builder.
   */
  private final class ShopMainActivitySubcomponentImpl
      implements ActivityBindingModule_BindEshopHomeActivity.ShopMainActivitySubcomponent {
    private ShopMainActivitySubcomponentImpl(ShopMainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopMainActivity activity) {
      injectShopMainActivity(activity);
    }

    /**
     * Sets the empty support fragment injector and then the cached ViewModelFactory.
     * ShopMainViewModel is the shop view model whose factory also takes the Application.
     */
    private ShopMainActivity injectShopMainActivity(ShopMainActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopMainActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under VsaasMainActivity.class. build throws IllegalStateException if no
   * activity was seeded.
   */
  private final class VsaasMainActivitySubcomponentBuilder
      extends ActivityBindingModule_BindVsaasMainActivity.VsaasMainActivitySubcomponent.Builder {
    private VsaasMainActivity seedInstance;

    @Override
    public ActivityBindingModule_BindVsaasMainActivity.VsaasMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VsaasMainActivity.class.getCanonicalName() + " must be set");
      }
      return new VsaasMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VsaasMainActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl that reads viewModelFactoryProvider from the outer component on each inject.
   */
  private final class VsaasMainActivitySubcomponentImpl
      implements ActivityBindingModule_BindVsaasMainActivity.VsaasMainActivitySubcomponent {
    private VsaasMainActivitySubcomponentImpl(VsaasMainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VsaasMainActivity activity) {
      injectVsaasMainActivity(activity);
    }

    /**
     * Sets both members. Through the cached factory, VSaasMainViewModel comes from the VSaas
     * business factory over the cached repository.
     */
    private VsaasMainActivity injectVsaasMainActivity(VsaasMainActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      VsaasMainActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Component builder. The only setter shown is application, so the two module fields are still
   * null when build runs.
   */
  private static final class Builder implements SMBRepositoryComponent.Builder {
    private RepositoryModule repositoryModule;

    private NetworkModule networkModule;

    private Application application;

    @Override
    public SMBRepositoryComponent build() {
      // Defaults each module when unset. Since nothing here assigns them, each build creates a
      // fresh RepositoryModule and NetworkModule, which then back every provider of that
      // component.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The Application has no default. Building without calling application throws
      // IllegalStateException with the message "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Hands the whole builder to the component, whose initialize reads the two modules and the
      // application directly from its fields.
      return new DaggerSMBRepositoryComponent(this);
    }

    /**
     * Rejects null at once with checkNotNull, so build's null check catches only the case where
     * application was never called. Returns this so build can be chained.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for the entry under VsaasEventActivity.class, with the same seed-then-build contract
   * as the others.
   */
  private final class VsaasEventActivitySubcomponentBuilder
      extends ActivityBindingModule_BindVsaasEventActivity.VsaasEventActivitySubcomponent.Builder {
    private VsaasEventActivity seedInstance;

    @Override
    public ActivityBindingModule_BindVsaasEventActivity.VsaasEventActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VsaasEventActivity.class.getCanonicalName() + " must be set");
      }
      return new VsaasEventActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VsaasEventActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl that ignores its builder.
   */
  private final class VsaasEventActivitySubcomponentImpl
      implements ActivityBindingModule_BindVsaasEventActivity.VsaasEventActivitySubcomponent {
    private VsaasEventActivitySubcomponentImpl(VsaasEventActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VsaasEventActivity activity) {
      injectVsaasEventActivity(activity);
    }

    /**
     * Unlike the other activity injections here, this one sets only the ViewModelFactory and never
     * calls getDispatchingAndroidInjectorOfFragment2. VSaasEventViewModel is a key in the view
     * model map.
     */
    private VsaasEventActivity injectVsaasEventActivity(VsaasEventActivity instance) {
      VsaasEventActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopUcaasLocationSetupActivity.class. A null seed throws
   * NullPointerException, and a missing seed makes build throw IllegalStateException.
   */
  private final class ShopUcaasLocationSetupActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopUcaasLocationSetupActivity
          .ShopUcaasLocationSetupActivitySubcomponent.Builder {
    private ShopUcaasLocationSetupActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopUcaasLocationSetupActivity
        .ShopUcaasLocationSetupActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopUcaasLocationSetupActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopUcaasLocationSetupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopUcaasLocationSetupActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl whose inject fills the given activity from the outer component.
   */
  private final class ShopUcaasLocationSetupActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopUcaasLocationSetupActivity
          .ShopUcaasLocationSetupActivitySubcomponent {
    private ShopUcaasLocationSetupActivitySubcomponentImpl(
        ShopUcaasLocationSetupActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopUcaasLocationSetupActivity activity) {
      injectShopUcaasLocationSetupActivity(activity);
    }

    /**
     * Sets the support fragment injector and then the cached ViewModelFactory. The related view
     * model key in the map is ShopUcaasLocationVerificationViewModel, backed by the shop business
     * factory.
     */
    private ShopUcaasLocationSetupActivity injectShopUcaasLocationSetupActivity(
        ShopUcaasLocationSetupActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopUcaasLocationSetupActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopUcaasPlanConfigrationActivity.class. The name is used as
   * declared by its activity and binding.
   */
  private final class ShopUcaasPlanConfigrationActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopUcaasPlanConfigrationActivity
          .ShopUcaasPlanConfigrationActivitySubcomponent.Builder {
    private ShopUcaasPlanConfigrationActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopUcaasPlanConfigrationActivity
        .ShopUcaasPlanConfigrationActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopUcaasPlanConfigrationActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopUcaasPlanConfigrationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopUcaasPlanConfigrationActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl, so two activities of this type injected in turn get separate Impls and
   * builders but the same cached ViewModelFactory.
   */
  private final class ShopUcaasPlanConfigrationActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopUcaasPlanConfigrationActivity
          .ShopUcaasPlanConfigrationActivitySubcomponent {
    private ShopUcaasPlanConfigrationActivitySubcomponentImpl(
        ShopUcaasPlanConfigrationActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopUcaasPlanConfigrationActivity activity) {
      injectShopUcaasPlanConfigrationActivity(activity);
    }

    /**
     * Sets both members. ShopUcaasPlanConfigViewModel is the matching map key.
     */
    private ShopUcaasPlanConfigrationActivity injectShopUcaasPlanConfigrationActivity(
        ShopUcaasPlanConfigrationActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopUcaasPlanConfigrationActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopUcaasAdditionalLinesActivity.class, seeded then built.
   */
  private final class ShopUcaasAdditionalLinesActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopUcaasAdditionalLinesActivity
          .ShopUcaasAdditionalLinesActivitySubcomponent.Builder {
    private ShopUcaasAdditionalLinesActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopUcaasAdditionalLinesActivity
        .ShopUcaasAdditionalLinesActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopUcaasAdditionalLinesActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopUcaasAdditionalLinesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopUcaasAdditionalLinesActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl whose constructor discards the builder.
   */
  private final class ShopUcaasAdditionalLinesActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopUcaasAdditionalLinesActivity
          .ShopUcaasAdditionalLinesActivitySubcomponent {
    private ShopUcaasAdditionalLinesActivitySubcomponentImpl(
        ShopUcaasAdditionalLinesActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopUcaasAdditionalLinesActivity activity) {
      injectShopUcaasAdditionalLinesActivity(activity);
    }

    /**
     * Sets the empty support fragment injector and then the cached ViewModelFactory.
     * ShopUcaasAdditionalLinesViewModel is among the fifteen map keys.
     */
    private ShopUcaasAdditionalLinesActivity injectShopUcaasAdditionalLinesActivity(
        ShopUcaasAdditionalLinesActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopUcaasAdditionalLinesActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopUcaasSiteConfigActivity.class. Its build checks only that an
   * activity was seeded.
   */
  private final class ShopUcaasSiteConfigActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopUcaasSiteConfigActivity
          .ShopUcaasSiteConfigActivitySubcomponent.Builder {
    private ShopUcaasSiteConfigActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopUcaasSiteConfigActivity
        .ShopUcaasSiteConfigActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopUcaasSiteConfigActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopUcaasSiteConfigActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopUcaasSiteConfigActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl that reads outer fields at call time.
   */
  private final class ShopUcaasSiteConfigActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopUcaasSiteConfigActivity
          .ShopUcaasSiteConfigActivitySubcomponent {
    private ShopUcaasSiteConfigActivitySubcomponentImpl(
        ShopUcaasSiteConfigActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopUcaasSiteConfigActivity activity) {
      injectShopUcaasSiteConfigActivity(activity);
    }

    /**
     * Sets both members. ShopUcaasSiteConfigViewModel is the last key added to the view model map.
     */
    private ShopUcaasSiteConfigActivity injectShopUcaasSiteConfigActivity(
        ShopUcaasSiteConfigActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopUcaasSiteConfigActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopUcaasCartActivity.class, the last of the eighteen activity map
   * entries.
   */
  private final class ShopUcaasCartActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopUcaasCartActivity
          .ShopUcaasCartActivitySubcomponent.Builder {
    private ShopUcaasCartActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopUcaasCartActivity
        .ShopUcaasCartActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopUcaasCartActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopUcaasCartActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopUcaasCartActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl whose constructor discards the builder.
   */
  private final class ShopUcaasCartActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopUcaasCartActivity
          .ShopUcaasCartActivitySubcomponent {
    private ShopUcaasCartActivitySubcomponentImpl(
        ShopUcaasCartActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopUcaasCartActivity activity) {
      injectShopUcaasCartActivity(activity);
    }

    /**
     * Sets the support fragment injector and then the cached ViewModelFactory. ShopCartViewModel
     * is the cart view model key in the map.
     */
    private ShopUcaasCartActivity injectShopUcaasCartActivity(
        ShopUcaasCartActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopUcaasCartActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under VsaasArchiveActivity.class, with the same seed-then-build
   * contract.
   */
  private final class VsaasArchiveActivitySubcomponentBuilder
      extends ActivityBindingModule_BindVsaasArchiveActivity.VsaasArchiveActivitySubcomponent.Builder {
    private VsaasArchiveActivity seedInstance;

    @Override
    public ActivityBindingModule_BindVsaasArchiveActivity.VsaasArchiveActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VsaasArchiveActivity.class.getCanonicalName() + " must be set");
      }
      return new VsaasArchiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VsaasArchiveActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl that ignores its builder.
   */
  private final class VsaasArchiveActivitySubcomponentImpl
      implements ActivityBindingModule_BindVsaasArchiveActivity.VsaasArchiveActivitySubcomponent {
    private VsaasArchiveActivitySubcomponentImpl(VsaasArchiveActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VsaasArchiveActivity activity) {
      injectVsaasArchiveActivity(activity);
    }

    /**
     * Sets both members. VSaasArchiveViewModel is built from the VSaas business factory, which is
     * shared with the main and event view model factories.
     */
    private VsaasArchiveActivity injectVsaasArchiveActivity(VsaasArchiveActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      VsaasArchiveActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under NotificationHistoryActivity.class. build throws
   * IllegalStateException naming the activity if unseeded.
   */
  private final class NotificationHistoryActivitySubcomponentBuilder
      extends ActivityBindingModule_BindNotificationHistoryActivity.NotificationHistoryActivitySubcomponent
          .Builder {
    private NotificationHistoryActivity seedInstance;

    @Override
    public ActivityBindingModule_BindNotificationHistoryActivity.NotificationHistoryActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationHistoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationHistoryActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl whose inject reaches the outer component on each call.
   */
  private final class NotificationHistoryActivitySubcomponentImpl
      implements ActivityBindingModule_BindNotificationHistoryActivity
          .NotificationHistoryActivitySubcomponent {
    private NotificationHistoryActivitySubcomponentImpl(
        NotificationHistoryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NotificationHistoryActivity activity) {
      injectNotificationHistoryActivity(activity);
    }

    /**
     * Sets the empty support fragment injector and then the cached ViewModelFactory.
     * NotificationHistoryViewModel is backed by its own business factory over the cached
     * repository.
     */
    private NotificationHistoryActivity injectNotificationHistoryActivity(
        NotificationHistoryActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      NotificationHistoryActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopCartActivity.class. It is made fresh by its provider for each
   * activity being injected.
   */
  private final class ShopCartActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopCartActivity.ShopCartActivitySubcomponent.Builder {
    private ShopCartActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopCartActivity.ShopCartActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopCartActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopCartActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopCartActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl whose constructor discards the builder.
   */
  private final class ShopCartActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopCartActivity.ShopCartActivitySubcomponent {
    private ShopCartActivitySubcomponentImpl(ShopCartActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopCartActivity activity) {
      injectShopCartActivity(activity);
    }

    /**
     * Sets both members, fragment injector first. The ShopCartViewModel map entry is shared with
     * the Ucaas cart activity's factory.
     */
    private ShopCartActivity injectShopCartActivity(ShopCartActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopCartActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the entry under ShopUserAddressesActivity.class, seeded then built like the
   * others.
   */
  private final class ShopUserAddressesActivitySubcomponentBuilder
      extends ActivityBindingModule_BindShopUserAddressesActivity.ShopUserAddressesActivitySubcomponent
          .Builder {
    private ShopUserAddressesActivity seedInstance;

    @Override
    public ActivityBindingModule_BindShopUserAddressesActivity.ShopUserAddressesActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopUserAddressesActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopUserAddressesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopUserAddressesActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless Impl that reads outer fields only when inject runs.
   */
  private final class ShopUserAddressesActivitySubcomponentImpl
      implements ActivityBindingModule_BindShopUserAddressesActivity
          .ShopUserAddressesActivitySubcomponent {
    private ShopUserAddressesActivitySubcomponentImpl(
        ShopUserAddressesActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShopUserAddressesActivity activity) {
      injectShopUserAddressesActivity(activity);
    }

    /**
     * Sets the empty support fragment injector and then the cached ViewModelFactory.
     * ShopAddressesViewModel is the matching map key, backed by the shop business factory.
     */
    private ShopUserAddressesActivity injectShopUserAddressesActivity(
        ShopUserAddressesActivity instance) {
      BaseActivityWithDagger_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerSMBRepositoryComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ShopUserAddressesActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerSMBRepositoryComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
