/*
 * Assigns the presenter to the activity's package-private field so the injection component can set
 * it from outside the class.
 */
package ae.quavivik.smb.screens.support;

import ae.quavivik.smb.screens.support.logic.SupportPresenter;

public final class SupportAdvancedActivity_MembersInjector {

    public static void injectSupportPresenter(SupportAdvancedActivity instance, SupportPresenter supportPresenter) {
        instance.supportPresenter = supportPresenter;
    }
}
