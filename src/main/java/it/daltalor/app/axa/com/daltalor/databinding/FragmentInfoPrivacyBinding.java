/*
 * Binds the privacy info layout to typed references for twenty-four of its descendant views,
 * including a scroll view, five buttons and four footer views; the layout's root is a
 * RelativeLayout. inflate obtains the root and optionally attaches it to a parent. bind then
 * resolves each id in a fixed order, throwing for the first one that is absent, and otherwise
 * passes all the views to the private constructor. Once built, the binding holds no mutable state
 * and exposes its views as final fields.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.FooterView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FragmentInfoPrivacyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the interface's return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once, from a lookup that bind has already checked for null.
   */
  @NonNull
  public final AppBarLayout appbarInfoPrivacy;

  /**
   * This field and the next two share the FooterView type with footerBar; each is bound to its own
   * id, so all four must exist in the layout.
   */
  @NonNull
  public final FooterView axaaai;

  @NonNull
  public final FooterView axaamf;

  @NonNull
  public final FooterView axaamps;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AXAButton btnContactCenter;

  @NonNull
  public final AXAButton btnInfoPrivacy;

  @NonNull
  public final AXAButton btnOpenCai;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageButton closeModify;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarInfoPrivacy;

  @NonNull
  public final TextView contactLabel;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup; the same holds
   * for separHelp.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final FooterView footerBar;

  @NonNull
  public final ImageView imageInfoPrivacy;

  /**
   * labelBlock and vistaHelp are both ConstraintLayouts, and bind requires each of them to be
   * present.
   */
  @NonNull
  public final ConstraintLayout labelBlock;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View separHelp;

  @NonNull
  public final TextView subTextInfo;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final RelativeLayout toobarImage;

  @NonNull
  public final Toolbar toolbarInfoPrivacy;

  @NonNull
  public final ConstraintLayout vistaHelp;

  /**
   * Takes twenty-five parameters, the root plus one for each field, in the same order as the
   * lookups in bind, which is its only caller.
   */
  private FragmentInfoPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarInfoPrivacy, @NonNull FooterView axaaai,
      @NonNull FooterView axaamf, @NonNull FooterView axaamps, @NonNull ImageButton btnBack,
      @NonNull AXAButton btnContactCenter, @NonNull AXAButton btnInfoPrivacy,
      @NonNull AXAButton btnOpenCai, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageButton closeModify,
      @NonNull CollapsingToolbarLayout collapsingToolbarInfoPrivacy,
      @NonNull TextView contactLabel, @NonNull View divider, @NonNull LinearLayout footer,
      @NonNull FooterView footerBar, @NonNull ImageView imageInfoPrivacy,
      @NonNull ConstraintLayout labelBlock, @NonNull NestedScrollView scroll,
      @NonNull View separHelp, @NonNull TextView subTextInfo, @NonNull TextView textInfo,
      @NonNull RelativeLayout toobarImage, @NonNull Toolbar toolbarInfoPrivacy,
      @NonNull ConstraintLayout vistaHelp) {
    this.rootView = rootView;
    this.appbarInfoPrivacy = appbarInfoPrivacy;
    this.axaaai = axaaai;
    this.axaamf = axaamf;
    this.axaamps = axaamps;
    this.btnBack = btnBack;
    this.btnContactCenter = btnContactCenter;
    this.btnInfoPrivacy = btnInfoPrivacy;
    this.btnOpenCai = btnOpenCai;
    this.buttonsContainer = buttonsContainer;
    this.closeModify = closeModify;
    this.collapsingToolbarInfoPrivacy = collapsingToolbarInfoPrivacy;
    this.contactLabel = contactLabel;
    this.divider = divider;
    this.footer = footer;
    this.footerBar = footerBar;
    this.imageInfoPrivacy = imageInfoPrivacy;
    this.labelBlock = labelBlock;
    this.scroll = scroll;
    this.separHelp = separHelp;
    this.subTextInfo = subTextInfo;
    this.textInfo = textInfo;
    this.toobarImage = toobarImage;
    this.toolbarInfoPrivacy = toolbarInfoPrivacy;
    this.vistaHelp = vistaHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, or the inflated layout when an inflate overload created it.
    return rootView;
  }

  @NonNull
  public static FragmentInfoPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attachment happens separately below,
    // so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_info_privacy, parent, false);
    if (attachToParent) {
      // addView is called on parent without a null check, so attachToParent set to true needs a
      // non-null parent.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so inflated hierarchies and ones built elsewhere get the
    // same missing-view check.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_info_privacy;
      // findChildViewById searches under rootView and returns null when no view has the id; the
      // result is cast to the declared type, so a view of a different class under this id throws
      // ClassCastException.
      AppBarLayout appbarInfoPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (appbarInfoPrivacy == null) {
        break missingId;
      }

      id = R.id.axaaai;
      FooterView axaaai = ViewBindings.findChildViewById(rootView, id);
      if (axaaai == null) {
        break missingId;
      }

      id = R.id.axaamf;
      FooterView axaamf = ViewBindings.findChildViewById(rootView, id);
      if (axaamf == null) {
        break missingId;
      }

      id = R.id.axaamps;
      FooterView axaamps = ViewBindings.findChildViewById(rootView, id);
      if (axaamps == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContactCenter;
      AXAButton btnContactCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCenter == null) {
        break missingId;
      }

      id = R.id.btn_info_privacy;
      AXAButton btnInfoPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoPrivacy == null) {
        break missingId;
      }

      id = R.id.btnOpenCai;
      AXAButton btnOpenCai = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCai == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close_modify;
      ImageButton closeModify = ViewBindings.findChildViewById(rootView, id);
      if (closeModify == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_info_privacy;
      CollapsingToolbarLayout collapsingToolbarInfoPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarInfoPrivacy == null) {
        break missingId;
      }

      id = R.id.contact_label;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the declared type is View, the cast here cannot fail; only a missing id stops the
      // bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerBar;
      FooterView footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.image_info_privacy;
      ImageView imageInfoPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoPrivacy == null) {
        break missingId;
      }

      id = R.id.label_block;
      ConstraintLayout labelBlock = ViewBindings.findChildViewById(rootView, id);
      if (labelBlock == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Views inside this scroll view are found by the same search under rootView, so their
      // lookups do not depend on the scroll view coming first.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.separ_help;
      View separHelp = ViewBindings.findChildViewById(rootView, id);
      if (separHelp == null) {
        break missingId;
      }

      id = R.id.sub_text_info;
      TextView subTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (subTextInfo == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.toobar_image;
      RelativeLayout toobarImage = ViewBindings.findChildViewById(rootView, id);
      if (toobarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_info_privacy;
      Toolbar toolbarInfoPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoPrivacy == null) {
        break missingId;
      }

      id = R.id.vista_help;
      ConstraintLayout vistaHelp = ViewBindings.findChildViewById(rootView, id);
      if (vistaHelp == null) {
        break missingId;
      }

      // All twenty-four children were found, but this cast still throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new FragmentInfoPrivacyBinding((RelativeLayout) rootView, appbarInfoPrivacy, axaaai,
          axaamf, axaamps, btnBack, btnContactCenter, btnInfoPrivacy, btnOpenCai, buttonsContainer,
          closeModify, collapsingToolbarInfoPrivacy, contactLabel, divider, footer, footerBar,
          imageInfoPrivacy, labelBlock, scroll, separHelp, subTextInfo, textInfo, toobarImage,
          toolbarInfoPrivacy, vistaHelp);
    }
    // Example: if the app bar and the three footer views checked after it are found but btn_back
    // is not, the loop breaks with id equal to R.id.btn_back, and that full resource name is
    // reported. Any later missing views go unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the failure reaches whoever called bind or inflate without a
    // declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
