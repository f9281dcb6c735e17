/*
 * Binds the share dialog layout to typed fields. inflate loads R.layout.dialog_youtube_edit_share,
 * or bind takes a view inflated elsewhere, and bind then looks up three icon images, three
 * container layouts and a title text under the root. Both inflate methods end in bind, which is
 * the one place the lookups happen. A layout that lacks any of these ids therefore fails there
 * with a NullPointerException naming that id, rather than producing a binding with a null field.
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
 * Each view reference is final and is set only by the private constructor. bind calls that
 * constructor only after every lookup has succeeded.
 */
public final class DialogYoutubeEditShareBinding implements ViewBinding {
  /**
   * Not looked up by id: this is the view handed to bind, cast to ConstraintLayout and exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYoutubeShareFacebook;

  @NonNull
  public final ImageView ivYoutubeShareMore;

  @NonNull
  public final ImageView ivYoutubeShareTwitter;

  @NonNull
  public final ConstraintLayout layoutYoutubeShareFacebook;

  @NonNull
  public final ConstraintLayout layoutYoutubeShareMore;

  @NonNull
  public final ConstraintLayout layoutYoutubeShareTwitter;

  @NonNull
  public final TextView tvYoutubeShareTitle;

  private DialogYoutubeEditShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYoutubeShareFacebook, @NonNull ImageView ivYoutubeShareMore,
      @NonNull ImageView ivYoutubeShareTwitter, @NonNull ConstraintLayout layoutYoutubeShareFacebook,
      @NonNull ConstraintLayout layoutYoutubeShareMore,
      @NonNull ConstraintLayout layoutYoutubeShareTwitter, @NonNull TextView tvYoutubeShareTitle) {
    this.rootView = rootView;
    this.ivYoutubeShareFacebook = ivYoutubeShareFacebook;
    this.ivYoutubeShareMore = ivYoutubeShareMore;
    this.ivYoutubeShareTwitter = ivYoutubeShareTwitter;
    this.layoutYoutubeShareFacebook = layoutYoutubeShareFacebook;
    this.layoutYoutubeShareMore = layoutYoutubeShareMore;
    this.layoutYoutubeShareTwitter = layoutYoutubeShareTwitter;
    this.tvYoutubeShareTitle = tvYoutubeShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoutubeEditShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoutubeEditShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for. The parent only supplies layout
    // params of its type, and attaching is done by hand below. Passing attachToParent as true with
    // a null parent calls addView on null.
    View root = inflater.inflate(R.layout.dialog_youtube_edit_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in parent before bind runs, so a missing id
    // throws after the add.
    return bind(root);
  }

  @NonNull
  public static DialogYoutubeEditShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found, in the listed order. Full success returns inside the block and never reaches the code
    // after it.
    missingId: {
      id = R.id.iv_youtubeShare_facebook;
      ImageView ivYoutubeShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeShareFacebook == null) {
        break missingId;
      }

      id = R.id.iv_youtubeShare_more;
      ImageView ivYoutubeShareMore = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeShareMore == null) {
        break missingId;
      }

      id = R.id.iv_youtubeShare_twitter;
      ImageView ivYoutubeShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeShareTwitter == null) {
        break missingId;
      }

      id = R.id.layout_youtubeShare_facebook;
      ConstraintLayout layoutYoutubeShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeShareFacebook == null) {
        break missingId;
      }

      id = R.id.layout_youtubeShare_more;
      ConstraintLayout layoutYoutubeShareMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeShareMore == null) {
        break missingId;
      }

      id = R.id.layout_youtubeShare_twitter;
      ConstraintLayout layoutYoutubeShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeShareTwitter == null) {
        break missingId;
      }

      id = R.id.tv_youtubeShare_title;
      TextView tvYoutubeShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeShareTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogYoutubeEditShareBinding((ConstraintLayout) rootView, ivYoutubeShareFacebook,
          ivYoutubeShareMore, ivYoutubeShareTwitter, layoutYoutubeShareFacebook,
          layoutYoutubeShareMore, layoutYoutubeShareTwitter, tvYoutubeShareTitle);
    }
    // getResourceName turns the int into a package:type/name string. For example, a missing title
    // is reported by a name ending in id/tv_youtubeShare_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
