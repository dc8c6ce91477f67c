/*
 * Declares the single injection point that fills a SecurityCodeActivity's dependencies.
 */
package ae.quavivik.smb.screens.account.securitycode.dagger;

import ae.quavivik.smb.screens.account.securitycode.SecurityCodeActivity;

public interface SecurityCodeComponent {

    void inject(SecurityCodeActivity securityCodeActivity);
}
