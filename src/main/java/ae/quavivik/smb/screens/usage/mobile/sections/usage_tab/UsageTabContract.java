/*
 * Defines the two roles of a usage tab: the view takes top-called stats and graph data, and the
 * presenter adds nothing beyond the base presenter.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab;

import ae.quavivik.smb.data.models.remote.responses.TopCalledStat;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;

public interface UsageTabContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void setTopCalled(ArrayList<TopCalledStat> stats);

        void setGraphUsage(UsageGraphResponseModel usageGraphResponseModel);
    }
}
