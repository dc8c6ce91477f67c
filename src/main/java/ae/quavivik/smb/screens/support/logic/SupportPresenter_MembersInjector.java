/*
 * Sets the SupportBusiness on an existing presenter through its injected setter.
 */
package ae.quavivik.smb.screens.support.logic;

public final class SupportPresenter_MembersInjector {
    public static void injectSetmSupportBusiness(
            SupportPresenter instance, SupportBusiness supportBusiness) {
        instance.setmSupportBusiness(supportBusiness);
    }
}
