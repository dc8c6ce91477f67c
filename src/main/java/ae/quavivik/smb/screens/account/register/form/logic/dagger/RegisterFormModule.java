/*
 * Holds the form view passed at construction and returns that same instance whenever the component
 * needs a view for the presenter.
 */
package ae.quavivik.smb.screens.account.register.form.logic.dagger;

import ae.quavivik.smb.screens.account.register.form.logic.RegisterFormContract;

public class RegisterFormModule {

    private final RegisterFormContract.View view;

    public RegisterFormModule(RegisterFormContract.View view) {
        this.view = view;
    }

    RegisterFormContract.View provideRegisterView() {
        return view;
    }
}
