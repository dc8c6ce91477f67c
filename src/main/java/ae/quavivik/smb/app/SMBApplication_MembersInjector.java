/*
 * Sets the injected LoggedUserInfo directly on the application's package-visible field.
 */
package ae.quavivik.smb.app;

import ae.quavivik.smb.data.models.other.LoggedUserInfo;

public final class SMBApplication_MembersInjector {

    public static void injectLoggedUserInfo(SMBApplication instance, LoggedUserInfo loggedUserInfo) {
        instance.loggedUserInfo = loggedUserInfo;
    }

}
