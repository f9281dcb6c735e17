/*
 * Binds the views of the fragment_podcast_edit2 layout, whose root is a DrawerLayout, to typed
 * final fields so callers reach each widget without repeated findViewById calls. Control runs from
 * inflate to bind to the private constructor. inflate builds the view tree from the layout
 * resource, bind looks up every required child by ID and casts the root, and the constructor only
 * stores the results. A binding exists only when every lookup succeeded, so no field is ever null.
 * A missing view aborts bind with an exception that names the resource. Instances hold no other
 * state and stay tied to the one tree they were built from.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.PodcastDownloadProgressView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The fields fall into
 * views named for a podcast area and views named for a drawer with tag and card lists. The class
 * gives them no behavior beyond holding the references.
 */
public final class FragmentPodcastEdit2Binding implements ViewBinding {
  /**
   * The inflated layout root. bind stores this same DrawerLayout object here and in
   * viewGroupYoutubeEditDrawer, so both refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView cvPodcastEditThumbnail;

  @NonNull
  public final CardView cvYoutubeEditNavigationAddTag;

  @NonNull
  public final EditText etYoutubeEditNavigationAddTag;

  @NonNull
  public final FloatingActionButton fbYoutubeEditPin;

  /**
   * A Guideline is a ConstraintLayout helper that only positions other views, yet bind still looks
   * it up like any widget, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glYoutubeEditBottomBar;

  @NonNull
  public final ImageView ivPodcastEditBackSec10;

  @NonNull
  public final ImageView ivPodcastEditForwardSec30;

  @NonNull
  public final ImageView ivPodcastEditPlay;

  /**
   * Typed as TextView despite the iv prefix, so callers set text on it, not an image. If the
   * layout element changes type, this field type must change too, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final TextView ivPodcastEditPlaySpeedControl;

  @NonNull
  public final ImageView ivPodcastEditThumbnail;

  @NonNull
  public final ImageView ivYoutubeEditNavigationAddTag;

  @NonNull
  public final ImageView ivYoutubeEditNavigationBack;

  @NonNull
  public final ImageView ivYoutubeEditOutline;

  @NonNull
  public final ImageView ivYoutubeEditShare;

  @NonNull
  public final ConstraintLayout layoutPgYoutubeEdit;

  @NonNull
  public final ConstraintLayout layoutPodcastEditInfo;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditBottomBar;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditNavigationTag;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditOutline;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditShare;

  /**
   * A project view class; its layout element must be this class or a subclass, or the lookup in
   * bind fails its cast.
   */
  @NonNull
  public final PodcastDownloadProgressView pbPodcastEditDownloadProgress;

  @NonNull
  public final ProgressBar pgYoutubeEdit;

  @NonNull
  public final RecyclerView rvYoutubeEditCards;

  @NonNull
  public final RecyclerView rvYoutubeEditNavigationAllTag;

  @NonNull
  public final RecyclerView rvYoutubeEditNavigationCard;

  @NonNull
  public final RecyclerView rvYoutubeEditNavigationTag;

  @NonNull
  public final SeekBar seekBarPodcastEdit;

  @NonNull
  public final Toolbar toolBarYoutubeEdit;

  @NonNull
  public final TextView tvPodcastEditAuthor;

  @NonNull
  public final TextView tvPodcastEditCurrentTime;

  @NonNull
  public final TextView tvPodcastEditDownloadHint;

  @NonNull
  public final TextView tvPodcastEditEndTime;

  @NonNull
  public final TextView tvPodcastEditTitle;

  @NonNull
  public final TextView tvYoutubeEditNavigationHashTag;

  /**
   * An EditText despite the tv prefix, so its text is editable in place rather than display-only.
   */
  @NonNull
  public final EditText tvYoutubeEditNavigationTitle;

  @NonNull
  public final TextView tvYoutubeEditOutline;

  @NonNull
  public final TextView tvYoutubeEditShare;

  @NonNull
  public final TextView tvYoutubeEditTitle;

