/*
 * Declares a single callback invoked when a layout-change click occurs.
 */
package ae.quavivik.smb.screens.vSaas.cameras.listeners

interface OnChangeLayoutListener {
    fun onChangeLayoutClick()
}
