/*
 * A RecyclerView adapter that draws one card for each VsaasSubscriptionInfoModel in the list it is
 * given, read by position. Each bind sets the card's title, description and icon. It then rebuilds
 * a LinearLayout of bullet rows from the model's pointsArray, so a card shows exactly as many rows
 * as its model has points.
 */
package ae.quavivik.smb.screens.vSaas.subscription.adapter

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.VsaasSubscriptionInfoModel

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class VsaasSubscriptionAdapter(private var subscriptionInfoList: ArrayList<VsaasSubscriptionInfoModel>) : RecyclerView.Adapter<VsaasSubscriptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false gives the item layout params that fit the parent without attaching it,
        // because RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(2131558609, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return subscriptionInfoList.size
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val subscriptionInfoModel: VsaasSubscriptionInfoModel = subscriptionInfoList[position]
        viewHolder.bindView(subscriptionInfoModel)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindView(model: VsaasSubscriptionInfoModel) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_title).text = model.title
            itemView.findViewById<AppCompatTextView>(R.id.tv_desc).text = model.desc
            itemView.findViewById<AppCompatImageView>(R.id.img_icon).setImageResource(model.iconID)
            val pointsList = model.pointsArray
            // Views are recycled, so the bullet container is cleared on every bind. Without this,
            // rows left from a previous model would stay and new rows would be added after them.
            itemView.findViewById<LinearLayout>(R.id.ll_extra_benefits).removeAllViews()
            // A null or empty pointsArray leaves the container empty. A model with five points
            // gets five inflated rows.
            pointsList?.let {
                if (pointsList.isNotEmpty()) {
                    pointsList.map {
                        val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        // Each row is inflated without being attached and is then added explicitly
                        // in the last step.
                        val listPointView = inflater.inflate(2131558586, itemView.findViewById<LinearLayout>(R.id.ll_extra_benefits), false)
                        val pointTV = listPointView.findViewById<AppCompatTextView>(R.id.tv_pointTitle)
                        pointTV.text = it
                        pointTV.setTextColor(itemView.context.resources.getColor(2131099853))
                        itemView.findViewById<LinearLayout>(R.id.ll_extra_benefits).addView(listPointView)
                    }
                }
            }

        }
    }
}
