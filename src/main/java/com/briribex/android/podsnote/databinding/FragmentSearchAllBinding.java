/*
 * Binds the fragment_search_all layout to typed fields: three RecyclerViews and six TextViews
 * under a ConstraintLayout root. Inflation goes through the three-argument inflate into bind. bind
 * resolves each view by id in field order and builds the object only when all nine are present.
 * The first absent id ends the lookup with an exception that names it, and every field stays fixed
 * after construction.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class FragmentSearchAllBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns this exact instance rather than doing a fresh lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each list and text field is assigned once by the constructor, from a view that bind has
   * already checked for null.
   */
  @NonNull
  public final RecyclerView rvSearchNoteCards;

  @NonNull
  public final RecyclerView rvSearchNoteNotes;

  @NonNull
  public final RecyclerView rvSearchNoteTags;

  @NonNull
  public final TextView tvSearchNoteCardsCount;

  @NonNull
  public final TextView tvSearchNoteCardsEmpty;

  @NonNull
  public final TextView tvSearchNoteNotesCount;

  @NonNull
  public final TextView tvSearchNoteNotesEmpty;

  @NonNull
  public final TextView tvSearchNoteTagsCount;

  @NonNull
  public final TextView tvSearchNoteTagsEmpty;

  private FragmentSearchAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchNoteCards, @NonNull RecyclerView rvSearchNoteNotes,
      @NonNull RecyclerView rvSearchNoteTags, @NonNull TextView tvSearchNoteCardsCount,
      @NonNull TextView tvSearchNoteCardsEmpty, @NonNull TextView tvSearchNoteNotesCount,
      @NonNull TextView tvSearchNoteNotesEmpty, @NonNull TextView tvSearchNoteTagsCount,
      @NonNull TextView tvSearchNoteTagsEmpty) {
    this.rootView = rootView;
    this.rvSearchNoteCards = rvSearchNoteCards;
    this.rvSearchNoteNotes = rvSearchNoteNotes;
    this.rvSearchNoteTags = rvSearchNoteTags;
    this.tvSearchNoteCardsCount = tvSearchNoteCardsCount;
    this.tvSearchNoteCardsEmpty = tvSearchNoteCardsEmpty;
    this.tvSearchNoteNotesCount = tvSearchNoteNotesCount;
    this.tvSearchNoteNotesEmpty = tvSearchNoteNotesEmpty;
    this.tvSearchNoteTagsCount = tvSearchNoteTagsCount;
    this.tvSearchNoteTagsEmpty = tvSearchNoteTagsEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not added to any hierarchy here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned value is the layout root, which bind requires. If a
    // parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The nine lookups run in a fixed order and stop at the first miss. If the tags list and the
    // tags count were both absent, only rv_search_note_tags would be reported, because it is
    // checked first.
    missingId: {
      id = R.id.rv_search_note_cards;
      RecyclerView rvSearchNoteCards = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchNoteCards == null) {
        break missingId;
      }

      id = R.id.rv_search_note_notes;
      RecyclerView rvSearchNoteNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchNoteNotes == null) {
        break missingId;
      }

      id = R.id.rv_search_note_tags;
      RecyclerView rvSearchNoteTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchNoteTags == null) {
        break missingId;
      }

      id = R.id.tv_search_note_cards_count;
      TextView tvSearchNoteCardsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteCardsCount == null) {
        break missingId;
      }

      id = R.id.tv_search_note_cards_empty;
      TextView tvSearchNoteCardsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteCardsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_note_notes_count;
      TextView tvSearchNoteNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteNotesCount == null) {
        break missingId;
      }

      id = R.id.tv_search_note_notes_empty;
      TextView tvSearchNoteNotesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteNotesEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_note_tags_count;
      TextView tvSearchNoteTagsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteTagsCount == null) {
        break missingId;
      }

      id = R.id.tv_search_note_tags_empty;
      TextView tvSearchNoteTagsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteTagsEmpty == null) {
        break missingId;
      }

      // All nine views were found. The root cast assumes the top view is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentSearchAllBinding((ConstraintLayout) rootView, rvSearchNoteCards,
          rvSearchNoteNotes, rvSearchNoteTags, tvSearchNoteCardsCount, tvSearchNoteCardsEmpty,
          tvSearchNoteNotesCount, tvSearchNoteNotesEmpty, tvSearchNoteTagsCount,
          tvSearchNoteTagsEmpty);
    }
    // This is reachable only via break, with id still holding the failed lookup. Resolving it to a
    // resource name makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
