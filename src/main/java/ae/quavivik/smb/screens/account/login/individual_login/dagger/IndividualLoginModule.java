/*
 * Holds the view passed in by the caller and hands it back as the IndividualLoginContract.View
 * used to construct the presenter.
 */
package ae.quavivik.smb.screens.account.login.individual_login.dagger;

import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginContract;

public class IndividualLoginModule {
    private final IndividualLoginContract.View view;


    public IndividualLoginModule(IndividualLoginContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same view instance on every call; a null value is rejected by the factory.
     */
    IndividualLoginContract.View provideLoginView() {
        return view;
    }

}
