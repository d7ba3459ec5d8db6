/*
 * Adds the result_info, error_src and error_type fields to AdResponseBase, all mapped by fastjson
 * as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorResponse extends AdResponseBase {

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_src")
    public String errorSrc;

    @JSONField(name = "error_type")
    public String errorType;
}
