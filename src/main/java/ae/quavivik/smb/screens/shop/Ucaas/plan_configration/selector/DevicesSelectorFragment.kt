/*
 * Bottom-anchored dialog that lists compatible devices and hands the chosen one back to the
 * caller. newInstance stores the title and device array in the arguments bundle, and onViewCreated
 * reads them back to fill the title and build the adapter. A tap in the list only records the
 * device in selectedDevice; the done button then passes it to selectedDeviceListener and dismisses
 * the dialog. The listener is a plain field, so the caller sets it after newInstance and before
 * the user presses done.
 */
package ae.quavivik.smb.screens.shop.Ucaas.plan_configration.selector

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.UCaasCompatibleDeviceModel

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

class DevicesSelectorFragment : DialogFragment() {

    companion object {
        private var DIALOG_OPTION_LIST = "OPTION_LIST"
        private var DIALOG_TITLE = "TITLE"

        /**
         * Instances must be created through this method, because onViewCreated reads both keys
         * through arguments!! and a direct constructor call leaves arguments null.
         */
        fun newInstance(title: String,
                        optionList: Array<UCaasCompatibleDeviceModel>): DevicesSelectorFragment {
            val fragment = DevicesSelectorFragment()
            val args = Bundle()
            args.putString(
                    DIALOG_TITLE,
                    title
            )
            args.putParcelableArray(
                    DIALOG_OPTION_LIST,
                    optionList
            )
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var deviceCompatibilityAdapter: DeviceCompatibilityAdapter
    /**
     * Stays null until the user taps a row, then holds the last tapped device.
     */
    private var selectedDevice: UCaasCompatibleDeviceModel? = null
    var selectedDeviceListener: OnDeviceSelctedListener? = null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_options_list, container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.AppTheme_AppCompat_Light_Dialog_Alert
        )
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<AppCompatTextView>(R.id.title).text =
                arguments!!.getString(DIALOG_TITLE)

        this.view!!.findViewById<RecyclerView>(R.id.rc_options).layoutManager =
                LinearLayoutManager(context)
        this.view!!.findViewById<RecyclerView>(R.id.rc_options).setHasFixedSize(true)
        this.view!!.findViewById<AppCompatTextView>(R.id.options_done_btn).setOnClickListener {
            // Only report a device when one was picked from the list
            selectedDevice?.let { selectedDeviceListener?.onDeviceSelected(it) }
            // The dialog closes even when nothing was selected or no listener is set.
            dismiss()
        }
        deviceCompatibilityAdapter = DeviceCompatibilityAdapter(
                arguments!!.getParcelableArray(DIALOG_OPTION_LIST),
                object : DeviceCompatibilityAdapter.OnDataTypeItemClick {
                    override fun onItemClick(offeringModel: UCaasCompatibleDeviceModel) {
                        selectedDevice = offeringModel
                    }

                }
        )
        this.view!!.findViewById<RecyclerView>(R.id.rc_options).adapter = deviceCompatibilityAdapter
        // These attributes are changed and then assigned back to the window, which is what applies
        // them. The dialog is stretched to full width and height, anchored to the bottom and given
        // the DialogAnimation style.
        val window: Window = dialog!!.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.DialogAnimation
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.attributes = wlp


    }

    interface OnDeviceSelctedListener {
        fun onDeviceSelected(device: UCaasCompatibleDeviceModel)
    }


}
