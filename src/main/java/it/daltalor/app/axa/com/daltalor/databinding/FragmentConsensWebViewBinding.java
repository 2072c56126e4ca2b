/*
 * Gives typed access to the two views of the layout R.layout.fragment_consens_web_view, a
 * RelativeLayout and a WebView, below a CoordinatorLayout root. Both inflate methods end in bind.
 * bind builds the instance only if both ids are found, and otherwise throws with the name of the
 * first id that is missing.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentConsensWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout fragmentProgressBarConsens;

  @NonNull
  public final WebView webViewConsens;

  private FragmentConsensWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout fragmentProgressBarConsens, @NonNull WebView webViewConsens) {
    this.rootView = rootView;
    this.fragmentProgressBarConsens = fragmentProgressBarConsens;
    this.webViewConsens = webViewConsens;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsensWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsensWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the layout's own root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null, and it receives the view before bind runs.
    View root = inflater.inflate(R.layout.fragment_consens_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsensWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fragmentProgressBarConsens;
      RelativeLayout fragmentProgressBarConsens = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarConsens == null) {
        break missingId;
      }

      id = R.id.webViewConsens;
      WebView webViewConsens = ViewBindings.findChildViewById(rootView, id);
      if (webViewConsens == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException, even
      // though both lookups succeeded.
      return new FragmentConsensWebViewBinding((CoordinatorLayout) rootView,
          fragmentProgressBarConsens, webViewConsens);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
