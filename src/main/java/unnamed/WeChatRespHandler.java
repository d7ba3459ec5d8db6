package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Default handling of WeChat SDK responses; the response is ignored.
 */
public final class WeChatRespHandler {

    /**
     * Handles the WeChat response.
     *
     * @param listener the listener the response belongs to
     * @param baseResp response to process
     */
    public static void handleResponse(WxLoginListener listener, BaseResp baseResp) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031440L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
