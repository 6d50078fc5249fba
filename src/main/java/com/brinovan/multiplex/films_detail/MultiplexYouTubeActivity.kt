/*
 * Plays one YouTube video, whose id comes from the launching intent's extras, on a screen with an
 * untitled toolbar, a back arrow and black system bars. onCreate sets the content view from the
 * lazily inflated binding and then sets up the toolbar, the system bars and the player, in that
 * order. The player view follows the activity lifecycle, loads the video once it reports ready,
 * and is released in onDestroy. A rotation stretches the player to full height in landscape and
 * wraps it in portrait.
 */
package com.brinovan.multiplex.films_detail

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.databinding.YoutubeActivityBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class MultiplexYouTubeActivity : BaseActivity() {

    private val binding by lazy {
        YoutubeActivityBinding.inflate(layoutInflater)
    }

    override fun getLayoutId() = R.layout.youtube_activity

    private lateinit var youtubePlayerView: YouTubePlayerView

    private fun initPlayer() {
        // The extra is read without a type and turned into text with toString.
        val videoId = intent.extras?.get("videoId").toString()
        youtubePlayerView = binding.youtubePlayerView
        // Registered as a lifecycle observer, so the view gets this activity's lifecycle events.
        lifecycle.addObserver(youtubePlayerView)
        // Passes the video id to the player and shows the player view
        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The video is loaded only from onReady, once the player can take commands, and it
                // starts at second 0.
                youTubePlayer.loadVideo(videoId, 0f)
                youtubePlayerView.visibility = View.VISIBLE
            }
        }
        youtubePlayerView.addYouTubePlayerListener(listener)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
    }

    private fun setupSystemBars() {
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This reads the lateinit view, so initPlayer must already have run.
        val layoutParams = youtubePlayerView.layoutParams
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> layoutParams.height = LayoutParams.MATCH_PARENT
            Configuration.ORIENTATION_PORTRAIT -> layoutParams.height = LayoutParams.WRAP_CONTENT
        }
        // The params are assigned back so that the changed height is applied.
        youtubePlayerView.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupSystemBars()
        initPlayer()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy.
        youtubePlayerView.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the home arrow, goes back.
        onBackPressed()
        return true
    }

    companion object
}
