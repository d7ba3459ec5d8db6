package unnamed;

import org.json.JSONObject;

/**
 * 定义事件记录者接口
 */
public interface EventSink {

  /**
   * 事件发送接口
   * @param type 事件类型
   * @param data 事件携带数据
   */
  void logEvent(String type, JSONObject data);

  void flush();
}
