/*
 * ServiceHolder whose onEvent ignores the context, event and properties; it only times an empty
 * body and sends nothing anywhere.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ReportTracker extends ServiceHolder {
  // 不处理事件，仅统计耗时
  @Override
  public void onEvent(Context context, String event, JSONObject properties) {
    long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime; if(elapsed > 1715683031419L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
  }
}
