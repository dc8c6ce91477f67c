/*
 * Supplies the module's view through a Factory instance (get) or through the static proxy that the
 * component calls directly. Both paths call provideSecurityCodeView and reject a null result with
 * a NullPointerException.
 */
package ae.quavivik.smb.screens.account.securitycode.dagger;

import ae.quavivik.smb.screens.account.securitycode.SecurityCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityCodeModule_ProvideSecurityCodeViewFactory
        implements Factory<SecurityCodeContract.View> {
    private SecurityCodeModule module;

    public SecurityCodeModule_ProvideSecurityCodeViewFactory(SecurityCodeModule module) {
        this.module = module;
    }

    @Override
    public SecurityCodeContract.View get() {
        return Preconditions.checkNotNull(
                module.provideSecurityCodeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static path used by the component, so no factory object is created; a module built with a
     * null view fails here.
     */
    public static SecurityCodeContract.View proxyProvideSecurityCodeView(
            SecurityCodeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSecurityCodeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
