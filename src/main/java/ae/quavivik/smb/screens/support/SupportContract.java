/*
 * Defines the roles for the support screen. The presenter adds nothing beyond BasePresenter, and
 * the view receives the category list, the attachment check result and the notice that submission
 * succeeded.
 */
package ae.quavivik.smb.screens.support;

import ae.quavivik.smb.data.models.other.AttachedFileData;
import ae.quavivik.smb.data.models.remote.responses.SupportCategory;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;

public interface SupportContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {
        void setCategoryList(ArrayList<SupportCategory> categories);

        /**
         * Called with the result of checking a picked file; the view reads its format, size and
         * general validity flags.
         */
        void isAttachesFileValid(AttachedFileData attachedFileData);

        void onSubmitTicketSuccess();
    }

}
