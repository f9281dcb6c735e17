/*
 * Binds the add-note screen layout to typed fields. inflate loads R.layout.fragment_add_note, or
 * bind takes a view inflated elsewhere, and bind then looks up by id two cards, several images,
 * six RecyclerViews, a search field with its TextInputLayout, a ProgressBar, a Toolbar, many
 * TextViews including five recent-search slots, plain Views, a FrameLayout and a
 * SimpleAudioController. Both inflate methods route through bind, so a layout missing any of these
 * ids fails in one place with a NullPointerException naming the first absent id. The root is not
 * searched for; the view given to bind serves both as the root and as the layoutRootAddNote field.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.SimpleAudioController;

/**
 * Instances come only from bind, so every public field is final and non-null once an instance
 * exists. All of them refer into the single tree returned by getRoot().
 */
public final class FragmentAddNoteBinding implements ViewBinding {
  /**
   * Same object as layoutRootAddNote: bind passes the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAddNotePodcast;

  @NonNull
  public final CardView cardViewAddNoteYoutube;

  @NonNull
  public final TextInputEditText etAddNoteSearch;

  @NonNull
  public final ImageView ivAddNoteDevelopedWithYoutube;

  @NonNull
  public final ImageView ivAddNoteListenNote;

  @NonNull
  public final ImageView ivAddNotePodcast;

  @NonNull
  public final ImageView ivAddNoteYoutube;

  @NonNull
  public final ConstraintLayout layoutAddNoteRecentSearch;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutRootAddNote;

  @NonNull
  public final ProgressBar pbAddNoteSearch;

  @NonNull
  public final RecyclerView rvAddNotePodcast;

  @NonNull
  public final RecyclerView rvAddNotePodcastShows;

  @NonNull
  public final RecyclerView rvAddNotePopularPodcast;

  @NonNull
  public final RecyclerView rvAddNotePopularYoutube;

  @NonNull
  public final RecyclerView rvAddNoteYoutube;

  @NonNull
  public final RecyclerView rvAddNoteYoutubeChannel;

  /**
   * The field's type is the appcompat Toolbar, so bind's assignment throws ClassCastException if
   * the layout puts a different Toolbar class under this id.
   */
  @NonNull
  public final Toolbar toolBarAddNote;

  @NonNull
  public final TextView tvAddNoteCancel;

  @NonNull
  public final TextView tvAddNoteChannels;

  @NonNull
  public final TextView tvAddNoteEmpty1;

  @NonNull
  public final TextView tvAddNoteEmpty2;

  @NonNull
  public final TextView tvAddNoteEpisodes;

  @NonNull
  public final TextView tvAddNoteHotOnYoutube;

  @NonNull
  public final TextView tvAddNotePodcast;

  @NonNull
  public final TextView tvAddNotePopularOnSpotify;

  /**
   * First of five recent-search slots, each bound separately rather than as a list. bind requires
   * all five ids to be present in the layout.
   */
  @NonNull
  public final TextView tvAddNoteRecentSearch1;

  @NonNull
  public final TextView tvAddNoteRecentSearch2;

  @NonNull
  public final TextView tvAddNoteRecentSearch3;

  @NonNull
  public final TextView tvAddNoteRecentSearch4;

  @NonNull
  public final TextView tvAddNoteRecentSearch5;

  @NonNull
  public final TextView tvAddNoteShows;

  @NonNull
  public final TextView tvAddNoteTitle;

  @NonNull
  public final TextView tvAddNoteVideos;

  @NonNull
  public final TextView tvAddNoteYoutube;

  /**
   * The app's own widget class, held by the same cast-on-assignment rule as the other lookups. A
   * view of another class under this id throws ClassCastException in bind, not the
   * NullPointerException used for missing ids.
   */
  @NonNull
  public final SimpleAudioController viewAddNoteAudioController;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewAddNotePodcastBackground;

  @NonNull
  public final View viewAddNoteYoutubeBackground;

  @NonNull
  public final FrameLayout viewGroupAddNoteAddProgress;

  @NonNull
  public final TextInputLayout viewGroupAddNoteSearch;

  @NonNull
  public final ConstraintLayout viewGroupAddNoteSearchBar;

