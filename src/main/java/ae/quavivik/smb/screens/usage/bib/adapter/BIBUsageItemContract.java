/*
 * Declares the roles for one account's usage row: besides the base view callbacks, the view
 * receives the usage response to render.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface BIBUsageItemContract {

    interface View extends BaseView {

        void setUsageData(HomeUsageResponseModel usageData);
    }

    interface Presenter extends BasePresenter {
    }
}
