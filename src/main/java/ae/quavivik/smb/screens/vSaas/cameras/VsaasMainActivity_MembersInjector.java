/*
 * Writes the ViewModelFactory straight into a VsaasMainActivity's field.
 */
package ae.quavivik.smb.screens.vSaas.cameras;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class VsaasMainActivity_MembersInjector {
    public static void injectViewModelFactory(VsaasMainActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
