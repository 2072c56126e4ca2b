/*
 * Gives typed access to the single label view of document_detail_fragment. Callers get an instance
 * from an inflate overload, which inflates the layout, or from bind, which wraps a view that is
 * already inflated. Both paths go through the data binding library and end in
 * DocumentDetailFragmentBindingImpl. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Abstract binding for document_detail_fragment, a page with one label.
 */
public abstract class DocumentDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView documentDetailLabel;

  /**
   * Only subclasses construct this binding, and _localFieldCount goes to ViewDataBinding
   * unchanged. DocumentDetailFragmentBindingImpl passes 0, which matches its onFieldChange that
   * handles no field.
   */
  protected DocumentDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView documentDetailLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentDetailLabel = documentDetailLabel;
  }

  @NonNull
  public static DocumentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocumentDetailFragmentBinding>inflateInternal(inflater, R.layout.document_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DocumentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DocumentDetailFragmentBinding>inflateInternal(inflater, R.layout.document_detail_fragment, null, false, component);
  }

  public static DocumentDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout's id, so the view passed in must be the root of a
    // document_detail_fragment inflation for the cast to hold.
    return (DocumentDetailFragmentBinding)bind(component, view, R.layout.document_detail_fragment);
  }
}
