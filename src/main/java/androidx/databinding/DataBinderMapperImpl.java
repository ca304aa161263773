package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name. The app's layouts have no
 * data-binding expressions, so it adds no mapper of its own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
