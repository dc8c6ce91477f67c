/*
 * Pairs the presenter and view interfaces of the usage screen. The view receives four result sets,
 * each through its own setter: usage stats with their last-updated text, out-of-bundle stats,
 * top-called stats and graph data.
 */
package ae.quavivik.smb.screens.usage.bqs;

import ae.quavivik.smb.data.models.remote.responses.OutOfBundleStatModel;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.data.models.remote.responses.TopCalledStat;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;

public interface BQSUsageContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void setUsageData(ArrayList<StatModel> stats, String lastUpdated);

        void setOutOfBundle(ArrayList<OutOfBundleStatModel> stats);

        void setTopCalled(ArrayList<TopCalledStat> stats);

        void setGraphUsage(UsageGraphResponseModel graphUsage);
    }
}
