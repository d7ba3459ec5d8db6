/*
 * Holds a bidding response read by fastjson, with an SDK token and a list of impressions that each
 * carry a position id, bound to these exact JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BiddingResponse {
    @JSONField(name = "sdkToken")
    public String sdkToken;  // 竞价令牌

    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfos; // 广告竞价信息列表

    public static class AdImpInfo {
        @JSONField(name = "posId")
        public String posId; // 广告位 ID
    }
}
