/*
 * Gives typed access to the views of the fragment_info_vat layout so callers do not look each one
 * up by id. Callers use one of the inflate methods, which inflate the layout and pass its root to
 * bind, or they call bind directly on a root they already hold. bind looks up twelve child views
 * by id in a fixed order and builds the object only when every one is found; otherwise it throws
 * with the name of the first missing id. The object keeps the root and each child as final
 * references, so one instance stays tied to one inflated view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FragmentInfoVatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarVat;

  @NonNull
  public final ImageButton btnBackVat;

  @NonNull
  public final AXAButton btnCallOperator;

  @NonNull
  public final AXAButton btnCloseVat;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarVat;

  @NonNull
  public final TextView disclaimerVat;

  @NonNull
  public final ImageView imageInfoVat;

  @NonNull
  public final NestedScrollView scrollVat;

  @NonNull
  public final TextView textInfoVat;

  /**
   * The name toobarImageVat follows the resource id toobar_image_vat that bind looks up, so
   * renaming one without the other breaks the match.
   */
  @NonNull
  public final RelativeLayout toobarImageVat;

  @NonNull
  public final Toolbar toolbarInfoVat;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private FragmentInfoVatBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarVat,
      @NonNull ImageButton btnBackVat, @NonNull AXAButton btnCallOperator,
      @NonNull AXAButton btnCloseVat, @NonNull LinearLayout buttonsContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbarVat, @NonNull TextView disclaimerVat,
      @NonNull ImageView imageInfoVat, @NonNull NestedScrollView scrollVat,
      @NonNull TextView textInfoVat, @NonNull RelativeLayout toobarImageVat,
      @NonNull Toolbar toolbarInfoVat) {
    this.rootView = rootView;
    this.appbarVat = appbarVat;
    this.btnBackVat = btnBackVat;
    this.btnCallOperator = btnCallOperator;
    this.btnCloseVat = btnCloseVat;
    this.buttonsContainer = buttonsContainer;
    this.collapsingToolbarVat = collapsingToolbarVat;
    this.disclaimerVat = disclaimerVat;
    this.imageInfoVat = imageInfoVat;
    this.scrollVat = scrollVat;
    this.textInfoVat = textInfoVat;
    this.toobarImageVat = toobarImageVat;
    this.toolbarInfoVat = toolbarInfoVat;
  }

  /**
   * Returns the root given to bind, narrowed to RelativeLayout through the covariant return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoVatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentInfoVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // the attachment to the check below.
    View root = inflater.inflate(R.layout.fragment_info_vat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the last step casts it; any other root type fails
   * with ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentInfoVatBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its resource id in id.
    int id;
    missingId: {
      id = R.id.appbar_vat;
      // Each lookup searches the views under rootView, not rootView itself, and the order of these
      // checks decides which id is reported when several views are missing.
      AppBarLayout appbarVat = ViewBindings.findChildViewById(rootView, id);
      if (appbarVat == null) {
        break missingId;
      }

      // If appbar_vat is found but btn_back_vat is not, id holds R.id.btn_back_vat when the break
      // leaves the block, and the message below names that id.
      id = R.id.btn_back_vat;
      ImageButton btnBackVat = ViewBindings.findChildViewById(rootView, id);
      if (btnBackVat == null) {
        break missingId;
      }

      id = R.id.btn_call_operator;
      AXAButton btnCallOperator = ViewBindings.findChildViewById(rootView, id);
      if (btnCallOperator == null) {
        break missingId;
      }

      id = R.id.btn_close_vat;
      AXAButton btnCloseVat = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVat == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_vat;
      CollapsingToolbarLayout collapsingToolbarVat = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarVat == null) {
        break missingId;
      }

      id = R.id.disclaimer_vat;
      TextView disclaimerVat = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerVat == null) {
        break missingId;
      }

      id = R.id.image_info_vat;
      ImageView imageInfoVat = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoVat == null) {
        break missingId;
      }

      id = R.id.scroll_vat;
      NestedScrollView scrollVat = ViewBindings.findChildViewById(rootView, id);
      if (scrollVat == null) {
        break missingId;
      }

      id = R.id.text_info_vat;
      TextView textInfoVat = ViewBindings.findChildViewById(rootView, id);
      if (textInfoVat == null) {
        break missingId;
      }

      id = R.id.toobar_image_vat;
      RelativeLayout toobarImageVat = ViewBindings.findChildViewById(rootView, id);
      if (toobarImageVat == null) {
        break missingId;
      }

      id = R.id.toolbar_info_vat;
      Toolbar toolbarInfoVat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoVat == null) {
        break missingId;
      }

      return new FragmentInfoVatBinding((RelativeLayout) rootView, appbarVat, btnBackVat,
          btnCallOperator, btnCloseVat, buttonsContainer, collapsingToolbarVat, disclaimerVat,
          imageInfoVat, scrollVat, textInfoVat, toobarImageVat, toolbarInfoVat);
    }
    // Turns the numeric id into its full resource name so the message is readable; only the first
    // missing view is reported, even when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
