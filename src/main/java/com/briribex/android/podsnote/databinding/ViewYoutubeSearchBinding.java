/*
 * Binds the views of the view_youtube_search layout, rooted in a ConstraintLayout, to typed
 * fields. bind looks up eight child ids in order, then reuses the root itself as
 * viewGroupYoutubeSearch, so that field and getRoot return the same object. Both inflate overloads
 * end in bind, which either returns a fully populated binding or throws naming the first missing
 * id. The ConstraintLayout Guideline is bound like any other view, even though it draws nothing
 * and only anchors constraints.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.briribex.android.podsnote.R;

public final class ViewYoutubeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View members are reachable on it without a cast, whatever
   * class the layout uses under this id.
   */
  @NonNull
  public final View cardViewYoutubeSearch;

  @NonNull
  public final CardView cardViewYoutubeSearchDuration;

  @NonNull
  public final Guideline glYoutubeSearch;

  @NonNull
  public final ImageView ivYoutubeSearchAdd;

  @NonNull
  public final ShapeableImageView ivYoutubeSearchThumbnail;

  @NonNull
  public final TextView tvYoutubeSearchAuthor;

  @NonNull
  public final TextView tvYoutubeSearchDuration;

  @NonNull
  public final TextView tvYoutubeSearchTitle;

  /**
   * Not a separate child: bind assigns the root here, so this field and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout viewGroupYoutubeSearch;

  /**
   * Takes rootView and viewGroupYoutubeSearch as separate parameters, though bind passes the same
   * view for both.
   */
  private ViewYoutubeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardViewYoutubeSearch, @NonNull CardView cardViewYoutubeSearchDuration,
      @NonNull Guideline glYoutubeSearch, @NonNull ImageView ivYoutubeSearchAdd,
      @NonNull ShapeableImageView ivYoutubeSearchThumbnail, @NonNull TextView tvYoutubeSearchAuthor,
      @NonNull TextView tvYoutubeSearchDuration, @NonNull TextView tvYoutubeSearchTitle,
      @NonNull ConstraintLayout viewGroupYoutubeSearch) {
    this.rootView = rootView;
    this.cardViewYoutubeSearch = cardViewYoutubeSearch;
    this.cardViewYoutubeSearchDuration = cardViewYoutubeSearchDuration;
    this.glYoutubeSearch = glYoutubeSearch;
    this.ivYoutubeSearchAdd = ivYoutubeSearchAdd;
    this.ivYoutubeSearchThumbnail = ivYoutubeSearchThumbnail;
    this.tvYoutubeSearchAuthor = tvYoutubeSearchAuthor;
    this.tvYoutubeSearchDuration = tvYoutubeSearchDuration;
    this.tvYoutubeSearchTitle = tvYoutubeSearchTitle;
    this.viewGroupYoutubeSearch = viewGroupYoutubeSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYoutubeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ConstraintLayout root that bind
    // casts, not the parent.
    View root = inflater.inflate(R.layout.view_youtube_search, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups in field order, and the first absent id stops the search. For example, if
   * gl_youtubeSearch is absent, the five ids after it are never checked.
   */
  @NonNull
  public static ViewYoutubeSearchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardView_youtubeSearch;
      View cardViewYoutubeSearch = ViewBindings.findChildViewById(rootView, R.id.cardView_youtubeSearch);
      if (cardViewYoutubeSearch == null) {
        break missingId;
      }

      id = R.id.cardView_youtubeSearch_duration;
      CardView cardViewYoutubeSearchDuration = ViewBindings.findChildViewById(rootView, R.id.cardView_youtubeSearch_duration);
      if (cardViewYoutubeSearchDuration == null) {
        break missingId;
      }

      id = R.id.gl_youtubeSearch;
      // A Guideline missing from the layout counts like any other missing view and fails the bind.
      Guideline glYoutubeSearch = ViewBindings.findChildViewById(rootView, R.id.gl_youtubeSearch);
      if (glYoutubeSearch == null) {
        break missingId;
      }

      id = R.id.iv_youtubeSearch_add;
      ImageView ivYoutubeSearchAdd = ViewBindings.findChildViewById(rootView, R.id.iv_youtubeSearch_add);
      if (ivYoutubeSearchAdd == null) {
        break missingId;
      }

      id = R.id.iv_youtubeSearch_thumbnail;
      // ShapeableImageView comes from the Material Components library; a view of any other class
      // under this id throws ClassCastException at this assignment.
      ShapeableImageView ivYoutubeSearchThumbnail = ViewBindings.findChildViewById(rootView, R.id.iv_youtubeSearch_thumbnail);
      if (ivYoutubeSearchThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_youtubeSearch_author;
      TextView tvYoutubeSearchAuthor = ViewBindings.findChildViewById(rootView, R.id.tv_youtubeSearch_author);
      if (tvYoutubeSearchAuthor == null) {
        break missingId;
      }

      id = R.id.tv_youtubeSearch_duration;
      TextView tvYoutubeSearchDuration = ViewBindings.findChildViewById(rootView, R.id.tv_youtubeSearch_duration);
      if (tvYoutubeSearchDuration == null) {
        break missingId;
      }

      id = R.id.tv_youtubeSearch_title;
      TextView tvYoutubeSearchTitle = ViewBindings.findChildViewById(rootView, R.id.tv_youtubeSearch_title);
      if (tvYoutubeSearchTitle == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException before the constructor call.
      ConstraintLayout viewGroupYoutubeSearch = (ConstraintLayout) rootView;

      return new ViewYoutubeSearchBinding((ConstraintLayout) rootView, cardViewYoutubeSearch,
          cardViewYoutubeSearchDuration, glYoutubeSearch, ivYoutubeSearchAdd,
          ivYoutubeSearchThumbnail, tvYoutubeSearchAuthor, tvYoutubeSearchDuration,
          tvYoutubeSearchTitle, viewGroupYoutubeSearch);
    }
    // The resource name of the last attempted id is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
