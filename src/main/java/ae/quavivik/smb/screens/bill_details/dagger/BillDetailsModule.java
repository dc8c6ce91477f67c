/*
 * Supplies the bill details view given at construction, so the presenter is built around whichever
 * view created the module.
 */
package ae.quavivik.smb.screens.bill_details.dagger;

import ae.quavivik.smb.screens.bill_details.BillDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BillDetailsModule {

    private final BillDetailsContract.View mView;


    public BillDetailsModule(BillDetailsContract.View billDetailsView) {
        mView = billDetailsView;
    }

    @Provides
    BillDetailsContract.View provideBillView() {
        return mView;
    }
}
