/*
 * Wraps the clippy_ibaninput layout, whose LinearLayout root holds a TextInputEditText with its
 * TextView label and ExtendedTextInputLayout, an AXAButton, and a TextView textareaBtnSkip.
 * inflate creates the tree and bind fills the fields. The root is stored twice, once as rootView
 * and once as textareaContainer. bind checks five children in order and throws at the first
 * missing one, so a binding exists only when all of them were found.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ClippyIbaninputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final ExtendedTextInputLayout inputLayout;

  @NonNull
  public final AXAButton textareaBtnConferma;

  @NonNull
  public final TextView textareaBtnSkip;

  @NonNull
  public final LinearLayout textareaContainer;

  private ClippyIbaninputBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText input,
      @NonNull TextView inputLabel, @NonNull ExtendedTextInputLayout inputLayout,
      @NonNull AXAButton textareaBtnConferma, @NonNull TextView textareaBtnSkip,
      @NonNull LinearLayout textareaContainer) {
    this.rootView = rootView;
    this.input = input;
    this.inputLabel = inputLabel;
    this.inputLayout = inputLayout;
    this.textareaBtnConferma = textareaBtnConferma;
    this.textareaBtnSkip = textareaBtnSkip;
    this.textareaContainer = textareaContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyIbaninputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyIbaninputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens later through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.clippy_ibaninput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyIbaninputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is input, inputLabel, inputLayout, textarea_btn_conferma, textarea_btn_skip. If
      // both inputLabel and textarea_btn_skip are missing, the search stops at inputLabel and only
      // that ID is reported.
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLabel;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ExtendedTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textarea_btn_conferma;
      AXAButton textareaBtnConferma = ViewBindings.findChildViewById(rootView, id);
      if (textareaBtnConferma == null) {
        break missingId;
      }

      // This child is read as a TextView, unlike the confirm button, which is an AXAButton. A view
      // of another class under this ID would fail the typed lookup.
      id = R.id.textarea_btn_skip;
      TextView textareaBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (textareaBtnSkip == null) {
        break missingId;
      }

      // No search is made for textareaContainer. It is the root cast to LinearLayout, so it cannot
      // cause the missing-view exception.
      LinearLayout textareaContainer = (LinearLayout) rootView;

      return new ClippyIbaninputBinding((LinearLayout) rootView, input, inputLabel, inputLayout,
          textareaBtnConferma, textareaBtnSkip, textareaContainer);
    }
    // id holds whichever of the five looked-up IDs failed, and it is turned into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
