/*
 * Gives typed, non-null access to the seven child views of the dhp_banner_layout tree under its
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves the children
 * one by one in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a partly matching tree never yields a binding. None of the fields here is the root
 * itself; the root is reachable only through getRoot.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class DhpBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AXAButton button;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView dhpBannerContent;

  @NonNull
  public final ImageView dhpBannerCtaNext;

  @NonNull
  public final TextView dhpBannerTitle;

  @NonNull
  public final ImageView icBannerBackground;

  @NonNull
  public final ImageView icBannerBg;

  /**
   * Private, so construction goes through bind, which has already checked every argument for null.
   */
  private DhpBannerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AXAButton button,
      @NonNull LinearLayout card, @NonNull TextView dhpBannerContent,
      @NonNull ImageView dhpBannerCtaNext, @NonNull TextView dhpBannerTitle,
      @NonNull ImageView icBannerBackground, @NonNull ImageView icBannerBg) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.dhpBannerContent = dhpBannerContent;
    this.dhpBannerCtaNext = dhpBannerCtaNext;
    this.dhpBannerTitle = dhpBannerTitle;
    this.icBannerBackground = icBannerBackground;
    this.icBannerBg = icBannerBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhpBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhpBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dhp_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhpBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // The order of the lookups decides which id is reported when several are missing: button is
    // checked first and ic_banner_bg last.
    missingId: {
      id = R.id.button;
      AXAButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dhp_banner_content;
      TextView dhpBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (dhpBannerContent == null) {
        break missingId;
      }

      id = R.id.dhp_banner_cta_next;
      ImageView dhpBannerCtaNext = ViewBindings.findChildViewById(rootView, id);
      if (dhpBannerCtaNext == null) {
        break missingId;
      }

      id = R.id.dhp_banner_title;
      TextView dhpBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dhpBannerTitle == null) {
        break missingId;
      }

      id = R.id.ic_banner_background;
      ImageView icBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (icBannerBackground == null) {
        break missingId;
      }

      id = R.id.ic_banner_bg;
      ImageView icBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (icBannerBg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups. A tree with every child but a
      // different root type therefore fails with ClassCastException rather than the missing-view
      // error.
      return new DhpBannerLayoutBinding((RelativeLayout) rootView, button, card, dhpBannerContent,
          dhpBannerCtaNext, dhpBannerTitle, icBannerBackground, icBannerBg);
    }
    // Example: a tree lacking only ic_banner_bg passes six checks and breaks with id set to
    // R.id.ic_banner_bg, whose resource name is then reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
