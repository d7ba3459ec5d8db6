package com.syvetor.basis.componentprovider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.main.IMainService;
import com.syvetor.basis.componentprovider.main.MainService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 各模块服务的入口。带 {@code @Route} 的服务（主业务服务等）经 ARouter 按其路径取得；
 * 其余由这里创建并持有。Java 与 Kotlin 调用方用到的几种取单例的写法都在这里。
 */
public final class ComponentManager {

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final ComponentManager instance = new ComponentManager();

    /** 主业务服务的路由（DramaMainBusinessService 的 {@code @Route}） */
    public static final String PATH_MAIN_BUSINESS = "/main_business/service/main";
    /** 网页业务服务的路由（DramaWebBusinessService 的 {@code @Route}） */
    public static final String PATH_WEB_BUSINESS = "/web_business/service/main";
    /** 第三方内容 SDK 服务的路由（ThirdGGSdkService 的 {@code @Route}） */
    public static final String PATH_THIRD_SDK = "/thridAd/provider/thridAdSdk";

    private final MainService mainService = new MainService();
    private final MdidProvider mdidProvider = new MdidProvider();
    private final DeviceProvider deviceProvider = new DeviceProvider();
    private final AppStateProvider appStateProvider = new AppStateProvider();
    private final LoginService loginService = new LoginService();
    private final AppService appService = new AppService(mainService);
    private final StatisticsProvider statisticsProvider = new StatisticsProvider();
    private final PrimarySdkComponent primarySdkComponent = new PrimarySdkComponent();
    private final SdkComponent secondarySdkComponent = new SdkComponent();
    private final StateComponent stateComponent = new StateComponent();
    private final ConfigComponent configComponent = new ConfigComponent();
    private final LaunchComponent launchComponent = new LaunchComponent();
    private final StartupComponent startupComponent = new StartupComponent();
    private final ModuleComponent moduleComponent = new ModuleComponent(deviceProvider);
    private final ReportComponent reportComponent = new ReportComponent();
    private final PreloadComponent preloadComponent = new PreloadComponent();
    private final ActivityProvider activityProvider = new ActivityProvider();
    private final AdComponent adComponent = new AdComponent();
    private final ActivityComponent activityComponent = new ActivityComponent();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final ExecutorService taskExecutor = Executors.newCachedThreadPool();

    private ComponentManager() {
    }

    public static ComponentManager getInstance() {
        return instance;
    }

    public static ComponentManager instance() {
        return instance;
    }

    public static ComponentManager getLazyInstance() {
        return instance;
    }

    public static Companion companion() {
        return Companion;
    }

    public static final class Companion {
        private Companion() {
        }

        public ComponentManager getInstance() {
            return instance;
        }
    }

    /** 主流程任务执行（主线程、主页就绪后执行） */
    public IMainService getMainService() {
        return mainService;
    }

    /** 主业务服务；路由表里没有时为 null */
    public IMainBusinessService getMainBusinessService() {
        Object service = ARouter.getInstance().build(PATH_MAIN_BUSINESS).navigation();
        return service instanceof IMainBusinessService ? (IMainBusinessService) service : null;
    }

    /** 网页业务服务；路由表里没有时为 null */
    public IWebBusinessService getWebBusinessService() {
        Object service = ARouter.getInstance().build(PATH_WEB_BUSINESS).navigation();
        return service instanceof IWebBusinessService ? (IWebBusinessService) service : null;
    }

    /** 后台任务 */
    public Executor getTaskProvider() {
        return taskExecutor;
    }

    /** 后台任务 */
    public Executor componentProvider() {
        return taskExecutor;
    }

    /** 主线程 */
    public Handler getMainThread() {
        return mainThread;
    }

    /** 主线程 */
    public Handler getLoader() {
        return mainThread;
    }

    public IMdidProvider getMdidProvider() {
        return mdidProvider;
    }

    public IDeviceProvider getDeviceProvider() {
        return deviceProvider;
    }

    /** 设备号（同 {@link #getDeviceProvider()}） */
    public IDeviceProvider getProvider() {
        return deviceProvider;
    }

