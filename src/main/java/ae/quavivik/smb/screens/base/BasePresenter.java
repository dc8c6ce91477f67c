/*
 * Lets a screen stop a presenter's pending work; BaseFragment calls unSubscribe from its lifecycle
 * hooks.
 */
package ae.quavivik.smb.screens.base;

public interface BasePresenter {

    void unSubscribe();
}
