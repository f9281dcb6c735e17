/*
 * Stand-in for DefaultPlayerUiController of android-youtube-player's custom-ui artifact
 * (com.pierfrancescosoffritti.androidyoutubeplayer:custom-ui), which no registry reachable here
 * serves (only its core is). Only the members the app calls: its rootView, the player's own
 * controls, holds a YouTubePlayerSeekBar (id youtube_player_seekbar) that listens to the player.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.view.View;
import android.widget.FrameLayout;

import com.briribex.android.podsnote.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class DefaultPlayerUiController {

    private final FrameLayout rootView;

    public DefaultPlayerUiController(YouTubePlayerView youTubePlayerView, YouTubePlayer youTubePlayer) {
        // Only a seek bar is built; the real controller also adds play, menu and fullscreen
        // buttons.
        rootView = new FrameLayout(youTubePlayerView.getContext());
        YouTubePlayerSeekBar seekBar = new YouTubePlayerSeekBar(youTubePlayerView.getContext());
        seekBar.setId(R.id.youtube_player_seekbar);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM);
        rootView.addView(seekBar, params);
        youTubePlayer.addListener(seekBar);
    }

    public View getRootView() {
        return rootView;
    }
}
