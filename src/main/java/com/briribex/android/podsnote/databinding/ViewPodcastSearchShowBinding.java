/*
 * Gives typed access to the view_podcast_search_show layout: a ConstraintLayout root holding a
 * CardView, an ImageView and a TextView. inflate builds the tree and delegates to bind. bind looks
 * up the three children by id and returns a binding only when all are present. Otherwise it throws
 * a NullPointerException carrying the resource name of the first absent id.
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

public final class ViewPodcastSearchShowBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPodcastSearchShow;

  @NonNull
  public final ImageView ivPodcastSearchShow;

  @NonNull
  public final TextView tvPodcastSearchShowName;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ViewPodcastSearchShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPodcastSearchShow, @NonNull ImageView ivPodcastSearchShow,
      @NonNull TextView tvPodcastSearchShowName) {
    this.rootView = rootView;
    this.cvPodcastSearchShow = cvPodcastSearchShow;
    this.ivPodcastSearchShow = ivPodcastSearchShow;
    this.tvPodcastSearchShowName = tvPodcastSearchShowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastSearchShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without parent-derived LayoutParams; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastSearchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build LayoutParams. Adding to parent, if asked, happens
    // just below, so root is always this layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.view_podcast_search_show, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastSearchShowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in the order cv, iv, tv. If the CardView is missing, the other two are never
    // searched and the error names cv_podcast_search_show.
    missingId: {
      id = R.id.cv_podcast_search_show;
      CardView cvPodcastSearchShow = ViewBindings.findChildViewById(rootView, id);
      if (cvPodcastSearchShow == null) {
        break missingId;
      }

      id = R.id.iv_podcast_search_show;
      ImageView ivPodcastSearchShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastSearchShow == null) {
        break missingId;
      }

      id = R.id.tv_podcast_search_show_name;
      TextView tvPodcastSearchShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastSearchShowName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ViewPodcastSearchShowBinding((ConstraintLayout) rootView, cvPodcastSearchShow,
          ivPodcastSearchShow, tvPodcastSearchShowName);
    }
    // Converts the int id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
