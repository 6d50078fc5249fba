// Plain stand-in for the android-youtube-player library's YouTubePlayerView: the web video player is not rebuilt here.
// It is ready at once, and shows the id of the video it was asked to load instead of playing it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final TextView screen;
    private boolean released;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        addView(screen);
    }

    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        if (!released) {
            listener.onReady(new YouTubePlayer() {
                @Override
                public void loadVideo(String videoId, float startSeconds) {
                    screen.setText(videoId);
                }
            });
        }
    }

    public void release() {
        released = true;
        screen.setText(null);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    }
}
