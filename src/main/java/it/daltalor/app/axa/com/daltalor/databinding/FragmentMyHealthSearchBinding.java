/*
 * Wraps the fragment_my_health_search layout, whose root is a CoordinatorLayout, in an object with
 * final fields for its views. The inflate overloads build the tree and hand the root to bind. bind
 * looks up seven views by ID, reuses the root itself as the layout field, and throws naming the
 * first ID it cannot find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.LayoutNavigationSearchInput;

public final class FragmentMyHealthSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appbarHealthSearch;

  /**
   * Holds the same object as rootView, because bind fills both from one cast of the root, so
   * getRoot and layout are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LayoutNavigationSearchInput locationInput;

  @NonNull
  public final RelativeLayout progressbarContent;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyHealthSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appbarHealthSearch,
      @NonNull CoordinatorLayout layout, @NonNull RecyclerView list,
      @NonNull LayoutNavigationSearchInput locationInput, @NonNull RelativeLayout progressbarContent,
      @NonNull TextView searchHint, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appbarHealthSearch = appbarHealthSearch;
    this.layout = layout;
    this.list = list;
    this.locationInput = locationInput;
    this.progressbarContent = progressbarContent;
    this.searchHint = searchHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: the root is inflated with no parent and is
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than the parent, which is the
    // view bind must receive. Attaching, when asked, follows by hand.
    View root = inflater.inflate(R.layout.fragment_my_health_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // that view, for example R.id.list if the RecyclerView is absent.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appbarHealthSearch;
      AppBarLayout appbarHealthSearch = ViewBindings.findChildViewById(rootView, id);
      if (appbarHealthSearch == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step has no null check and leaves id
      // unchanged. A missing list is therefore still reported as R.id.list, not as the root.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.locationInput;
      LayoutNavigationSearchInput locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.progressbarContent;
      RelativeLayout progressbarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressbarContent == null) {
        break missingId;
      }

      id = R.id.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMyHealthSearchBinding((CoordinatorLayout) rootView, animationView,
          appbarHealthSearch, layout, list, locationInput, progressbarContent, searchHint, toolbar);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
