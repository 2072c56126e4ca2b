/*
 * Binds the main layout: a ConstraintLayout root holding a bottom navigation view, two
 * FrameLayoutInsets containers and a RelativeLayout progress area. inflate creates the hierarchy,
 * and bind looks up the four children in a fixed order, throwing a NullPointerException that names
 * the first missing id. The root is also kept in the public field root, so callers can reach it
 * either through that field or through getRoot().
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.common.FrameLayoutInsets;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayoutInsets fragcontainer;

  @NonNull
  public final FrameLayoutInsets layerOverlay;

  @NonNull
  public final RelativeLayout progressBarContent;

  /**
   * Same object as rootView; bind sets both from one cast, so changes made through either one show
   * in the other.
   */
  @NonNull
  public final ConstraintLayout root;

  private MainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayoutInsets fragcontainer,
      @NonNull FrameLayoutInsets layerOverlay, @NonNull RelativeLayout progressBarContent,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fragcontainer = fragcontainer;
    this.layerOverlay = layerOverlay;
    this.progressBarContent = progressBarContent;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false with a non-null parent lets the parent supply layout params. Attaching is done
    // afterward by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // The first null lookup breaks out with id still set to that view's id, and the later lookups
    // are skipped. For example, with bottomNavigationView present and fragcontainer absent, the
    // message names fragcontainer.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragcontainer;
      FrameLayoutInsets fragcontainer = ViewBindings.findChildViewById(rootView, id);
      if (fragcontainer == null) {
        break missingId;
      }

      id = R.id.layer_overlay;
      FrameLayoutInsets layerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layerOverlay == null) {
        break missingId;
      }

      id = R.id.progressBarContent;
      RelativeLayout progressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContent == null) {
        break missingId;
      }

      // Needs no lookup and no id update, since the root itself is the view. The cast fails with
      // ClassCastException if the root is another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new MainBinding((ConstraintLayout) rootView, bottomNavigationView, fragcontainer,
          layerOverlay, progressBarContent, root);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
