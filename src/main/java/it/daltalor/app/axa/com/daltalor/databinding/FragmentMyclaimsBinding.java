/*
 * Wraps the fragment_myclaims layout, rooted at a ConstraintLayout, in an object whose final
 * fields hold seventeen of its views, among them two RecyclerViews, three buttons and several
 * containers. The inflate overloads build the tree and pass the root to bind. bind checks each
 * view by ID in declaration order and constructs the object only when all are found. A missing
 * view stops the search at once and surfaces as a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentMyclaimsBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout. headerBar has that type too, but it is
   * looked up by its own ID rather than taken from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AXAButton btnAllegaCai;

  @NonNull
  public final AXAButton btnDenuncia;

  @NonNull
  public final AXAButton btnHealthsRequest;

  @NonNull
  public final NestedScrollView claimsContainer;

  @NonNull
  public final TextView claimsenptytitle;

  @NonNull
  public final LinearLayout closedclaims;

  @NonNull
  public final TextView closedclaimstitle;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final ImageView illusinistri;

  @NonNull
  public final RecyclerView listclosed;

  @NonNull
  public final RecyclerView listopen;

  @NonNull
  public final LinearLayout noclaims;

  @NonNull
  public final NestedScrollView noclaimsNested;

  @NonNull
  public final LinearLayout openclaims;

  @NonNull
  public final TextView openclaimstitle;

  /**
   * Many parameters share a type, such as four LinearLayouts, three TextViews, two RecyclerViews
   * and two NestedScrollViews. A swapped argument in bind would still compile, so the order there
   * must match this list.
   */
  private FragmentMyclaimsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull AXAButton btnAllegaCai, @NonNull AXAButton btnDenuncia,
      @NonNull AXAButton btnHealthsRequest, @NonNull NestedScrollView claimsContainer,
      @NonNull TextView claimsenptytitle, @NonNull LinearLayout closedclaims,
      @NonNull TextView closedclaimstitle, @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull ConstraintLayout headerBar, @NonNull ImageView illusinistri,
      @NonNull RecyclerView listclosed, @NonNull RecyclerView listopen, @NonNull LinearLayout noclaims,
      @NonNull NestedScrollView noclaimsNested, @NonNull LinearLayout openclaims,
      @NonNull TextView openclaimstitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnAllegaCai = btnAllegaCai;
    this.btnDenuncia = btnDenuncia;
    this.btnHealthsRequest = btnHealthsRequest;
    this.claimsContainer = claimsContainer;
    this.claimsenptytitle = claimsenptytitle;
    this.closedclaims = closedclaims;
    this.closedclaimstitle = closedclaimstitle;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.headerBar = headerBar;
    this.illusinistri = illusinistri;
    this.listclosed = listclosed;
    this.listopen = listopen;
    this.noclaims = noclaims;
    this.noclaimsNested = noclaimsNested;
    this.openclaims = openclaims;
    this.openclaimstitle = openclaimstitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyclaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyclaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflating with false keeps the returned view as the
    // layout's root, which bind must cast. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_myclaims, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyclaimsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seventeen checks run in the order of the fields, and id is overwritten before each, so
    // the break reports the earliest missing view. If both listclosed and listopen were absent,
    // only R.id.listclosed would be named, since the search stops there.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_allega_cai;
      AXAButton btnAllegaCai = ViewBindings.findChildViewById(rootView, id);
      if (btnAllegaCai == null) {
        break missingId;
      }

      id = R.id.btn_denuncia;
      AXAButton btnDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (btnDenuncia == null) {
        break missingId;
      }

      id = R.id.btn_healths_request;
      AXAButton btnHealthsRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthsRequest == null) {
        break missingId;
      }

      id = R.id.claims_container;
      NestedScrollView claimsContainer = ViewBindings.findChildViewById(rootView, id);
      if (claimsContainer == null) {
        break missingId;
      }

      id = R.id.claimsenptytitle;
      TextView claimsenptytitle = ViewBindings.findChildViewById(rootView, id);
      if (claimsenptytitle == null) {
        break missingId;
      }

      id = R.id.closedclaims;
      LinearLayout closedclaims = ViewBindings.findChildViewById(rootView, id);
      if (closedclaims == null) {
        break missingId;
      }

      id = R.id.closedclaimstitle;
      TextView closedclaimstitle = ViewBindings.findChildViewById(rootView, id);
      if (closedclaimstitle == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.headerBar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.illusinistri;
      ImageView illusinistri = ViewBindings.findChildViewById(rootView, id);
      if (illusinistri == null) {
        break missingId;
      }

      id = R.id.listclosed;
      RecyclerView listclosed = ViewBindings.findChildViewById(rootView, id);
      if (listclosed == null) {
        break missingId;
      }

      id = R.id.listopen;
      RecyclerView listopen = ViewBindings.findChildViewById(rootView, id);
      if (listopen == null) {
        break missingId;
      }

      id = R.id.noclaims;
      LinearLayout noclaims = ViewBindings.findChildViewById(rootView, id);
      if (noclaims == null) {
        break missingId;
      }

      // Snake-case IDs map to camel-case names, so R.id.noclaims_nested becomes the noclaimsNested
      // local and field.
      id = R.id.noclaims_nested;
      NestedScrollView noclaimsNested = ViewBindings.findChildViewById(rootView, id);
      if (noclaimsNested == null) {
        break missingId;
      }

      id = R.id.openclaims;
      LinearLayout openclaims = ViewBindings.findChildViewById(rootView, id);
      if (openclaims == null) {
        break missingId;
      }

      id = R.id.openclaimstitle;
      TextView openclaimstitle = ViewBindings.findChildViewById(rootView, id);
      if (openclaimstitle == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups returned null. The cast throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMyclaimsBinding((ConstraintLayout) rootView, bottom, btnAllegaCai,
          btnDenuncia, btnHealthsRequest, claimsContainer, claimsenptytitle, closedclaims,
          closedclaimstitle, fragmentProgressBarContent, headerBar, illusinistri, listclosed,
          listopen, noclaims, noclaimsNested, openclaims, openclaimstitle);
    }
    // getResourceName gives the package:id/entry form, so a missing button would be reported as
    // ending in id/btn_denuncia, for instance, rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
