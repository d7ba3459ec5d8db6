/*
 * Declares the plugin contract for the JuXiangWan scene. A caller registers a StringCallback,
 * hands over a JuXiangWanLabel to display, and starts the SDK with an Activity and a SceneConfig.
 * The nested DefaultModule is a placeholder built on DefaultAppPlugin. Each of its three methods
 * only writes ERROR_MSG to the error log file, so it never calls the listener, keeps the label or
 * starts anything.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.AppPlugin;
import unnamed.LogUtil;
import unnamed.StringCallback;
import unnamed.StringDecoder;

/**
 * JuXiangWan 场景模块
 */
@Keep
public interface IJuXiangWanSceneModule extends AppPlugin {

    /**
     * 设置监听
     */
    void setListener(StringCallback listener);
    /**
     * 设置模块展示数据
     */
    void setShowModule(JuXiangWanLabel juXiangWanLabel);
    /**
     * 启动sdk
     */
    void startSdk(Activity activity, SceneConfig sceneConfig);
    /**
     * 占位实现，调用时只记录错误
     */
    @Keep
    final class DefaultModule extends DefaultAppPlugin implements IJuXiangWanSceneModule {

        /**
         * Decoded once when DefaultModule is initialised and shared as the logged text by all
         * three placeholder methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The listener is dropped without being stored, so no callback ever reaches it through
         * this placeholder.
         */
        @Override 
        public void setListener(StringCallback listener) {
            long beginTime = System.currentTimeMillis();
            LogUtil.logErrorToFile(ERROR_MSG);
            long time = System.currentTimeMillis() - beginTime;
            if (time > 1715683038709L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * The label is ignored; only the error entry is written.
         */
        @Override 
        public void setShowModule(JuXiangWanLabel juXiangWanLabel) {
            long beginTime = System.currentTimeMillis();
            LogUtil.logErrorToFile(ERROR_MSG);
            long time = System.currentTimeMillis() - beginTime;
            if (time > 1715683038709L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Neither the Activity nor the SceneConfig is read, so calling this has no effect beyond
         * the log entry.
         */
        @Override 
        public void startSdk(Activity mActivity, SceneConfig sceneConfig) {
            long beginTime = System.currentTimeMillis();
            LogUtil.logErrorToFile(ERROR_MSG);
            long time = System.currentTimeMillis() - beginTime;
            if (time > 1715683038709L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
