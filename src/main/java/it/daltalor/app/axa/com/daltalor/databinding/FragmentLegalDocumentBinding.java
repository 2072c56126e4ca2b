/*
 * Holds typed references to the views of the fragment_legal_document layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and bind also accepts a root that is already
 * inflated. bind looks up ten children by id below the root and fills rootLegalDocument with the
 * root itself. It builds the holder only when every lookup succeeds; otherwise it throws an
 * exception naming the first missing id. All fields are final and set once in the private
 * constructor, so a binding always reflects a single inflated tree.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FragmentLegalDocumentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in
   * rootLegalDocument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLegalDocument;

  @NonNull
  public final ImageButton btnBackDoc;

  @NonNull
  public final AXAButton btnPresoVisione;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLegalDocument;

  @NonNull
  public final LinearLayout container;

  /**
   * Bound as a TextView, so a view with this id of any other type fails the cast in bind.
   */
  @NonNull
  public final TextView documentContainer;

  @NonNull
  public final LinearLayout footer;

  /**
   * Not looked up by id: bind fills it with the root itself cast to RelativeLayout, so this field
   * and getRoot give one view.
   */
  @NonNull
  public final RelativeLayout rootLegalDocument;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbarLegalDocument;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private FragmentLegalDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLegalDocument, @NonNull ImageButton btnBackDoc,
      @NonNull AXAButton btnPresoVisione,
      @NonNull CollapsingToolbarLayout collapsingToolbarLegalDocument,
      @NonNull LinearLayout container, @NonNull TextView documentContainer,
      @NonNull LinearLayout footer, @NonNull RelativeLayout rootLegalDocument,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbarLegalDocument,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbarLegalDocument = appbarLegalDocument;
    this.btnBackDoc = btnBackDoc;
    this.btnPresoVisione = btnPresoVisione;
    this.collapsingToolbarLegalDocument = collapsingToolbarLegalDocument;
    this.container = container;
    this.documentContainer = documentContainer;
    this.footer = footer;
    this.rootLegalDocument = rootLegalDocument;
    this.scrollview = scrollview;
    this.toolbarLegalDocument = toolbarLegalDocument;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout attributes on the root that need a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root. Attaching is done separately below so that bind receives the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_legal_document, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalDocumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.appbar_legal_document;
      // findChildViewById is generic, so a view with the right id but an incompatible type throws
      // ClassCastException at this assignment instead of breaking out.
      AppBarLayout appbarLegalDocument = ViewBindings.findChildViewById(rootView, id);
      if (appbarLegalDocument == null) {
        break missingId;
      }

      id = R.id.btn_back_doc;
      ImageButton btnBackDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDoc == null) {
        break missingId;
      }

      id = R.id.btn_preso_visione;
      AXAButton btnPresoVisione = ViewBindings.findChildViewById(rootView, id);
      if (btnPresoVisione == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_legal_document;
      CollapsingToolbarLayout collapsingToolbarLegalDocument = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLegalDocument == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.document_container;
      TextView documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated, so a root that is not a
      // RelativeLayout raises ClassCastException instead of the missing-view error.
      RelativeLayout rootLegalDocument = (RelativeLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar_legal_document;
      Toolbar toolbarLegalDocument = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLegalDocument == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root is cast again for the private
      // rootView field.
      return new FragmentLegalDocumentBinding((RelativeLayout) rootView, appbarLegalDocument,
          btnBackDoc, btnPresoVisione, collapsingToolbarLegalDocument, container, documentContainer,
          footer, rootLegalDocument, scrollview, toolbarLegalDocument, webview);
    }
    // Runs only after a break, with id still holding the failed lookup. For example, if footer is
    // the first absent view, the message ends with its resource name in package:id/entry form,
    // i.e. ...:id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
