/*
 * Shows one row per additional line number, each with a device field and a package field, and
 * reports every choice to the two listeners. Binding a row resets both fields to the defaults and
 * clears the helper texts. It also reports the defaults to both listeners with a price difference
 * of 0.0, and this happens again each time a row is rebound. Rows after position 0 open a selector
 * when a field is clicked. The two selector fragments are created on first use and shared by all
 * rows. Each click swaps in a new selection callback, so the chosen model goes to the row that
 * opened the selector.
 */
package ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.adapter

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.UCaasCompatibleDeviceModel
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.selector.DevicesSelectorFragment

import android.support.design.widget.TextInputLayout
import android.support.v4.app.FragmentManager
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class AdditionalLinesAdapter(val fragmentManager: FragmentManager,
                             val defaultPackageModel: UCaasCompatibleDeviceModel,
                             val defaultDeviceModel: UCaasCompatibleDeviceModel,
                             private val addiontalLinesList: Array<String>,
                             val compatiblePackageModelList: Array<UCaasCompatibleDeviceModel>,
                             val compatibleDevicesList: Array<UCaasCompatibleDeviceModel>?,
                             val onPackageChangeListener: OnPackageChangeListener,
                             val onDeviceChangeListener: OnDeviceChangeListener): RecyclerView.Adapter<AdditionalLinesAdapter.LineViewHolder>() {

    /**
     * These are created on the first click and then reused, so the item list each one shows is
     * fixed when it is created.
     */
    var packageSelectorFragment: DevicesSelectorFragment? = null
    var devicesSelectorFragment: DevicesSelectorFragment? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):LineViewHolder {
        return LineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_lines_device_pck_selector, parent, false))
    }

    override fun getItemCount(): Int {
        return addiontalLinesList.size
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        holder.onBind(addiontalLinesList[position])
    }

    inner class LineViewHolder(view: View?): RecyclerView.ViewHolder(view!!) {

        fun onBind(lineNumber: String) {
            val tvLineNumber = itemView.findViewById<AppCompatTextView>(R.id.tv_number)
            tvLineNumber.text = lineNumber
            itemView.findViewById<AppCompatEditText>(R.id.et_device).setText(defaultDeviceModel.displayName)
            itemView.findViewById<AppCompatEditText>(R.id.et_package).setText(defaultPackageModel.displayName)
            itemView.findViewById<TextInputLayout>(R.id.tl_device).helperText = null
            itemView.findViewById<TextInputLayout>(R.id.tl_package).helperText = null
            // Reporting the defaults on every bind means a row that scrolls away and back replaces
            // any earlier choice in the listeners with the default.
            onPackageChangeListener.onPackageChange(lineNumber, defaultPackageModel, 0.0)
            onDeviceChangeListener.onDeviceChange(lineNumber, defaultDeviceModel, 0.0)
            // The first line keeps the default device and package.
            if (adapterPosition != 0) {
                // Clicks are handled on the edit text itself, so the field works as a button that
                // opens the device selector.
                itemView.findViewById<AppCompatEditText>(R.id.et_device).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (devicesSelectorFragment == null) {
                            // The !! means a click throws if compatibleDevicesList is null. The
                            // null array is not reached until a row's device field is clicked.
                            devicesSelectorFragment = DevicesSelectorFragment.newInstance(itemView.context.getString(R.string.devices), compatibleDevicesList!!)
                        }
                        // The callback is replaced on each click, so it captures this row's
                        // lineNumber and itemView and not those of the row that opened the
                        // selector earlier.
                        devicesSelectorFragment!!.selectedDeviceListener = object: DevicesSelectorFragment.OnDeviceSelctedListener{
                            override fun onDeviceSelected(model: UCaasCompatibleDeviceModel) {
                                // The difference is relative to the default device. For example, a
                                // price of 150.0 against a default of 100.0 gives 50.0, and a
                                // cheaper device gives a negative value. A null price on either
                                // model throws.
                                val priceDifference = model.price!! - defaultDeviceModel.price!!
                                itemView.findViewById<AppCompatEditText>(R.id.et_device).setText(model.displayName)
                                onDeviceChangeListener.onDeviceChange(lineNumber, model, priceDifference)
                                if (priceDifference != 0.0) {
                                    // The helper text shows the raw Double string, for example
                                    // "50.0" or "-20.0". A difference of exactly 0.0 clears the
                                    // helper text instead.
                                    itemView.findViewById<TextInputLayout>(R.id.tl_device).helperText = itemView.context.getString(R.string.text_ucaas_item_helper_pay_different, priceDifference.toString())
                                } else {
                                    itemView.findViewById<TextInputLayout>(R.id.tl_device).helperText = null
                                }
                            }
                        }
                        devicesSelectorFragment!!.show(fragmentManager, null)
                    }
                })

                itemView.findViewById<AppCompatEditText>(R.id.et_package).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (packageSelectorFragment == null) {
                            packageSelectorFragment = DevicesSelectorFragment.newInstance(itemView.context.getString(R.string.devices), compatiblePackageModelList)
                        }
                        packageSelectorFragment!!.selectedDeviceListener = object: DevicesSelectorFragment.OnDeviceSelctedListener{
                            override fun onDeviceSelected(model: UCaasCompatibleDeviceModel) {
                                // This works the same way as the device difference, but against
                                // defaultPackageModel. For example, 80.0 minus a default of 80.0
                                // gives 0.0, which clears the helper text.
                                val priceDifference = model.price!! - defaultPackageModel.price!!
                                itemView.findViewById<AppCompatEditText>(R.id.et_package).setText(model.displayName)
                                onPackageChangeListener.onPackageChange(lineNumber, model, priceDifference)
                                if (priceDifference != 0.0) {
                                    itemView.findViewById<TextInputLayout>(R.id.tl_package).helperText = itemView.context.getString(R.string.text_ucaas_item_helper_pay_different, priceDifference.toString())
                                } else {
                                    itemView.findViewById<TextInputLayout>(R.id.tl_package).helperText = null
                                }
                            }
                        }
                        packageSelectorFragment!!.show(fragmentManager, null)
                    }
                })
            } else {
                // Holders are recycled, so a holder reused at position 0 would otherwise keep the
                // click listeners set while it was bound to a later row.
                itemView.findViewById<AppCompatEditText>(R.id.et_device).setOnClickListener(null)
                itemView.findViewById<AppCompatEditText>(R.id.et_package).setOnClickListener(null)
            }
        }
    }

    interface OnPackageChangeListener {
        /**
         * priceDifference is the chosen package's price minus the default package's price. It is
         * 0.0 whenever a row is bound.
         */
        fun onPackageChange(lineNumber: String, packageModel: UCaasCompatibleDeviceModel, priceDifference: Double)
    }

    interface OnDeviceChangeListener {
        /**
         * priceDifference is the chosen device's price minus the default device's price. It is 0.0
         * whenever a row is bound.
         */
        fun onDeviceChange(lineNumber: String, deviceModel: UCaasCompatibleDeviceModel, priceDifference: Double)
    }
}
