/*
 * Shows each compatible device as a selectable text button and keeps a single selection by display
 * name. onBindViewHolder casts each list element to UCaasCompatibleDeviceModel. A tap stores that
 * name in selectedValue, reports the model through OnDataTypeItemClick and rebinds every row, so
 * only rows whose name matches are marked selected.
 */
package ae.quavivik.smb.screens.shop.Ucaas.plan_configration.selector

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.UCaasCompatibleDeviceModel

import android.os.Parcelable
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class DeviceCompatibilityAdapter(
    private var UCaasCompatibleDevicesList: Array<out Parcelable>?,
    val onDataTypeItemClick: OnDataTypeItemClick
) :
    RecyclerView.Adapter<DeviceCompatibilityAdapter.ViewHolder>() {


    var selectedValue: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.category_status_btn_item, parent,
                false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The list must be non-null and hold only UCaasCompatibleDeviceModel elements; otherwise
        // the !! or the cast throws.
        holder.onBind(UCaasCompatibleDevicesList!![position] as UCaasCompatibleDeviceModel)

    }

    override fun getItemCount(): Int {
        return UCaasCompatibleDevicesList!!.size

    }


    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val statusBtn: AppCompatTextView = itemView.findViewById(R.id.category_status_btn)
        fun onBind(uCaasCompatibleDeviceModel: UCaasCompatibleDeviceModel) {


            statusBtn.text = uCaasCompatibleDeviceModel.displayName



            // Matching is by displayName, so two devices with the same name are both shown as
            // selected. While selectedValue is null, no row is selected.
            if (selectedValue != null && selectedValue == uCaasCompatibleDeviceModel.displayName)
                statusBtn.isSelected = true
            else
                statusBtn.isSelected = false

            statusBtn.setOnClickListener {
                selectedValue = uCaasCompatibleDeviceModel.displayName
                onDataTypeItemClick.onItemClick(uCaasCompatibleDeviceModel)
                notifyDataSetChanged()
            }
        }
    }

    interface OnDataTypeItemClick {
        fun onItemClick(offeringModel: UCaasCompatibleDeviceModel)
    }


}
