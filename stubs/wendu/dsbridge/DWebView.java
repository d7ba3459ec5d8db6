// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served): a WebView that also runs JavaScript given as a string,
// and whose pages call the @JavascriptInterface methods of added objects as _dsbridge.call("ns.method", '{"data":…,"_dscbstub":cb}').
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    private final class Bridge {
        /** A page's call: the method's answer (synchronous), or later through the page's callback (asynchronous). */
        @JavascriptInterface
        public String call(String methodName, String argStr) throws Exception {
            int dot = methodName.lastIndexOf('.');
            Object target = javaScriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject args = new JSONObject(argStr);
            Object data = args.opt("data");
            String callback = args.optString("_dscbstub", null);
            Method method = null;
            for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
                if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                        && m.getParameterTypes().length == (callback == null ? 1 : 2)) {
                    method = m;
                }
            }
            if (method == null) {
                return new JSONObject().put("code", -1).toString();
            }
            if (callback == null) {
                return new JSONObject().put("code", 0).put("data", method.invoke(target, data)).toString();
            }
            method.invoke(target, data, new CompletionHandler<Object>() {
                @Override
                public void complete(Object value) {
                    answer(value, true);
                }

                @Override
                public void complete() {
                    answer(null, true);
                }

                @Override
                public void setProgressData(Object value) {
                    answer(value, false);
                }

                private void answer(Object value, boolean last) {
                    String json = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
                    String script = callback + "(" + json + ")" + (last ? ";delete window." + callback : "");
                    post(() -> evaluateJavascript(script, null));
                }
            });
            return new JSONObject().put("code", 0).toString();
        }
    }
}
