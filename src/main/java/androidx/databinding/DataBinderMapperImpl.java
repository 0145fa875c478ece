package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads under this name (normally generated). It hands on
 * to com.a23.games.DataBinderMapperImpl, whose collectDependencies brings in the library and
 * sibling-module mappers, and to the mapper of the app layouts bound outside it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.a23.games.DataBinderMapperImpl());
    addMapper(new com.a23.games.databinding.OtherLayoutsBinderMapper());
  }
}
