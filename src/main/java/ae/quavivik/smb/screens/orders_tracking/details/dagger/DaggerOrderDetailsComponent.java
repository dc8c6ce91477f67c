/*
 * Builds the objects behind the order details screen. A Builder collects an OrderDetailsModule and
 * an SMBRepositoryComponent, and will not build until both are set. The component then copies them
 * into its fields. Each inject call creates a new OrderDetailsPresenter from the module's view and
 * gives it a new OrderTrackingBusiness that wraps the repository from the repository component. It
 * then stores that presenter in the activity. Nothing is cached, so two inject calls yield two
 * separate presenters.
 */
package ae.quavivik.smb.screens.orders_tracking.details.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsActivity;
import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsActivity_MembersInjector;
import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsPresenter;
import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsPresenter_Factory;
import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsPresenter_MembersInjector;
import ae.quavivik.smb.screens.orders_tracking.logic.OrderTrackingBusiness;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerOrderDetailsComponent implements OrderDetailsComponent {
  private OrderDetailsModule orderDetailsModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerOrderDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private OrderTrackingBusiness getOrderTrackingBusiness() {
    // A null repository from the component fails here with NullPointerException, before the
    // business ever holds it.
    return new OrderTrackingBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private OrderDetailsPresenter getOrderDetailsPresenter() {
    // The presenter is built with only its view, and its business is set afterwards, so the
    // presenter's constructor cannot rely on having a business.
    return injectOrderDetailsPresenter(
        OrderDetailsPresenter_Factory.newOrderDetailsPresenter(
            OrderDetailsModule_ProvideOrderTrackingViewFactory.proxyProvideOrderTrackingView(
                orderDetailsModule)));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Plain copies: build has already rejected a missing module or repository component.
    this.orderDetailsModule = builder.orderDetailsModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    injectOrderDetailsActivity(orderDetailsActivity);
  }

  @SuppressWarnings("unchecked")
  private OrderDetailsPresenter injectOrderDetailsPresenter(
      OrderDetailsPresenter instance) {
    OrderDetailsPresenter_MembersInjector.injectSetOrderTrackingBusiness(
        instance, getOrderTrackingBusiness());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private OrderDetailsActivity injectOrderDetailsActivity(
      OrderDetailsActivity instance) {
    OrderDetailsActivity_MembersInjector.injectOrderDetailsPresenter(
        instance, getOrderDetailsPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderDetailsModule orderDetailsModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    public OrderDetailsComponent build() {
      // For example, builder().orderDetailsModule(m).build() with no repository component throws
      // IllegalStateException naming SMBRepositoryComponent.
      if (orderDetailsModule == null) {
        throw new IllegalStateException(OrderDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailsComponent(this);
    }

    public Builder orderDetailsModule(OrderDetailsModule orderDetailsModule) {
      // A null argument is rejected at once, so build only ever sees a missing value, never a null
      // one that was set explicitly.
      this.orderDetailsModule = Preconditions.checkNotNull(orderDetailsModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
