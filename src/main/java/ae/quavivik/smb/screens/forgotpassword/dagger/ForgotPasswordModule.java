/*
 * Holds the view given at construction and hands back that same instance whenever it is asked.
 */
package ae.quavivik.smb.screens.forgotpassword.dagger;

import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordContract;

/**
 * Supplies the View dependency to the ForgotPasswordPresenter.
 */
public class ForgotPasswordModule {

    /**
     * A null view here makes the provider throw when the presenter is built.
     */
    private final ForgotPasswordContract.View view;

    public ForgotPasswordModule(ForgotPasswordContract.View view) {
        this.view = view;
    }

    ForgotPasswordContract.View provideRegisterView() {
        return view;
    }

}
