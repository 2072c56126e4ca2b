/*
 * Holds the views of the preview layout: inflate creates the tree and hands it to bind, which
 * fills the five public fields and keeps the root for getRoot.
 */
package com.lanmezo.mediacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanmezo.mediacapture.R;

/**
 * Views of fragment_preview.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ProgressBar previewProgress;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final MaterialButton send;

  /**
   * Private, so instances come only from bind and a binding never exists with a view missing.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel, @NonNull ImageView preview, @NonNull ProgressBar previewProgress, @NonNull ConstraintLayout progressLayout, @NonNull MaterialButton send) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.preview = preview;
    this.previewProgress = previewProgress;
    this.progressLayout = progressLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no layout params from one and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    // The labelled block lets every failed lookup jump to the same error path below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The layout id preview_progress maps to the previewProgress field.
      id = R.id.preview_progress;
      ProgressBar previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException after all lookups succeed.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, cancel, preview, previewProgress, progressLayout, send);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
