/*
 * Holds the view given at construction and hands out that same instance as the screen's
 * SecurityCodeContract.View dependency.
 */
package ae.quavivik.smb.screens.account.securitycode.dagger;

import ae.quavivik.smb.screens.account.securitycode.SecurityCodeContract;

public class SecurityCodeModule {
    private final SecurityCodeContract.View view;

    public SecurityCodeModule(SecurityCodeContract.View view) {
        this.view = view;
    }

    SecurityCodeContract.View provideSecurityCodeView() {
        return view;
    }
}
