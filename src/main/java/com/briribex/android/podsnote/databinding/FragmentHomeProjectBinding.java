/*
 * Holds the view tree of the fragment_home_project layout, whose root is a NestedScrollView, and
 * exposes eighteen required children as final fields. These are retry buttons, progress bars,
 * recycler views, text views, an image view and a constraint Group. Both inflate overloads inflate
 * the layout and pass it to bind, which looks up the children in a fixed order and builds the
 * binding only when all eighteen are present. The first missing child ends bind with a
 * NullPointerException naming its id, so no instance ever holds a null view.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class FragmentHomeProjectBinding implements ViewBinding {
  /**
   * Unlike the other home layouts, this root is a NestedScrollView, the type that getRoot and the
   * constructor use; bind's cast fails with ClassCastException if the layout root is anything
   * else.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnHomeAllRetry;

  @NonNull
  public final Button btnHomeFavoriteRetry;

  @NonNull
  public final Button btnHomeRecentPodcastRetry;

  @NonNull
  public final Button btnHomeRecentYoutubeRetry;

  /**
   * A ConstraintLayout Group is a View in the tree, so it is bound like the others; setting its
   * visibility applies to the views it references.
   */
  @NonNull
  public final Group groupHomeProject;

  @NonNull
  public final ImageView ivHomeProjectEmpty;

  @NonNull
  public final ProgressBar pbHomeAll;

  @NonNull
  public final ProgressBar pbHomeFavorite;

  @NonNull
  public final ProgressBar pbHomeRecentPodcast;

  @NonNull
  public final ProgressBar pbHomeRecentYoutube;

  @NonNull
  public final RecyclerView rvHomeAllLabels;

  @NonNull
  public final RecyclerView rvHomeAllNotes;

  @NonNull
  public final RecyclerView rvHomeFavoriteNotes;

  @NonNull
  public final RecyclerView rvHomeRecentPodcastNotes;

  @NonNull
  public final RecyclerView rvHomeRecentYoutubeNotes;

  @NonNull
  public final TextView tvHomeAll;

  @NonNull
  public final TextView tvHomeFavorite;

  @NonNull
  public final TextView tvHomeRecent;

  /**
   * Private; bind is the only caller and passes only non-null views, in the order the fields are
   * declared.
   */
  private FragmentHomeProjectBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnHomeAllRetry, @NonNull Button btnHomeFavoriteRetry,
      @NonNull Button btnHomeRecentPodcastRetry, @NonNull Button btnHomeRecentYoutubeRetry,
      @NonNull Group groupHomeProject, @NonNull ImageView ivHomeProjectEmpty,
      @NonNull ProgressBar pbHomeAll, @NonNull ProgressBar pbHomeFavorite,
      @NonNull ProgressBar pbHomeRecentPodcast, @NonNull ProgressBar pbHomeRecentYoutube,
      @NonNull RecyclerView rvHomeAllLabels, @NonNull RecyclerView rvHomeAllNotes,
      @NonNull RecyclerView rvHomeFavoriteNotes, @NonNull RecyclerView rvHomeRecentPodcastNotes,
      @NonNull RecyclerView rvHomeRecentYoutubeNotes, @NonNull TextView tvHomeAll,
      @NonNull TextView tvHomeFavorite, @NonNull TextView tvHomeRecent) {
    this.rootView = rootView;
    this.btnHomeAllRetry = btnHomeAllRetry;
    this.btnHomeFavoriteRetry = btnHomeFavoriteRetry;
    this.btnHomeRecentPodcastRetry = btnHomeRecentPodcastRetry;
    this.btnHomeRecentYoutubeRetry = btnHomeRecentYoutubeRetry;
    this.groupHomeProject = groupHomeProject;
    this.ivHomeProjectEmpty = ivHomeProjectEmpty;
    this.pbHomeAll = pbHomeAll;
    this.pbHomeFavorite = pbHomeFavorite;
    this.pbHomeRecentPodcast = pbHomeRecentPodcast;
    this.pbHomeRecentYoutube = pbHomeRecentYoutube;
    this.rvHomeAllLabels = rvHomeAllLabels;
    this.rvHomeAllNotes = rvHomeAllNotes;
    this.rvHomeFavoriteNotes = rvHomeFavoriteNotes;
    this.rvHomeRecentPodcastNotes = rvHomeRecentPodcastNotes;
    this.rvHomeRecentYoutubeNotes = rvHomeRecentYoutubeNotes;
    this.tvHomeAll = tvHomeAll;
    this.tvHomeFavorite = tvHomeFavorite;
    this.tvHomeRecent = tvHomeRecent;
  }

  /**
   * Returns the root typed as NestedScrollView, so callers can use its scrolling methods without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout parameters; attaching happens in the explicit
    // addView below, so it cannot happen twice.
    View root = inflater.inflate(R.layout.fragment_home_project, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; the block is
    // left by its return only after all eighteen lookups succeed.
    missingId: {
      id = R.id.btn_homeAll_retry;
      Button btnHomeAllRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeAllRetry == null) {
        break missingId;
      }

      id = R.id.btn_homeFavorite_retry;
      Button btnHomeFavoriteRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeFavoriteRetry == null) {
        break missingId;
      }

      id = R.id.btn_homeRecent_podcastRetry;
      Button btnHomeRecentPodcastRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeRecentPodcastRetry == null) {
        break missingId;
      }

      id = R.id.btn_homeRecent_youtubeRetry;
      Button btnHomeRecentYoutubeRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeRecentYoutubeRetry == null) {
        break missingId;
      }

      id = R.id.group_homeProject;
      // Found through the same child search as the other views; a view with this id that is not a
      // Group fails the type check on assignment with a ClassCastException.
      Group groupHomeProject = ViewBindings.findChildViewById(rootView, id);
      if (groupHomeProject == null) {
        break missingId;
      }

      id = R.id.iv_homeProject_empty;
      ImageView ivHomeProjectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeProjectEmpty == null) {
        break missingId;
      }

      id = R.id.pb_homeAll;
      ProgressBar pbHomeAll = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeAll == null) {
        break missingId;
      }

      id = R.id.pb_homeFavorite;
      ProgressBar pbHomeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeFavorite == null) {
        break missingId;
      }

      id = R.id.pb_homeRecentPodcast;
      ProgressBar pbHomeRecentPodcast = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeRecentPodcast == null) {
        break missingId;
      }

      id = R.id.pb_homeRecentYoutube;
      ProgressBar pbHomeRecentYoutube = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeRecentYoutube == null) {
        break missingId;
      }

      id = R.id.rv_homeAll_labels;
      RecyclerView rvHomeAllLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeAllLabels == null) {
        break missingId;
      }

      id = R.id.rv_homeAll_notes;
      RecyclerView rvHomeAllNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeAllNotes == null) {
        break missingId;
      }

      id = R.id.rv_homeFavorite_notes;
      RecyclerView rvHomeFavoriteNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFavoriteNotes == null) {
        break missingId;
      }

      id = R.id.rv_homeRecent_podcastNotes;
      RecyclerView rvHomeRecentPodcastNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeRecentPodcastNotes == null) {
        break missingId;
      }

      id = R.id.rv_homeRecent_youtubeNotes;
      RecyclerView rvHomeRecentYoutubeNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeRecentYoutubeNotes == null) {
        break missingId;
      }

      id = R.id.tv_home_all;
      TextView tvHomeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAll == null) {
        break missingId;
      }

      id = R.id.tv_home_favorite;
      TextView tvHomeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFavorite == null) {
        break missingId;
      }

      id = R.id.tv_home_recent;
      TextView tvHomeRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRecent == null) {
        break missingId;
      }

      // Every local is non-null here; the root is cast to NestedScrollView to match the field
      // type.
      return new FragmentHomeProjectBinding((NestedScrollView) rootView, btnHomeAllRetry,
          btnHomeFavoriteRetry, btnHomeRecentPodcastRetry, btnHomeRecentYoutubeRetry, groupHomeProject,
          ivHomeProjectEmpty, pbHomeAll, pbHomeFavorite, pbHomeRecentPodcast, pbHomeRecentYoutube,
          rvHomeAllLabels, rvHomeAllNotes, rvHomeFavoriteNotes, rvHomeRecentPodcastNotes,
          rvHomeRecentYoutubeNotes, tvHomeAll, tvHomeFavorite, tvHomeRecent);
    }
    // id still holds the id of the lookup that failed. With the four retry buttons found and
    // group_homeProject absent, the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
