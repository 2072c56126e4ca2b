/*
 * Wraps the fragment_my_health_structure_detail layout in an object whose final fields hold ten of
 * its views plus the RelativeLayout root. inflate builds the tree and passes its root to bind.
 * bind looks each view up by ID in a fixed order, constructs the object only when all are present,
 * and otherwise throws naming the first missing ID.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentMyHealthStructureDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view passed to bind, only cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ExtendedTextInputLayout inputLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView medici;

  @NonNull
  public final RelativeLayout progressbarContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView website;

  /**
   * Several parameters share a type, such as the three TextViews. The argument order in bind's
   * constructor call is what keeps address, medici and website on the right fields.
   */
  private FragmentMyHealthStructureDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextInputEditText input,
      @NonNull ExtendedTextInputLayout inputLayout, @NonNull RecyclerView list,
      @NonNull TextView medici, @NonNull RelativeLayout progressbarContent,
      @NonNull Toolbar toolbar, @NonNull TextView website) {
    this.rootView = rootView;
    this.address = address;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.input = input;
    this.inputLayout = inputLayout;
    this.list = list;
    this.medici = medici;
    this.progressbarContent = progressbarContent;
    this.toolbar = toolbar;
    this.website = website;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthStructureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthStructureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters suited to it while attach stays
    // false, so the returned view is the layout's root that bind expects.
    View root = inflater.inflate(R.layout.fragment_my_health_structure_detail, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthStructureDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Field names follow the IDs converted to camel case, so R.id.collapsing_toolbar fills
    // collapsingToolbar, while R.id.inputLayout keeps its form. Because id is reassigned before
    // each search, the break leaves it on the one view that was not found.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ExtendedTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.medici;
      TextView medici = ViewBindings.findChildViewById(rootView, id);
      if (medici == null) {
        break missingId;
      }

      id = R.id.progressbarContent;
      RelativeLayout progressbarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressbarContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Only reached with all ten lookups non-null. A root that is not a RelativeLayout makes the
      // cast throw a ClassCastException.
      return new FragmentMyHealthStructureDetailBinding((RelativeLayout) rootView, address, appbar,
          collapsingToolbar, input, inputLayout, list, medici, progressbarContent, toolbar,
          website);
    }
    // Turns the ID into its resource name, so the exception message identifies the missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
