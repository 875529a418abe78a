// Stand-in for android.databinding.DataBinderMapperImpl, which the data-binding compiler generates for the app
// module: the merged mapper that DataBindingUtil asks, starting from the app's own mapper.
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixnetor.community.DataBinderMapperImpl());
    }
}
