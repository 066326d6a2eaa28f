/*
 * Shows one image or video full screen, chosen by the mediaType and mediaUrl extras of the
 * launching intent. onCreate picks which view to reveal. A video goes through playMedia, which
 * shows a loading dialog, attaches the lazily built ExoPlayer to the PlayerView and prepares a
 * progressive source. The activity listens to its own player and closes the dialog in
 * onPlayerStateChanged, and onDestroy releases the player.
 */
package com.live.jk.message.views.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.gyf.immersionbar.ImmersionBar
import com.live.jk.R
import com.live.jk.widget.ZoomImageView
import unnamed.ImageLoader
import unnamed.LoadingDialog

class MediaPreviewActivity : AppCompatActivity(), Player.EventListener {

    /**
     * Built on first access; onDestroy also reads it, so an image preview still creates a player
     * just to release it.
     */
    val player: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(this).build() }

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_preview)

        ImmersionBar.with(this)
            .titleBarMarginTop(findViewById<ImageView>(R.id.back))
            .statusBarDarkFont(true, 0.2f)
            .init()

        loadingDialog = LoadingDialog.Builder(this).build()

        val args = intent.extras
        // A missing key gives 0 and missing extras give null, and neither matches a branch, so
        // only the back button is shown working.
        val mediaType = args?.getInt("mediaType")
        val mediaUrl = args?.getString("mediaUrl")
        when (mediaType) {
            // image
            12345 -> {
                findViewById<ZoomImageView>(R.id.media_img).visibility = View.VISIBLE
                ImageLoader.loadImage(this, findViewById<ZoomImageView>(R.id.media_img), mediaUrl)
            }
            // video
            12346 -> {
                findViewById<PlayerView>(R.id.mediaVideo).visibility = View.VISIBLE
                val videoUrl = Uri.parse(mediaUrl)
                playMedia(videoUrl)
            }
        }
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    private fun playMedia(videoUrl: Uri) {
        loadingDialog?.show()
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "jk"))
        findViewById<PlayerView>(R.id.mediaVideo).player = player
        val mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUrl)
        player.prepare(mediaSource)
        player.playWhenReady = true
        player.addListener(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // Only playWhenReady is checked, not playbackState, so the dialog closes on the first
        // callback after playMedia sets it, even while buffering.
        if (playWhenReady) {
            loadingDialog?.dismiss()
        }
    }
}
