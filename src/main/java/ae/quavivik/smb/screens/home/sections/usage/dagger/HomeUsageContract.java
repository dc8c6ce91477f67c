/*
 * Pairs the presenter and view roles for the home usage section; the view adds only a callback
 * that receives HomeUsageResponseModel data.
 */
package ae.quavivik.smb.screens.home.sections.usage.dagger;

import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface HomeUsageContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void setUsageData(HomeUsageResponseModel updateUsage);
    }
}
