package androidx.databinding;

/**
 * The app's root mapper, used by DataBindingUtil. It adds the app module's mapper, which lists the
 * mappers of all the other modules through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norrovio.enjoyluoyang.DataBinderMapperImpl());
  }
}
