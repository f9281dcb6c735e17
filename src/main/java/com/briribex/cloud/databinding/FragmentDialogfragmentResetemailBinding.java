/*
 * Gives typed access to the fragment_dialogfragment_resetemail layout: a LinearLayout root with
 * cancel and confirm buttons, a TextInputEditText inside a TextInputLayout, and a text view. The
 * inflate overloads inflate the layout and hand the root to bind, which can also be called on an
 * existing root. bind looks up each of the five views in turn and throws a NullPointerException
 * naming the first one it cannot find. If all are found, it returns an instance whose final fields
 * keep those views.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.cloud.R;

public final class FragmentDialogfragmentResetemailBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it, and callers use it as the
   * content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccHelpCancel;

  @NonNull
  public final Button btnAccHelpConfirm;

  @NonNull
  public final TextInputEditText etAccHelpEmail;

  @NonNull
  public final TextView tvAccHelpContent;

  @NonNull
  public final TextInputLayout viewGroupAccHelpEmail;

  /**
   * Only bind calls this, after confirming none of the five views is null.
   */
  private FragmentDialogfragmentResetemailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccHelpCancel, @NonNull Button btnAccHelpConfirm,
      @NonNull TextInputEditText etAccHelpEmail, @NonNull TextView tvAccHelpContent,
      @NonNull TextInputLayout viewGroupAccHelpEmail) {
    this.rootView = rootView;
    this.btnAccHelpCancel = btnAccHelpCancel;
    this.btnAccHelpConfirm = btnAccHelpConfirm;
    this.etAccHelpEmail = etAccHelpEmail;
    this.tvAccHelpContent = tvAccHelpContent;
    this.viewGroupAccHelpEmail = viewGroupAccHelpEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root is left detached and without
   * container LayoutParams.
   */
  @NonNull
  public static FragmentDialogfragmentResetemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogfragmentResetemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams fit it; attaching is done separately below so the
    // method can still return the layout root.
    View root = inflater.inflate(R.layout.fragment_dialogfragment_resetemail, parent, false);
    // When attachToParent is true parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogfragmentResetemailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break lands below with id naming the view that was not
    // found.
    missingId: {
      id = R.id.btn_accHelp_cancel;
      Button btnAccHelpCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAccHelpCancel == null) {
        break missingId;
      }

      id = R.id.btn_accHelp_confirm;
      Button btnAccHelpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAccHelpConfirm == null) {
        break missingId;
      }

      id = R.id.et_accHelp_email;
      TextInputEditText etAccHelpEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAccHelpEmail == null) {
        break missingId;
      }

      id = R.id.tv_accHelp_content;
      TextView tvAccHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHelpContent == null) {
        break missingId;
      }

      id = R.id.viewGroup_accHelp_email;
      TextInputLayout viewGroupAccHelpEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAccHelpEmail == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new FragmentDialogfragmentResetemailBinding((LinearLayout) rootView, btnAccHelpCancel,
          btnAccHelpConfirm, etAccHelpEmail, tvAccHelpContent, viewGroupAccHelpEmail);
    }
    // Resolves the stored id to its resource name for the error text, such as the name of
    // viewGroup_accHelp_email if that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
