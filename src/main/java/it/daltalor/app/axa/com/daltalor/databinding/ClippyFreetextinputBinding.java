/*
 * Binds the clippy_freetextinput layout: two AXAButton views, a TextInputEditText, an
 * ExtendedTextInputLayout, and a LinearLayout root that is also exposed as freetextContainer. Both
 * inflate overloads end in bind. bind looks up four children in order and stops with an exception
 * at the first one that is missing. Because freetextContainer and the root are the same object,
 * changes made through either field act on the same view.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ClippyFreetextinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final AXAButton btnSkip;

  @NonNull
  public final LinearLayout freetextContainer;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ExtendedTextInputLayout layout;

  private ClippyFreetextinputBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnConferma, @NonNull AXAButton btnSkip,
      @NonNull LinearLayout freetextContainer, @NonNull TextInputEditText input,
      @NonNull ExtendedTextInputLayout layout) {
    this.rootView = rootView;
    this.btnConferma = btnConferma;
    this.btnSkip = btnSkip;
    this.freetextContainer = freetextContainer;
    this.input = input;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyFreetextinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyFreetextinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when attachToParent is false. When it is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.clippy_freetextinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyFreetextinputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order: btnConferma, btnSkip, input, layout. A break leaves id set
      // to the child that failed, and the throw below reports that ID.
      id = R.id.btnConferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AXAButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // No lookup happens here. The root itself is used as freetextContainer, so this step cannot
      // fail and id is left unchanged.
      LinearLayout freetextContainer = (LinearLayout) rootView;

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.layout;
      ExtendedTextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once for freetextContainer and once for rootView,
      // so both fields point to the same object.
      return new ClippyFreetextinputBinding((LinearLayout) rootView, btnConferma, btnSkip,
          freetextContainer, input, layout);
    }
    // The exception can only name btnConferma, btnSkip, input or layout, because freetextContainer
    // is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