  /**
   * Private, so the only path to an instance is bind. bind passes the same cast root for both
   * rootView and layoutRootAddNote.
   */
  private FragmentAddNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAddNotePodcast, @NonNull CardView cardViewAddNoteYoutube,
      @NonNull TextInputEditText etAddNoteSearch, @NonNull ImageView ivAddNoteDevelopedWithYoutube,
      @NonNull ImageView ivAddNoteListenNote, @NonNull ImageView ivAddNotePodcast,
      @NonNull ImageView ivAddNoteYoutube, @NonNull ConstraintLayout layoutAddNoteRecentSearch,
      @NonNull ConstraintLayout layoutRootAddNote, @NonNull ProgressBar pbAddNoteSearch,
      @NonNull RecyclerView rvAddNotePodcast, @NonNull RecyclerView rvAddNotePodcastShows,
      @NonNull RecyclerView rvAddNotePopularPodcast, @NonNull RecyclerView rvAddNotePopularYoutube,
      @NonNull RecyclerView rvAddNoteYoutube, @NonNull RecyclerView rvAddNoteYoutubeChannel,
      @NonNull Toolbar toolBarAddNote, @NonNull TextView tvAddNoteCancel,
      @NonNull TextView tvAddNoteChannels, @NonNull TextView tvAddNoteEmpty1,
      @NonNull TextView tvAddNoteEmpty2, @NonNull TextView tvAddNoteEpisodes,
      @NonNull TextView tvAddNoteHotOnYoutube, @NonNull TextView tvAddNotePodcast,
      @NonNull TextView tvAddNotePopularOnSpotify, @NonNull TextView tvAddNoteRecentSearch1,
      @NonNull TextView tvAddNoteRecentSearch2, @NonNull TextView tvAddNoteRecentSearch3,
      @NonNull TextView tvAddNoteRecentSearch4, @NonNull TextView tvAddNoteRecentSearch5,
      @NonNull TextView tvAddNoteShows, @NonNull TextView tvAddNoteTitle,
      @NonNull TextView tvAddNoteVideos, @NonNull TextView tvAddNoteYoutube,
      @NonNull SimpleAudioController viewAddNoteAudioController,
      @NonNull View viewAddNotePodcastBackground, @NonNull View viewAddNoteYoutubeBackground,
      @NonNull FrameLayout viewGroupAddNoteAddProgress,
      @NonNull TextInputLayout viewGroupAddNoteSearch,
      @NonNull ConstraintLayout viewGroupAddNoteSearchBar) {
    // No checks here: the non-null guarantee on each field comes from bind having found every view
    // first.
    this.rootView = rootView;
    this.cardViewAddNotePodcast = cardViewAddNotePodcast;
    this.cardViewAddNoteYoutube = cardViewAddNoteYoutube;
    this.etAddNoteSearch = etAddNoteSearch;
    this.ivAddNoteDevelopedWithYoutube = ivAddNoteDevelopedWithYoutube;
    this.ivAddNoteListenNote = ivAddNoteListenNote;
    this.ivAddNotePodcast = ivAddNotePodcast;
    this.ivAddNoteYoutube = ivAddNoteYoutube;
    this.layoutAddNoteRecentSearch = layoutAddNoteRecentSearch;
    this.layoutRootAddNote = layoutRootAddNote;
    this.pbAddNoteSearch = pbAddNoteSearch;
    this.rvAddNotePodcast = rvAddNotePodcast;
    this.rvAddNotePodcastShows = rvAddNotePodcastShows;
    this.rvAddNotePopularPodcast = rvAddNotePopularPodcast;
    this.rvAddNotePopularYoutube = rvAddNotePopularYoutube;
    this.rvAddNoteYoutube = rvAddNoteYoutube;
    this.rvAddNoteYoutubeChannel = rvAddNoteYoutubeChannel;
    this.toolBarAddNote = toolBarAddNote;
    this.tvAddNoteCancel = tvAddNoteCancel;
    this.tvAddNoteChannels = tvAddNoteChannels;
    this.tvAddNoteEmpty1 = tvAddNoteEmpty1;
    this.tvAddNoteEmpty2 = tvAddNoteEmpty2;
    this.tvAddNoteEpisodes = tvAddNoteEpisodes;
    this.tvAddNoteHotOnYoutube = tvAddNoteHotOnYoutube;
    this.tvAddNotePodcast = tvAddNotePodcast;
    this.tvAddNotePopularOnSpotify = tvAddNotePopularOnSpotify;
    this.tvAddNoteRecentSearch1 = tvAddNoteRecentSearch1;
    this.tvAddNoteRecentSearch2 = tvAddNoteRecentSearch2;
    this.tvAddNoteRecentSearch3 = tvAddNoteRecentSearch3;
    this.tvAddNoteRecentSearch4 = tvAddNoteRecentSearch4;
    this.tvAddNoteRecentSearch5 = tvAddNoteRecentSearch5;
    this.tvAddNoteShows = tvAddNoteShows;
    this.tvAddNoteTitle = tvAddNoteTitle;
    this.tvAddNoteVideos = tvAddNoteVideos;
    this.tvAddNoteYoutube = tvAddNoteYoutube;
    this.viewAddNoteAudioController = viewAddNoteAudioController;
    this.viewAddNotePodcastBackground = viewAddNotePodcastBackground;
    this.viewAddNoteYoutubeBackground = viewAddNoteYoutubeBackground;
    this.viewGroupAddNoteAddProgress = viewGroupAddNoteAddProgress;
    this.viewGroupAddNoteSearch = viewGroupAddNoteSearch;
    this.viewGroupAddNoteSearchBar = viewGroupAddNoteSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object also held in layoutRootAddNote.
    return rootView;
  }

  @NonNull
  public static FragmentAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. If it were true, inflate would return the parent instead of
    // the inflated root, and bind would search the wrong view. The parent, when given, only
    // supplies layout params of its type. Passing attachToParent as true with a null parent calls
    // addView on null.
    View root = inflater.inflate(R.layout.fragment_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to parent before bind checks its children, so a missing id throws
    // with the view still attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAddNoteBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so a break leaves id at the first missing view in the
    // listed order. For example, if only tv_addNote_recentSearch_3 is absent, slots 1 and 2 are
    // found, the break fires at slot 3, and the message names recentSearch_3. Success returns from
    // inside the block and skips the throw.
    missingId: {
      id = R.id.cardView_addNote_podcast;
      // findChildViewById asks each direct child of the root to find the id, so it matches
      // descendants only. If two descendants share an id, the one under the earlier child wins. A
      // root that is not a ViewGroup yields null here, so cardView_addNote_podcast is then
      // reported missing. The generic result is cast on assignment, so a wrong view type throws
      // ClassCastException instead of breaking out.
      CardView cardViewAddNotePodcast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddNotePodcast == null) {
        break missingId;
      }

      id = R.id.cardView_addNote_youtube;
      CardView cardViewAddNoteYoutube = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddNoteYoutube == null) {
        break missingId;
      }

      id = R.id.et_addNote_search;
      TextInputEditText etAddNoteSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAddNoteSearch == null) {
        break missingId;
      }

      id = R.id.iv_addNote_developed_with_youtube;
      ImageView ivAddNoteDevelopedWithYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoteDevelopedWithYoutube == null) {
        break missingId;
      }

      id = R.id.iv_addNote_listen_note;
      ImageView ivAddNoteListenNote = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoteListenNote == null) {
        break missingId;
      }

      id = R.id.iv_addNote_podcast;
      ImageView ivAddNotePodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNotePodcast == null) {
        break missingId;
      }

      id = R.id.iv_addNote_youtube;
      ImageView ivAddNoteYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoteYoutube == null) {
        break missingId;
      }

      id = R.id.layout_addNote_recentSearch;
      ConstraintLayout layoutAddNoteRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNoteRecentSearch == null) {
        break missingId;
      }

      // The root is taken as it is because the child search never matches the root itself. This
      // cast throws ClassCastException for a non-ConstraintLayout root, but only after the eight
      // lookups above succeeded; an earlier missing id throws NullPointerException first.
      ConstraintLayout layoutRootAddNote = (ConstraintLayout) rootView;

      id = R.id.pb_addNote_search;
      ProgressBar pbAddNoteSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbAddNoteSearch == null) {
        break missingId;
      }

      id = R.id.rv_addNote_podcast;
      RecyclerView rvAddNotePodcast = ViewBindings.findChildViewById(rootView, id);
      if (rvAddNotePodcast == null) {
        break missingId;
      }

      id = R.id.rv_addNote_podcast_shows;
      RecyclerView rvAddNotePodcastShows = ViewBindings.findChildViewById(rootView, id);
      if (rvAddNotePodcastShows == null) {
        break missingId;
      }

      id = R.id.rv_addNote_popular_podcast;
      RecyclerView rvAddNotePopularPodcast = ViewBindings.findChildViewById(rootView, id);
      if (rvAddNotePopularPodcast == null) {
        break missingId;
      }

      id = R.id.rv_addNote_popular_youtube;
      RecyclerView rvAddNotePopularYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rvAddNotePopularYoutube == null) {
        break missingId;
      }

      id = R.id.rv_addNote_youtube;
      RecyclerView rvAddNoteYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rvAddNoteYoutube == null) {
        break missingId;
      }

      id = R.id.rv_addNote_youtube_channel;
      RecyclerView rvAddNoteYoutubeChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvAddNoteYoutubeChannel == null) {
        break missingId;
      }

      id = R.id.toolBar_addNote;
      Toolbar toolBarAddNote = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAddNote == null) {
        break missingId;
      }

      id = R.id.tv_addNote_cancel;
      TextView tvAddNoteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteCancel == null) {
        break missingId;
      }

      id = R.id.tv_addNote_channels;
      TextView tvAddNoteChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteChannels == null) {
        break missingId;
      }

      id = R.id.tv_addNote_empty1;
      TextView tvAddNoteEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_addNote_empty2;
      TextView tvAddNoteEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteEmpty2 == null) {
        break missingId;
      }

      id = R.id.tv_addNote_episodes;
      TextView tvAddNoteEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_addNote_hot_on_youtube;
      TextView tvAddNoteHotOnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteHotOnYoutube == null) {
        break missingId;
      }

      id = R.id.tv_addNote_podcast;
      TextView tvAddNotePodcast = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotePodcast == null) {
        break missingId;
      }

      id = R.id.tv_addNote_popular_on_spotify;
      TextView tvAddNotePopularOnSpotify = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotePopularOnSpotify == null) {
        break missingId;
      }

      // The five slots are checked in order 1 to 5, so with several missing, the lowest-numbered
      // one is named.
      id = R.id.tv_addNote_recentSearch_1;
      TextView tvAddNoteRecentSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteRecentSearch1 == null) {
        break missingId;
      }

      id = R.id.tv_addNote_recentSearch_2;
      TextView tvAddNoteRecentSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteRecentSearch2 == null) {
        break missingId;
      }

      id = R.id.tv_addNote_recentSearch_3;
      TextView tvAddNoteRecentSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteRecentSearch3 == null) {
        break missingId;
      }

      id = R.id.tv_addNote_recentSearch_4;
      TextView tvAddNoteRecentSearch4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteRecentSearch4 == null) {
        break missingId;
      }

      id = R.id.tv_addNote_recentSearch_5;
      TextView tvAddNoteRecentSearch5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteRecentSearch5 == null) {
        break missingId;
      }

      id = R.id.tv_addNote_shows;
      TextView tvAddNoteShows = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteShows == null) {
        break missingId;
      }

      id = R.id.tv_addNote_title;
      TextView tvAddNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_addNote_videos;
      TextView tvAddNoteVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteVideos == null) {
        break missingId;
      }

      id = R.id.tv_addNote_youtube;
      TextView tvAddNoteYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteYoutube == null) {
        break missingId;
      }

      id = R.id.view_addNote_audioController;
      SimpleAudioController viewAddNoteAudioController = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNoteAudioController == null) {
        break missingId;
      }

      id = R.id.view_addNote_podcastBackground;
      View viewAddNotePodcastBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNotePodcastBackground == null) {
        break missingId;
      }

      id = R.id.view_addNote_youtubeBackground;
      View viewAddNoteYoutubeBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNoteYoutubeBackground == null) {
        break missingId;
      }

      id = R.id.viewGroup_addNote_addProgress;
      FrameLayout viewGroupAddNoteAddProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAddNoteAddProgress == null) {
        break missingId;
      }

      id = R.id.viewGroup_addNote_search;
      TextInputLayout viewGroupAddNoteSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAddNoteSearch == null) {
        break missingId;
      }

      id = R.id.viewGroup_addNote_searchBar;
      ConstraintLayout viewGroupAddNoteSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAddNoteSearchBar == null) {
        break missingId;
      }

      // layoutRootAddNote is passed twice, once as the root and once as its own field, which is
      // why getRoot() and that field are one view. Arguments must stay in constructor order,
      // because many share a type and a swap between two TextViews would still compile.
      return new FragmentAddNoteBinding(layoutRootAddNote, cardViewAddNotePodcast,
          cardViewAddNoteYoutube, etAddNoteSearch, ivAddNoteDevelopedWithYoutube,
          ivAddNoteListenNote, ivAddNotePodcast, ivAddNoteYoutube, layoutAddNoteRecentSearch,
          layoutRootAddNote, pbAddNoteSearch, rvAddNotePodcast, rvAddNotePodcastShows,
          rvAddNotePopularPodcast, rvAddNotePopularYoutube, rvAddNoteYoutube,
          rvAddNoteYoutubeChannel, toolBarAddNote, tvAddNoteCancel, tvAddNoteChannels, tvAddNoteEmpty1,
          tvAddNoteEmpty2, tvAddNoteEpisodes, tvAddNoteHotOnYoutube, tvAddNotePodcast, tvAddNotePopularOnSpotify,
          tvAddNoteRecentSearch1, tvAddNoteRecentSearch2, tvAddNoteRecentSearch3, tvAddNoteRecentSearch4, tvAddNoteRecentSearch5, tvAddNoteShows,
          tvAddNoteTitle, tvAddNoteVideos, tvAddNoteYoutube, viewAddNoteAudioController, viewAddNotePodcastBackground,
          viewAddNoteYoutubeBackground, viewGroupAddNoteAddProgress, viewGroupAddNoteSearch, viewGroupAddNoteSearchBar);
    }
    // getResourceName gives a package:type/name string for the stored id, so the message points at
    // the absent layout id. The id here is always one set inside the block, since every break
    // follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
