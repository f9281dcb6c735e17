/*
 * Wraps one inflated copy of the view_youtube_more_popup_window layout, whose root is a CardView,
 * and exposes two parallel sets of views, delete and share. Each set is made of a
 * ConstraintLayout, an ImageView and a TextView. Both inflate overloads end in bind, which
 * resolves the six children once and returns a binding whose references never change, or throws
 * naming the first missing id.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

/**
 * Binding for the view_youtube_more_popup_window layout.
 */
public final class ViewYoutubeMorePopupWindowBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns the CardView holding both sets of
     * views.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivYoutubeMoreDelete;

    @NonNull
    public final ImageView ivYoutubeMoreShare;

    @NonNull
    public final ConstraintLayout layoutYoutubeMoreDelete;

    @NonNull
    public final ConstraintLayout layoutYoutubeMoreShare;

    @NonNull
    public final TextView tvYoutubeMoreDelete;

    @NonNull
    public final TextView tvYoutubeMoreShare;

    /**
     * Delete and share views of the same type sit next to each other in this list, so swapping a
     * pair in the call from bind still compiles but wires delete to share.
     */
    private ViewYoutubeMorePopupWindowBinding(@NonNull CardView rootView,
            @NonNull ImageView ivYoutubeMoreDelete, @NonNull ImageView ivYoutubeMoreShare,
            @NonNull ConstraintLayout layoutYoutubeMoreDelete,
            @NonNull ConstraintLayout layoutYoutubeMoreShare,
            @NonNull TextView tvYoutubeMoreDelete, @NonNull TextView tvYoutubeMoreShare) {
        this.rootView = rootView;
        this.ivYoutubeMoreDelete = ivYoutubeMoreDelete;
        this.ivYoutubeMoreShare = ivYoutubeMoreShare;
        this.layoutYoutubeMoreDelete = layoutYoutubeMoreDelete;
        this.layoutYoutubeMoreShare = layoutYoutubeMoreShare;
        this.tvYoutubeMoreDelete = tvYoutubeMoreDelete;
        this.tvYoutubeMoreShare = tvYoutubeMoreShare;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewYoutubeMorePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is returned detached, for
        // example for a caller that hosts it somewhere other than a parent ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewYoutubeMorePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only shapes layout params. A true attachToParent
        // needs a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.view_youtube_more_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ViewYoutubeMorePopupWindowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups go by view type (icons, then layouts, then texts), not by action. If all
            // delete views are missing, iv_youtube_more_delete is the id reported.
            id = R.id.iv_youtube_more_delete;
            // Returns null when no descendant of the root has this id; the root itself is not
            // checked.
            ImageView ivYoutubeMoreDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeMoreDelete == null) {
                break missingId;
            }

            id = R.id.iv_youtube_more_share;
            ImageView ivYoutubeMoreShare = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeMoreShare == null) {
                break missingId;
            }

            id = R.id.layout_youtube_more_delete;
            ConstraintLayout layoutYoutubeMoreDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutYoutubeMoreDelete == null) {
                break missingId;
            }

            id = R.id.layout_youtube_more_share;
            ConstraintLayout layoutYoutubeMoreShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutYoutubeMoreShare == null) {
                break missingId;
            }

            id = R.id.tv_youtube_more_delete;
            TextView tvYoutubeMoreDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvYoutubeMoreDelete == null) {
                break missingId;
            }

            id = R.id.tv_youtube_more_share;
            TextView tvYoutubeMoreShare = ViewBindings.findChildViewById(rootView, id);
            if (tvYoutubeMoreShare == null) {
                break missingId;
            }

            // Needs the layout root to be a CardView; a root of another class throws
            // ClassCastException here, after all six lookups passed.
            return new ViewYoutubeMorePopupWindowBinding((CardView) rootView, ivYoutubeMoreDelete,
                    ivYoutubeMoreShare, layoutYoutubeMoreDelete, layoutYoutubeMoreShare,
                    tvYoutubeMoreDelete, tvYoutubeMoreShare);
        }
        // Reached only through a break. For example, if tv_youtube_more_share alone is missing,
        // the five earlier lookups succeed and the message ends with a name of the form
        // package:id/tv_youtube_more_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
