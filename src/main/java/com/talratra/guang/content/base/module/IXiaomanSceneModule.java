/*
 * Declares the Xiaoman scene plugin contract: look up an entrance by id, then load a fragment for
 * that entrance, passing the ad view and reward ad ids. DefaultModule is a placeholder. Each call
 * logs ERROR_MSG to file but still returns a newly created, non-null object, so callers can use
 * the result without a null check.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.AppPlugin;
import unnamed.LogUtil;
import unnamed.StringDecoder;

/**
 * Xiaoman 场景模块
 */
@Keep
public interface IXiaomanSceneModule extends AppPlugin {

    /** 加载入口数据 */
    XiaomanEntrance loadEntrance(String entranceId);

    /** 加载渲染内容的 Fragment */
    XiaomanFragment loadFragment(Activity activity, String entranceId, String adViewId,
                                 String rewardAdId);

    /**
     * 占位实现，调用时只记录错误
     */
    @Keep
    final class DefaultModule extends DefaultAppPlugin implements IXiaomanSceneModule {
        /**
         * Decoded once at class initialisation and reused by both placeholder methods as the
         * logged error text.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override 
        public XiaomanEntrance loadEntrance(String entranceId) {
            long beginTime = System.currentTimeMillis();
            LogUtil.logErrorToFile(ERROR_MSG);
            // Returns a new FunctionXiaomanEntrance instead of null. entranceId is ignored, so two
            // calls with different ids give equivalent, independent objects.
            XiaomanEntrance.FunctionXiaomanEntrance fun = new XiaomanEntrance.FunctionXiaomanEntrance();
            long time = System.currentTimeMillis() - beginTime;
            if (time > 1715683038710L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fun;
        }

        @Override 
        public XiaomanFragment loadFragment(Activity activity, String entranceId,
                                            String adViewId, String rewardAdId) {
            long beginTime = System.currentTimeMillis();
            LogUtil.logErrorToFile(ERROR_MSG);
            // Likewise returns a new SimpleXiaomanFragment and ignores the activity and all three
            // ids.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long time = System.currentTimeMillis() - beginTime;
            if (time > 1715683038710L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fragment;
        }
    }
}
