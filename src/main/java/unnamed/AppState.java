/*
 * Holds the process-wide privacy-consent state: whether the user agreed, whether consent was
 * revoked, the known policy version and a generated user id. The revoked flag, the version and the
 * id are kept in a PrefsStore, so they survive restarts. ensurePolicyAgreed is the main entry. It
 * checks AuthStateManager's notice flag, the revoked flag, the app config's refreshing flag and
 * the account's token and premium status, then either hands off to AuthStateManager, shows the
 * privacy dialog, or marks revocation and completes the LoadStateListener. The revoke and logout
 * paths finish every activity and then end the process, and requestConfig refreshes the stored
 * policy version from the server.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 应用状态管理器
 */
public class AppState {
    /**
     * Must stay volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully constructed object, not a partly written one.
     */
    private static volatile AppState instance;
    /**
     * Captured once when the singleton is built; shouldShowPolicy and ensurePolicyAgreed read the
     * token and premium status through this reference, while setAgreed asks
     * SessionManager2.getInstance() directly.
     */
    private SessionManager2 account = SessionManager2.getInstance();
    // 默认不同意
    private boolean agreed = false;
    // 是否撤销
    private boolean revoked;
    // 当前隐私政策版本
    private String policyVersion;
    // 当前用户标识
    private String userId;
    // 全局键值对
    private PrefsStore prefs;

