/*
 * Keeps the activity's view and builds a new RegisterPresenter around it on each
 * provideRegisterProvider call, so two calls never share a presenter.
 */
package ae.quavivik.smb.screens.account.register.main.logic.dagger;

import ae.quavivik.smb.screens.account.register.main.RegisterPresenter;
import ae.quavivik.smb.screens.account.register.main.logic.RegisterContract;

public class RegisterModule {


    private final RegisterContract.View view;


    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    RegisterContract.Presenter provideRegisterProvider() {
        return new RegisterPresenter(view);
    }
}
