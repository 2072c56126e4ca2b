/*
 * Gives typed access to the five id-bearing views of documents_precontract_fragment: the
 * collapsing toolbar, the toolbar, the downloadable list, the progress bar and the frame holding
 * it. Instances come only from the static inflate and bind methods. These hand the layout id to
 * ViewDataBinding and get back DocumentsPrecontractFragmentBindingImpl, whose constructor fills
 * the fields from mapped slots 1 to 5. The overloads without a component call
 * DataBindingUtil.getDefaultComponent() on each call, so a component set later affects only
 * bindings created after that.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Abstract binding for documents_precontract_fragment: toolbar, the list of pre-contract documents and
 * the loader shown until the list arrives.
 */
public abstract class DocumentsPrecontractFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView downloadablelist;

  @NonNull
  public final FrameLayout fragmentProgressBarContent;

  @NonNull
  public final ProgressBar precontractProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view arguments must come in this order, because the Impl casts bindings[1] to bindings[5]
   * into them by position. Reordering these parameters without changing those casts would swap
   * views or throw ClassCastException.
   */
  protected DocumentsPrecontractFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CollapsingToolbarLayout collapsingToolbar, RecyclerView downloadablelist, FrameLayout fragmentProgressBarContent, ProgressBar precontractProgress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.downloadablelist = downloadablelist;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.precontractProgress = precontractProgress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DocumentsPrecontractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentsPrecontractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentsPrecontractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocumentsPrecontractFragmentBinding>inflateInternal(inflater, R.layout.documents_precontract_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DocumentsPrecontractFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes a null parent and false, so the root is inflated without parent layout params,
    // and the caller must add it to a container.
    return ViewDataBinding.<DocumentsPrecontractFragmentBinding>inflateInternal(inflater, R.layout.documents_precontract_fragment, null, false, component);
  }

  public static DocumentsPrecontractFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentsPrecontractFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DocumentsPrecontractFragmentBinding)bind(component, view, R.layout.documents_precontract_fragment);
  }
}
