/*
 * Shows a flat list of notification entries in a RecyclerView, where each entry is either a
 * section label or a notification item. getItemViewType returns the entry's NotificationListType
 * ordinal, onCreateViewHolder uses that ordinal to build a LabelViewHolder or a
 * NotificationViewHolder, and onBindViewHolder checks the ordinal again to cast the holder and
 * fill it. Tapping an item row copies its title, short and long descriptions and date into a
 * Bundle and opens NotificationDetailsActivity through ActivitySwipeHandler.
 */
package ae.quavivik.smb.screens.notification.history.Adapter

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.NotificationDetailModel
import ae.quavivik.smb.data.models.other.NotificationListModel
import ae.quavivik.smb.data.models.other.NotificationListType
import ae.quavivik.smb.screens.notification.notification_details.NotificationDetailsActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The list's order is the display order. The adapter reads it on every call and never changes it.
 */
class NotificationHistoryAdapter(private val subscriptionDetailsSectionModels: java.util.ArrayList<NotificationListModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder? = null

        // viewType is the ordinal that getItemViewType returned, so both methods must compare
        // against the same enum constants.
        if (viewType == NotificationListType.LABEL.ordinal) {
            val v1 = LayoutInflater.from(parent.context).inflate(2131558570, parent, false)
            vh = LabelViewHolder(v1)
        } else if (viewType == NotificationListType.NOTIFICATION_ITEM.ordinal) {
            val v1 = LayoutInflater.from(parent.context).inflate(2131558573, parent, false)
            vh = NotificationViewHolder(v1)
        }
        return vh!!
    }

    override fun getItemViewType(position: Int): Int {
        return subscriptionDetailsSectionModels[position].notificationListType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This branches on the same ordinal as getItemViewType, so each cast matches the holder
        // that onCreateViewHolder built for this type. Item entries must carry a non-null
        // notificationDetailModel.
        if (subscriptionDetailsSectionModels[position].notificationListType.ordinal == NotificationListType.LABEL.ordinal) {
            (holder as LabelViewHolder).onBind(subscriptionDetailsSectionModels[position].title)
        } else if (subscriptionDetailsSectionModels[position].notificationListType.ordinal == NotificationListType.NOTIFICATION_ITEM.ordinal) {
            (holder as NotificationViewHolder).onBind(subscriptionDetailsSectionModels[position].notificationDetailModel!!)
        }
    }

    /**
     * getItemCount method
     * return [Int]
     *
     */
    override fun getItemCount(): Int {
        return subscriptionDetailsSectionModels.size
    }

    /**
     * LabelViewHolder Class
     */
    inner class LabelViewHolder(linearLayout: View) : RecyclerView.ViewHolder(linearLayout) {

        /**
         * The whole inflated row is cast to the text view, so the label layout's root view has to
         * be an AppCompatTextView.
         */
        fun onBind(title: String) {
            (itemView as AppCompatTextView).text = title
        }
    }


    /**
     * NotificationViewHolder Class
     */
    inner class NotificationViewHolder(planDetailsLayout: View) : RecyclerView.ViewHolder(planDetailsLayout) {

        fun onBind(details: NotificationDetailModel) {
            itemView.findViewById<AppCompatTextView>(R.id.notification_title).text = details.title
            itemView.findViewById<AppCompatTextView>(R.id.notification_subtitle).text = details.shortDescription
            itemView.findViewById<AppCompatTextView>(R.id.notification_date).text = details.date
            // Each bind sets a new listener in place of the old one. A recycled row therefore
            // opens the details it currently shows, not those of an earlier entry.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View) {
                    // The details screen receives these four string keys. A null field is put into
                    // the Bundle as null.
                    val bundle = Bundle()
                    bundle.putString("title", details.title)
                    bundle.putString("subTitle", details.shortDescription)
                    bundle.putString("description", details.longDescription)
                    bundle.putString("date", details.date)
                    ActivitySwipeHandler.openActivityWithBundle(itemView.context, NotificationDetailsActivity::class.java, bundle)


                }

            })
        }
    }


}
