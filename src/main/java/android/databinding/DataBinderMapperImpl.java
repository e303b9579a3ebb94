package android.databinding;

/**
 * The mapper the data binding runtime looks up by this name; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lannevo.weeks.challenge.DataBinderMapperImpl());
    }
}
