/*
 * Opens a link by handing the context and url to one shared launcher handler and returning that
 * handler's answer.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;

import unnamed.AbstractChainHandler;
import unnamed.ContentLauncher;
import unnamed.StringDecoder;

/**
 * 处理打开内容
 */
public class HandleDoLaunchContent {

    /**
     * Created once when the class loads and shared by every launch call, so all callers go through
     * the same handler instance.
     */
    private static AbstractChainHandler launchHandler = new ContentLauncher();

    /**
     * 打开内容
     *
     * @param context 上下文
     * @param url     链接
     * @return 成功与否
     */
    public static boolean launch(Context context, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean launched = launchHandler.canHandle(context, url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints only when the handler call took longer than this threshold; the returned result
        // is the same either way.
        if (elapsed > 1715683031300L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }

}
