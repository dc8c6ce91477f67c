/*
 * Defines the subscription screen's MVP pair. The presenter adds nothing beyond BasePresenter. The
 * view adds one callback that receives the grouped subscriptions to display.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

import ae.quavivik.smb.data.models.other.SubscriptionGroup;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;

/**
 * This class handles the mvp pattern for Subscription.
 */
public interface SubscriptionContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void showSubscription(ArrayList<SubscriptionGroup> subcriptionlist);
    }
}
