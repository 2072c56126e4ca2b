/*
 * Binds the children of one inflated layout to typed final fields, so callers can reach each view
 * without repeated id lookups. Both inflate overloads end in bind. bind resolves every required
 * child by id in a fixed order. It then either builds the holder through the private constructor
 * or throws, naming the first id it could not find. The root must be a FrameLayout, because bind
 * casts it. That same object is exposed both by getRoot and as fragmentRoot.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.Wizard;

/**
 * Instances are immutable once built: every field is final and is assigned exactly once in the
 * constructor.
 */
public final class FragmentSxclippyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same reference as fragmentRoot, since bind passes the one
   * cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXAButton btn;

  @NonNull
  public final AXAButton btnCaiDigital;

  @NonNull
  public final AXAButton btnCaiNormal;

  @NonNull
  public final TextView btnCentododici;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AXAButton btnEmergency;

  @NonNull
  public final AXAButton btnGoToHealthRequests;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final AXAButton btnOpenClaim;

  @NonNull
  public final AXAButton btnOpenMyClaims;

  @NonNull
  public final AXAButton btnOther;

  @NonNull
  public final AXAButton btnRequestQuote;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final LinearLayout chatListFooter;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself, so it is
   * identical to getRoot().
   */
  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final LinearLayout initialButtonPanel;

  @NonNull
  public final TextView oppureContatta;

  @NonNull
  public final RelativeLayout progressBarClippy;

  @NonNull
  public final ContentLoadingProgressBar spinnerClippy;

  @NonNull
  public final View tintLayer;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final Wizard wizard;

  private FragmentSxclippyBinding(@NonNull FrameLayout rootView, @NonNull AXAButton btn,
      @NonNull AXAButton btnCaiDigital, @NonNull AXAButton btnCaiNormal,
      @NonNull TextView btnCentododici, @NonNull ImageButton btnClose,
      @NonNull AXAButton btnEmergency, @NonNull AXAButton btnGoToHealthRequests,
      @NonNull ImageButton btnHelp, @NonNull AXAButton btnOpenClaim,
      @NonNull AXAButton btnOpenMyClaims, @NonNull AXAButton btnOther,
      @NonNull AXAButton btnRequestQuote, @NonNull RecyclerView chatList,
      @NonNull LinearLayout chatListFooter, @NonNull FrameLayout fragmentRoot,
      @NonNull LinearLayout initialButtonPanel, @NonNull TextView oppureContatta,
      @NonNull RelativeLayout progressBarClippy, @NonNull ContentLoadingProgressBar spinnerClippy,
      @NonNull View tintLayer, @NonNull FrameLayout titleBar, @NonNull Wizard wizard) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnCaiDigital = btnCaiDigital;
    this.btnCaiNormal = btnCaiNormal;
    this.btnCentododici = btnCentododici;
    this.btnClose = btnClose;
    this.btnEmergency = btnEmergency;
    this.btnGoToHealthRequests = btnGoToHealthRequests;
    this.btnHelp = btnHelp;
    this.btnOpenClaim = btnOpenClaim;
    this.btnOpenMyClaims = btnOpenMyClaims;
    this.btnOther = btnOther;
    this.btnRequestQuote = btnRequestQuote;
    this.chatList = chatList;
    this.chatListFooter = chatListFooter;
    this.fragmentRoot = fragmentRoot;
    this.initialButtonPanel = initialButtonPanel;
    this.oppureContatta = oppureContatta;
    this.progressBarClippy = progressBarClippy;
    this.spinnerClippy = spinnerClippy;
    this.tintLayer = tintLayer;
    this.titleBar = titleBar;
    this.wizard = wizard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSxclippyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent can supply layout params, so the layout_ attributes on
    // the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSxclippyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than the parent, which is what
    // bind needs; the parent is still used to create matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_sxclippy, parent, false);
    // Attaching is done by hand after inflation; a caller that passes true must also pass a
    // non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSxclippyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out with its id.
    int id;
    // A labelled block used as an early exit: each break leaves id holding the id that just
    // failed, and control falls through to the exception below. For example, if btn_close is
    // absent, the first four lookups succeed, id is set to R.id.btn_close, the break fires, and
    // the message names that resource.
    missingId: {
      id = R.id.btn;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with the right id but an incompatible class raises ClassCastException
      // here rather than the missing-view error.
      AXAButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_cai_digital;
      AXAButton btnCaiDigital = ViewBindings.findChildViewById(rootView, id);
      if (btnCaiDigital == null) {
        break missingId;
      }

      id = R.id.btn_cai_normal;
      AXAButton btnCaiNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnCaiNormal == null) {
        break missingId;
      }

      id = R.id.btn_centododici;
      TextView btnCentododici = ViewBindings.findChildViewById(rootView, id);
      if (btnCentododici == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_emergency;
      AXAButton btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.btn_go_to_health_requests;
      AXAButton btnGoToHealthRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHealthRequests == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_open_claim;
      AXAButton btnOpenClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenClaim == null) {
        break missingId;
      }

      id = R.id.btn_open_my_claims;
      AXAButton btnOpenMyClaims = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMyClaims == null) {
        break missingId;
      }

      id = R.id.btn_other;
      AXAButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_request_quote;
      AXAButton btnRequestQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestQuote == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chatListFooter;
      LinearLayout chatListFooter = ViewBindings.findChildViewById(rootView, id);
      if (chatListFooter == null) {
        break missingId;
      }

      // Taken from the root directly, with no lookup and no null check; a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout fragmentRoot = (FrameLayout) rootView;

      id = R.id.initial_button_panel;
      LinearLayout initialButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (initialButtonPanel == null) {
        break missingId;
      }

      id = R.id.oppure_contatta;
      TextView oppureContatta = ViewBindings.findChildViewById(rootView, id);
      if (oppureContatta == null) {
        break missingId;
      }

      id = R.id.progressBarClippy;
      RelativeLayout progressBarClippy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClippy == null) {
        break missingId;
      }

      id = R.id.spinner_clippy;
      ContentLoadingProgressBar spinnerClippy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClippy == null) {
        break missingId;
      }

      id = R.id.tintLayer;
      // Declared as plain View, so any widget type carrying this id satisfies the lookup.
      View tintLayer = ViewBindings.findChildViewById(rootView, id);
      if (tintLayer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wizard;
      Wizard wizard = ViewBindings.findChildViewById(rootView, id);
      if (wizard == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root is cast again for the
      // rootView field, giving the same object as fragmentRoot.
      return new FragmentSxclippyBinding((FrameLayout) rootView, btn, btnCaiDigital, btnCaiNormal,
          btnCentododici, btnClose, btnEmergency, btnGoToHealthRequests, btnHelp, btnOpenClaim,
          btnOpenMyClaims, btnOther, btnRequestQuote, chatList, chatListFooter, fragmentRoot,
          initialButtonPanel, oppureContatta, progressBarClippy, spinnerClippy, tintLayer, titleBar,
          wizard);
    }
    // Converts the numeric id into its full resource name, so the message reads as a readable
    // identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message carries the resource name,
    // so a mismatch between layout and fields fails on the first bind instead of on a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
