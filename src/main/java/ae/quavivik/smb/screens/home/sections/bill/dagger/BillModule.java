/*
 * Holds the bill view passed in at construction and returns that same instance whenever the bill
 * view is requested.
 */
package ae.quavivik.smb.screens.home.sections.bill.dagger;

import ae.quavivik.smb.screens.home.sections.bill.BillContract;

public class BillModule {

    private final BillContract.View mView;

    public BillModule(BillContract.View mView) {
        this.mView = mView;
    }

    BillContract.View provideBillView(){
        return mView;
    }

}
