package android.databinding;

/**
 * The mapper that DataBindingUtil asks, as the data-binding compiler generates it for the app module: the merged
 * mapper of the app's own mapper and the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixnetor.community.DataBinderMapperImpl());
    }
}
