package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by this name. The data-binding compiler writes it into
 * every app that uses data binding; it hands the lookups to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.midavo.voicechat.DataBinderMapperImpl());
  }
}
