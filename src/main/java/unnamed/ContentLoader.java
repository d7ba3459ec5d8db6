package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentLoader implements RequestCallbacks.SuccessCallback, RequestCallbacks.ErrorListener {

    private final ContentNetworkController networkController;
    private String contentId;
    private Activity activity;
    private Object adRequest;

    private final Context appContext;

    public ContentLoader(Context mContext) {
        networkController = new ContentNetworkController(mContext);
        appContext = mContext.getApplicationContext();
    }

    /**
     * 视频流广告请求
     */
    public ContentLoader setVideoRequest(Config3 request) {
        long startTime = System.currentTimeMillis();

        adRequest = request;

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return this;
    }

    public ContentLoader setContentId(String contentId) {
        long startTime = System.currentTimeMillis();

        this.contentId = contentId;

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return this;
    }

    public void loadContent() {
        long startTime = System.currentTimeMillis();

        networkController.getContentConfig(contentId)
                .setSuccessListener(this)
                .setErrorListener(this)
                .send();

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public ContentLoader setActivity(Activity activity) {
        long startTime = System.currentTimeMillis();

        this.activity = activity;

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return this;
    }

    public ContentLoader setBannerRequest(Settings2 request) {
        long startTime = System.currentTimeMillis();

        adRequest = request;

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return this;
    }

    //errorCallback
    @Override
    public void onError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        String errorMessage = (error == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        LoadErrorListener callback = null;
        if (adRequest instanceof Settings2) {
            callback = ((Settings2) adRequest).getCallback();
        } else if (adRequest instanceof Config3) {
            callback = ((Config3) adRequest).getHandler();
        } else if (adRequest instanceof CacheConfig) {
            callback = ((CacheConfig) adRequest).getRenderer();
        }

        if (callback != null) {
            // 把错误信息传递给调用者
            callback.onLoadedError(errorMessage);
        }

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /***
     * 资讯广告请求
     */
    public ContentLoader setInfoRequest(CacheConfig request) {
        long startTime = System.currentTimeMillis();

        adRequest = request;

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return this;
    }

    @Override
    public void onSuccess(Object ob) {
        long startTime = System.currentTimeMillis();

        ContentConfig config = (ContentConfig) ob;
        dispatchConfig(config);

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public void dispatchConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();

        final String platform = config.platform;
        if (adRequest instanceof Settings2) {

            Settings2 request = (Settings2) adRequest;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentActions.class).launch(activity, request, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentLauncher2.class).launch(activity, request, config);
            } else {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logErrorToFile(message);
                onError(new VolleyError(message));
            }
        } else if (adRequest instanceof Config3) {
            Config3 request = (Config3) adRequest;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentSource.class).loadContent(activity, request, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentDisplay.class).loadContent(activity, request, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentDisplay.class).loadContent(activity, request, config);
            } else {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logErrorToFile(message);
                onError(new VolleyError(message));
            }
        } else if (adRequest instanceof CacheConfig) {
            CacheConfig request = (CacheConfig) adRequest;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentLoaderFactory.class).loadInfo(appContext, request, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentSource.class).loadInfo(appContext, request, config);
            }  else {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logErrorToFile(message);
                onError(new VolleyError(message));
            }
        }

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031312L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

}
