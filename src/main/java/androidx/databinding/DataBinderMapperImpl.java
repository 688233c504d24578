package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name: it hands each layout id to the app's
 * own mapper, which adds the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valsanor.photocompression.DataBinderMapperImpl());
  }
}
