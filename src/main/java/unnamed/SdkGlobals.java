/*
 * Holds process-wide static SDK settings that any code may read or reassign: context, enable flag,
 * config provider, extra JSON, headers, HTTP service and log switch.
 */
package unnamed;

import android.content.Context;

import com.bytedance.csj.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class SdkGlobals {

    public static Context appContext;

    /** 是否启动SDK */
    public static boolean enabled;
    /** SDK辅助配置 */
    public static SdkConfigProvider configProvider = new DefaultSdkConfig();
    public static JSONObject extraJson = new JSONObject();
    /** 请求中需要上传的额外信息 */
    public static Map<String, String> extraHeaders = Collections.emptyMap();
    public static IHttpService httpService = new DefaultHttpServiceImpl();
    public static boolean logEnabled = false;

    /**
     * 判断当前Apm服务是否启用
     */
    public static boolean isEnabled() {
        // Stays false until some caller sets enabled.
        return enabled;
    }
}