  /**
   * Not found by ID: bind takes it from the cast root, so it is the same object getRoot returns.
   */
  @NonNull
  public final DrawerLayout viewGroupYoutubeEditDrawer;

  @NonNull
  public final View viewYoutubeEditNavigationAddTagDivider;

  @NonNull
  public final View viewYoutubeEditPopupBg;

  /**
   * Private, so bind is the only way to build a binding, and every argument is a view it has
   * already checked for null. Parameters follow the field declaration order. Adding a view means
   * editing the field list, this parameter list, the assignments and the call in bind together.
   */
  private FragmentPodcastEdit2Binding(@NonNull DrawerLayout rootView,
      @NonNull CardView cvPodcastEditThumbnail, @NonNull CardView cvYoutubeEditNavigationAddTag,
      @NonNull EditText etYoutubeEditNavigationAddTag,
      @NonNull FloatingActionButton fbYoutubeEditPin, @NonNull Guideline glYoutubeEditBottomBar,
      @NonNull ImageView ivPodcastEditBackSec10, @NonNull ImageView ivPodcastEditForwardSec30,
      @NonNull ImageView ivPodcastEditPlay, @NonNull TextView ivPodcastEditPlaySpeedControl,
      @NonNull ImageView ivPodcastEditThumbnail, @NonNull ImageView ivYoutubeEditNavigationAddTag,
      @NonNull ImageView ivYoutubeEditNavigationBack, @NonNull ImageView ivYoutubeEditOutline,
      @NonNull ImageView ivYoutubeEditShare, @NonNull ConstraintLayout layoutPgYoutubeEdit,
      @NonNull ConstraintLayout layoutPodcastEditInfo,
      @NonNull ConstraintLayout layoutYoutubeEditBottomBar,
      @NonNull ConstraintLayout layoutYoutubeEditNavigationTag,
      @NonNull ConstraintLayout layoutYoutubeEditOutline,
      @NonNull ConstraintLayout layoutYoutubeEditShare,
      @NonNull PodcastDownloadProgressView pbPodcastEditDownloadProgress,
      @NonNull ProgressBar pgYoutubeEdit, @NonNull RecyclerView rvYoutubeEditCards,
      @NonNull RecyclerView rvYoutubeEditNavigationAllTag,
      @NonNull RecyclerView rvYoutubeEditNavigationCard,
      @NonNull RecyclerView rvYoutubeEditNavigationTag, @NonNull SeekBar seekBarPodcastEdit,
      @NonNull Toolbar toolBarYoutubeEdit, @NonNull TextView tvPodcastEditAuthor,
      @NonNull TextView tvPodcastEditCurrentTime, @NonNull TextView tvPodcastEditDownloadHint,
      @NonNull TextView tvPodcastEditEndTime, @NonNull TextView tvPodcastEditTitle,
      @NonNull TextView tvYoutubeEditNavigationHashTag,
      @NonNull EditText tvYoutubeEditNavigationTitle, @NonNull TextView tvYoutubeEditOutline,
      @NonNull TextView tvYoutubeEditShare, @NonNull TextView tvYoutubeEditTitle,
      @NonNull DrawerLayout viewGroupYoutubeEditDrawer,
      @NonNull View viewYoutubeEditNavigationAddTagDivider, @NonNull View viewYoutubeEditPopupBg) {
    // Each view is stored once; the fields are final, so callers can read but never reassign them,
    // and the binding keeps pointing at the tree bind checked.
    this.rootView = rootView;
    this.cvPodcastEditThumbnail = cvPodcastEditThumbnail;
    this.cvYoutubeEditNavigationAddTag = cvYoutubeEditNavigationAddTag;
    this.etYoutubeEditNavigationAddTag = etYoutubeEditNavigationAddTag;
    this.fbYoutubeEditPin = fbYoutubeEditPin;
    this.glYoutubeEditBottomBar = glYoutubeEditBottomBar;
    this.ivPodcastEditBackSec10 = ivPodcastEditBackSec10;
    this.ivPodcastEditForwardSec30 = ivPodcastEditForwardSec30;
    this.ivPodcastEditPlay = ivPodcastEditPlay;
    this.ivPodcastEditPlaySpeedControl = ivPodcastEditPlaySpeedControl;
    this.ivPodcastEditThumbnail = ivPodcastEditThumbnail;
    this.ivYoutubeEditNavigationAddTag = ivYoutubeEditNavigationAddTag;
    this.ivYoutubeEditNavigationBack = ivYoutubeEditNavigationBack;
    this.ivYoutubeEditOutline = ivYoutubeEditOutline;
    this.ivYoutubeEditShare = ivYoutubeEditShare;
    this.layoutPgYoutubeEdit = layoutPgYoutubeEdit;
    this.layoutPodcastEditInfo = layoutPodcastEditInfo;
    this.layoutYoutubeEditBottomBar = layoutYoutubeEditBottomBar;
    this.layoutYoutubeEditNavigationTag = layoutYoutubeEditNavigationTag;
    this.layoutYoutubeEditOutline = layoutYoutubeEditOutline;
    this.layoutYoutubeEditShare = layoutYoutubeEditShare;
    this.pbPodcastEditDownloadProgress = pbPodcastEditDownloadProgress;
    this.pgYoutubeEdit = pgYoutubeEdit;
    this.rvYoutubeEditCards = rvYoutubeEditCards;
    this.rvYoutubeEditNavigationAllTag = rvYoutubeEditNavigationAllTag;
    this.rvYoutubeEditNavigationCard = rvYoutubeEditNavigationCard;
    this.rvYoutubeEditNavigationTag = rvYoutubeEditNavigationTag;
    this.seekBarPodcastEdit = seekBarPodcastEdit;
    this.toolBarYoutubeEdit = toolBarYoutubeEdit;
    this.tvPodcastEditAuthor = tvPodcastEditAuthor;
    this.tvPodcastEditCurrentTime = tvPodcastEditCurrentTime;
    this.tvPodcastEditDownloadHint = tvPodcastEditDownloadHint;
    this.tvPodcastEditEndTime = tvPodcastEditEndTime;
    this.tvPodcastEditTitle = tvPodcastEditTitle;
    this.tvYoutubeEditNavigationHashTag = tvYoutubeEditNavigationHashTag;
    this.tvYoutubeEditNavigationTitle = tvYoutubeEditNavigationTitle;
    this.tvYoutubeEditOutline = tvYoutubeEditOutline;
    this.tvYoutubeEditShare = tvYoutubeEditShare;
    this.tvYoutubeEditTitle = tvYoutubeEditTitle;
    this.viewGroupYoutubeEditDrawer = viewGroupYoutubeEditDrawer;
    this.viewYoutubeEditNavigationAddTagDivider = viewYoutubeEditNavigationAddTagDivider;
    this.viewYoutubeEditPopupBg = viewYoutubeEditPopupBg;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the returned tree is detached, for callers that attach it themselves later.
   */
  @NonNull
  public static FragmentPodcastEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent,
    // which bind needs in order to cast it to DrawerLayout. The parent is still passed so the
    // inflater can build layout parameters for the root from its attributes.
    View root = inflater.inflate(R.layout.fragment_podcast_edit2, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only on one from inflate. rootView must be a
   * DrawerLayout and must hold every required ID among its descendants.
   */
  @NonNull
  public static FragmentPodcastEdit2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each search, so after a break
    // it names the view that was not found.
    int id;
    // The labeled block works as a forward jump. A failed lookup breaks out to the exception code
    // after the block, and full success returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      // Lookups run in field order, and only the first missing view is reported. For example, if
      // both iv_youtubeEdit_share and tv_youtubeEdit_title are absent, the message names
      // iv_youtubeEdit_share, because its check comes first.
      id = R.id.cv_podcastEdit_thumbnail;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result type is inferred from the variable, so a view of
      // another class fails at this assignment with a ClassCastException.
      CardView cvPodcastEditThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvPodcastEditThumbnail == null) {
        break missingId;
      }

      id = R.id.cv_youtubeEdit_navigation_add_tag;
      CardView cvYoutubeEditNavigationAddTag = ViewBindings.findChildViewById(rootView, id);
      if (cvYoutubeEditNavigationAddTag == null) {
        break missingId;
      }

      id = R.id.et_youtubeEdit_navigation_add_tag;
      EditText etYoutubeEditNavigationAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeEditNavigationAddTag == null) {
        break missingId;
      }

