package androidx.databinding;

/**
 * The app's mapper, which the data binding build generates: the launcher module's mapper and,
 * through its dependencies, those of the library modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.mi.launcher.DataBinderMapperImpl());
    }
}
