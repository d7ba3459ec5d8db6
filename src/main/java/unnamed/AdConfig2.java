/*
 * Holds a configuration that fastjson fills from JSON by the key in each @JSONField annotation;
 * the keys isCloseAd and isDelayLoad bind to fields named closeAd and delayLoad.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdConfig2 {

    @JSONField(name = "openKeepAlive")
    public boolean openKeepAlive;
    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;
    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;

    @JSONField(name = "isCloseAd")
    public boolean closeAd;

    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;//弹窗间隔

    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;

    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;

    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;

    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlArraignmentHead;
}
