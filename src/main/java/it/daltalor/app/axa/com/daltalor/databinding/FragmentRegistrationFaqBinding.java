/*
 * Binds the registration FAQ layout, whose root is a RelativeLayout, to typed references for its
 * seven looked-up children plus the root. Inflation goes through bind, which looks up each child
 * by ID in turn and builds the object only when all are present; otherwise it throws with the
 * first missing ID. The CollapsingToolbarLayout type here comes from the net.opacapp multiline
 * collapsing toolbar package rather than from Material.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FragmentRegistrationFaqBinding implements ViewBinding {
  /**
   * Private handle returned by getRoot. It is the same object as the public rootView field, since
   * both come from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarRegistrationFaq;

  @NonNull
  public final LinearLayout container;

  /**
   * This field is not looked up as a child: bind fills it by casting the root, so it equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbarRegistrationFaq;

  @NonNull
  public final WebView webview;

  private FragmentRegistrationFaqBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppBarLayout appbar, @NonNull ImageButton btnBack,
      @NonNull CollapsingToolbarLayout collapsingToolbarRegistrationFaq,
      @NonNull LinearLayout container, @NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbarRegistrationFaq,
      @NonNull WebView webview) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.collapsingToolbarRegistrationFaq = collapsingToolbarRegistrationFaq;
    this.container = container;
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.toolbarRegistrationFaq = toolbarRegistrationFaq;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRegistrationFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root,
    // which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_registration_faq, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id always holds the ID of the latest lookup, so a break carries the missing one to the throw
    // after the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_registration_faq;
      CollapsingToolbarLayout collapsingToolbarRegistrationFaq = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarRegistrationFaq == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast runs midway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, after appbar, btn_back, collapsing_toolbar_registration_faq and
      // container were found but before scrollview is checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar_registration_faq;
      Toolbar toolbarRegistrationFaq = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegistrationFaq == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so the private rootLayout and the
      // public rootView field hold the same object.
      return new FragmentRegistrationFaqBinding((RelativeLayout) rootView, appbar, btnBack,
          collapsingToolbarRegistrationFaq, container, rootView2, scrollview, toolbarRegistrationFaq,
          webview);
    }
    // Example: with no webview in the layout, the six earlier lookups succeed, id is R.id.webview,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
