/*
 * Binds view_episode_search_from_podcast, a CardView with four required text views, and exposes
 * them as final fields. The inflate overloads build the tree and hand it to bind. bind looks up
 * each child by ID and creates the binding only when all four are found. Callers read and set
 * these views directly; the binding adds no logic around them.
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

public final class ViewEpisodeSearchFromPodcastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPodcastSearchCreateDay;

  @NonNull
  public final TextView tvPodcastSearchDescription;

  @NonNull
  public final TextView tvPodcastSearchDuration;

  @NonNull
  public final TextView tvPodcastSearchTitle;

  /**
   * Private, so only bind calls it. It takes four TextViews in a row, so two swapped arguments
   * would still compile but leave fields holding the wrong views.
   */
  private ViewEpisodeSearchFromPodcastBinding(@NonNull CardView rootView,
      @NonNull TextView tvPodcastSearchCreateDay, @NonNull TextView tvPodcastSearchDescription,
      @NonNull TextView tvPodcastSearchDuration, @NonNull TextView tvPodcastSearchTitle) {
    this.rootView = rootView;
    this.tvPodcastSearchCreateDay = tvPodcastSearchCreateDay;
    this.tvPodcastSearchDescription = tvPodcastSearchDescription;
    this.tvPodcastSearchDuration = tvPodcastSearchDuration;
    this.tvPodcastSearchTitle = tvPodcastSearchTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpisodeSearchFromPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpisodeSearchFromPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, if asked, happens next, so the
    // inflater returns the card rather than the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_episode_search_from_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpisodeSearchFromPodcastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookup order is create day, description, duration, title. For example, if description and
    // title are both absent, the block is left at description and only that ID is reported.
    missingId: {
      id = R.id.tv_podcastSearch_create_day;
      TextView tvPodcastSearchCreateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastSearchCreateDay == null) {
        break missingId;
      }

      id = R.id.tv_podcastSearch_description;
      TextView tvPodcastSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastSearchDescription == null) {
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

      // The cast assumes the layout root is a CardView and otherwise throws ClassCastException.
      return new ViewEpisodeSearchFromPodcastBinding((CardView) rootView, tvPodcastSearchCreateDay,
          tvPodcastSearchDescription, tvPodcastSearchDuration, tvPodcastSearchTitle);
    }
    // Resolves the stored ID to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
