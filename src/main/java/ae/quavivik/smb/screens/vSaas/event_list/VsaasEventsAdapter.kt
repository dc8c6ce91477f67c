/*
 * Binds a list of camera events into RecyclerView rows and opens the archive screen for a tapped
 * event. Each row shows the event type, a reformatted timestamp and the alert state. It loads a
 * thumbnail through Glide from a URL built from the constructor's user domain, camera ID and token
 * plus the event timestamp. Tapping a row packs the camera details and that event into a
 * parcelable archive model, together with the domain, and starts VsaasArchiveActivity with them.
 * The events list is nullable but is dereferenced with !!, so the adapter must be given a non-null
 * list.
 */
package ae.quavivik.smb.screens.vSaas.event_list

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasArchiveModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasEventModel
import ae.quavivik.smb.screens.vSaas.archive.VsaasArchiveActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.DateUtils

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import java.util.ArrayList
import java.util.Calendar

class VsaasEventsAdapter(val userDomain : String, val cameraName : String, val cameraDesc : String, val cameraID : String, val token : String, val events :  ArrayList<VsaasEventModel>?) : RecyclerView.Adapter<VsaasEventsAdapter.EventViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view_event = LayoutInflater.from(parent.context).inflate(2131558608, parent, false)
        return EventViewHolder(view_event)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bindView(events!![position])

    }

    override fun getItemCount(): Int {
        return events!!.size
    }
    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindView(eventModel: VsaasEventModel) {
            val cal = Calendar.getInstance()
            // Parses the raw timestamp into the Calendar so hours can be added with day rollover.
            cal.time = DateUtils.getInstance().parseDate(eventModel.timestamp, DateUtils.FORMAT_yyyyMMddTHHmmss)
            // shift the event timestamp by four hours before display
            cal.add(Calendar.HOUR_OF_DAY, 4)
            // The shifted time is formatted and parsed back, then reformatted for display; for
            // example, a time at 22:30 becomes 02:30 of the next day.
            val date = DateUtils.getInstance().formatDate(cal.time, DateUtils.FORMAT_yyyyMMddTHHmmss)
            val dateResponse = DateUtils.getInstance().formatDate(
                    DateUtils.getInstance().parseDate(date, DateUtils.FORMAT_yyyyMMddTHHmmss), DateUtils.FORMAT_MMMddhhmmss)

            (itemView.findViewById<View>(R.id.event_name) as AppCompatTextView).text = eventModel.type
            (itemView.findViewById<View>(R.id.event_date) as AppCompatTextView).text = dateResponse
            (itemView.findViewById<View>(R.id.event_desc) as AppCompatTextView).text = eventModel.alertState


            // The auth token travels as a query parameter, so Glide needs no extra headers to
            // fetch the image.
            val image = userDomain+"/archive/media/"+cameraID+"/"+eventModel.timestamp+"?authToken="+token
            // The logged URL leaves out the token query parameter.
            Log.i("EventsImage", userDomain+"/archive/media/"+cameraID+"/"+eventModel.timestamp)


            Glide.with(itemView.context).load(image).into(itemView.findViewById<View>(R.id.event_thumbnail) as AppCompatImageView)

            // The listener is replaced on every bind, so a recycled row always opens the event it
            // currently shows.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val bundle = Bundle()
                    // The event's type and timestamp are forced non-null here, so a tap on an
                    // event missing either throws.
                    val archive = VsaasArchiveModel (cameraName,cameraDesc,cameraID,eventModel.type!!,eventModel.timestamp!!,token, false)
                    bundle.putParcelable("ARCHIVE_MODEL", archive)
                    bundle.putString("USER_DOMAIN",userDomain)
                    ActivitySwipeHandler.openActivityWithBundle(itemView.context,
                            VsaasArchiveActivity::class.java, bundle)
                }

            })
        }
    }
}
