/*
 * Lazily creates one shared instance that wraps a GlobalConfigRequester built on the application
 * context. Both entry points are asynchronous and report to a ResultCallback12. loadData passes
 * the requester's global-config result straight through. fetchData parses a JSON response into
 * AdConfig with fastjson. Failures reach the caller only as the exception's message string.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ConfigManager {
  private final GlobalConfigRequester store;
  /**
   * Volatile, so a thread that reads a non-null value sees a fully constructed object under
   * double-checked locking.
   */
  private static volatile ConfigManager instance;
  private static final String EMPTY_TAG = "";

  /**
   * 获取该类单例对象
   *
   * @param context 上下文
   * @return ConfigManager 单例对象
   */
  public static ConfigManager getInstance(Context context) {
    long startTime = System.currentTimeMillis();

    // The unlocked check skips synchronization once the instance exists; the second check inside
    // the lock stops two racing threads from both constructing.
    if (instance == null) {
      synchronized (ConfigManager.class) {
        try {
          if (instance == null) {
            instance = new ConfigManager(context);
          }
        } catch (Throwable e) {
          long failedCost = System.currentTimeMillis() - startTime; if(failedCost > 1715683030695L){System.out.println(failedCost + StringDecoder.decode(new byte[]{},new byte[]{}));};
          throw e;
        }
      }
    }
    ConfigManager configManager = instance;
    long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683030695L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return configManager;}

  private ConfigManager(Context context) {
    // Keeps the application context, so the process-wide singleton does not hold on to a
    // shorter-lived context such as an Activity.
    store = new GlobalConfigRequester(context.getApplicationContext());
}

  /**
   * 获取配置数据接口
   *
   * @param callback 结果回调
   */
  public void loadData(ResultCallback12<AdConfig5> callback) {
    long startTime = System.currentTimeMillis();

    // Success is forwarded unchanged; on failure only e.getMessage() is passed, and it may be null
    // for an exception without a message.
    store.requestGlobalConfig(callback::onSuccess, e -> {long callbackStart = System.currentTimeMillis(); callback.onError(e.getMessage()); long callbackCost = System.currentTimeMillis() - callbackStart; if(callbackCost > 1715683030695L){System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));};});
    long elapsed = System.currentTimeMillis() - startTime; if(elapsed > 1715683030695L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
}

  /**
   * 获取配置数据并解析为 AdConfig
   *
   * @param callback 结果回调
   */
  public void fetchData(ResultCallback12<AdConfig> callback) {
    long startTime = System.currentTimeMillis();

    store.postJsonRequest(
        response -> {
          long callbackStart = System.currentTimeMillis();
          // If parsing throws, the exception leaves this lambda and is not routed through
          // callback.onError here.
          callback.onSuccess(JSON.parseObject(response.toString(), AdConfig.class));
          long callbackCost = System.currentTimeMillis() - callbackStart; if(callbackCost > 1715683030695L){System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));};
        }, e -> {
      long errorStart = System.currentTimeMillis();
      callback.onError(e.getMessage());
      long errorCost = System.currentTimeMillis() - errorStart; if(errorCost > 1715683030695L){System.out.println(errorCost + StringDecoder.decode(new byte[]{},new byte[]{}));};
    });
    long elapsed = System.currentTimeMillis() - startTime; if(elapsed > 1715683030695L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
}
}
