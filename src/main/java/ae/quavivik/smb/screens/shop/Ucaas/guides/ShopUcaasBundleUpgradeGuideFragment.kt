/*
 * Shows a guide dialog anchored to the bottom of the screen, with its content taken from a fixed
 * layout. Either the close icon or the OK button dismisses it. onCreate sets the style before the
 * dialog exists, onCreateView inflates the content, and onViewCreated wires both buttons and moves
 * the window.
 */
package ae.quavivik.smb.screens.shop.Ucaas.guides

import ae.quavivik.smb.R

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatImageView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ShopUcaasBundleUpgradeGuideFragment : DialogFragment() {

    companion object {
        /**
         * Takes no arguments, so every instance shows the same content.
         */
        fun newInstance(): ShopUcaasBundleUpgradeGuideFragment {
            return ShopUcaasBundleUpgradeGuideFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(2131558551, container)

        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, 2131821101);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatImageView>(R.id.btn_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dismiss()
            }
        })


        view.findViewById<AppCompatButton>(R.id.bt_ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dismiss()
            }
        })


        val w = dialog.window!!
        val attr = w.attributes
        attr.gravity = Gravity.BOTTOM
        // Passes the window's current width and height back unchanged, so only the gravity
        // differs; assigning attr back applies it.
        dialog.window!!.setLayout(attr.width, attr.height)
        dialog.window!!.attributes = attr
    }

}
