/*
 * Holds the root and eight child views of comparison_element.xml. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or from bind on a view that is
 * already inflated. bind looks up each child by id in a fixed order and only then calls the
 * private constructor.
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

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Views of comparison_element.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class ComparisonElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from bind's lookups and never changes
   * afterwards.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView labelRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueLeft;

  @NonNull
  public final TextView valueRight;

  /**
   * Private, with bind as its only caller, so every argument arrives non-null.
   */
  private ComparisonElementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout containerLeft, @NonNull LinearLayout containerRight, @NonNull TextView labelLeft, @NonNull TextView labelRight, @NonNull TextView title, @NonNull TextView valueLeft, @NonNull TextView valueRight) {
    this.rootView = rootView;
    this.container = container;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.labelLeft = labelLeft;
    this.labelRight = labelRight;
    this.title = title;
    this.valueLeft = valueLeft;
    this.valueRight = valueRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparisonElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparisonElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.comparison_element, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparisonElementBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    missingId: {
      // Lookups run in this order: if both container and title were missing, the exception names
      // container, the first one checked.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerLeft;
      LinearLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.labelLeft;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.labelRight;
      TextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueLeft;
      TextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      id = R.id.valueRight;
      TextView valueRight = ViewBindings.findChildViewById(rootView, id);
      if (valueRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; getRoot returns it typed that
      // way.
      return new ComparisonElementBinding((LinearLayout) rootView, container, containerLeft, containerRight, labelLeft, labelRight, title, valueLeft, valueRight);
    }
    // Reached only through break missingId, so id still holds the last id tried, for example
    // R.id.valueRight when every other view was found.
    String missingIdName = rootView.getResources().getResourceName(id);
    // getResourceName yields the full name in the form package:id/entry, so the message ends with
    // something like package:id/valueRight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
