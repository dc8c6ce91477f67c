/*
 * Screen-state callbacks that presenters call for loading, error, empty, message dialogs and an
 * expired session.
 */
package ae.quavivik.smb.screens.base;

/**
 * Base view e.g call popUp
 */
public interface BaseView {
    void showLoadingView();

    void showErrorView();

    void showMessage(String title, String message);

    void hideLoadingView();

    void showEmptyView();

    void onInvalidUserSession();

    void showErrorView(String errorMessage);
}
