/*
 * Stand-in for YouTubePlayerSeekBar of android-youtube-player's custom-ui artifact
 * (com.pierfrancescosoffritti.androidyoutubeplayer:custom-ui), which no registry reachable here
 * serves (only its core is). Only the members the app calls: a seek bar that follows the player,
 * its maximum set to the video's length and its progress to the current second.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public class YouTubePlayerSeekBar extends LinearLayout implements YouTubePlayerListener {

    private final SeekBar seekBar;

    public YouTubePlayerSeekBar(Context context) {
        super(context);
        seekBar = new SeekBar(context);
        // Only the bar is added; the real view also shows elapsed and total time beside it.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    @Override public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        seekBar.setProgress((int) second);
    }

    @Override public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
        seekBar.setMax((int) duration);
    }

    @Override public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        seekBar.setProgress(0);
    }

    @Override public void onReady(YouTubePlayer youTubePlayer) { }
    @Override public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) { }
    @Override public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality quality) { }
    @Override public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate rate) { }
    @Override public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) { }
    @Override public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction) { }
    @Override public void onApiChange(YouTubePlayer youTubePlayer) { }
}
