/*
 * Ties the views of the fragment_podcast_show layout to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up nine views by id in a fixed order and throws on the first
 * one that is absent. Otherwise it casts the root to ConstraintLayout and hands it, with all nine
 * views, to the private constructor. Nothing changes after construction, and getRoot returns the
 * same root view the object was built from.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class FragmentPodcastShowBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor. bind reaches the constructor only after
   * every lookup has returned a view, so none of these fields is null.
   */
  @NonNull
  public final CardView cvYoutubeChannelThumbnail;

  @NonNull
  public final ImageView ivYoutubeChannelThumbnail;

  @NonNull
  public final ConstraintLayout layoutYoutubeChannel;

  @NonNull
  public final RecyclerView rvAddNoteYoutube;

  @NonNull
  public final Toolbar toolBarYoutubeChannel;

  @NonNull
  public final TextView tvYoutubeChannelDescription;

  @NonNull
  public final TextView tvYoutubeChannelTitle;

  @NonNull
  public final TextView tvYoutubeChannelVideos;

  @NonNull
  public final TextView tvYoutubeChannelViewMore;

  private FragmentPodcastShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvYoutubeChannelThumbnail, @NonNull ImageView ivYoutubeChannelThumbnail,
      @NonNull ConstraintLayout layoutYoutubeChannel, @NonNull RecyclerView rvAddNoteYoutube,
      @NonNull Toolbar toolBarYoutubeChannel, @NonNull TextView tvYoutubeChannelDescription,
      @NonNull TextView tvYoutubeChannelTitle, @NonNull TextView tvYoutubeChannelVideos,
      @NonNull TextView tvYoutubeChannelViewMore) {
    this.rootView = rootView;
    this.cvYoutubeChannelThumbnail = cvYoutubeChannelThumbnail;
    this.ivYoutubeChannelThumbnail = ivYoutubeChannelThumbnail;
    this.layoutYoutubeChannel = layoutYoutubeChannel;
    this.rvAddNoteYoutube = rvAddNoteYoutube;
    this.toolBarYoutubeChannel = toolBarYoutubeChannel;
    this.tvYoutubeChannelDescription = tvYoutubeChannelDescription;
    this.tvYoutubeChannelTitle = tvYoutubeChannelTitle;
    this.tvYoutubeChannelVideos = tvYoutubeChannelVideos;
    this.tvYoutubeChannelViewMore = tvYoutubeChannelViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied against any
    // parent, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the inflated layout, and bind needs the layout root itself. Passing parent still
    // lets the root get layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_podcast_show, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names the first
    // absent view. This order decides which view is reported when several are missing.
    missingId: {
      id = R.id.cv_youtube_channel_thumbnail;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when none carries the id.
      CardView cvYoutubeChannelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvYoutubeChannelThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_youtube_channel_thumbnail;
      ImageView ivYoutubeChannelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeChannelThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_youtube_channel;
      ConstraintLayout layoutYoutubeChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeChannel == null) {
        break missingId;
      }

      id = R.id.rv_addNote_youtube;
      RecyclerView rvAddNoteYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rvAddNoteYoutube == null) {
        break missingId;
      }

      id = R.id.toolBar_youtube_channel;
      Toolbar toolBarYoutubeChannel = ViewBindings.findChildViewById(rootView, id);
      if (toolBarYoutubeChannel == null) {
        break missingId;
      }

      id = R.id.tv_youtube_channel_description;
      TextView tvYoutubeChannelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeChannelDescription == null) {
        break missingId;
      }

      id = R.id.tv_youtube_channel_title;
      TextView tvYoutubeChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_youtube_channel_videos;
      TextView tvYoutubeChannelVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeChannelVideos == null) {
        break missingId;
      }

      id = R.id.tv_youtube_channel_viewMore;
      TextView tvYoutubeChannelViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeChannelViewMore == null) {
        break missingId;
      }

      // Every view was found. The cast throws ClassCastException if the view given to bind is not
      // a ConstraintLayout.
      return new FragmentPodcastShowBinding((ConstraintLayout) rootView, cvYoutubeChannelThumbnail,
          ivYoutubeChannelThumbnail, layoutYoutubeChannel, rvAddNoteYoutube, toolBarYoutubeChannel,
          tvYoutubeChannelDescription, tvYoutubeChannelTitle, tvYoutubeChannelVideos,
          tvYoutubeChannelViewMore);
    }
    // This is reached only through a break. getResourceName turns the integer id into a
    // package:type/entry name, for example one ending in id/tv_youtube_channel_title, so the
    // message names the view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
