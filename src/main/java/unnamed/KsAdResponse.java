package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 快手广告响应解析类
 */
public class KsAdResponse {
    /**
     * 请求ID
     */
    @JSONField(name = "requestId")
    public String requestId;

    /**
     * 快手广告响应数据
     */
    @JSONField(name = "ksOriginResponse")
    public KsResponseData ksResponse;

    /**
     * 快手响应数据结构
     */
    public static class KsResponseData {
        /**
         * 结果标识
         */
        @JSONField(name = "result")
        public String result;

        /**
         * 错误信息
         */
        @JSONField(name = "errorMsg")
        public String errorMsg;

        /**
         * 广告出价列表
         */
        @JSONField(name = "adBids")
        public List<AdBidItem> adBids;

        /**
         * 扩展信息
         */
        @JSONField(name = "extra")
        public String extra;

        /**
         * 广告物料信息
         */
        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        /**
         * cookie信息
         */
        @JSONField(name = "cookie")
        public String cookie;

        /**
         * egid信息
         */
        @JSONField(name = "egid")
        public String egid;

        /**
         * llsid信息
         */
        @JSONField(name = "llsid")
        public String  llsid;

        /**
         * 广告出价项数据结构
         */
        public static class AdBidItem {
            /**
             * ECPM价格
             */
            @JSONField(name = "ecpm")
            public String ecpm;

            /**
             * 创意ID
             */
            @JSONField(name = "creativeId")
            public String creativeId;

            /**
             * 竞价价格
             */
            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            /**
             * 竞价失败回调URL
             */
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;

            /**
             * 竞价成功回调URL
             */
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
        }
    }
}
