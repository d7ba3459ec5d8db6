/*
 * Callback that receives a VIP flag and a default limit count as text.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback11 {
    void onResult(boolean isVip, String defaultLimitCountStr);
}