    /**
     * 获取单例实例
     */
    public static AppState getInstance() {
        long start = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AppState.class) {
                // Any Throwable from the constructor, such as a failure opening the store, is
                // rethrown with instance still null, so the next call tries construction again.
                try {
                    if (instance == null) {
                        instance = new AppState();
                    }
                } catch (Throwable e) {
                    long executionTime = System.currentTimeMillis() - start;
                    if (executionTime > 1715683031043L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // This elapsed-time check recurs at every exit in the class and prints only when the
        // measured duration exceeds the fixed threshold; it never changes what a method returns.
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 当前的应用状态（即单例实例）
     */
    public static AppState getCurrent() {
        // Alias of getInstance, so the first call from either method builds the state and reads
        // the stored values.
        return getInstance();
    }

    /**
     * 构造函数
     */
    private AppState() {
        // 获取Application
        Application app = AppCore.getApplication();
        // 初始化键值对
        prefs = new PrefsStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 初始化撤销状态
        revoked = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // 当前隐私协议版本
        policyVersion = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 退出登录
     *
     * @param activity 当前Activity
     */
    public static void logoutOn(AppState state, Activity activity) {
        long start = System.currentTimeMillis();
        // Static wrapper used by the revoke dialog's second action; the call does not return to
        // normal app use, because performLogout schedules a process exit.
        state.performLogout(activity);
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示隐私政策弹窗
     *
     * @param activity     当前Activity
     * @param loadCallback 等待加载回调
     */
    public static void showPolicyOn(AppState state, Activity activity, LoadStateListener loadCallback) {
        long start = System.currentTimeMillis();
        // Static wrapper called from the profile callback in ensurePolicyAgreed, so the dialog
        // runs against the same singleton that started the check.
        state.showPolicyDialog(activity, loadCallback);
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 撤销用户条款
     *
     * @param state AppState单例
     */
    public static void revokeOn(AppState state) {
        long start = System.currentTimeMillis();
        // Used by the privacy dialog's first action and by the profile callback in
        // ensurePolicyAgreed; both persist revocation before completing the listener.
        state.markRevoked();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行登出操作
     *
     * @param activity 当前Activity
     */
    private void performLogout(Activity activity) {
        long start = System.currentTimeMillis();
        // Writes false and null under two decoded keys. Only the store changes here; the in-memory
        // fields keep their values until the process exits below.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        // Clears AuthStateManager's notice flag, which ensurePolicyAgreed checks first, so its
        // early register branch is not taken on a later check.
        AuthStateManager.getInstance().setNoticeShown(false);
        AuthStateManager.getInstance().release(false);
        // All activities are finished before the exit is scheduled, so no screen is left in the
        // foreground when the process ends.
        ActivityUtils.finishAllActivities();
        // The exit is posted to the main thread 100 ms later rather than called inline, so the
        // finish calls queued above get a chance to run first.
        ThreadHelper.postMainDelayed(() -> {
            long innerStart = System.currentTimeMillis();
            System.exit(0);
            long innerExecutionTime = System.currentTimeMillis() - innerStart;
            if (innerExecutionTime > 1715683031043L) {
                System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示隐私政策对话框
     *
     * @param activity     Activity
     * @param loadCallback 回调
     */
    private void showPolicyDialog(Activity activity, LoadStateListener loadCallback) {
        long startTime = System.currentTimeMillis();
        // AuthStateManager decides the route. When enabled is true, the flow is handed to its
        // register call and no dialog appears. When it is false, the local privacy dialog takes
        // over and reports through the listener's codes.
        AuthStateManager.getInstance().request(new StatusListener2() {
            @Override
            public void onStatusChanged(boolean enabled) {
                long innerStartTime = System.currentTimeMillis();
                if (enabled) {
                    AuthStateManager.getInstance().register(activity, loadCallback);
                    long innerEndTime = System.currentTimeMillis();
                    long elapsedTime = innerEndTime - innerStartTime;
                    if (elapsedTime > 1715683031042L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // Code 0 is sent before the dialog is shown, so the caller can react, for example
                // by stopping a loading view, while the user decides.
                loadCallback.onError(0);
                // The first action ends the flow: it persists revocation, clears consent with a
                // profile refresh, sends code 1 and then onComplete. The second action only sends
                // code 2 and never calls onComplete.
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long innerInnerStartTime = System.currentTimeMillis();
                        // Revocation is stored before setAgreed runs, so even if the profile fetch
                        // started there fails, the revoked flag is already persisted.
                        revokeOn(AppState.this);
                        setAgreed(false, true);
                        loadCallback.onError(1);
                        loadCallback.onComplete();
                        long innerInnerEndTime = System.currentTimeMillis();
                        long innerInnerElapsedTime = innerInnerEndTime - innerInnerStartTime;
                        if (innerInnerElapsedTime > 1715683031041L) {
                            System.out.println(innerInnerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long innerInnerStartTime = System.currentTimeMillis();
                        loadCallback.onError(2);
                        long innerInnerEndTime = System.currentTimeMillis();
                        long innerInnerElapsedTime = innerInnerEndTime - innerInnerStartTime;
                        if (innerInnerElapsedTime > 1715683031042L) {
                            System.out.println(innerInnerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long innerEndTime = System.currentTimeMillis();
                long elapsedTime = innerEndTime - innerStartTime;
                if (elapsedTime > 1715683031042L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Refresh notifications from AuthStateManager are ignored on this path.
            @Override
            public void onRefresh() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715683031042L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记已撤回隐私政策
     */
    private void markRevoked() {
        // No method in this class sets revoked back to false; it only reloads from the store when
        // the singleton is constructed.
        long startTime = System.currentTimeMillis();
        // 设置撤回隐私政策
        revoked = true;
        // 同步到本地缓存
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取是否撤回隐私政策
     */
    public boolean getRevoked() {
        // Returns the in-memory flag, which matches the store after construction or after
        // markRevoked.
        long startTime = System.currentTimeMillis();
        // 获取撤回隐私政策
        boolean result = this.revoked;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置是否同意隐私政策
     *
     * @param agreed        是否同意
     * @param resetIdentity 是否在需要时拉取用户配置
     */
    public void setAgreed(boolean agreed, boolean resetIdentity) {
        // Only a change from true to false has side effects. Setting the same value again, or
        // going from false to true, just updates the field. For example, with agreed true,
        // setAgreed(false, true) calls the analytics and event reporters with false, then fetches
        // the user profile only if shouldRefresh() is false.
        long startTime = System.currentTimeMillis();
        // 记录之前状态
        boolean previousState = this.agreed;
        this.agreed = agreed;
        // 由同意变为不同意
        if (previousState && !agreed) {
            AnalyticsReporter2.getInstance().initialize(agreed);
            EventReporter5.getInstance(AppCore.getApplication()).flushEvents(agreed);
            if (resetIdentity && !SessionManager2.getInstance().shouldRefresh()) {
                // The profile result is ignored here; the fetch is started only for its side
                // effects inside SessionManager2.
                SessionManager2.getInstance().fetchUserProfile(new EventListener2() {
                    @Override
                    public void onEvent(AdConfig6 adConfig6) {
                        long innerStartTime = System.currentTimeMillis();
                        long innerEndTime = System.currentTimeMillis();
                        long innerExecutionTime = innerEndTime - innerStartTime;
                        if (innerExecutionTime > 1715683031042L) {
                            System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取是否同意隐私政策
     */
    public boolean getAgreed() {
        long startTime = System.currentTimeMillis();
        // 获取是否同意隐私政策
        boolean result = agreed;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求隐私政策版本配置
     *
     * @param activity Activity
     */
    public void requestConfig(Activity activity) {
        // Marks check item 1 before the request and sends the current policyVersion. Success goes
        // to onConfigLoaded; failure is dropped, so the stored version stays as it was.
        long startTime = System.currentTimeMillis();
        // 标记状态
        StandardCheckManager.markItemChecked(1);
        ApiService.getService().fetchConfig(policyVersion, response -> onConfigLoaded(activity, response), error -> {
            long innerStartTime = System.currentTimeMillis();
            long innerEndTime = System.currentTimeMillis();
            long innerExecutionTime = innerEndTime - innerStartTime;
            if (innerExecutionTime > 1715683031043L) {
                System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否允许
     *
     * @param accountConfig 账户配置
     */
    public boolean isAllowed(AdConfig6 accountConfig) {
        // Checks run in a fixed order. Revocation always wins and returns false. Otherwise the
        // account config decides only when shouldShowPolicy is true, and in every other case the
        // answer is true. In that middle branch accountConfig must be non-null, because isEnabled
        // is called on it.
        long startTime = System.currentTimeMillis();
        // 已经撤销则不允许
        if (revoked) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683031043L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 是否应该显示隐私政策
        if (shouldShowPolicy()) {
            boolean result = accountConfig.isEnabled();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683031043L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 显示撤销对话框
     *
     * @param activity Activity
     */
    public void showRevokeDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The first action of the revoke dialog does nothing. The second notifies the app config's
        // refresh listener, if there is one, and then logs out, which ends the process.
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
                long innerStartTime = System.currentTimeMillis();
                long innerEndTime = System.currentTimeMillis();
                long innerExecutionTime = innerEndTime - innerStartTime;
                if (innerExecutionTime > 1715683031043L) {
                    System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long innerStartTime = System.currentTimeMillis();
                AdConfig adConfig = AppCore.getAppConfig();
                // Both the config and its listener may be absent; either being null skips the
                // notification without stopping the logout.
                if (adConfig != null && adConfig.getRefreshListener() != null) {
                    adConfig.getRefreshListener().onRefresh();
                }
                logoutOn(AppState.this, activity);
                long innerEndTime = System.currentTimeMillis();
                long innerExecutionTime = innerEndTime - innerStartTime;
                if (innerExecutionTime > 1715683031042L) {
                    System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否应该显示隐私政策
     */
    public boolean shouldShowPolicy() {
        // With no app config the answer is true. A token that exactly matches an entry in the
        // blocked list returns false whatever the mode. Otherwise the answer is true only when
        // getSourceType equals MODE_NONE. For example, token "abc" with "abc" in the list gives
        // false even in that mode.
        long startTime = System.currentTimeMillis();
        // 获取应用配置
        AdConfig appConfig = AppCore.getAppConfig();
        if (appConfig != null) {
            // 检查用户id是否在名单中
            if (appConfig.getBlockedUserIds() != null && !TextUtils.isEmpty(account.getUserToken())) {
                for (String id : appConfig.getBlockedUserIds()) {
                    // The match uses equals, so it is exact and case-sensitive, and the token
                    // getter is called again on each iteration.
                    if (account.getUserToken().equals(id)) {
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1715683031043L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // 在名单中则不显示
                        return false;
                    }
                }
            }
            // 模式为0时显示
            boolean shouldShow = appConfig.getSourceType() == AdConfig.MODE_NONE;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683031043L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shouldShow;
        }
        // 配置为空时显示
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        // Re-reads the stored id on every call and overwrites the field. An id is generated and
        // saved only when the stored value is empty, so later calls return that same id for as
        // long as the store keeps it.
        long startTime = System.currentTimeMillis();
        // 首先获取已创建的唯一标识
        this.userId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 为空时生成新的唯一标识
        if (TextUtils.isEmpty(userId)) {
            userId = IdUtils.createUniqueId();
            // 持久化存储
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        String result = userId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取状态
     */
    public int getState() {
        // Always returns 0; no field affects it.
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 校验隐私政策是否同意
     *
     * @param activity     当前Activity
     * @param loadCallback 等待加载回调
     */
    public void ensurePolicyAgreed(Activity activity, LoadStateListener loadCallback) {
        // The branches are tried in order, and each one ends the method. A shown notice hands off
        // to AuthStateManager. Revocation completes at once. A refreshing app config shows the
        // dialog. A present token checks the policy and premium status. With no token, the profile
        // is fetched first and the decision is made in its callback.
        long startTime = System.currentTimeMillis();
        if (AuthStateManager.getInstance().isNoticeShown()) {
            AuthStateManager.getInstance().register(activity, loadCallback);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715683031043L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (revoked) {
            // 回调加载完成
            loadCallback.onComplete();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715683031043L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdConfig adConfig = AppCore.getAppConfig();
        // The refreshing branch shows the dialog without checking the token, and it is the only
        // branch that records a check time, 2000 ms.
        if (adConfig != null && adConfig.isRefreshing()) {
            // 显示隐私策略弹窗
            showPolicyDialog(activity, loadCallback);
            RequestHelper.recordCheckTime(2000L);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715683031043L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: a token is present, shouldShowPolicy is true and the user is not premium.
        // Revocation is persisted and onComplete is called with no dialog shown. A premium user,
        // or any user when the policy check is false, gets the dialog instead.
        if (!TextUtils.isEmpty(account.getUserToken())) {
            if (shouldShowPolicy()) {
                if (!account.isPremium()) {
                    markRevoked();
                    // 回调加载完成
                    loadCallback.onComplete();
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1715683031043L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 显示隐私策略弹窗
                showPolicyDialog(activity, loadCallback);
            } else {
                // 显示隐私策略弹窗
                showPolicyDialog(activity, loadCallback);
            }
        } else {
            // 拉取用户配置
            account.fetchUserProfile(new EventListener2() {
                @Override
                public void onEvent(AdConfig6 adConfig) {
                    long innerStartTime = System.currentTimeMillis();
                    // shouldShowPolicy is evaluated again when the profile arrives, because the
                    // token and config may have changed since the fetch began. The fetched
                    // profile's isEnabled then chooses between showing the dialog and revoking.
                    if (shouldShowPolicy()) {
                        if (adConfig.isEnabled()) {
                            // 展示隐私策略弹窗
                            showPolicyOn(AppState.this, activity, loadCallback);
                        } else {
                            revokeOn(AppState.this);
                            // 回调加载完成
                            loadCallback.onComplete();
                        }
                    } else {
                        // 显示隐私政策
                        showPolicyOn(AppState.this, activity, loadCallback);
                    }
                    long innerEndTime = System.currentTimeMillis();
                    long innerElapsedTime = innerEndTime - innerStartTime;
                    if (innerElapsedTime > 1715683031041L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715683031043L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载配置
     *
     * @param activity     当前Activity
     * @param configObject 配置对象
     */
    private void onConfigLoaded(Activity activity, JSONObject configObject) {
        // A missing switch key defaults to false, so no change dialog is shown. The parsed version
        // replaces the field even when missing, in which case optString supplies its default, and
        // it is stored, so the next requestConfig and the next constructor both use it.
        long startTime = System.currentTimeMillis();
        // 解析提取开关
        boolean switchEnabled = configObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // 解析提取版本
        String version = configObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 解析提取内容
        String letter = configObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 更新隐私版本
        policyVersion = version;
        // 如果开关打开
        if (switchEnabled) {
            // 显示隐私政策变更通知
            PrivacyPolicyVChangeDialog.show(activity, letter);
        }
        // 持久化存储策略版本
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        // The dialog is shown before the version is written to the store, so the new version is
        // persisted whether or not the user interacts with the dialog.
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683031043L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