      id = R.id.fb_youtubeEdit_pin;
      FloatingActionButton fbYoutubeEditPin = ViewBindings.findChildViewById(rootView, id);
      if (fbYoutubeEditPin == null) {
        break missingId;
      }

      id = R.id.gl_youtubeEdit_bottomBar;
      Guideline glYoutubeEditBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (glYoutubeEditBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_podcastEdit_back_sec_10;
      ImageView ivPodcastEditBackSec10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastEditBackSec10 == null) {
        break missingId;
      }

      id = R.id.iv_podcastEdit_forward_sec_30;
      ImageView ivPodcastEditForwardSec30 = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastEditForwardSec30 == null) {
        break missingId;
      }

      id = R.id.iv_podcastEdit_play;
      ImageView ivPodcastEditPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastEditPlay == null) {
        break missingId;
      }

      // Assigned to a TextView, so the layout element with this ID must be a TextView or subclass
      // even though its name says image.
      id = R.id.iv_podcastEdit_play_speed_control;
      TextView ivPodcastEditPlaySpeedControl = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastEditPlaySpeedControl == null) {
        break missingId;
      }

      id = R.id.iv_podcastEdit_thumbnail;
      ImageView ivPodcastEditThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastEditThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_navigation_add_tag;
      ImageView ivYoutubeEditNavigationAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditNavigationAddTag == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_navigation_back;
      ImageView ivYoutubeEditNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditNavigationBack == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_outline;
      ImageView ivYoutubeEditOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditOutline == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_share;
      ImageView ivYoutubeEditShare = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditShare == null) {
        break missingId;
      }

      id = R.id.layout_pg_youtubeEdit;
      ConstraintLayout layoutPgYoutubeEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPgYoutubeEdit == null) {
        break missingId;
      }

      id = R.id.layout_podcastEdit_info;
      ConstraintLayout layoutPodcastEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPodcastEditInfo == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEdit_bottomBar;
      ConstraintLayout layoutYoutubeEditBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeEditBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEdit_navigation_tag;
      ConstraintLayout layoutYoutubeEditNavigationTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeEditNavigationTag == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEdit_outline;
      ConstraintLayout layoutYoutubeEditOutline = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeEditOutline == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEdit_share;
      ConstraintLayout layoutYoutubeEditShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeEditShare == null) {
        break missingId;
      }

      // Resolved like the standard widgets; the only requirement is that the element with this ID
      // is a PodcastDownloadProgressView.
      id = R.id.pb_podcastEdit_downloadProgress;
      PodcastDownloadProgressView pbPodcastEditDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPodcastEditDownloadProgress == null) {
        break missingId;
      }

      id = R.id.pg_youtubeEdit;
      ProgressBar pgYoutubeEdit = ViewBindings.findChildViewById(rootView, id);
      if (pgYoutubeEdit == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_cards;
      RecyclerView rvYoutubeEditCards = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditCards == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_navigation_all_tag;
      RecyclerView rvYoutubeEditNavigationAllTag = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditNavigationAllTag == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_navigation_card;
      RecyclerView rvYoutubeEditNavigationCard = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditNavigationCard == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_navigation_tag;
      RecyclerView rvYoutubeEditNavigationTag = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditNavigationTag == null) {
        break missingId;
      }

      id = R.id.seekBar_podcastEdit;
      SeekBar seekBarPodcastEdit = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPodcastEdit == null) {
        break missingId;
      }

      // The field uses the androidx appcompat Toolbar, so a layout element of the platform
      // android.widget.Toolbar class would fail the cast here.
      id = R.id.toolBar_youtubeEdit;
      Toolbar toolBarYoutubeEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolBarYoutubeEdit == null) {
        break missingId;
      }

      id = R.id.tv_podcastEdit_author;
      TextView tvPodcastEditAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastEditAuthor == null) {
        break missingId;
      }

      id = R.id.tv_podcastEdit_currentTime;
      TextView tvPodcastEditCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastEditCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_podcastEdit_download_hint;
      TextView tvPodcastEditDownloadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastEditDownloadHint == null) {
        break missingId;
      }

      id = R.id.tv_podcastEdit_endTime;
      TextView tvPodcastEditEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastEditEndTime == null) {
        break missingId;
      }

      id = R.id.tv_podcastEdit_title;
      TextView tvPodcastEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_navigation_hashTag;
      TextView tvYoutubeEditNavigationHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditNavigationHashTag == null) {
        break missingId;
      }

      // The variable is an EditText, so a plain TextView under this ID would fail the cast despite
      // the tv prefix.
      id = R.id.tv_youtubeEdit_navigation_title;
      EditText tvYoutubeEditNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditNavigationTitle == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_outline;
      TextView tvYoutubeEditOutline = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditOutline == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_share;
      TextView tvYoutubeEditShare = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditShare == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_title;
      TextView tvYoutubeEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditTitle == null) {
        break missingId;
      }

      // The drawer is the root itself, which the child search skips, so it is taken by cast rather
      // than by ID. No null check is needed here, but a root of another type throws
      // ClassCastException rather than the missing-view exception.
      DrawerLayout viewGroupYoutubeEditDrawer = (DrawerLayout) rootView;

      id = R.id.view_youtubeEdit_navigation_add_tag_divider;
      View viewYoutubeEditNavigationAddTagDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeEditNavigationAddTagDivider == null) {
        break missingId;
      }

      id = R.id.view_youtubeEdit_popup_bg;
      View viewYoutubeEditPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeEditPopupBg == null) {
        break missingId;
      }

      // The root is cast again for the first constructor parameter, yielding the same object as
      // viewGroupYoutubeEditDrawer, so getRoot and that field agree.
      return new FragmentPodcastEdit2Binding((DrawerLayout) rootView, cvPodcastEditThumbnail,
          cvYoutubeEditNavigationAddTag, etYoutubeEditNavigationAddTag, fbYoutubeEditPin,
          glYoutubeEditBottomBar, ivPodcastEditBackSec10, ivPodcastEditForwardSec30,
          ivPodcastEditPlay, ivPodcastEditPlaySpeedControl, ivPodcastEditThumbnail,
          ivYoutubeEditNavigationAddTag, ivYoutubeEditNavigationBack, ivYoutubeEditOutline,
          ivYoutubeEditShare, layoutPgYoutubeEdit, layoutPodcastEditInfo,
          layoutYoutubeEditBottomBar, layoutYoutubeEditNavigationTag, layoutYoutubeEditOutline,
          layoutYoutubeEditShare, pbPodcastEditDownloadProgress, pgYoutubeEdit, rvYoutubeEditCards,
          rvYoutubeEditNavigationAllTag, rvYoutubeEditNavigationCard, rvYoutubeEditNavigationTag,
          seekBarPodcastEdit, toolBarYoutubeEdit, tvPodcastEditAuthor, tvPodcastEditCurrentTime,
          tvPodcastEditDownloadHint, tvPodcastEditEndTime, tvPodcastEditTitle,
          tvYoutubeEditNavigationHashTag, tvYoutubeEditNavigationTitle, tvYoutubeEditOutline,
          tvYoutubeEditShare, tvYoutubeEditTitle, viewGroupYoutubeEditDrawer,
          viewYoutubeEditNavigationAddTagDivider, viewYoutubeEditPopupBg);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing tv_podcastEdit_title gives a message ending in id/tv_podcastEdit_title
    // after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure surface at binding time rather than later as a null field.
    // No partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
