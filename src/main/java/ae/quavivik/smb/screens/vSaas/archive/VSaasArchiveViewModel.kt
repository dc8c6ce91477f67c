/*
 * Archive view model that only supplies the injected VsaasBusiness to VSaasBaseViewModel.
 */
package ae.quavivik.smb.screens.vSaas.archive

import ae.quavivik.smb.screens.vSaas.VSaasBaseViewModel
import ae.quavivik.smb.screens.vSaas.VsaasBusiness

class VSaasArchiveViewModel(override val vsaasBusiness: VsaasBusiness) : VSaasBaseViewModel()
