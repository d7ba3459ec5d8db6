/*
 * Ad result record mapped by fastjson, adding an error type, an ad position id and result info to
 * AdResponseBase.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdResultInfo extends AdResponseBase {

    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "adpos_id")
    public String adposId;

    @JSONField(name = "result_info")
    public String resultInfo;
}
