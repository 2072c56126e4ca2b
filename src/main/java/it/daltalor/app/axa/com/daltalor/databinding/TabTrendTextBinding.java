/*
 * Binds the views of the tab_trend_text resource: the LinearLayout root is exposed as tabsLayout,
 * and one TextView child is exposed as tabsText. inflate builds the tree and calls bind, which
 * throws a NullPointerException naming the id if tabsText is absent.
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

public final class TabTrendTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final TextView tabsText;

  private TabTrendTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabsLayout,
      @NonNull TextView tabsText) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.tabsText = tabsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrendTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTrendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tab_trend_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTrendTextBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a non-LinearLayout root throws ClassCastException even
    // when tabsText exists.
    LinearLayout tabsLayout = (LinearLayout) rootView;

    int id = R.id.tabsText;
    // With only one required child, a plain check replaces the labeled block the other bindings
    // use.
    TextView tabsText = ViewBindings.findChildViewById(rootView, id);
    if (tabsText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TabTrendTextBinding((LinearLayout) rootView, tabsLayout, tabsText);
  }
}
