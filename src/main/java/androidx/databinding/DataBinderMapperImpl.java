package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name. It merges the app's own mapper, which brings in
 * the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralnera.notes.DataBinderMapperImpl());
  }
}
