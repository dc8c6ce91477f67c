/*
 * Shows contract options in a RecyclerView and tracks one selected contract. While it is being
 * built, the adapter reports its starting selection to the listener. Tapping a row replaces
 * selectedContract and reports the new contract. Each row compares its contract's productCode with
 * the selected one's to pick highlighted or plain colours, so a highlight only changes on rows
 * that are bound again.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan.adapter

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.Contract

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ShopContractsAdapter(private val contracts: Array<Contract>, val onContractClickListener: OnContractClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Requires a non-empty array, because indexing an empty one throws before the listener is ever
     * called.
     */
    var selectedContract: Contract? = contracts[0]

    // The first contract is selected by default
    init {
        // The listener is called from the constructor, so it must be ready before the adapter is
        // created.
        onContractClickListener.onContractClick(selectedContract)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contract_info, parent, false)
        return ContractViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contracts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShopContractsAdapter.ContractViewHolder).onBind(contracts[position])
    }

    inner class ContractViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        fun onBind(contract: Contract?) {
            // Matching is by productCode, so two contracts that share a code both appear selected.
            if (selectedContract!!.productCode == contract!!.productCode) {
                itemView.setBackgroundColor(itemView.resources.getColor(R.color.expand_area_background))
                itemView.findViewById<AppCompatTextView>(R.id.tv_contract_value).setTextColor(itemView.resources.getColor(R.color.colorPrimary))
                itemView.findViewById<AppCompatTextView>(R.id.tv_contract_prince).setTextColor(itemView.resources.getColor(R.color.colorPrimary))
            } else {
                itemView.setBackgroundResource(R.drawable.background_rounded_white)
                itemView.findViewById<AppCompatTextView>(R.id.tv_contract_value).setTextColor(itemView.resources.getColor(R.color.textColorPrimary))
                itemView.findViewById<AppCompatTextView>(R.id.tv_contract_prince).setTextColor(itemView.resources.getColor(R.color.textColorPrimary))
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_contract_value).text = contract.contractDuration
            // The price is formatted through the shop_price string resource.
            itemView.findViewById<AppCompatTextView>(R.id.tv_contract_prince).text = itemView.resources.getString(R.string.shop_price, contract.price)
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The tapped contract is stored before the listener runs, so the listener can
                    // already read it from selectedContract.
                    selectedContract = contract
                    onContractClickListener.onContractClick(contract)
                }
            })


        }

    }

    interface OnContractClickListener {
        abstract fun onContractClick(contract: Contract?)
    }
}
