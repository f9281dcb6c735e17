/*
 * Wraps the view_youtube_search_video layout, a card whose root is a CardView. The root holds a
 * nested thumbnail card, a thumbnail image, and three labels for author, name and publish time.
 * The inflate methods build the tree and hand it to bind, which finds the five children by id in
 * order and fails on the first one that is missing. The holder exposes the children as public
 * fields so a list item can fill them without repeated lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewYoutubeSearchVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvYoutubeSearchVideoThumbnail;

  @NonNull
  public final ImageView ivYoutubeSearchVideoThumbnail;

  @NonNull
  public final TextView tvYoutubeSearchVideoAuthor;

  @NonNull
  public final TextView tvYoutubeSearchVideoName;

  @NonNull
  public final TextView tvYoutubeSearchVideoPublishTime;

  /**
   * The constructor is private, and bind is the only caller, after each child has been found.
   */
  private ViewYoutubeSearchVideoBinding(@NonNull CardView rootView,
      @NonNull CardView cvYoutubeSearchVideoThumbnail,
      @NonNull ImageView ivYoutubeSearchVideoThumbnail,
      @NonNull TextView tvYoutubeSearchVideoAuthor, @NonNull TextView tvYoutubeSearchVideoName,
      @NonNull TextView tvYoutubeSearchVideoPublishTime) {
    this.rootView = rootView;
    this.cvYoutubeSearchVideoThumbnail = cvYoutubeSearchVideoThumbnail;
    this.ivYoutubeSearchVideoThumbnail = ivYoutubeSearchVideoThumbnail;
    this.tvYoutubeSearchVideoAuthor = tvYoutubeSearchVideoAuthor;
    this.tvYoutubeSearchVideoName = tvYoutubeSearchVideoName;
    this.tvYoutubeSearchVideoPublishTime = tvYoutubeSearchVideoPublishTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYoutubeSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the card detached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubeSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root itself, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_youtube_search_video, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYoutubeSearchVideoBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the error below can name the exact view that was
    // absent.
    int id;
    missingId: {
      id = R.id.cv_youtube_search_video_thumbnail;
      // The thumbnail card is a separate CardView inside the root card and is looked up like any
      // other child.
      CardView cvYoutubeSearchVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvYoutubeSearchVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_youtube_search_video_thumbnail;
      ImageView ivYoutubeSearchVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeSearchVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_youtube_search_video_author;
      TextView tvYoutubeSearchVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeSearchVideoAuthor == null) {
        break missingId;
      }

      id = R.id.tv_youtube_search_video_name;
      TextView tvYoutubeSearchVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeSearchVideoName == null) {
        break missingId;
      }

      id = R.id.tv_youtube_search_video_publish_time;
      TextView tvYoutubeSearchVideoPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeSearchVideoPublishTime == null) {
        break missingId;
      }

      // If the bound root is not a CardView, this cast throws ClassCastException.
      return new ViewYoutubeSearchVideoBinding((CardView) rootView, cvYoutubeSearchVideoThumbnail,
          ivYoutubeSearchVideoThumbnail, tvYoutubeSearchVideoAuthor, tvYoutubeSearchVideoName,
          tvYoutubeSearchVideoPublishTime);
    }
    // For example, a missing author label gives a message that ends in
    // "id/tv_youtube_search_video_author".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
