/*
 * Gives default handling for the mobads SDK's NativeCPUManager.CPUAdListener callbacks, so
 * subclasses override only the ones they need. The load and error callbacks do nothing with their
 * arguments. Dislike clicks and video download results are logged through LogUtil.logInfo with a
 * tag and text built by StringDecoder.decode. Each callback times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

public abstract class CpuAdListenerBase implements NativeCPUManager.CPUAdListener {

    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        long st = System.currentTimeMillis();
        long ct = System.currentTimeMillis() - st;
        if (ct > 1715683038737L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
    }

    @Override
    public void onAdError(String message, int code) {
        long st = System.currentTimeMillis();
        long ct = System.currentTimeMillis() - st;
        if (ct > 1715683038737L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
    }

    @Override
    public void onDisLikeAdClick(int status, String message) {
        long st = System.currentTimeMillis();
        {
            // String concatenation appends the message to a decoded prefix, so a null message is
            // logged as the text null rather than throwing.
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + message);
        }
        long et = System.currentTimeMillis();
        long ct = et - st;
        if (ct > 1715683038737L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long st = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 
            new byte[]{}), 
            StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
        long ct = System.currentTimeMillis() - st;
        if (ct > 1715683038737L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long st = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 
            new byte[]{}), 
            StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
        long ct = System.currentTimeMillis() - st;
        if (ct > 1715683038737L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
    }
}
