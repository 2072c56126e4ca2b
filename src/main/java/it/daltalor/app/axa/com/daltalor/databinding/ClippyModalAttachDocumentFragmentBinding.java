/*
 * Binds the screen layout R.layout.clippy_modal_attach_document_fragment, rooted in a
 * RelativeLayout, to ten typed child references. These are an app bar, a toolbar and its title, a
 * nested scroll view, an info-box container, a RecyclerView for document items, a bottom container
 * with two buttons, and a RelativeLayout for progress content. Both inflate overloads inflate the
 * layout detached and pass it to bind. bind resolves the ten ids in a fixed order and builds a
 * binding only after every lookup succeeds.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ClippyModalAttachDocumentFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(), whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarClippy;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AXAButton btnAddAnotherDocument;

  @NonNull
  public final AXAButton btnConfermaItem;

  /**
   * Only located by id here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView documentItemContainer;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final LinearLayout infoBoxContainer;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbarClippy;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, and every argument has already been checked as
   * non-null.
   */
  private ClippyModalAttachDocumentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarClippy, @NonNull LinearLayout bottomContainer,
      @NonNull AXAButton btnAddAnotherDocument, @NonNull AXAButton btnConfermaItem,
      @NonNull RecyclerView documentItemContainer,
      @NonNull RelativeLayout fragmentProgressBarContent, @NonNull LinearLayout infoBoxContainer,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbarClippy,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarClippy = appbarClippy;
    this.bottomContainer = bottomContainer;
    this.btnAddAnotherDocument = btnAddAnotherDocument;
    this.btnConfermaItem = btnConfermaItem;
    this.documentItemContainer = documentItemContainer;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.infoBoxContainer = infoBoxContainer;
    this.scrollview = scrollview;
    this.toolbarClippy = toolbarClippy;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalAttachDocumentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is returned detached, with layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyModalAttachDocumentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's root rather than parent. The root is attached below
    // only on request, and then parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.clippy_modal_attach_document_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalAttachDocumentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.appbar_clippy;
      // Suppose appbar_clippy, bottomContainer and both buttons are present but
      // documentItemContainer is absent. The block then breaks with id set to
      // R.id.documentItemContainer, and fragmentProgressBarContent through toolbar_title are never
      // checked. A second missing view stays unreported until the first is restored.
      AppBarLayout appbarClippy = ViewBindings.findChildViewById(rootView, id);
      if (appbarClippy == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_add_another_document;
      AXAButton btnAddAnotherDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnotherDocument == null) {
        break missingId;
      }

      id = R.id.btn_conferma_item;
      AXAButton btnConfermaItem = ViewBindings.findChildViewById(rootView, id);
      if (btnConfermaItem == null) {
        break missingId;
      }

      // The RecyclerView lookup sits in the middle of the chain, so its absence hides the state of
      // the five views after it.
      id = R.id.documentItemContainer;
      RecyclerView documentItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentItemContainer == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.infoBoxContainer;
      LinearLayout infoBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxContainer == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar_clippy;
      Toolbar toolbarClippy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClippy == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here, after all ten lookups have succeeded.
      return new ClippyModalAttachDocumentFragmentBinding((RelativeLayout) rootView, appbarClippy,
          bottomContainer, btnAddAnotherDocument, btnConfermaItem, documentItemContainer,
          fragmentProgressBarContent, infoBoxContainer, scrollview, toolbarClippy, toolbarTitle);
    }
    // getResourceName maps the numeric id to a name of the form package:id/entry, for example
    // ending in id/documentItemContainer in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
