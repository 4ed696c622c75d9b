package androidx.databinding;

/**
 * DataBindingUtil creates this class by name and asks it for every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new mx.com.beltalio.petcam.DataBinderMapperImpl());
  }
}
