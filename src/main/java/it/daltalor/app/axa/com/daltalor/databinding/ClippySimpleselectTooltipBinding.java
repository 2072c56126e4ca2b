/*
 * Wraps a view tree whose root is a FrameLayout and exposes four descendants: label,
 * labelCarplate, a row container and a tooltip image. Both inflate overloads lead to bind, which
 * looks up the four ids in order and returns a binding only when all are present. Otherwise bind
 * throws, naming the first id that is absent.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippySimpleselectTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelCarplate;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ImageView tooltip;

  private ClippySimpleselectTooltipBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull TextView labelCarplate, @NonNull LinearLayout row, @NonNull ImageView tooltip) {
    this.rootView = rootView;
    this.label = label;
    this.labelCarplate = labelCarplate;
    this.row = row;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippySimpleselectTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippySimpleselectTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root; the parent is
    // used only for layout params and, when attachToParent is true, for addView, which then needs
    // it non-null.
    View root = inflater.inflate(R.layout.clippy_simpleselect_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippySimpleselectTooltipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelCarplate;
      TextView labelCarplate = ViewBindings.findChildViewById(rootView, id);
      if (labelCarplate == null) {
        break missingId;
      }

      id = R.id.row;
      // Typed as LinearLayout, so a view with this id of an incompatible type fails with
      // ClassCastException at this assignment.
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or this cast throws.
      return new ClippySimpleselectTooltipBinding((FrameLayout) rootView, label, labelCarplate, row,
          tooltip);
    }
    // With label and labelCarplate found but row missing, id equals R.id.row, the message names
    // row, and tooltip is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
