package androidx.databinding;

/**
 * The app's binder mapper, which DataBindingUtil creates: the app module's mapper, which brings in
 * the core module's and the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dallevex.top.AppDataBinderMapper());
    }
}
