/*
 * Binds the view_podcast_search layout, whose root is a CardView, to typed fields for one
 * ShapeableImageView and four TextViews. inflate builds the view tree and passes its root to bind.
 * bind resolves the five children by id in declaration order. It either builds the binding or
 * throws a NullPointerException naming the first id it could not find, so a returned binding never
 * holds a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.briribex.android.podsnote.R;

public final class ViewPodcastSearchBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as CardView rather than the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivPodcastSearchThumbnail;

  @NonNull
  public final TextView tvPodcastSearchAuthor;

  @NonNull
  public final TextView tvPodcastSearchCreateDay;

  @NonNull
  public final TextView tvPodcastSearchDuration;

  @NonNull
  public final TextView tvPodcastSearchTitle;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private ViewPodcastSearchBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivPodcastSearchThumbnail,
      @NonNull TextView tvPodcastSearchAuthor, @NonNull TextView tvPodcastSearchCreateDay,
      @NonNull TextView tvPodcastSearchDuration, @NonNull TextView tvPodcastSearchTitle) {
    this.rootView = rootView;
    this.ivPodcastSearchThumbnail = ivPodcastSearchThumbnail;
    this.tvPodcastSearchAuthor = tvPodcastSearchAuthor;
    this.tvPodcastSearchCreateDay = tvPodcastSearchCreateDay;
    this.tvPodcastSearchDuration = tvPodcastSearchDuration;
    this.tvPodcastSearchTitle = tvPodcastSearchTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the card is returned unattached, and no LayoutParams
    // come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done in the next step rather than by the inflater, so root is always the card
    // itself, never parent.
    View root = inflater.inflate(R.layout.view_podcast_search, parent, false);
    // parent must not be null when attachToParent is true, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.iv_podcastSearch_thumbnail;
      ShapeableImageView ivPodcastSearchThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastSearchThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_podcastSearch_author;
      TextView tvPodcastSearchAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastSearchAuthor == null) {
        break missingId;
      }

      id = R.id.tv_podcastSearch_create_day;
      TextView tvPodcastSearchCreateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastSearchCreateDay == null) {
        break missingId;
      }

      id = R.id.tv_podcastSearch_duration;
      TextView tvPodcastSearchDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastSearchDuration == null) {
        break missingId;
      }

      id = R.id.tv_podcastSearch_title;
      TextView tvPodcastSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastSearchTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even though every child was
      // found.
      return new ViewPodcastSearchBinding((CardView) rootView, ivPodcastSearchThumbnail,
          tvPodcastSearchAuthor, tvPodcastSearchCreateDay, tvPodcastSearchDuration,
          tvPodcastSearchTitle);
    }
    // If only tv_podcastSearch_duration is missing, the first three checks pass and id is that
    // constant when the block is left, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
