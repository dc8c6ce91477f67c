/*
 * Declares the two roles for the linked-accounts usage screen: a presenter with only the base
 * lifecycle, and a view that also receives the account strings to list.
 */
package ae.quavivik.smb.screens.usage.bib;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.List;

public interface BIBUsageContract {

    interface View extends BaseView {

        void setLinkedAccounts(List<String> accounts);
    }

    interface Presenter extends BasePresenter {
    }
}
