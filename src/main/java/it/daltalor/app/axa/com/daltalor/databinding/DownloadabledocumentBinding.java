/*
 * Holds the views of one downloadable document row and two bindable variables: the
 * QuoteDocumentItem shown and the QuoteDocumentListener it reports to. Values are set through the
 * abstract setters, which a subclass implements, and the getters only read the protected fields
 * back. A row is created either by an inflate overload or by bind on an existing view. Each path
 * resolves the concrete class from the downloadabledocument layout id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem;
import it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentListener;

/**
 * Abstract binding for one downloadable document row: the title shows the model's name and the
 * icon starts the download through docListener. DownloadabledocumentBindingImpl fills it.
 */
public abstract class DownloadabledocumentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView documentIcon;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout root;

  /**
   * This stays null until something assigns it, so getModel returns null for a row that nothing
   * has set yet.
   */
  @Bindable
  protected QuoteDocumentItem mModel;

  @Bindable
  protected QuoteDocumentListener mDocListener;

  /**
   * The concrete subclass fills the view parameters by position. The field root is a view found by
   * its own id and is stored separately from _root, which goes to ViewDataBinding as the binding's
   * root.
   */
  protected DownloadabledocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView documentIcon, TextView documentTitle, ProgressBar progress, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentIcon = documentIcon;
    this.documentTitle = documentTitle;
    this.progress = progress;
    this.root = root;
  }

  public abstract void setModel(@Nullable QuoteDocumentItem model);

  @Nullable
  public QuoteDocumentItem getModel() {
    // Returns the field as stored; nothing here checks whether the last setModel call has already
    // been applied to the views.
    return mModel;
  }

  public abstract void setDocListener(@Nullable QuoteDocumentListener docListener);

  @Nullable
  public QuoteDocumentListener getDocListener() {
    return mDocListener;
  }

  @NonNull
  public static DownloadabledocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadabledocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadabledocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadabledocumentBinding>inflateInternal(inflater, R.layout.downloadabledocument, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DownloadabledocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DownloadabledocumentBinding>inflateInternal(inflater, R.layout.downloadabledocument, null, false, component);
  }

  public static DownloadabledocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadabledocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadabledocumentBinding)bind(component, view, R.layout.downloadabledocument);
  }
}
