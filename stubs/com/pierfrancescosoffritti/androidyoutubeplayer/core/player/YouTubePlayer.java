// Stand-in for the android-youtube-player library's YouTubePlayer (a web video player, not rebuilt here): the player
// handed to the listener when it is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}