    public IAppStateProvider getAppStateProvider() {
        return appStateProvider;
    }

    public ILoginService getService() {
        return loginService;
    }

    public ILoginService getLoginService() {
        return loginService;
    }

    public IAppService getAppService() {
        return appService;
    }

    public IComponent getComponent() {
        return appService;
    }

    public IStatisticsProvider getStatisticsProvider() {
        return statisticsProvider;
    }

    public IPrimarySdkComponent getPrimarySdkComponent() {
        return primarySdkComponent;
    }

    public ISdkComponent getSecondarySdkComponent() {
        return secondarySdkComponent;
    }

    public IStateComponent getStateComponent() {
        return stateComponent;
    }

    public IConfigComponent getConfigComponent() {
        return configComponent;
    }

    /** 渠道（调试时可改写已存的渠道） */
    public IConfigComponent getChannelProvider() {
        return configComponent;
    }

    private final ConfigService configService = new ConfigService(configComponent);

    public ConfigService getConfigService() {
        return configService;
    }

    public ILaunchComponent getLaunchComponent() {
        return launchComponent;
    }

    public IStartupComponent getStartupComponent() {
        return startupComponent;
    }

    public IModuleComponent getModuleComponent() {
        return moduleComponent;
    }

    public IReportComponent getReportComponent() {
        return reportComponent;
    }

    public IPreloadComponent getPreloadComponent() {
        return preloadComponent;
    }

    public IActivityProvider getActivityProvider() {
        return activityProvider;
    }

    private final AppProvider appProvider = new AppProvider();

    public IBasisProvider getBasisProvider() {
        return basisProvider;
    }

    public IAppProvider getAppProvider() {
        return appProvider;
    }

    /** 红包结果等界面更新交给主线程 */
    public Handler redPocketService() {
        return mainThread;
    }

    public IActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public IAdComponent getAdComponent() {
        return adComponent;
    }

    /** 第三方内容 SDK 服务；路由表里没有时为 null */
    public IThirdGGSdkService getThirdGGSdkService() {
        Object service = ARouter.getInstance().build(PATH_THIRD_SDK).navigation();
        return service instanceof IThirdGGSdkService ? (IThirdGGSdkService) service : null;
    }

    /** 资讯（内容 SDK 服务） */
    public IThirdGGSdkService.NewsService getNewsProvider() {
        IThirdGGSdkService service = getThirdGGSdkService();
        return service instanceof IThirdGGSdkService.NewsService ? (IThirdGGSdkService.NewsService) service : null;
    }

    public IThirdGGSdkService.NewsService getDpProvider() {
        return getNewsProvider();
    }

    /** Draw 视频流（内容 SDK 服务） */
    public IThirdGGSdkService.DrawService drawWidgetProvider() {
        IThirdGGSdkService service = getThirdGGSdkService();
        return service instanceof IThirdGGSdkService.DrawService ? (IThirdGGSdkService.DrawService) service : null;
    }

    /** 短剧（内容 SDK 服务） */
    public IThirdGGSdkService.DramaService getDramaService() {
        IThirdGGSdkService service = getThirdGGSdkService();
        return service instanceof IThirdGGSdkService.DramaService ? (IThirdGGSdkService.DramaService) service : null;
    }

    public IThirdGGSdkService.DramaService getDramaComponent() {
        return getDramaService();
    }

    public IThirdGGSdkService.DramaService getDramaProvider() {
        return getDramaService();
    }

    /** 快手短剧（内容 SDK 服务） */
    public IThirdGGSdkService.DramaKSService getKsContentProvider() {
        IThirdGGSdkService service = getThirdGGSdkService();
        return service instanceof IThirdGGSdkService.DramaKSService ? (IThirdGGSdkService.DramaKSService) service : null;
    }

    /** 应用的 Context */
    public Context getContext() {
        return unnamed.AppHelper.getApplication();
    }

    /** 内容位的缓存已刷新：告诉内容 SDK 服务该位可用 */
    public void notifyContentPosition(Context context, int contentPosId) {
        IThirdGGSdkService service = getThirdGGSdkService();
        if (service != null) {
            service.onContentReady(context, contentPosId);
        }
    }

