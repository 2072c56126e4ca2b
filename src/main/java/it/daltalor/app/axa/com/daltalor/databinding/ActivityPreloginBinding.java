/*
 * Gives typed access to the views of the activity_prelogin layout. A caller either inflates the
 * layout through one of the two inflate methods or hands an already inflated root to bind. Both
 * paths end in bind, which looks up each of the thirty required descendant views by ID and passes
 * them to the private constructor only when every lookup succeeds. The resulting object holds
 * final references, so it stays tied to that one view tree. A missing ID stops the lookups at the
 * first gap and raises an exception that names that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.common.FrameLayoutInsets;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.CustomerAreaAxaView;
import it.daltalor.app.axa.com.daltalor.widget.FooterView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing which
 * concrete layout it holds.
 */
public final class ActivityPreloginBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * receives to RelativeLayout, so this is that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The FooterView fields axaaai, axaamf and axaamps, like every public field here, are found by
   * bind under their matching IDs and are never null once an instance exists.
   */
  @NonNull
  public final FooterView axaaai;

  @NonNull
  public final FooterView axaamf;

  @NonNull
  public final FooterView axaamps;

  @NonNull
  public final ConstraintLayout bannerPayNow;

  @NonNull
  public final ConstraintLayout bannerPaymantSuccess;

  @NonNull
  public final ImageButton closeModify;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomerAreaAxaView customerAxaBox;

  @NonNull
  public final FooterView footerBarLogin;

  @NonNull
  public final ImageView icPlayVideo;

  @NonNull
  public final ConstraintLayout labelBlock;

  @NonNull
  public final TextView labelInformativa;

  @NonNull
  public final FrameLayoutInsets layerOverlay;

  @NonNull
  public final LinearLayout payNowBtn;

  @NonNull
  public final TextView preloginComingsoonMessage;

  @NonNull
  public final TextView preloginComingsoonTitle;

  /**
   * Typed as a plain TextView, so any click handling on it goes through the generic View listener
   * methods.
   */
  @NonNull
  public final TextView preloginShowpaymentButton;

  @NonNull
  public final TextView preloginShowpaymentMessage;

  @NonNull
  public final TextView preloginShowpaymentTitle;

  @NonNull
  public final LinearLayout preventiviContainer;

  /**
   * Typed only as View, so only View-level properties can be reached on it without a cast.
   */
  @NonNull
  public final View preventiviLineTop;

  @NonNull
  public final TextView registerPromptLabel;

  @NonNull
  public final View separHelp;

  @NonNull
  public final AXAButton signInButton;

  @NonNull
  public final AXAButton signUpButton;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView videoBackground;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final ConstraintLayout vistaHelp;

  /**
   * Private, so instances come only from bind; it stores each view without checking and relies on
   * bind to have rejected nulls first. Argument order must match the call in bind, because many
   * neighbouring parameters share a type (for example preloginComingsoonMessage and
   * preloginComingsoonTitle are both TextView), and a swap would compile yet bind the wrong view
   * to a field.
   */
  private ActivityPreloginBinding(@NonNull RelativeLayout rootView, @NonNull FooterView axaaai,
      @NonNull FooterView axaamf, @NonNull FooterView axaamps,
      @NonNull ConstraintLayout bannerPayNow, @NonNull ConstraintLayout bannerPaymantSuccess,
      @NonNull ImageButton closeModify, @NonNull TextView contactLabel,
      @NonNull LinearLayout container, @NonNull CustomerAreaAxaView customerAxaBox,
      @NonNull FooterView footerBarLogin, @NonNull ImageView icPlayVideo,
      @NonNull ConstraintLayout labelBlock, @NonNull TextView labelInformativa,
      @NonNull FrameLayoutInsets layerOverlay, @NonNull LinearLayout payNowBtn,
      @NonNull TextView preloginComingsoonMessage, @NonNull TextView preloginComingsoonTitle,
      @NonNull TextView preloginShowpaymentButton, @NonNull TextView preloginShowpaymentMessage,
      @NonNull TextView preloginShowpaymentTitle, @NonNull LinearLayout preventiviContainer,
      @NonNull View preventiviLineTop, @NonNull TextView registerPromptLabel,
      @NonNull View separHelp, @NonNull AXAButton signInButton, @NonNull AXAButton signUpButton,
      @NonNull LinearLayout toolbar, @NonNull ImageView videoBackground,
      @NonNull RelativeLayout videoContainer, @NonNull ConstraintLayout vistaHelp) {
    this.rootView = rootView;
    this.axaaai = axaaai;
    this.axaamf = axaamf;
    this.axaamps = axaamps;
    this.bannerPayNow = bannerPayNow;
    this.bannerPaymantSuccess = bannerPaymantSuccess;
    this.closeModify = closeModify;
    this.contactLabel = contactLabel;
    this.container = container;
    this.customerAxaBox = customerAxaBox;
    this.footerBarLogin = footerBarLogin;
    this.icPlayVideo = icPlayVideo;
    this.labelBlock = labelBlock;
    this.labelInformativa = labelInformativa;
    this.layerOverlay = layerOverlay;
    this.payNowBtn = payNowBtn;
    this.preloginComingsoonMessage = preloginComingsoonMessage;
    this.preloginComingsoonTitle = preloginComingsoonTitle;
    this.preloginShowpaymentButton = preloginShowpaymentButton;
    this.preloginShowpaymentMessage = preloginShowpaymentMessage;
    this.preloginShowpaymentTitle = preloginShowpaymentTitle;
    this.preventiviContainer = preventiviContainer;
    this.preventiviLineTop = preventiviLineTop;
    this.registerPromptLabel = registerPromptLabel;
    this.separHelp = separHelp;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.toolbar = toolbar;
    this.videoBackground = videoBackground;
    this.videoContainer = videoContainer;
    this.vistaHelp = vistaHelp;
  }

  /**
   * The covariant return type RelativeLayout spares callers a cast; the result is the same view
   * that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout params for the root, so its layout_width
   * and layout_height attributes take no effect until something attaches it.
   */
  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so LayoutInflater returns the layout's
   * own root rather than the parent. A non-null parent still supplies layout params for that root.
   */
  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prelogin, parent, false);
    // Adding the view here, after inflation, keeps root pointing at the layout root that bind
    // needs for its RelativeLayout cast; this path requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout; any other root type makes
   * the final cast throw ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityPreloginBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path, and full success returns
    // from inside the block, so the two lines after it run only on failure.
    missingId: {
      // Each step sets id before searching. ViewBindings.findChildViewById skips rootView itself,
      // searches its descendants and returns null when none has the ID. The result is cast to the
      // field type through the generic return, so a view with the right ID but the wrong class
      // fails with ClassCastException rather than taking the null path.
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

      id = R.id.bannerPayNow;
      ConstraintLayout bannerPayNow = ViewBindings.findChildViewById(rootView, id);
      if (bannerPayNow == null) {
        break missingId;
      }

      id = R.id.bannerPaymantSuccess;
      ConstraintLayout bannerPaymantSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bannerPaymantSuccess == null) {
        break missingId;
      }

      id = R.id.close_modify;
      ImageButton closeModify = ViewBindings.findChildViewById(rootView, id);
      if (closeModify == null) {
        break missingId;
      }

      // Example: if the layout lacks contact_label, the six checks above pass, this one breaks
      // with id set to R.id.contact_label, and the remaining twenty-three lookups never run.
      id = R.id.contact_label;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customer_axa_box;
      CustomerAreaAxaView customerAxaBox = ViewBindings.findChildViewById(rootView, id);
      if (customerAxaBox == null) {
        break missingId;
      }

      id = R.id.footerBarLogin;
      FooterView footerBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (footerBarLogin == null) {
        break missingId;
      }

      id = R.id.icPlayVideo;
      ImageView icPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (icPlayVideo == null) {
        break missingId;
      }

      id = R.id.label_block;
      ConstraintLayout labelBlock = ViewBindings.findChildViewById(rootView, id);
      if (labelBlock == null) {
        break missingId;
      }

      id = R.id.labelInformativa;
      TextView labelInformativa = ViewBindings.findChildViewById(rootView, id);
      if (labelInformativa == null) {
        break missingId;
      }

      id = R.id.layer_overlay;
      FrameLayoutInsets layerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layerOverlay == null) {
        break missingId;
      }

      id = R.id.pay_now_btn;
      LinearLayout payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.prelogin_comingsoon_message;
      TextView preloginComingsoonMessage = ViewBindings.findChildViewById(rootView, id);
      if (preloginComingsoonMessage == null) {
        break missingId;
      }

      id = R.id.prelogin_comingsoon_title;
      TextView preloginComingsoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (preloginComingsoonTitle == null) {
        break missingId;
      }

      id = R.id.prelogin_showpayment_button;
      TextView preloginShowpaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (preloginShowpaymentButton == null) {
        break missingId;
      }

      id = R.id.prelogin_showpayment_message;
      TextView preloginShowpaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (preloginShowpaymentMessage == null) {
        break missingId;
      }

      id = R.id.prelogin_showpayment_title;
      TextView preloginShowpaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (preloginShowpaymentTitle == null) {
        break missingId;
      }

      id = R.id.preventiviContainer;
      LinearLayout preventiviContainer = ViewBindings.findChildViewById(rootView, id);
      if (preventiviContainer == null) {
        break missingId;
      }

      id = R.id.preventiviLineTop;
      View preventiviLineTop = ViewBindings.findChildViewById(rootView, id);
      if (preventiviLineTop == null) {
        break missingId;
      }

      id = R.id.registerPromptLabel;
      TextView registerPromptLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerPromptLabel == null) {
        break missingId;
      }

      id = R.id.separ_help;
      View separHelp = ViewBindings.findChildViewById(rootView, id);
      if (separHelp == null) {
        break missingId;
      }

      id = R.id.signInButton;
      AXAButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      AXAButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoBackground;
      ImageView videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.vista_help;
      ConstraintLayout vistaHelp = ViewBindings.findChildViewById(rootView, id);
      if (vistaHelp == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the argument order here must line up with
      // the constructor's parameter list.
      return new ActivityPreloginBinding((RelativeLayout) rootView, axaaai, axaamf, axaamps,
          bannerPayNow, bannerPaymantSuccess, closeModify, contactLabel, container, customerAxaBox,
          footerBarLogin, icPlayVideo, labelBlock, labelInformativa, layerOverlay, payNowBtn,
          preloginComingsoonMessage, preloginComingsoonTitle, preloginShowpaymentButton,
          preloginShowpaymentMessage, preloginShowpaymentTitle, preventiviContainer,
          preventiviLineTop, registerPromptLabel, separHelp, signInButton, signUpButton, toolbar,
          videoBackground, videoContainer, vistaHelp);
    }
    // The local string reuses the name missingId without clashing with the label, since Java keeps
    // labels in a separate namespace. getResourceName yields the full package:type/entry form,
    // such as <package>:id/contact_label, so the message names the layout ID rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
