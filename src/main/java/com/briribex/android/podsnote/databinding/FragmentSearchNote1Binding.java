/*
 * Binds fragment_search_note1 to a ConstraintLayout root, a RecyclerView and two TextViews. Either
 * inflate overload builds the tree and feeds it to bind. bind looks up the three views by id in
 * field order and returns a new instance only when none is null. The first id found missing is
 * reported by name in a NullPointerException.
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

public final class FragmentSearchNote1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchNoteNotes;

  @NonNull
  public final TextView tvSearchNoteNotesEmpty;

  /**
   * Like the other view fields, this is set once and never null after bind succeeds.
   */
  @NonNull
  public final TextView tvSearchNoteNotesEmptyHint;

  private FragmentSearchNote1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchNoteNotes, @NonNull TextView tvSearchNoteNotesEmpty,
      @NonNull TextView tvSearchNoteNotesEmptyHint) {
    this.rootView = rootView;
    this.rvSearchNoteNotes = rvSearchNoteNotes;
    this.tvSearchNoteNotesEmpty = tvSearchNoteNotesEmpty;
    this.tvSearchNoteNotesEmptyHint = tvSearchNoteNotesEmptyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNote1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNote1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned directly because attachToRoot is false. parent only supplies
    // layout params and is attached to below if requested.
    View root = inflater.inflate(R.layout.fragment_search_note1, parent, false);
    // Requires a non-null parent when true, or addView throws before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNote1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the notes list itself is missing, the very first check breaks and the two text views are
    // never searched.
    missingId: {
      id = R.id.rv_search_note_notes;
      RecyclerView rvSearchNoteNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchNoteNotes == null) {
        break missingId;
      }

      id = R.id.tv_search_note_notes_empty;
      TextView tvSearchNoteNotesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteNotesEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_note_notes_empty_hint;
      TextView tvSearchNoteNotesEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteNotesEmptyHint == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSearchNote1Binding((ConstraintLayout) rootView, rvSearchNoteNotes,
          tvSearchNoteNotesEmpty, tvSearchNoteNotesEmptyHint);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