    private final RemoteConfig remoteConfig = new RemoteConfig();
    private final BaseParameter baseParameter = new BaseParameter();
    private final BasisProvider basisProvider = new BasisProvider(baseParameter);
    private final InfoProvider infoProvider = new InfoProvider();

    /** Values the server sets remotely; null where none came. */
    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public BaseParameter getBaseParameter() {
        return baseParameter;
    }

    public InfoProvider getInfoProvider() {
        return infoProvider;
    }

    public static final class RemoteConfig {
        volatile Boolean remoteFlag;

        public Boolean getRemoteFlag() {
            return remoteFlag;
        }

        volatile Integer timeoutSeconds;

        /** How long (s) the dual ad load may wait, as the server set it; none set: no cap beyond the load's own limit. */
        public int getTimeoutSeconds() {
            return timeoutSeconds != null ? timeoutSeconds : Integer.MAX_VALUE / 1000;
        }
    }

    public static final class BaseParameter {
        private final Param params = new Param();

        public Param getParams() {
            return params;
        }
    }

    public static final class Param {
        volatile String value;

        public String getValue() {
            return value;
        }
    }

    public static final class InfoProvider {
        volatile String info = "";

        public String getInfo() {
            return info;
        }
    }

    private final AppInfoProvider appInfoProvider = new AppInfoProvider();
    private final AccountProvider accountProvider = new AccountProvider();
    private final IPushService pushService = new IPushService() {
    };
    private final StorageService storageService = new StorageService();

    /** The app's own channel; empty where none was set (callers fall back to the package channel). */
    public AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public AccountProvider getAccountProvider() {
        return accountProvider;
    }

    public IPushService getPushService() {
        return pushService;
    }

    /** The account service: the signed-in user, its info and bindings. */
    public unnamed.AccountManager getAccountService() {
        return unnamed.AccountManager.getInstance();
    }

    public StorageService getStorageService() {
        return storageService;
    }

    private final com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService syhInnerBuyService =
            new com.syvetor.basis.componentprovider.syh.SyhInnerBuyService();
    private final UserProvider userProvider = new UserProvider();

    /** 应用内购买（会员商品下单支付） */
    public com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService getSyhInnerBuyService() {
        return syhInnerBuyService;
    }

    /** The signed-in user as last cached. */
    public UserProvider getUserProvider() {
        return userProvider;
    }

    public UserProvider getUserService() {
        return userProvider;
    }

    public UserProvider getAccountComponent() {
        return userProvider;
    }

    private final LocationProvider locationProvider = new LocationProvider();

    /** The city the device is in; null where none is known. */
    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    private final ConfigProvider configProvider = new ConfigProvider();

    /** App switches the home list reads; all off until set. */
    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    private final InitProvider initProvider = new InitProvider();

    /** Whether the app is set up for content SDKs: ready once the main screen is (MainService.markReady). */
    public InitProvider initProvider() {
        return initProvider;
    }

    public final class InitProvider {
        public boolean isReady() {
            return mainService.isReady();
        }

        /** Runs the task on the main thread once ready. */
        public void runWhenReady(Context context, Runnable task) {
            mainService.runOnReady(task);
        }
    }

    public static final class AppInfoProvider {
        volatile String customChannel = "";

        public String getCustomChannel() {
            return customChannel;
        }
    }

    public static final class AccountProvider {
        volatile String ticket = "";

        public String getTicket() {
            return ticket;
        }
    }

    public static final class ConfigProvider {
        volatile boolean caseNumberEnabled;
        final java.util.Set<String> enabledKeys = java.util.concurrent.ConcurrentHashMap.newKeySet();

        /** Whether the switch named by the key is on; all off until set. */
        public boolean isEnabled(String key) {
            return enabledKeys.contains(key);
        }

        /** Whether the home list ends with the filing-number item. */
        public boolean isCaseNumberEnabled() {
            return caseNumberEnabled;
        }
    }

    /** The app's channel as the config has it. */
    public static final class ConfigService {
        private final ChannelInfo channelInfo;

