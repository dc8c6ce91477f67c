/*
 * Writes the ViewModelFactory straight into a VsaasArchiveActivity's field.
 */
package ae.quavivik.smb.screens.vSaas.archive;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class VsaasArchiveActivity_MembersInjector {
    public static void injectViewModelFactory(VsaasArchiveActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
