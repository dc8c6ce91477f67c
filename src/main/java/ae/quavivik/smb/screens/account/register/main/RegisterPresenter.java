/*
 * Presenter for the register screen that only tracks Rx subscriptions; unSubscribe uses clear(),
 * which disposes them while leaving the CompositeDisposable able to accept new ones.
 */
package ae.quavivik.smb.screens.account.register.main;

import ae.quavivik.smb.screens.account.register.main.logic.RegisterContract;

import io.reactivex.disposables.CompositeDisposable;

public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterContract.View view;
    private CompositeDisposable subscriptions;

    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }
}
