/*
 * Binds fragment_search_card to a ConstraintLayout root plus one RecyclerView and two TextViews.
 * inflate builds the tree and calls bind, which finds the three views by id in order. bind
 * constructs the object only if all three exist; otherwise it throws with the resource name of the
 * first missing id.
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

public final class FragmentSearchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchNoteCards;

  @NonNull
  public final TextView tvSearchNoteCardsEmpty;

  /**
   * Final and non-null once constructed, like the other two view fields.
   */
  @NonNull
  public final TextView tvSearchNoteCardsEmptyHint;

  private FragmentSearchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchNoteCards, @NonNull TextView tvSearchNoteCardsEmpty,
      @NonNull TextView tvSearchNoteCardsEmptyHint) {
    this.rootView = rootView;
    this.rvSearchNoteCards = rvSearchNoteCards;
    this.tvSearchNoteCardsEmpty = tvSearchNoteCardsEmpty;
    this.tvSearchNoteCardsEmptyHint = tvSearchNoteCardsEmptyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. Attaching,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With three lookups, a tree lacking only the hint text passes the first two checks and breaks
    // on tv_search_note_cards_empty_hint, which id then holds.
    missingId: {
      id = R.id.rv_search_note_cards;
      RecyclerView rvSearchNoteCards = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchNoteCards == null) {
        break missingId;
      }

      id = R.id.tv_search_note_cards_empty;
      TextView tvSearchNoteCardsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteCardsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_note_cards_empty_hint;
      TextView tvSearchNoteCardsEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteCardsEmptyHint == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout at the top; any other view type throws
      // ClassCastException here.
      return new FragmentSearchCardBinding((ConstraintLayout) rootView, rvSearchNoteCards,
          tvSearchNoteCardsEmpty, tvSearchNoteCardsEmptyHint);
    }
    // Reached only after a break. Converts id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
