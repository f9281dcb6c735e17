/*
 * Holds typed references to the views of the fragment_youtube_channel layout, so callers can reach
 * them without looking up IDs themselves. Either inflate overload creates the view tree and hands
 * it to bind, which finds nine required children by ID and passes them, with the root, to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. A binding is
 * built only when every child is present, so each public field is non-null once the object exists.
 * The fields are final and keep pointing at the views found at bind time.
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

public final class FragmentYoutubeChannelBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same ConstraintLayout that bind
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvYoutubeChannelThumbnail;

  @NonNull
  public final ImageView ivYoutubeChannelThumbnail;

  /**
   * A second ConstraintLayout inside the layout, separate from rootView itself.
   */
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

  /**
   * Private, so bind is the only way to get an instance.
   */
  private FragmentYoutubeChannelBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentYoutubeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root's layout attributes have no parent to
    // become layout parameters, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout parameters from it.
    // false is always passed because with true the inflater would return the parent instead of the
    // inflated root, and bind needs the layout root. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_youtube_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Children are looked up in a fixed order, and the first one not found decides the error. For
    // example, if the card, image, inner layout and list are found but the toolbar is not, id is
    // left at R.id.toolBar_youtube_channel and the lookups after it never run.
    missingId: {
      id = R.id.cv_youtube_channel_thumbnail;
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

      // The cast assumes the layout's root view is a ConstraintLayout; a root of another type
      // throws ClassCastException here.
      return new FragmentYoutubeChannelBinding((ConstraintLayout) rootView,
          cvYoutubeChannelThumbnail, ivYoutubeChannelThumbnail, layoutYoutubeChannel,
          rvAddNoteYoutube, toolBarYoutubeChannel, tvYoutubeChannelDescription,
          tvYoutubeChannelTitle, tvYoutubeChannelVideos, tvYoutubeChannelViewMore);
    }
    // Turns the numeric ID into its resource name so the message names the view, for example one
    // ending in id/toolBar_youtube_channel in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
