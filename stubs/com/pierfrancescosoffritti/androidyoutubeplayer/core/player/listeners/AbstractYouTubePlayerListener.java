// Stand-in for the android-youtube-player library's AbstractYouTubePlayerListener (not rebuilt here): told when the
// player is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Implements no listener interface in this stub, unlike the library's class, which implements
 * YouTubePlayerListener.
 */
public abstract class AbstractYouTubePlayerListener {
    public void onReady(YouTubePlayer youTubePlayer) {
    }
}
