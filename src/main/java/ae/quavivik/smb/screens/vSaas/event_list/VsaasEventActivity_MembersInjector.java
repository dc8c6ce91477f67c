/*
 * Writes the ViewModelFactory straight into a VsaasEventActivity's field.
 */
package ae.quavivik.smb.screens.vSaas.event_list;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class VsaasEventActivity_MembersInjector {
    public static void injectViewModelFactory(VsaasEventActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