        ConfigService(IConfigComponent config) {
            channelInfo = new ChannelInfo(config);
        }

        public ChannelInfo getChannelInfo() {
            return channelInfo;
        }
    }

    public static final class ChannelInfo {
        private final IConfigComponent config;

        ChannelInfo(IConfigComponent config) {
            this.config = config;
        }

        public String getChannel() {
            return config.getConfigChannel();
        }
    }

    public static final class LocationProvider {
        volatile String location;

        public String getLocation() {
            return location;
        }
    }

    public static final class UserProvider {
        volatile String vipInfo = "";

        public unnamed.UserInfo2 getUserInfo() {
            return unnamed.AccountManager.getInstance().getCachedLoginInfo();
        }

        /** The user's membership as last known; empty where none is known. */
        public String getVipInfo() {
            return vipInfo;
        }
    }

    public static final class StorageService {
        public unnamed.MmkvProvider getStorageClient() {
            return unnamed.MmkvProvider.getInstance();
        }
    }

    private final AdProvider adProvider = new AdProvider();
    private final RewardProvider rewardProvider = new RewardProvider();
    private final StateProvider stateProvider = new StateProvider();
    private final StatusCodes statusCodes = new StatusCodes();
    private final AdPositionConfig adPositionConfig = new AdPositionConfig();
    private final UserInfoService userInfoService = new UserInfoService();
    private final UserDataService userDataService = new UserDataService();

    /** Ad slots: made per request; the still valid cached ads of a placement. */
    public AdProvider getAdProvider() {
        return adProvider;
    }

    public AdProvider getAdService() {
        return adProvider;
    }

    public AdProvider getPluginProvider() {
        return adProvider;
    }

    /** The result of the reward ad flow (RewardAdManager). */
    public RewardProvider getRewardProvider() {
        return rewardProvider;
    }

    public StateProvider getStateProvider() {
        return stateProvider;
    }

    public StatusCodes getStatusCodes() {
        return statusCodes;
    }

    /** Whether a placement may load ads at all. */
    public AdPositionConfig getAdConfig() {
        return adPositionConfig;
    }

    /** WeChat sign-in, the user's bind info and binding the signed-in account. */
    public UserInfoService getUserInfoService() {
        return userInfoService;
    }

    public UserDataService getUserDataService() {
        return userDataService;
    }

    /** Makes the ad slot of a request and answers which of a placement's loaded ads are still valid. */
    public static final class AdProvider {
        public unnamed.LoginPlugin createAd(unnamed.AdRequest request) {
            return new unnamed.AdSlotController(request);
        }

        public unnamed.LoginPlugin createAdComponent(unnamed.AdRequest request) {
            return createAd(request);
        }

        public unnamed.LoginPlugin createPlugin(unnamed.AdRequest request) {
            return createAd(request);
        }

        /** The ad slot of the request with the callback set. */
        public unnamed.LoginPlugin loadAd(unnamed.AdRequest request, unnamed.AdCallback2 callback) {
            unnamed.LoginPlugin ad = createAd(request);
            ad.performAction(callback);
            return ad;
        }

        /** As {@link #loadAd}, shown from the given activity into the request's sized container. */
        public unnamed.LoginPlugin loadSizedAd(android.app.Activity activity, unnamed.AdRequest request, unnamed.AdCallback2 callback) {
            request.setContext(activity);
            return loadAd(request, callback);
        }

        /** Shows the slot's ad into its request's container. */
        public void showAd(android.app.Activity activity, org.json.JSONObject param, unnamed.LoginPlugin ad) {
            ad.attach(activity, ad.getHost());
        }

        /** Whether the ad of that id is still among the valid cached ads. */
        public boolean isAdValid(String adId) {
            for (AdLoader loader : validCachedAds()) {
                if (loader.getAdId() != null && loader.getAdId().equals(adId)) return true;
            }
            return false;
        }

