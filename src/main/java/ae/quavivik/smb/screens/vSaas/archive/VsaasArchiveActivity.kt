/*
 * Plays a camera's recorded video with LibVLC from a URL built out of the intent's domain and the
 * archive model's camera id, token and the current timestamp. onCreate reads the model, gets the
 * view model and builds the first player. Each later change of position rewrites currentTimeStamp,
 * then tears down and rebuilds the player before calling play(). The seek buttons, the date picker
 * and a token refresh all take this path. Player events show or hide the loading view, and
 * lifecycle callbacks pause, resume and release the player.
 */
package ae.quavivik.smb.screens.vSaas.archive

import ae.quavivik.smb.R
import ae.quavivik.smb.data.constant.StreamDirectionType
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasArchiveModel
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.vSaas.DateTimePickerFragment
import ae.quavivik.smb.screens.vSaas.video_landscape.VsaasVideoFullScreenActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.DateUtils

import android.arch.lifecycle.ViewModelProviders
import android.net.Uri
import android.os.Bundle

import com.tylerjroach.eventsource.EventSource

import dagger.android.AndroidInjection

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vsaas_details.*

import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class VsaasArchiveActivity : BaseActivityWithDagger(), DateTimePickerFragment.DateTimeSelectedListener, IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener, MediaPlayer.EventListener {

    /**
     * Shared by initView and onDateTimeSelected; it holds the date and time shown on screen, not
     * the one sent in the URL.
     */
    private val c = Calendar.getInstance()
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var vSaasMainViewModel: VSaasArchiveViewModel

    lateinit var vsaasArchiveModel: VsaasArchiveModel

    /**
     * Replaced with a fresh random value every time the player is rebuilt, and sent as the id
     * query parameter.
     */
    private lateinit var UUID: String
    private var eventSource: EventSource? = null
    lateinit var mMediaPlayer: MediaPlayer
    lateinit var mLibVLC: LibVLC


    override fun getLayoutId(): Int {
        return R.layout.activity_vsaas_details
    }

    lateinit var vlcVout: IVLCVout

    /**
     * Position sent to the server, in DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ form; seeded from the
     * model's date.
     */
    lateinit var currentTimeStamp: String
    private var seekingTimeStamp: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        vsaasArchiveModel = intent.getParcelableExtra("ARCHIVE_MODEL")

        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        vSaasMainViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(VSaasArchiveViewModel::class.java)

        // Throws if the archive model carries no date.
        currentTimeStamp = vsaasArchiveModel.date!!

        dateUtil = DateUtils.getInstance()

        prepareStreaming()
    }

    private var dateUtil: DateUtils? = null

    /**
     * Joins domain, "/archive/media/", camera id, currentTimeStamp, the token and fixed mp4 and
     * speed=1 parameters, then appends "&id=" and UUID unless addUUID is false.
     */
    private fun getStreamingURl(addUUID: Boolean = true): String {
        val url = intent.getStringExtra("USER_DOMAIN") + "/archive/media/" + vsaasArchiveModel.cameraID + "/" + currentTimeStamp + "?authToken=" + vsaasArchiveModel.token + "&format=mp4&speed=1"
        return if (addUUID) {
            url + "&id=" + UUID
        } else
            url
    }

    override fun initView() {
        super.initView()
        when {
            vsaasArchiveModel.isArchive -> {
                setToolBarTitle(vsaasArchiveModel.cameraName + " - " + "Archives")

                tv_header.text = vsaasArchiveModel.cameraName + " - " + vsaasArchiveModel.cameraDesc
                // For archives the header shows yesterday's date with the current time of day.
                c.add(Calendar.DATE, -1)

                tv_streaming_date.text = DateUtils.getInstance().getDate(c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR))
            }
            else -> {
                setToolBarTitle(vsaasArchiveModel.cameraName + " - " + "Event")

                tv_header.text = vsaasArchiveModel.cameraName + " - " + vsaasArchiveModel.title

                // For events the shown time is the model date plus four hours, so 10:00 is shown
                // as 14:00; onDateTimeSelected subtracts the same four hours.
                c.time = DateUtils.getInstance().parseDate(vsaasArchiveModel.date, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)
                c.add(Calendar.HOUR_OF_DAY, 4)
                tv_streaming_date.text = DateUtils.getInstance().getDate(c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR))
            }
        }
        // Add Time as well
        val time = String.format("%02d:%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c[Calendar.MINUTE], c.get(Calendar.SECOND))
        tv_streaming_time.text = time


        btn_backword.setOnClickListener {
            // Stops the current stream before seekingStream rebuilds the player at the new
            // position.
            mMediaPlayer.stop()
            seekingStream(StreamDirectionType.BACKWARD)
        }
        btn_forward.setOnClickListener {
            mMediaPlayer.stop()
            seekingStream(StreamDirectionType.FORWARD)
        }

        // The icon is set to the action the next tap will take.
        btn_play.setOnClickListener {
            if (mMediaPlayer.isPlaying) {
                btn_play.setImageResource(R.drawable.ic_play)
                mMediaPlayer.pause()
            } else {
                btn_play.setImageResource(R.drawable.ic_pause)
                mMediaPlayer.play()
            }
        }
        btn_fullscreen.setOnClickListener {
            val b = Bundle()
            b.putString("CAMERA_NAME", vsaasArchiveModel.cameraName + " - " + vsaasArchiveModel.cameraDesc)
            // The full-screen screen gets the URL without this player's id.
            b.putString("CAMERA_URL", getStreamingURl(false))

            ActivitySwipeHandler.openActivityWithBundle(this, VsaasVideoFullScreenActivity::class.java, b)
        }

        cl_time_info.setOnClickListener {
            // The chosen values come back through onDateTimeSelected, which this activity
            // implements.
            val endDatePickerFragment = DateTimePickerFragment.newInstance(false)
            endDatePickerFragment.show(supportFragmentManager, null)        }
    }

    private fun releasePlayer() {
        // The guard keeps the first initializePlayer call from touching the uninitialised lateinit
        // player. The vout is detached and the listener cleared before the player is released, and
        // the player is released before its LibVLC.
        if (::mMediaPlayer.isInitialized) {
            mMediaPlayer.stop()
            vlcVout.removeCallback(this)
            vlcVout.detachViews()
            mMediaPlayer.setEventListener(null)
            mMediaPlayer.release()
            mLibVLC.release()
        }
    }

    /**
     * Always starts from a new LibVLC and MediaPlayer drawn into camera_view. It does not start
     * playback: callers call play(), or onResume does on first launch.
     */
    private fun initializePlayer() {
        releasePlayer()
        val args = ArrayList<String>()
        mLibVLC = LibVLC(this, args)
        mMediaPlayer = MediaPlayer(mLibVLC)
        mMediaPlayer.setEventListener(this)

        vlcVout = mMediaPlayer.vlcVout
        vlcVout.addCallback(this)
        vlcVout.setVideoView(camera_view)
        vlcVout.attachViews(this)
        // Overwrites the UUID just set by prepareStreaming, so the URL uses this value.
        UUID = java.util.UUID.randomUUID().toString()
        val streamingURl = getStreamingURl()

        val uriUrl = Uri.parse(streamingURl)
        val media = Media(mLibVLC, uriUrl)
        mMediaPlayer.media = media
        // With no forced aspect ratio and a scale of 0, VLC fits the video to the view.
        mMediaPlayer.setAspectRatio(null)
        mMediaPlayer.scale = 0f
        mMediaPlayer.setVideoTrackEnabled(true)

        // The player keeps its own reference to the media, so the local one can be released.
        media.release()
        // Stays visible until a Playing, Paused or EncounteredError event hides it.
        showLoadingView()
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback only if it is stopped, which also starts the first stream after
        // onCreate.
        if (!mMediaPlayer.isPlaying) {
            mMediaPlayer.play()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
        }
    }

    private fun prepareStreaming() {
        UUID = java.util.UUID.randomUUID().toString()
        initializePlayer()
    }

    override fun onSurfacesCreated(vout: IVLCVout?) {

    }

    override fun onSurfacesDestroyed(vout: IVLCVout?) {

    }

    override fun onNewLayout(vlcVout: IVLCVout, width: Int, height: Int, visibleWidth: Int, visibleHeight: Int, sarNum: Int, sarDen: Int) {
    }

    /**
     * Buffering, Opening and EndReached show the loader; Playing, Paused and EncounteredError hide
     * it; Stopped leaves it as it is.
     */
    override fun onEvent(event: MediaPlayer.Event) {
        when (event.type) {
            MediaPlayer.Event.Buffering -> {
                showLoadingView()

            }
            MediaPlayer.Event.Playing -> {
                hideLoadingView()
            }
            MediaPlayer.Event.Opening -> {
                showLoadingView()

            }
            MediaPlayer.Event.EncounteredError -> {
                hideLoadingView()
            }
            MediaPlayer.Event.Stopped -> {
            }
            MediaPlayer.Event.Paused -> {
                hideLoadingView()
            }
            MediaPlayer.Event.EndReached -> {
                showLoadingView()
            }

        }

    }

    override fun onDateTimeSelected(startDate: String, startTime: String, isAllDay: Boolean, endDate: String, endTime: String) {
        tv_streaming_date.text = startDate
        // The picker gives hours and minutes only, so the seconds are fixed at 00.
        tv_streaming_time.text = "$startTime:00"

        c.time = DateUtils.getInstance().parseDate(DateUtils.getInstance().getVsaasFinalDate(startDate, startTime), DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)
        // Reverses the four-hour display shift, so a picked 14:00 requests 10:00.
        c.add(Calendar.HOUR_OF_DAY, -4)
        currentTimeStamp = DateUtils.getInstance().formatDate(c.time, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)

        // Stop, rebuild at the new timestamp, then start, as the seek path also does.
        mMediaPlayer.stop()
        prepareStreaming()
        mMediaPlayer.play()
    }

    private fun seekingStream(direction: StreamDirectionType) {
        // Each press moves 30 seconds from seekingTimeStamp, or from currentTimeStamp while it is null.
        val fromTimeStamp = seekingTimeStamp ?: currentTimeStamp
        if (fromTimeStamp != null) {
            val cal = Calendar.getInstance()
            cal.time = DateUtils.getInstance().parseDate(fromTimeStamp, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)
            if (direction == StreamDirectionType.FORWARD) {
                // Moves from 10:00:00 to 10:00:30; a backward press gives 09:59:30.
                cal.add(Calendar.SECOND, 30)
            } else if (direction == StreamDirectionType.BACKWARD) {
                cal.add(Calendar.SECOND, -30)
            }

            currentTimeStamp = DateUtils.getInstance().formatDate(cal.time, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ)

            if (eventSource?.isConnected == true) {
                eventSource?.close()
            }
            prepareStreaming()
            mMediaPlayer.play()

        }
    }

    override fun onInvalidUserSession() {
        // Exchanges the stored refresh token for a new access token.
        vSaasMainViewModel.refreshToken(vSaasMainViewModel.vsaasBusiness.getStoredRefreshToken()).observe(this, object : LiveDataObserver<String?>(this) {
            override fun onSuccess(value: String?) {
                // Throws if the refresh succeeds with a null token. Otherwise the model's token is
                // replaced and the stream is rebuilt at currentTimeStamp.
                vsaasArchiveModel.token = value!!
                prepareStreaming()
                mMediaPlayer.play()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the native player; the guard in releasePlayer covers a player that was never
        // created.
        releasePlayer()
        if (eventSource != null) {
            if (eventSource!!.isConnected) {
                eventSource!!.close()
                eventSource = null
            }
        }
    }
}
