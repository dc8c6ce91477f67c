/*
 * Defines what the usage presenter may call on its view: render the prepared tabs, hand over the
 * all-usage result, or report that this fetch failed. The presenter side adds nothing to
 * BasePresenter.
 */
package ae.quavivik.smb.screens.usage.mobile;

import ae.quavivik.smb.data.models.other.UsageTabsWithData;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface UsageContract {

    interface View extends BaseView {

        void displayTabsWithData(UsageTabsWithData usageTabsWithData);

        void onReceiveAllUsage(UsageTabsWithData usageTabsWithData);

        void onAllUsageFailed();

    }

    interface Presenter extends BasePresenter {

    }
}