        /** At most count still valid cached ads of the placement, highest ecpm first. */
        public java.util.List<com.syvetor.basis.componentprovider.syh.bean.ValidCache> queryValidCaches(String placementId, int count) {
            java.util.List<com.syvetor.basis.componentprovider.syh.bean.ValidCache> caches = new java.util.ArrayList<>();
            for (AdLoader loader : validCachedAds()) {
                if (loader.getTokenHolder() != null && placementId.equals(loader.getTokenHolder().getToken())) {
                    caches.add(new com.syvetor.basis.componentprovider.syh.bean.ValidCache(loader.getAdId(), placementId, loader.getEcpm(), 0));
                }
            }
            java.util.Collections.sort(caches);
            return caches.subList(0, Math.min(count, caches.size()));
        }

        /** The ads in AdCacheManager's caches that are neither taken, shown nor past their cache time. */
        private static java.util.Set<AdLoader> validCachedAds() {
            java.util.Set<AdLoader> valid = new java.util.LinkedHashSet<>();
            for (unnamed.AdRecordRepository cache : new unnamed.AdRecordRepository[]{unnamed.AdCacheManager.getCacheBackend(),
                    unnamed.AdCacheManager.getStorage(), unnamed.AdCacheManager.getNetworkBackend(), unnamed.AdCacheManager.getMemoryBackend()}) {
                for (java.util.SortedSet<unnamed.TimedAdLoader> set : cache.getAllSorted()) {
                    for (unnamed.TimedAdLoader entry : set) {
                        if (!entry.isUsed() && !entry.isExpired() && !entry.loader.isShown()) {
                            valid.add(entry.loader);
                        }
                    }
                }
            }
            return valid;
        }
    }

    /** The last outcome of the reward ad flow: timed out, or shown and (not) committed. */
    public static final class RewardProvider {
        volatile boolean timedOut;
        volatile boolean auto;
        volatile boolean committed;

        public void onTimeout() {
            timedOut = true;
        }

        public void onRewardResult(boolean isAuto, boolean isCommitted) {
            timedOut = false;
            auto = isAuto;
            committed = isCommitted;
        }
    }

    /** Counts the reward flag changes. */
    public static final class StateProvider {
        final java.util.concurrent.atomic.AtomicInteger changes = new java.util.concurrent.atomic.AtomicInteger();

        public void notifyStateChanged() {
            changes.incrementAndGet();
        }
    }

    public static final class StatusCodes {
        /** A dynamic slot that had no ad left to show: its flow goes on (FallbackAdLoader). */
        public int getCompleteCode() {
            return unnamed.AdErrorCodes.ERROR_CODE_506;
        }
    }

    public static final class AdPositionConfig {
        /** Whether the stored global ad config closes the placement. */
        public boolean isPositionBlocked(String position) {
            unnamed.AdConfig5 config = unnamed.AdPositionCache.loadAdConfigs();
            return config != null && config.closePositionList != null && config.closePositionList.contains(position);
        }
    }

    public static final class UserInfoService {
        /** WeChat sign-in. */
        public void login(Context context, unnamed.ResultListener listener) {
            unnamed.LoginManager.getInstance().onDetach(context, listener);
        }

        /** The stored bind info when fromCache and one is stored, else the server's. */
        public void getUserBindInfo(unnamed.UserInfoListener listener, boolean fromCache) {
            unnamed.UserBindInfo stored = fromCache ? unnamed.AccountManager.getInstance().getUserInfo() : null;
            if (stored != null) {
                listener.onSuccess(stored);
            } else {
                unnamed.AccountManager.getInstance().requestUserInfo(listener);
            }
        }

        /** Binds the signed-in account to this user on the server. */
        public void bindUser(unnamed.LoginResult result, unnamed.RequestCallbacks.SuccessCallback<org.json.JSONObject> onBound,
                             unnamed.RequestCallbacks.ErrorListener onError) {
            try {
                unnamed.ApiClient2.getInstance().submitLogin(result, onBound, onError);
            } catch (Exception e) {
                onError.onError(new com.android.volley.VolleyError(e));
            }
        }
    }

    public static final class UserDataService {
        /** Clears the user's stored data, then runs onCleared. */
        public void clearUserData(Context context, Runnable onCleared) {
            unnamed.PrefsHelper.clearAll(context);
            onCleared.run();
        }
    }
}
