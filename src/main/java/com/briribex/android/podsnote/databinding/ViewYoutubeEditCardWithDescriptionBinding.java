/*
 * Wraps one inflated copy of the view_youtube_edit_card_with_description layout, a CardView-rooted
 * layout, and gives typed, non-null references to twelve child views. Compared with the
 * card-with-description binding, it replaces the title TextView with an EditText title, adds
 * add-text and add-bulleted-list icons with their layouts, and uses its own ids for the
 * description and the more icon. The screenshot, title card, edit-area and pin-time ids have the
 * same names, but each binding resolves them only under its own root. Both inflate overloads end
 * in bind, which resolves every child once in a fixed order and either returns a complete binding
 * or throws.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for the view_youtube_edit_card_with_description layout.
 */
public final class ViewYoutubeEditCardWithDescriptionBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which is how callers place or remove the whole
     * editable card.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvYoutubeEditCardScreenShot;

    @NonNull
    public final CardView cvYoutubeEditCardTitle;

    /**
     * Needs the Material text input class or a subclass under its id; a view of another class
     * makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TextInputEditText etYoutubeEditDescriptionCardDescription;

    /**
     * Declared as a plain EditText, so any EditText subclass found under this id, including the
     * Material text input, fits this field.
     */
    @NonNull
    public final EditText etYoutubeEditDescriptionCardTitle;

    @NonNull
    public final ImageView ivYoutubeCardAddBulletedList;

    @NonNull
    public final ImageView ivYoutubeCardAddText;

    @NonNull
    public final ImageView ivYoutubeEditCardScreenShot;

    @NonNull
    public final ImageView ivYoutubeEditDescriptionCardMore;

    @NonNull
    public final ConstraintLayout layoutYoutubeCardEditCardArea;

    @NonNull
    public final ConstraintLayout layoutYoutubeEditCardAddBulletList;

    @NonNull
    public final ConstraintLayout layoutYoutubeEditCardAddText;

    @NonNull
    public final TextView tvYoutubeEditCardPinTime;

    /**
     * The argument order in bind must match this parameter list. Four ImageView and three
     * ConstraintLayout parameters share a type, so swapping two of them still compiles but binds
     * the wrong views.
     */
    private ViewYoutubeEditCardWithDescriptionBinding(@NonNull CardView rootView,
            @NonNull CardView cvYoutubeEditCardScreenShot, @NonNull CardView cvYoutubeEditCardTitle,
            @NonNull TextInputEditText etYoutubeEditDescriptionCardDescription,
            @NonNull EditText etYoutubeEditDescriptionCardTitle,
            @NonNull ImageView ivYoutubeCardAddBulletedList,
            @NonNull ImageView ivYoutubeCardAddText,
            @NonNull ImageView ivYoutubeEditCardScreenShot,
            @NonNull ImageView ivYoutubeEditDescriptionCardMore,
            @NonNull ConstraintLayout layoutYoutubeCardEditCardArea,
            @NonNull ConstraintLayout layoutYoutubeEditCardAddBulletList,
            @NonNull ConstraintLayout layoutYoutubeEditCardAddText,
            @NonNull TextView tvYoutubeEditCardPinTime) {
        this.rootView = rootView;
        this.cvYoutubeEditCardScreenShot = cvYoutubeEditCardScreenShot;
        this.cvYoutubeEditCardTitle = cvYoutubeEditCardTitle;
        this.etYoutubeEditDescriptionCardDescription = etYoutubeEditDescriptionCardDescription;
        this.etYoutubeEditDescriptionCardTitle = etYoutubeEditDescriptionCardTitle;
        this.ivYoutubeCardAddBulletedList = ivYoutubeCardAddBulletedList;
        this.ivYoutubeCardAddText = ivYoutubeCardAddText;
        this.ivYoutubeEditCardScreenShot = ivYoutubeEditCardScreenShot;
        this.ivYoutubeEditDescriptionCardMore = ivYoutubeEditDescriptionCardMore;
        this.layoutYoutubeCardEditCardArea = layoutYoutubeCardEditCardArea;
        this.layoutYoutubeEditCardAddBulletList = layoutYoutubeEditCardAddBulletList;
        this.layoutYoutubeEditCardAddText = layoutYoutubeEditCardAddText;
        this.tvYoutubeEditCardPinTime = tvYoutubeEditCardPinTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewYoutubeEditCardWithDescriptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewYoutubeEditCardWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only supplies layout params. If attachToParent is
        // true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.view_youtube_edit_card_with_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failing lookup throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ViewYoutubeEditCardWithDescriptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each search so that, after a break, it names the view that could
            // not be found; the order of these steps decides which id is reported first.
            id = R.id.cv_youtubeEditCard_screenShot;
            // Searches only the root's descendants and returns null when no view carries the id.
            CardView cvYoutubeEditCardScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (cvYoutubeEditCardScreenShot == null) {
                break missingId;
            }

            id = R.id.cv_youtubeEditCard_title;
            CardView cvYoutubeEditCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvYoutubeEditCardTitle == null) {
                break missingId;
            }

            // The description id here is et_youtubeEditDescriptionCard_description, not the
            // display card's et_youtubeEditCard_description, so renaming either id affects only
            // its own binding.
            id = R.id.et_youtubeEditDescriptionCard_description;
            TextInputEditText etYoutubeEditDescriptionCardDescription = ViewBindings.findChildViewById(rootView, id);
            if (etYoutubeEditDescriptionCardDescription == null) {
                break missingId;
            }

            id = R.id.et_youtubeEditDescriptionCard_title;
            EditText etYoutubeEditDescriptionCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (etYoutubeEditDescriptionCardTitle == null) {
                break missingId;
            }

            id = R.id.iv_youtubeCard_add_bulletedList;
            ImageView ivYoutubeCardAddBulletedList = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeCardAddBulletedList == null) {
                break missingId;
            }

            id = R.id.iv_youtubeCard_addText;
            ImageView ivYoutubeCardAddText = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeCardAddText == null) {
                break missingId;
            }

            id = R.id.iv_youtubeEditCard_screenShot;
            ImageView ivYoutubeEditCardScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeEditCardScreenShot == null) {
                break missingId;
            }

            id = R.id.iv_youtubeEditDescriptionCard_more;
            ImageView ivYoutubeEditDescriptionCardMore = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeEditDescriptionCardMore == null) {
                break missingId;
            }

            id = R.id.layout_youtubeCard_editCardArea;
            ConstraintLayout layoutYoutubeCardEditCardArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutYoutubeCardEditCardArea == null) {
                break missingId;
            }

            id = R.id.layout_youtubeEditCard_addBulletList;
            ConstraintLayout layoutYoutubeEditCardAddBulletList = ViewBindings.findChildViewById(rootView, id);
            if (layoutYoutubeEditCardAddBulletList == null) {
                break missingId;
            }

            id = R.id.layout_youtubeEditCard_addText;
            ConstraintLayout layoutYoutubeEditCardAddText = ViewBindings.findChildViewById(rootView, id);
            if (layoutYoutubeEditCardAddText == null) {
                break missingId;
            }

            id = R.id.tv_youtubeEditCard_pinTime;
            TextView tvYoutubeEditCardPinTime = ViewBindings.findChildViewById(rootView, id);
            if (tvYoutubeEditCardPinTime == null) {
                break missingId;
            }

            // The root must be a CardView for this cast; otherwise ClassCastException is thrown
            // here, after all twelve lookups have passed.
            return new ViewYoutubeEditCardWithDescriptionBinding((CardView) rootView,
                    cvYoutubeEditCardScreenShot, cvYoutubeEditCardTitle,
                    etYoutubeEditDescriptionCardDescription, etYoutubeEditDescriptionCardTitle,
                    ivYoutubeCardAddBulletedList, ivYoutubeCardAddText, ivYoutubeEditCardScreenShot,
                    ivYoutubeEditDescriptionCardMore, layoutYoutubeCardEditCardArea,
                    layoutYoutubeEditCardAddBulletList, layoutYoutubeEditCardAddText,
                    tvYoutubeEditCardPinTime);
        }
        // Reached only after a break. For example, if layout_youtubeEditCard_addText is the only
        // missing view, the ten lookups before it succeed, id holds that id, and the message ends
        // with a name of the form package:id/layout_youtubeEditCard_addText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
