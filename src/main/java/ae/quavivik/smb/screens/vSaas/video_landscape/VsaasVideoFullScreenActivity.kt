/*
 * Plays a camera stream full screen through LibVLC, with the camera name and stream URL taken from
 * the launching intent's "CAMERA_NAME" and "CAMERA_URL" extras. initView builds the LibVLC library
 * and player once, onResume attaches the SurfaceView and starts playback, onPause stops playback
 * and detaches the views, and onDestroy releases the player and then the library. The lateinit
 * player fields must be set by initView before onResume reads them.
 */
package ae.quavivik.smb.screens.vSaas.video_landscape

import ae.quavivik.smb.R
import ae.quavivik.smb.screens.base.BaseActivity
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.SurfaceView
import android.view.View
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class VsaasVideoFullScreenActivity : BaseActivityWithDagger(), IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener, MediaPlayer.EventListener {

    lateinit var mMediaPlayer: MediaPlayer

    lateinit var mLibVLC: LibVLC
    lateinit var vlcVout: IVLCVout

    override fun getLayoutId(): Int {
        return R.layout.activity_vsaas_full_screen
    }

    override fun getToolbarType(): BaseActivity.ToolBarType {
        return BaseActivity.ToolBarType.NONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the status bar while this window is shown.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun initView() {
        super.initView()


        val title = findViewById<AppCompatTextView>(R.id.tv_camera_name)
        title.text = intent.getStringExtra("CAMERA_NAME")

        val fullscreenOff = findViewById<AppCompatImageView>(R.id.fullscreen_off_btn)
        fullscreenOff.setOnClickListener {
            finish()
        }

        val backBtn = findViewById(R.id.back_btn) as AppCompatImageView
        backBtn.setOnClickListener {
            finish()
        }

        val cameraUrl = intent.getStringExtra("CAMERA_URL")
        initMediaPlayer(cameraUrl)
    }

    override fun onResume() {
        super.onResume()
        // This check keeps the views from being attached a second time if the player is still
        // playing when the activity resumes.
        if (!mMediaPlayer.isPlaying) {
            vlcVout.setVideoView(findViewById<SurfaceView>(R.id.camera_view))
            vlcVout.attachViews(this)
            mMediaPlayer.play()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
        }
        // The views are detached on every pause, so the next onResume can attach the surface
        // again.
        vlcVout.detachViews()
    }

    private fun initMediaPlayer(url: String) {
        val args: ArrayList<String> = ArrayList()
        // An empty options list makes LibVLC run with its default settings.
        mLibVLC = LibVLC(this, args)
        mMediaPlayer = MediaPlayer(mLibVLC)
        mMediaPlayer.setEventListener(this)
        vlcVout = mMediaPlayer.getVLCVout()
        vlcVout.addCallback(this)

        val uri = Uri.parse(url)
        val media = Media(mLibVLC, uri)


        mMediaPlayer.media = media
        // Passing null keeps the stream's own aspect ratio.
        mMediaPlayer.setAspectRatio(null)

        // 0 lets the player scale the video to fit the surface
        mMediaPlayer.setScale(0f)

        // Releases this local reference after the media has been handed to the player.
        media.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the LibVLC instance it was created from.
        mMediaPlayer.release()
        mLibVLC.release()
    }


    /**
     * This is an empty callback that IVLCVout.Callback requires.
     */
    override fun onSurfacesCreated(vout: IVLCVout?) {

    }

    override fun onSurfacesDestroyed(vout: IVLCVout?) {

    }
}
