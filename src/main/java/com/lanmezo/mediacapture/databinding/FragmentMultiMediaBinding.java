/*
 * Binds the fragment_multi_media layout, whose root view is itself a ViewPager, to typed fields.
 * inflate hands the inflated root to bind. bind looks up only the tab layout as a child and reuses
 * the root as the pager.
 */
package com.lanmezo.mediacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanmezo.mediacapture.R;

public final class FragmentMultiMediaBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentMultiMediaBinding(@NonNull ViewPager rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached with addView only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the TabLayout is searched for; if it is absent, id names it in the thrown exception.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up. A root that is not a ViewPager therefore
      // fails here with ClassCastException instead of the missing-view exception.
      ViewPager viewPager = (ViewPager) rootView;

      return new FragmentMultiMediaBinding((ViewPager) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
