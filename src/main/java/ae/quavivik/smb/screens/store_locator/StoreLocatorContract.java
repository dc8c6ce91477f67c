/*
 * Declares the store locator screen's presenter and view pair: the presenter adds nothing to
 * BasePresenter, while the view receives loaded store categories and store taps.
 */
package ae.quavivik.smb.screens.store_locator;

import ae.quavivik.smb.data.models.other.StoreCategoryModel;
import ae.quavivik.smb.data.models.other.StoreModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.List;

public interface StoreLocatorContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {
        void displayStores(List<StoreCategoryModel> storeCategoryModelList);

        void onStoreClickListener(StoreModel storeModel);
    }
}
