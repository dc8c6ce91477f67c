/*
 * Shows one camera's details and plays its live stream in camera_view through LibVLC. onCreate
 * reads the camera model from the intent, builds the stream URL, then creates the player, so both
 * are ready before the first onResume. The player is attached and started on resume, paused and
 * detached on pause, and released on destroy. Click handlers pass the incoming camera token and
 * user domain on to the event, archive and full-screen screens.
 */
package ae.quavivik.smb.screens.vSaas.camera_details

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasArchiveModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasCameraModel
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.vSaas.archive.VsaasArchiveActivity
import ae.quavivik.smb.screens.vSaas.event_list.VsaasEventActivity
import ae.quavivik.smb.screens.vSaas.video_landscape.VsaasVideoFullScreenActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.DateUtils
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_vsaas_camera_details.*
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class VsaasCameraDetailsActivity : BaseActivityWithDagger(), IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener, MediaPlayer.EventListener  {
    /**
     * Live stream URL, used by the player and also handed to the full-screen screen so both open
     * the same source.
     */
    private lateinit var mediaURL: String
    lateinit var cameraModel: VsaasCameraModel
    lateinit var mLibVLC: LibVLC
    lateinit var mMediaPlayer: MediaPlayer
    lateinit var vlcVout:IVLCVout


    override fun initView() {
        super.initView()
        setToolBarTitle(cameraModel.name)
        tv_header.text = cameraModel.name
        // A null isActivated throws here. In the offline branch both full-screen entry points are
        // hidden and the offline message is shown.
        if(cameraModel.isActivated!!)
            tv_camera_status.setText(R.string.active)
        else {
            tv_camera_status.setText(R.string.offline)
            tv_camera_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_offline_red, 0, 0, 0)
            tv_offline_message.visibility = View.VISIBLE
            tv_full_screen_btn.visibility = View.GONE
            img_fullscreen.visibility = View.GONE
        }

        tv_camera_name.text = cameraModel.desc
        tv_view_events.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                val bundle= Bundle()
                bundle.putParcelable("CAMERA_MODEL", cameraModel)
                bundle.putString("CAMERA_TOKEN", intent.getStringExtra("CAMERA_TOKEN"))
                bundle.putString("USER_DOMAIN", intent.getStringExtra("USER_DOMAIN"))
                ActivitySwipeHandler.openActivityWithBundle(this@VsaasCameraDetailsActivity, VsaasEventActivity::class.java,bundle)
            }
        })

        tv_view_archive.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                val bundle = Bundle()
                // Two subtractions give an archive start 28 hours before now; at 12:00 today the
                // start is 08:00 yesterday.
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, -1)
                cal.add(Calendar.HOUR_OF_DAY, -4)
                // Only the first video stream's accessPoint is used. desc, videoStreams and that
                // accessPoint must be non-null or this throws, and the fourth argument is passed
                // as null.
                val archiveModel = VsaasArchiveModel(cameraModel.name, cameraModel.desc!!, cameraModel.videoStreams!![0].accessPoint!!, null, DateUtils.getInstance().formatDate(cal.time, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ), intent.getStringExtra("CAMERA_TOKEN"));
                bundle.putParcelable("ARCHIVE_MODEL", archiveModel )
                bundle.putString("USER_DOMAIN", intent.getStringExtra("USER_DOMAIN"))
                ActivitySwipeHandler.openActivityWithBundle(this@VsaasCameraDetailsActivity,VsaasArchiveActivity::class.java, bundle)
            }
        })
        tv_full_screen_btn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                val bundle = Bundle()
                // The title is name and desc joined by " - ", so name "A" and desc "B" give "A -
                // B".
                bundle.putString("CAMERA_NAME", cameraModel.name+" - "+cameraModel.desc)
                bundle.putString("CAMERA_URL", mediaURL)

                ActivitySwipeHandler.openActivityWithBundle(this@VsaasCameraDetailsActivity, VsaasVideoFullScreenActivity::class.java, bundle)
            }
        })
        // Same bundle as the text button above, so both full-screen controls open the same screen
        // with the same stream.
        img_fullscreen.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                val bundle = Bundle()
                bundle.putString("CAMERA_NAME", cameraModel.name+" - "+cameraModel.desc)
                bundle.putString("CAMERA_URL", mediaURL)

                ActivitySwipeHandler.openActivityWithBundle(this@VsaasCameraDetailsActivity, VsaasVideoFullScreenActivity::class.java, bundle)
            }
        })
    }

    override fun isLoadingHideContent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vsaas_camera_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The intent must carry a CAMERA_MODEL parcelable of this type, or the !! or the cast
        // throws.
        cameraModel =intent!!.extras!!.getParcelable<Parcelable>("CAMERA_MODEL")!! as VsaasCameraModel
        // The URL is USER_DOMAIN + "/live/media/" + first accessPoint + "?authToken=" +
        // CAMERA_TOKEN + "&format=mp4".
        mediaURL = intent.getStringExtra("USER_DOMAIN")+"/live/media/"+cameraModel.videoStreams!!.get(0).accessPoint+
                "?authToken="+intent.getStringExtra("CAMERA_TOKEN")+"&format=mp4"
        // cameraModel and mediaURL are assigned before super.onCreate, so code reached from it can
        // read them without a lateinit error.
        super.onCreate(savedInstanceState)

        initializePlayer()

    }

    private fun initializePlayer() {
        // An empty option list leaves LibVLC on its defaults.
        mLibVLC = LibVLC(this, ArrayList() )
        mMediaPlayer = MediaPlayer(mLibVLC)
        mMediaPlayer.setEventListener(this)

        vlcVout  = mMediaPlayer.vlcVout
        vlcVout.addCallback(this);

        // Create uri from mediaURL String

        val uri = Uri.parse(mediaURL)
        val media = Media(mLibVLC, uri)
        mMediaPlayer.media = media
        // A null aspect ratio and a scale of 0 let VLC fit the video to the view.
        mMediaPlayer.aspectRatio = null
        mMediaPlayer.scale = 0f
        // The player keeps its own reference to the media, so the local one is released here.
        media.release()
    }

    override fun onResume() {
        super.onResume()
        // The views are attached and playback started only when not already playing; the surface
        // is camera_view.
        if (!mMediaPlayer.isPlaying) {
            vlcVout.setVideoView(camera_view)
            vlcVout.attachViews(this)
            mMediaPlayer.play()

        }
    }

    override fun onPause() {
        super.onPause()
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
        }
        // Views are detached on every pause, so the next onResume attaches them again.
        vlcVout.detachViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the LibVLC instance it was created from.
        mMediaPlayer.release()
        mLibVLC.release()
    }

    /**
     * The surface, layout and player-event callbacks are required by the implemented interfaces
     * but do nothing here.
     */
    override fun onSurfacesCreated(vout: IVLCVout?) {
    }

    override fun onSurfacesDestroyed(vout: IVLCVout?) {
    }

    override fun onNewVideoLayout(vlcVout: IVLCVout?, width: Int, height: Int, visibleWidth: Int, visibleHeight: Int, sarNum: Int, sarDen: Int) {
    }

    override fun onEvent(event: MediaPlayer.Event?) {
    }

}
