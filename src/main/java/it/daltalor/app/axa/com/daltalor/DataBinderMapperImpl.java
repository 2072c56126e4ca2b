/*
 * Data binding mapper for this module's five bound layouts. Each layout resource id is turned into
 * a local constant from 1 to 5, and the constant chooses the binding class. The view's tag must be
 * the string "layout/<name>_0"; getLayoutId does the reverse lookup from that tag to the layout
 * id. BR ids are turned back into names, and the mapper from the androidx base adapters is listed
 * as a dependency so its bindings are found as well.
 */
package it.daltalor.app.axa.com.daltalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.daltalor.app.axa.com.daltalor.databinding.ContactAgencyBindingImpl;
import it.daltalor.app.axa.com.daltalor.databinding.DocumentDetailFragmentBindingImpl;
import it.daltalor.app.axa.com.daltalor.databinding.DocumentsPrecontractFragmentBindingImpl;
import it.daltalor.app.axa.com.daltalor.databinding.DownloadabledocumentBindingImpl;
import it.daltalor.app.axa.com.daltalor.databinding.RciContactsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CONTACTAGENCY = 1;

  private static final int LAYOUT_DOCUMENTDETAILFRAGMENT = 2;

  private static final int LAYOUT_DOCUMENTSPRECONTRACTFRAGMENT = 3;

  private static final int LAYOUT_DOWNLOADABLEDOCUMENT = 4;

  private static final int LAYOUT_RCICONTACTSFRAGMENT = 5;

  /**
   * Maps R.layout ids to the local constants. Unknown ids read as 0, which is why the constants
   * start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltalor.app.axa.com.daltalor.R.layout.contact_agency, LAYOUT_CONTACTAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltalor.app.axa.com.daltalor.R.layout.document_detail_fragment, LAYOUT_DOCUMENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltalor.app.axa.com.daltalor.R.layout.documents_precontract_fragment, LAYOUT_DOCUMENTSPRECONTRACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltalor.app.axa.com.daltalor.R.layout.downloadabledocument, LAYOUT_DOWNLOADABLEDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltalor.app.axa.com.daltalor.R.layout.rci_contacts_fragment, LAYOUT_RCICONTACTSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's, so the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A bound root view always carries its tag, so a missing tag is treated as an error, not
        // an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTACTAGENCY: {
          // The tag must match the layout found by id; a view from a different layout under the
          // same id is rejected.
          if ("layout/contact_agency_0".equals(tag)) {
            return new ContactAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTDETAILFRAGMENT: {
          if ("layout/document_detail_fragment_0".equals(tag)) {
            return new DocumentDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSPRECONTRACTFRAGMENT: {
          if ("layout/documents_precontract_fragment_0".equals(tag)) {
            return new DocumentsPrecontractFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_precontract_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADABLEDOCUMENT: {
          if ("layout/downloadabledocument_0".equals(tag)) {
            return new DownloadabledocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloadabledocument is invalid. Received: " + tag);
        }
        case  LAYOUT_RCICONTACTSFRAGMENT: {
          if ("layout/rci_contacts_fragment_0".equals(tag)) {
            return new RciContactsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rci_contacts_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked for a known layout, but this multi-root path builds no binding and
    // returns null in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown one, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 to 3 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the base adapters' own mapper resolve the layouts and BR ids it knows.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on first access from convertBrIdToString. Its entries mirror
   * the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "docListener");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder class: the tag table is built on first use by getLayoutId. Each key is the tag string
   * that getDataBinder expects for the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/contact_agency_0", it.daltalor.app.axa.com.daltalor.R.layout.contact_agency);
      sKeys.put("layout/document_detail_fragment_0", it.daltalor.app.axa.com.daltalor.R.layout.document_detail_fragment);
      sKeys.put("layout/documents_precontract_fragment_0", it.daltalor.app.axa.com.daltalor.R.layout.documents_precontract_fragment);
      sKeys.put("layout/downloadabledocument_0", it.daltalor.app.axa.com.daltalor.R.layout.downloadabledocument);
      sKeys.put("layout/rci_contacts_fragment_0", it.daltalor.app.axa.com.daltalor.R.layout.rci_contacts_fragment);
    }
  }
}
