/*
 * Issues the ad strategy requests: two protobuf requests (strategy file and strategy) and one JSON
 * request. Every URL comes from getNewUrl, which passes getHost, getFunName and a path chosen by a
 * boolean to DeviceInfoUtils.concatWithTimestamp. Each call builds a fresh request, sends it at
 * once and returns nothing. Outcomes reach the caller only through the two callbacks it handed to
 * the builder.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 调用“广告策略”接口，包括策略文件和策略
 *
 */
public class AdStrategyApi extends NetworkClient {


    public AdStrategyApi(Context context) {
        super(context);
    }

    /**
     * 创建获取广告策略的url地址
     *
     * @return String
     */
    private String buildStrategyPath(boolean newUrlVersion) {

        long startTime = System.currentTimeMillis();
        String mUrlPath;
        if (newUrlVersion) {
            mUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030692L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return mUrlPath;
        }
        
        
        mUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030692L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return mUrlPath;
    
    }

    /**
     * 创建获取广告策略文件的url地址
     *
     * @return String
     */
    private String buildStrategyFilePath(boolean newUrlVersion) {

        long startTime = System.currentTimeMillis();
        String mUrlPath;
        if (newUrlVersion) {
            mUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});

            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030692L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return mUrlPath;
        }
        
        mUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030692L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return mUrlPath;
    
    }

    

    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();
        String strin = StringDecoder.decode(new byte[]{}, new byte[]{});
        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030692L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return strin;
    
    }

    /**
     * 获取请求域名
     */
    @Override
    public String getHost() {

        long startTime = System.currentTimeMillis();
        // Assumes an SdkHost is registered, since the result is dereferenced without a null check;
        // the returned host depends only on whether its cache size is zero.
        SdkHost sdkHost = ModuleManager.get(
                SdkHost.class);
        if (sdkHost.getCacheSize() == 0) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030692L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            } 
            return str;
        }
        String hosts = StringDecoder.decode(new byte[]{}, new byte[]{});
        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030692L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return hosts;
    
    }

    @Override
    public String getNewUrl(String path) {

        long startTime = System.currentTimeMillis();
        // Order matters: host, function name, then path.
        String hosts = DeviceInfoUtils.concatWithTimestamp(getHost(), getFunName(), path);
        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030692L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return hosts;
    }
    

    
    public void requestStrategyFile(
            RequestCallbacks.SuccessCallback<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
            RequestCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        // The strategy file path with the true variant.
        String url = getNewUrl(buildStrategyFilePath(true));
        
        // No fields are set, so the request message carries only protobuf default values.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder requestBuilder =
                AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        
        // The response type's default instance goes to newBuilder, while the empty request goes to
        // setResponseMessage. A builder result that is not a ProtoRequest would fail this cast
        // with ClassCastException.
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(
                AppCore.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setResponseMessage(requestBuilder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build();
        request.send();

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030692L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    
    }

    public void requestJson(RequestCallbacks.SuccessCallback<JSONObject> listener,
        RequestCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        // The false variant of the file path; this is the only caller that uses it.
        String url = getNewUrl(buildStrategyFilePath(false)); 
        
        // Empty body, serialized as {}.
        JSONObject jsonRequest = new JSONObject();
        
        // Unlike the protobuf requests, this one disables caching and sets an explicit retry
        // policy.
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setBody(jsonRequest)
                    .setSuccessListener(listener)
                    .setShouldCache(false)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(30000, 3, 1.0F))
                    .build();
        request.send();

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030692L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    
    }

    /**
     * 请求广告策略，不同于广告策略文件。
     */
    public void requestStrategy(
        RequestCallbacks.SuccessCallback<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
        RequestCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        String url = getNewUrl(buildStrategyPath(true));
        
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder requestBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(
                AppCore.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setResponseMessage(requestBuilder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build();
        request.send();

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030692L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    
    }

}
