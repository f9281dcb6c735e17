/*
 * Wraps one inflated copy of the view_youtube_card_with_description layout, whose root is a
 * CardView, and gives typed, non-null references to nine of its child views. Both inflate
 * overloads end in bind, and callers holding an existing view can call bind directly. bind looks
 * up every child once in a fixed order, then either returns a complete binding or throws naming
 * the first id it could not find. A binding stays tied to the one root it was built from, and its
 * references never change.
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

import com.google.android.material.textfield.TextInputEditText;
import com.briribex.android.podsnote.R;

/**
 * Binding for the view_youtube_card_with_description layout.
 */
public final class ViewYoutubeCardWithDescriptionBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, so callers attach, detach or show the whole card
     * through that one view.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvYoutubeEditCardScreenShot;

    @NonNull
    public final CardView cvYoutubeEditCardTitle;

    /**
     * Typed as the Material text input class, so the view found under its id must be that class or
     * a subclass; otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TextInputEditText etYoutubeEditCardDescription;

    @NonNull
    public final ImageView ivYoutubeDescriptionCardMore;

    @NonNull
    public final ImageView ivYoutubeEditCardScreenShot;

    @NonNull
    public final ConstraintLayout layoutYoutubeCardEditCardArea;

    @NonNull
    public final ConstraintLayout layoutYoutubeCardWithDescription;

    @NonNull
    public final TextView tvYoutubeEditCardPinTime;

    @NonNull
    public final TextView tvYoutubeEditCardTitle;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ViewYoutubeCardWithDescriptionBinding(@NonNull CardView rootView,
            @NonNull CardView cvYoutubeEditCardScreenShot, @NonNull CardView cvYoutubeEditCardTitle,
            @NonNull TextInputEditText etYoutubeEditCardDescription,
            @NonNull ImageView ivYoutubeDescriptionCardMore,
            @NonNull ImageView ivYoutubeEditCardScreenShot,
            @NonNull ConstraintLayout layoutYoutubeCardEditCardArea,
            @NonNull ConstraintLayout layoutYoutubeCardWithDescription,
            @NonNull TextView tvYoutubeEditCardPinTime, @NonNull TextView tvYoutubeEditCardTitle) {
        this.rootView = rootView;
        this.cvYoutubeEditCardScreenShot = cvYoutubeEditCardScreenShot;
        this.cvYoutubeEditCardTitle = cvYoutubeEditCardTitle;
        this.etYoutubeEditCardDescription = etYoutubeEditCardDescription;
        this.ivYoutubeDescriptionCardMore = ivYoutubeDescriptionCardMore;
        this.ivYoutubeEditCardScreenShot = ivYoutubeEditCardScreenShot;
        this.layoutYoutubeCardEditCardArea = layoutYoutubeCardEditCardArea;
        this.layoutYoutubeCardWithDescription = layoutYoutubeCardWithDescription;
        this.tvYoutubeEditCardPinTime = tvYoutubeEditCardPinTime;
        this.tvYoutubeEditCardTitle = tvYoutubeEditCardTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewYoutubeCardWithDescriptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params built from a parent and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewYoutubeCardWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from it; attaching is
        // always left to the addView below, so the view is added at most once. When attachToParent
        // is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.view_youtube_card_with_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a child is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewYoutubeCardWithDescriptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each step stores the id before searching, so after a break id still names the view
            // that was not found. When several views are missing, this order decides which id is
            // reported.
            id = R.id.cv_youtubeEditCard_screenShot;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when none has the id.
            CardView cvYoutubeEditCardScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (cvYoutubeEditCardScreenShot == null) {
                break missingId;
            }

            id = R.id.cv_youtubeEditCard_title;
            CardView cvYoutubeEditCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvYoutubeEditCardTitle == null) {
                break missingId;
            }

            id = R.id.et_youtubeEditCard_description;
            TextInputEditText etYoutubeEditCardDescription = ViewBindings.findChildViewById(rootView, id);
            if (etYoutubeEditCardDescription == null) {
                break missingId;
            }

            id = R.id.iv_youtube_description_card_more;
            ImageView ivYoutubeDescriptionCardMore = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeDescriptionCardMore == null) {
                break missingId;
            }

            id = R.id.iv_youtubeEditCard_screenShot;
            ImageView ivYoutubeEditCardScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeEditCardScreenShot == null) {
                break missingId;
            }

            id = R.id.layout_youtubeCard_editCardArea;
            ConstraintLayout layoutYoutubeCardEditCardArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutYoutubeCardEditCardArea == null) {
                break missingId;
            }

            id = R.id.layout_youtubeCard_with_description;
            ConstraintLayout layoutYoutubeCardWithDescription = ViewBindings.findChildViewById(rootView, id);
            if (layoutYoutubeCardWithDescription == null) {
                break missingId;
            }

            id = R.id.tv_youtubeEditCard_pinTime;
            TextView tvYoutubeEditCardPinTime = ViewBindings.findChildViewById(rootView, id);
            if (tvYoutubeEditCardPinTime == null) {
                break missingId;
            }

            id = R.id.tv_youtubeEditCard_title;
            TextView tvYoutubeEditCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvYoutubeEditCardTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a CardView; a root of another class throws
            // ClassCastException here, even though all nine lookups succeeded.
            return new ViewYoutubeCardWithDescriptionBinding((CardView) rootView,
                    cvYoutubeEditCardScreenShot, cvYoutubeEditCardTitle, etYoutubeEditCardDescription, ivYoutubeDescriptionCardMore, ivYoutubeEditCardScreenShot, layoutYoutubeCardEditCardArea, layoutYoutubeCardWithDescription, tvYoutubeEditCardPinTime, tvYoutubeEditCardTitle);
        }
        // Reached only through a break. For example, if et_youtubeEditCard_description is absent,
        // id still holds that id, getResourceName returns a name of the form
        // package:id/et_youtubeEditCard_description, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
