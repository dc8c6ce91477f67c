/*
 * Adapter for a RecyclerView that shows one header row followed by one row per camera, in either a
 * list or a grid layout. The header shows the active, inactive and total camera counts and the
 * selected site name. It also offers a list/grid toggle and a site-filter dialog. Camera rows show
 * the camera's name, description and state, load a live snapshot through Glide when the camera is
 * active, and open the camera details screen when tapped. The header writes to the shared fields
 * isList and selectedSite/selectedSiteID, and the adapter reads them back when it creates and
 * binds rows.
 */
package ae.quavivik.smb.screens.vSaas.cameras.Adapters

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasCameraModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasSiteModel
import ae.quavivik.smb.screens.vSaas.cameras.listeners.OnChangeLayoutListener
import ae.quavivik.smb.screens.vSaas.camera_details.VsaasCameraDetailsActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.Dialogs
import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

class VsaasCamerasAdapter(val domain: String, val sites: ArrayList<VsaasSiteModel>?,
                          val TOKEN: String, var isList: Boolean,
                          val changeLayoutListener: OnChangeLayoutListener, val onDataTypeItemClick: SitesFiltrationAdapter.OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While this stays null, getItemCount returns 0, so not even the header is shown. Assigning a
     * list, even an empty one, makes the header appear.
     */
    var cameraList: ArrayList<VsaasCameraModel>? = null
    /**
     * These two counts are only read when the header binds and are formatted into the header
     * strings as they are, so they must be set before the adapter is notified.
     */
    var activeCamera: Int? = null
    var inactiveCamera: Int? = null
    /**
     * The initial selection is the first site. A null or empty sites list makes construction throw
     * here, and a null Brief on that site makes the next line throw.
     */
    private var selectedSiteID: String? = sites!![0].Id
    private var selectedSite: String? = sites!![0].Brief!!


    /**
     * isList is read only when a holder is created, so holders inflated before a toggle keep their
     * old list or grid layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == ViewType.HEADER.value) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vsaas_camera_list_header, parent, false)
            holder = HeaderViewHolder(view)
        } else {
            val view: View
            if (isList)
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_vsaas_camera_listview, parent, false)
            else
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_vsaas_camera_gridview, parent, false)
            holder = CameraViewHolder(view)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraViewHolder) {

            if (!isList) {
                // In grid mode, alternate columns get a wide outer margin and a narrow inner one
                val param = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Position 1 gives (0 % 2) == 0 and takes the else branch: a left margin of 18dp
                // and a right margin of 5. Position 2 gives 1 % 2 != 0: a left margin of 5 and a
                // right margin of 18dp. At density 2.0, 18dp becomes 36 px, while the 5 is raw
                // pixels and not scaled.
                if ((position - 1) % 2 != 0) {
                    param.leftMargin = 5
                    param.rightMargin = (18 * holder.itemView.context.resources.displayMetrics.density).toInt()
                } else {
                    param.rightMargin = 5
                    param.leftMargin = (18 * holder.itemView.context.resources.displayMetrics.density).toInt()

                }
                Log.e("Position", "$position ---${param.leftMargin}")
                holder.itemView.layoutParams = param
            }

            // Position 0 is the header, so cameras are shifted by one
            val cameraModel = cameraList!![position - 1]
            holder.bindView(cameraModel)
        } else if (holder is HeaderViewHolder) {
            holder.onBind()
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header row. Three cameras give 4 items, and an empty list gives 1
        // item (the header only).
        return if (cameraList == null) 0 else cameraList!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ViewType.HEADER.value else ViewType.NORMAL.value
    }

    companion object {
        enum class ViewType(val value: Int) {
            HEADER(0), NORMAL(1)
        }
    }

    /**
     * This is an inner class, so it reads and writes the adapter's selection, counts and isList
     * directly. The pending values are copied from the selection when the holder is created.
     */
    internal inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var sitesFiltrationDialog: Dialog? = null
        /**
         * These hold the site tapped in the dialog until Confirm is pressed. If the dialog is
         * closed without confirming, the tapped site stays pending and is still pending the next
         * time the dialog opens.
         */
        private var pendingSite: String? = selectedSite
        private var pendingSiteID: String? = selectedSiteID


        fun onBind() {
            itemView.findViewById<AppCompatTextView>(R.id.tv_active_camera).text = itemView.context.resources.getString(R.string.active_comma_camera, activeCamera)
            itemView.findViewById<AppCompatTextView>(R.id.tv_inactive_camera).text = itemView.context.resources.getString(R.string.inactive_comma_camera, inactiveCamera)
            // The !! holds here because the header is only bound when cameraList is non-null;
            // otherwise the item count is 0.
            itemView.findViewById<AppCompatTextView>(R.id.tv_camera_count).text = itemView.context.resources.getString(R.string.out_of_cameras, cameraList!!.size)
            itemView.findViewById<AppCompatEditText>(R.id.camera_name).setText(selectedSite)

            if (isList)
                itemView.findViewById<AppCompatTextView>(R.id.tv_items_style).setText(R.string.grid_layout)
            else
                itemView.findViewById<AppCompatTextView>(R.id.tv_items_style).setText(R.string.list_layout)


            // Tapping the toggle flips the adapter-wide isList and then leaves it to the listener
            // to rebuild the rows. The label names the layout you would switch to, not the current
            // one.
            itemView.findViewById<AppCompatTextView>(R.id.tv_items_style).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if (isList)
                        isList = false
                    else
                        isList = true

                    changeLayoutListener.onChangeLayoutClick()
                }

            })

            itemView.findViewById<AppCompatEditText>(R.id.camera_name).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // The dialog is built once per header holder, on the first tap, and then
                    // reused. Later taps only refresh its option list before showing it again.
                    if (sitesFiltrationDialog == null) {
                        sitesFiltrationDialog = Dialogs.createCustomDialog(itemView.context, R.layout.layout_activities_filtration_dialog, R.style.FullWidthDialog, true, true, true, 0.7f)
                        sitesFiltrationDialog!!.findViewById<AppCompatTextView>(R.id.title).text = "Filter cameras by site"
                        sitesFiltrationDialog!!.findViewById<RecyclerView>(R.id.rc_options).layoutManager = LinearLayoutManager(itemView.context)
                        sitesFiltrationDialog!!.findViewById<RecyclerView>(R.id.rc_options).setHasFixedSize(true)
                        sitesFiltrationDialog!!.findViewById<RecyclerView>(R.id.rc_options).adapter = SitesFiltrationAdapter(sites,
                                object : SitesFiltrationAdapter.OnItemClickListener {
                            override fun onSiteClick(siteId: String?, siteName: String?) {
                                pendingSite = siteName
                                pendingSiteID = siteId
                                // The option list is redrawn after each tap. Nothing is committed
                                // yet; that happens only on Confirm.
                                sitesFiltrationDialog!!.findViewById<RecyclerView>(R.id.rc_options).adapter!!.notifyDataSetChanged()
                            }
                        })
                        // Confirming copies the pending site into the adapter-wide selection,
                        // shows its name in the header, closes the dialog, and passes the chosen
                        // id and name to onDataTypeItemClick.
                        sitesFiltrationDialog!!.findViewById<AppCompatTextView>(R.id.confirm_filtration).setOnClickListener {
                            selectedSite = pendingSite
                            selectedSiteID = pendingSiteID
                            itemView.findViewById<AppCompatEditText>(R.id.camera_name).setText(selectedSite)
                            sitesFiltrationDialog!!.dismiss()
                            onDataTypeItemClick.onSiteClick(selectedSiteID, selectedSite)
                        }
                    } else {
                        sitesFiltrationDialog!!.findViewById<RecyclerView>(R.id.rc_options).adapter!!.notifyDataSetChanged()
                    }

                    if (!sitesFiltrationDialog!!.isShowing)
                        sitesFiltrationDialog!!.show()
                }

            })
        }

    }


    internal inner class CameraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(cameraModel: VsaasCameraModel) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_camera_name).text = cameraModel.name
            itemView.findViewById<AppCompatTextView>(R.id.tv_camera_desc).text = cameraModel.desc

            // A null isActivated throws here. Only activated cameras read videoStreams, and only
            // its first element.
            if (cameraModel.isActivated!!) {

                itemView.findViewById<AppCompatTextView>(R.id.activation_state)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_camera_available, 0, 0, 0)
                itemView.findViewById<AppCompatTextView>(R.id.activation_state).setText(R.string.active_camera)
                // This changes the model in place, removing every "hosts/" from the access point,
                // so "hosts/abc/def" becomes "abc/def". Binding the same model again leaves it
                // unchanged, because the substring is already gone.
                cameraModel.videoStreams!![0].accessPoint = cameraModel.videoStreams!![0].accessPoint!!.replace("hosts/", "")


                // For the access point "abc/def", the URL is domain +
                // "/live/media/snapshot/abc/def?authToken=" + TOKEN.
                val url = domain + "/live/media/snapshot/" + cameraModel.videoStreams!![0].accessPoint!! + "?authToken=" + TOKEN
                Glide.with(itemView.context).load(url).into(itemView.findViewById<ImageView>(R.id.img_camera_thumbnail))

                itemView.findViewById<AppCompatTextView>(R.id.tv_offline_message).visibility = View.GONE

            } else {
                itemView.findViewById<AppCompatTextView>(R.id.activation_state)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_camera_unavailable, 0, 0, 0)
                itemView.findViewById<AppCompatTextView>(R.id.activation_state).setText(R.string.inactive_camera)
                // Loading a null model through Glide takes over this ImageView from any earlier
                // request. This keeps a recycled view from later showing a previous active
                // camera's snapshot. Setting resource 0 then clears the drawable.
                Glide.with(itemView.context).load(null as String?).into(itemView.findViewById<ImageView>(R.id.img_camera_thumbnail))
                itemView.findViewById<AppCompatImageView>(R.id.img_camera_thumbnail).setImageResource(0)
                itemView.findViewById<AppCompatTextView>(R.id.tv_offline_message).visibility = View.VISIBLE
            }

            // The click listener is replaced on each bind, so it always sends the camera currently
            // bound. The details screen gets the model, the domain and the token under these three
            // keys.
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable("CAMERA_MODEL", cameraModel)
                bundle.putString("USER_DOMAIN", domain)
                bundle.putString("CAMERA_TOKEN", TOKEN)
                ActivitySwipeHandler.openActivityWithBundle(itemView.context, VsaasCameraDetailsActivity::class.java, bundle)
            }
        }

    }
}
