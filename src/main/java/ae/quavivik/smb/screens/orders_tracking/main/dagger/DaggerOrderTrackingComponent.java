/*
 * Builds the object graph for the order tracking screen. A Builder collects an OrderTrackingModule
 * and an SMBRepositoryComponent, build checks that both are set, and inject fills an
 * OrderTrackingActivity. Each injection creates a new OrderTrackingPresenter from the module's
 * view. It also wraps the repository in a new OrderTrackingBusiness and sets it into the presenter
 * before the presenter is set into the activity. Nothing is cached, so two inject calls give two
 * separate presenters.
 */
package ae.quavivik.smb.screens.orders_tracking.main.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.orders_tracking.logic.OrderTrackingBusiness;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity_MembersInjector;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingPresenter;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingPresenter_Factory;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOrderTrackingComponent implements OrderTrackingComponent {
  private OrderTrackingModule orderTrackingModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerOrderTrackingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private OrderTrackingBusiness getOrderTrackingBusiness() {
    // The repository component must not return null; checkNotNull throws with this message if it
    // does.
    return new OrderTrackingBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderTrackingPresenter getOrderTrackingPresenter() {
    // The presenter is constructed with the module's view and then receives its business object,
    // so it has both before the activity gets it.
    return injectOrderTrackingPresenter(OrderTrackingPresenter_Factory.newOrderTrackingPresenter(OrderTrackingModule_ProvideOrderTrackingViewFactory.proxyProvideOrderTrackingView(
        orderTrackingModule)));
  }

  private void initialize(final Builder builder) {
    this.orderTrackingModule = builder.orderTrackingModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(OrderTrackingActivity activity) {
    injectOrderTrackingActivity(activity);
  }

  private OrderTrackingPresenter injectOrderTrackingPresenter(
      OrderTrackingPresenter instance) {
    OrderTrackingPresenter_MembersInjector.injectSetOrderTrackingBusiness(instance, getOrderTrackingBusiness());
    return instance;
  }

  private OrderTrackingActivity injectOrderTrackingActivity(
      OrderTrackingActivity instance) {
    OrderTrackingActivity_MembersInjector.injectOrderTrackingPresenter(instance, getOrderTrackingPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderTrackingModule orderTrackingModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {
    }

    public OrderTrackingComponent build() {
      // Both dependencies are required. A missing one fails here with an IllegalStateException
      // naming its class, instead of later during injection.
      if (orderTrackingModule == null) {
        throw new IllegalStateException(OrderTrackingModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderTrackingComponent(this);
    }

    public Builder orderTrackingModule(OrderTrackingModule orderTrackingModule) {
      // checkNotNull rejects null at once, so the checks in build only catch setters that were
      // never called.
      this.orderTrackingModule = Preconditions.checkNotNull(orderTrackingModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
