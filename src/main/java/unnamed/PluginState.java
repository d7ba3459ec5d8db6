package unnamed;

/** 广告插件状态的一条记录（RecordStore 以 JSON 列表存放）。 */
public class PluginState {
}
