/*
 * Wraps one inflated copy of the view_youtube_edit_player_toturial layout, whose root is a
 * ConstraintLayout, and exposes a background image, three text views and the root itself under a
 * second name. Both inflate overloads end in bind. bind looks up four children by id and takes the
 * fifth reference directly from the root, then either returns the binding or throws naming the
 * first id it could not find.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

/**
 * Binding for the view_youtube_edit_player_toturial layout.
 */
public final class ViewYoutubeEditPlayerToturialBinding implements ViewBinding {
    /**
     * Returned by getRoot; it refers to the same view as layoutYoutubeEditPinTutorial.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivYoutubeEditPlayerTutorialBg;

    /**
     * The same object as rootView, exposed as a public field; a change made through either
     * reference affects the one view.
     */
    @NonNull
    public final ConstraintLayout layoutYoutubeEditPinTutorial;

    @NonNull
    public final TextView tvYoutubeEditPlayerTutorialDescription;

    @NonNull
    public final TextView tvYoutubeEditPlayerTutorialNext;

    @NonNull
    public final TextView tvYoutubeEditPlayerTutorialSkip;

    /**
     * Private, so instances come only from bind, after every child lookup has passed its null
     * check.
     */
    private ViewYoutubeEditPlayerToturialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivYoutubeEditPlayerTutorialBg,
            @NonNull ConstraintLayout layoutYoutubeEditPinTutorial,
            @NonNull TextView tvYoutubeEditPlayerTutorialDescription,
            @NonNull TextView tvYoutubeEditPlayerTutorialNext,
            @NonNull TextView tvYoutubeEditPlayerTutorialSkip) {
        this.rootView = rootView;
        this.ivYoutubeEditPlayerTutorialBg = ivYoutubeEditPlayerTutorialBg;
        this.layoutYoutubeEditPinTutorial = layoutYoutubeEditPinTutorial;
        this.tvYoutubeEditPlayerTutorialDescription = tvYoutubeEditPlayerTutorialDescription;
        this.tvYoutubeEditPlayerTutorialNext = tvYoutubeEditPlayerTutorialNext;
        this.tvYoutubeEditPlayerTutorialSkip = tvYoutubeEditPlayerTutorialSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewYoutubeEditPlayerToturialBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewYoutubeEditPlayerToturialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_youtube_edit_player_toturial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewYoutubeEditPlayerToturialBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The background is looked up first, so if it and a text view are both missing, the
            // background id is the one reported.
            id = R.id.iv_youtube_edit_player_tutorial_bg;
            ImageView ivYoutubeEditPlayerTutorialBg = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeEditPlayerTutorialBg == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById looks only
            // below the root and would not return the root itself. No null check is needed, but a
            // root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

            id = R.id.tv_youtube_edit_player_tutorial_description;
            TextView tvYoutubeEditPlayerTutorialDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvYoutubeEditPlayerTutorialDescription == null) {
                break missingId;
            }

            id = R.id.tv_youtube_edit_player_tutorial_next;
            TextView tvYoutubeEditPlayerTutorialNext = ViewBindings.findChildViewById(rootView, id);
            if (tvYoutubeEditPlayerTutorialNext == null) {
                break missingId;
            }

            id = R.id.tv_youtube_edit_player_tutorial_skip;
            TextView tvYoutubeEditPlayerTutorialSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvYoutubeEditPlayerTutorialSkip == null) {
                break missingId;
            }

            return new ViewYoutubeEditPlayerToturialBinding((ConstraintLayout) rootView, ivYoutubeEditPlayerTutorialBg, layoutYoutubeEditPinTutorial, tvYoutubeEditPlayerTutorialDescription, tvYoutubeEditPlayerTutorialNext, tvYoutubeEditPlayerTutorialSkip);
        }
        // Reached only after a break. For example, if tv_youtube_edit_player_tutorial_skip alone
        // is missing, the message ends with a name of the form
        // package:id/tv_youtube_edit_player_tutorial_skip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
