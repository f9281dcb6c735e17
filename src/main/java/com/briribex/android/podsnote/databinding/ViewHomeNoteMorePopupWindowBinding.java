/*
 * Holds typed references to the four TextViews of the view_home_note_more_popup_window layout,
 * whose root is a CardView. inflate builds the tree and delegates to bind. bind looks the views up
 * in the order delete, edit tag, rename, share, and either hands them to the private constructor
 * or throws on the first one missing.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewHomeNoteMorePopupWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvYoutubeMoreDelete;

  @NonNull
  public final TextView tvYoutubeMoreEditTag;

  @NonNull
  public final TextView tvYoutubeMoreRename;

  @NonNull
  public final TextView tvYoutubeMoreShare;

  private ViewHomeNoteMorePopupWindowBinding(@NonNull CardView rootView,
      @NonNull TextView tvYoutubeMoreDelete, @NonNull TextView tvYoutubeMoreEditTag,
      @NonNull TextView tvYoutubeMoreRename, @NonNull TextView tvYoutubeMoreShare) {
    this.rootView = rootView;
    this.tvYoutubeMoreDelete = tvYoutubeMoreDelete;
    this.tvYoutubeMoreEditTag = tvYoutubeMoreEditTag;
    this.tvYoutubeMoreRename = tvYoutubeMoreRename;
    this.tvYoutubeMoreShare = tvYoutubeMoreShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNoteMorePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNoteMorePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; a given parent only
    // shapes the root's layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.view_home_note_more_popup_window, parent, false);
    // Passing true with a null parent fails at addView, so a caller asking to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNoteMorePopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: a tree without tv_youtube_more_rename passes the delete and edit-tag checks, breaks
    // with id set to R.id.tv_youtube_more_rename, and never looks up the share view.
    missingId: {
      id = R.id.tv_youtube_more_delete;
      TextView tvYoutubeMoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeMoreDelete == null) {
        break missingId;
      }

      id = R.id.tv_youtube_more_edit_tag;
      TextView tvYoutubeMoreEditTag = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeMoreEditTag == null) {
        break missingId;
      }

      id = R.id.tv_youtube_more_rename;
      TextView tvYoutubeMoreRename = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeMoreRename == null) {
        break missingId;
      }

      id = R.id.tv_youtube_more_share;
      TextView tvYoutubeMoreShare = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeMoreShare == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type makes bind throw
      // ClassCastException even when all four children exist.
      return new ViewHomeNoteMorePopupWindowBinding((CardView) rootView, tvYoutubeMoreDelete,
          tvYoutubeMoreEditTag, tvYoutubeMoreRename, tvYoutubeMoreShare);
    }
    // Only a break gets here, so id names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
