// Stands in for the androidx data-binding runtime (normally generated): the app's merged mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sylelio.doukou.DataBinderMapperImpl());
    }
}
