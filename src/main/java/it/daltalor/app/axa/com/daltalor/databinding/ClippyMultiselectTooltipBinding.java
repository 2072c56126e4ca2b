/*
 * Wraps a LinearLayout-rooted view tree and exposes seven descendants: category and its container,
 * label and labelCarplate, the multiSelectRow layout, a Space and a tooltip image. Both inflate
 * overloads end in bind, which checks the ids in a fixed order and builds the binding only after
 * all seven are found, so every public field is non-null. The first id in that order that cannot
 * be found is the one reported in the thrown exception.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyMultiselectTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelCarplate;

  @NonNull
  public final LinearLayout multiSelectRow;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView tooltip;

  private ClippyMultiselectTooltipBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout categoryContainer, @NonNull TextView label,
      @NonNull TextView labelCarplate, @NonNull LinearLayout multiSelectRow,
      @NonNull Space space, @NonNull ImageView tooltip) {
    this.rootView = rootView;
    this.category = category;
    this.categoryContainer = categoryContainer;
    this.label = label;
    this.labelCarplate = labelCarplate;
    this.multiSelectRow = multiSelectRow;
    this.space = space;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyMultiselectTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyMultiselectTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent must not be null since it receives addView.
    View root = inflater.inflate(R.layout.clippy_multiselect_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyMultiselectTooltipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.category;
      // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryContainer;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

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

      id = R.id.multiSelectRow;
      LinearLayout multiSelectRow = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectRow == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ClippyMultiselectTooltipBinding((LinearLayout) rootView, category,
          categoryContainer, label, labelCarplate, multiSelectRow, space, tooltip);
    }
    // For example, if category, categoryContainer and label resolve but labelCarplate does not,
    // the resource name of labelCarplate is reported and the remaining three ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
