package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name at start-up. It merges the app's own mapper, which
 * brings in the base adapters' mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new it.daltalor.app.axa.com.daltalor.DataBinderMapperImpl());
  }
}
