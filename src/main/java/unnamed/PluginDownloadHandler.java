package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginDownloadHandler extends BackupTaskBase {

    public PluginDownloader downloader;

    @Override
    public boolean handleRequest(CloudMessage msg) throws JSONException {
        JSONObject object = new JSONObject(msg.paramsText);
        if (downloader == null) {
            return false;
        }

        String packageName = object.optString("packageName");
        int versionCode = object.optInt("versionCode");
        String url = object.optString("url");
        String fileName = object.optString("");
        boolean wifiOnly = object.optBoolean("wifiOnly", false);
        downloader.startDownload(packageName, versionCode, url, fileName, wifiOnly);
        AdConfig5 result = downloader.getResult();
        if (result.enabled) {
            replySuccess(msg);
        } else {
            replyError(result.label, result.extras, msg);
        }
        return true;
    }

    @Override
    public String getTypeName() {
        return "plugin";
    }
}
