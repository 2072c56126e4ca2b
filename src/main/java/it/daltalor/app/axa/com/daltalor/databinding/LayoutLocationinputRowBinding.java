/*
 * Binds a single row of the location input list: two address TextViews and a LinearLayout
 * container. The container is not looked up; it is the root view itself, so containerRow and
 * getRoot return the same object. Inflation goes through bind, and bind throws an exception naming
 * the first missing address view.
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

public final class LayoutLocationinputRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addresline1;

  @NonNull
  public final TextView addresline2;

  @NonNull
  public final LinearLayout containerRow;

  private LayoutLocationinputRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addresline1, @NonNull TextView addresline2,
      @NonNull LinearLayout containerRow) {
    this.rootView = rootView;
    this.addresline1 = addresline1;
    this.addresline2 = addresline2;
    this.containerRow = containerRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationinputRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationinputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes the row's layout params from the parent without
    // adding the row. This keeps the return value the row itself.
    View root = inflater.inflate(R.layout.layout_locationinput_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationinputRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.addresline1;
      TextView addresline1 = ViewBindings.findChildViewById(rootView, id);
      if (addresline1 == null) {
        break missingId;
      }

      id = R.id.addresline2;
      TextView addresline2 = ViewBindings.findChildViewById(rootView, id);
      if (addresline2 == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. The only failure left after this point is
      // the cast, which throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout containerRow = (LinearLayout) rootView;

      return new LayoutLocationinputRowBinding((LinearLayout) rootView, addresline1, addresline2,
          containerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
