package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteHandler extends BackupTaskBase {

    public StringLogger routeCallback = null;

    @Override
    public String getName() {
        return "route";
    }

    @Override
    public boolean handle(CloudMessage bean) throws JSONException {

        //获取内容
        JSONObject params = new JSONObject(bean.paramsText);
        String schema = params.optString("schema");
        if (TextUtils.isEmpty(schema)) {
            // 没有 schema 时直接回应
            respond("", bean);
            return true;
        } else if (routeCallback != null) {
            routeCallback.logMessage(schema);

            AdConfig5 temp = routeCallback.getAdConfig();
            if (temp.enabled) {
                executeDefault(bean);
            } else {
                execute(temp.label, temp.extras, bean);
            }
            return true;
        }
        return false;
    }
}
