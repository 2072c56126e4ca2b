/*
 * Holds direct references to the views of the fragment_fux layout so callers read them as fields
 * instead of looking them up by id. Either inflate method builds the layout and hands its root to
 * bind. bind finds the four required children and throws if any is absent. getRoot then returns
 * the RelativeLayout that bind received.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentFuxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final AXAButton fuxButton;

  @NonNull
  public final FrameLayout fuxContainer;

  @NonNull
  public final AXAButton fuxSkipButton;

  private FragmentFuxBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
      @NonNull AXAButton fuxButton, @NonNull FrameLayout fuxContainer,
      @NonNull AXAButton fuxSkipButton) {
    this.rootView = rootView;
    this.footer = footer;
    this.fuxButton = fuxButton;
    this.fuxContainer = fuxContainer;
    this.fuxSkipButton = fuxSkipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching afterwards with addView keeps one path for both
    // cases, while parent still supplies layout parameters, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_fux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so on break id names the first missing view in
    // this order: with footer present but fuxButton absent, the message names fuxButton.
    missingId: {
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.fuxButton;
      AXAButton fuxButton = ViewBindings.findChildViewById(rootView, id);
      if (fuxButton == null) {
        break missingId;
      }

      id = R.id.fuxContainer;
      FrameLayout fuxContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuxContainer == null) {
        break missingId;
      }

      id = R.id.fuxSkipButton;
      AXAButton fuxSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (fuxSkipButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentFuxBinding((RelativeLayout) rootView, footer, fuxButton, fuxContainer,
          fuxSkipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
