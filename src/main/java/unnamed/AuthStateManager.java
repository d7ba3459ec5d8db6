package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 账号状态管理器
 */
public class AuthStateManager {

    /**
     * Tag passed to every LogUtils call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static AuthStateManager instance;

    /**
     * 账号不可用状态
     */
    private boolean loggedOut = false;
    /**
     * 等待响应的监听列表
     */
    private List<StatusListener2> pendingCallbacks;
    /**
     * 是否有显示通知
     */
    private boolean noticeShown = false;
    /**
     * 通知的activity
     */
    private Activity activity;

    /**
     * Stays null until the first response with code 200 arrives; request uses that null to decide
     * whether a listener must wait for the answer.
     */
    private ContentConfigData lastResponse;
    /**
     * Stored together with activity by register and handed to AppState.ensurePolicyAgreed by
     * release(true), which then clears it.
     */
    private LoadStateListener callback;

    /**
     * 标记
     */
    private boolean forcedLogout;
    /**
     * Taken from the response's autoPlay flag and persisted. It decides whether register keeps an
     * activity and whether listeners are copied into waitingCallbacks during a forced logout.
     */
    private boolean keepPending;
    /**
     * Listeners kept across a logout tip. release(true) calls onRefresh on them only when no
     * activity was registered; release always empties the list.
     */
    private List<StatusListener2> waitingCallbacks;

    /**
     * Restores loggedOut from one preference store and forcedLogout and keepPending from another,
     * so isBlocked and request work from saved state before any response arrives. Both lists are
     * Collections.synchronizedList wrappers, which lock each single call on the list.
     */
    private AuthStateManager() {
        PrefsStore prefs = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedOut = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefs = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        forcedLogout = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        keepPending = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<StatusListener2>());
        waitingCallbacks = Collections.synchronizedList(new ArrayList<StatusListener2>());
    }

    /**
     * The null check is repeated while holding the class lock, so threads that pass the first
     * check together still build only one instance. A Throwable from the constructor is rethrown
     * and instance stays null, so the next call tries again.
     */
    public static AuthStateManager getInstance() {
        long st = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AuthStateManager.class) {
                try {
                    if (instance == null) {
                        instance = new AuthStateManager();
                    }
                } catch (Throwable e) {
                    long et = System.currentTimeMillis() - st;
                    if (et > 1715683031047L) {
                        System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * A null response or one whose code is not 200 answers every pending listener with false and
     * stores nothing. Otherwise the response is kept, both flags are persisted and notices are
     * raised, but only when listeners are waiting. Example: visible=false, pinned=true,
     * autoPlay=true and two pending listeners: both are copied to waitingCallbacks, the logout tip
     * starts, both get onStatusChanged(true), and pending is cleared.
     */
    public void onResponse(ContentConfigData ClickInfo) {
        long st = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ClickInfo == null || ClickInfo.responseCode != 200) {
            notifyCallbacks(false);
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (ClickInfo != null ? ClickInfo.responseCode : null));
            long et = System.currentTimeMillis() - st;
            if (et > 1715683031047L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must be set before persistState, which reads coverUrl and description from lastResponse.
        this.lastResponse = ClickInfo;
        // 是否不可用状态
        persistState(ClickInfo.visible);
        applyResponseFlags(ClickInfo);
        // Persisted state is updated even when nobody is waiting. Notices and callbacks only
        // happen for pending listeners.
        if (pendingCallbacks == null || pendingCallbacks.size() <= 0) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715683031047L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (ClickInfo.visible) {
            // 不可用状态
            showUnusableNotice();
        } else if (ClickInfo.pinned) {
            // 账号注销状态
            if (keepPending) {
                // The listeners are copied, not moved. notifyCallbacks then clears
                // pendingCallbacks while waitingCallbacks keeps them for release.
                for (Iterator<StatusListener2> it = pendingCallbacks.iterator(); it.hasNext(); ) {
                    waitingCallbacks.add(it.next());
                }
            }
            showLogoutTip();
        }

        // 回调是否不可用
        notifyCallbacks(ClickInfo.visible || ClickInfo.pinned);
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否不可用
     */
    public boolean isBlocked() {
        long st = System.currentTimeMillis();
        boolean b = loggedOut || forcedLogout;
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public boolean isNoticeShown() {
        long st = System.currentTimeMillis();
        boolean b = noticeShown;
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031048L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Ignored when the account is unusable or keepPending is false. In those cases any earlier
     * activity and callback stay as they were.
     */
    public void register(Activity activity, LoadStateListener callback) {
        long st = System.currentTimeMillis();
        if (loggedOut) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715683031047L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!keepPending) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715683031047L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = activity;
        this.callback = callback;
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031048L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With b true, a registered activity takes priority: it goes to ensurePolicyAgreed and the
     * waiting listeners get no onRefresh. With b false, everything is simply discarded. Either way
     * the waiting list and the registration are cleared, so a repeated call has nothing left to
     * act on.
     */
    public void release(boolean b) {
        long st = System.currentTimeMillis();
        if (b) {
            if (activity != null) {
                AppState.getInstance().ensurePolicyAgreed(activity, callback);
            } else {
                Iterator<StatusListener2> it = waitingCallbacks.iterator();
                while (it.hasNext()) {
                    StatusListener2 next = it.next();
                    next.onRefresh();
                }
            }
        }
        waitingCallbacks.clear();
        activity = null;
        callback = null;
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031048L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存状态标记
     */
    public void publishStateLabels(boolean b, boolean b1, long j) {
        long st = System.currentTimeMillis();
        forcedLogout = b;
        keepPending = b1;
        LogoutManager.getInstance(AppCore.getApplication()).saveState(b, b1, j);
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 账号状态持久化
     */
    private void persistState(boolean z) {
        long st = System.currentTimeMillis();
        loggedOut = z;
        PrefsStore prefs = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.lastResponse.coverUrl);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.lastResponse.description);
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据响应更新状态标记
     */
    private void applyResponseFlags(ContentConfigData ClickInfo) {
        long st = System.currentTimeMillis();
        boolean b = ClickInfo.pinned;
        boolean autoPlay = ClickInfo.autoPlay;
        Long timestamp = ClickInfo.timestamp;
        publishStateLabels(b, autoPlay, timestamp != null ? timestamp.longValue() : 0L);
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查账号状态并回调, 响应未返回时加入等待列表
     */
    public void request(StatusListener2 listener) {
        long st = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loggedOut);

        // 账号不可用
        if (this.loggedOut) {
            // 账号不可用提示
            showUnusableNotice();
            // 直接回调结束
            listener.onStatusChanged(true);
            long et = System.currentTimeMillis() - st;
            if (et > 1715683031047L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 账号注销状态
        if (this.forcedLogout) {
            // This is the only place a listener enters waitingCallbacks directly. It still gets
            // true now and may get onRefresh later from release(true).
            if (keepPending) {
                waitingCallbacks.add(listener);
            }
            // 账号注销提示
            showLogoutTip();
            // 阻断操作
            listener.onStatusChanged(true);
            long et = System.currentTimeMillis() - st;
            if (et > 1715683031047L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When shouldRefresh is true the listener is released as not blocked, before the deferral
        // check is reached.
        if (SessionManager2.getInstance().shouldRefresh()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onStatusChanged(false);
            long et = System.currentTimeMillis() - st;
            if (et > 1715683031047L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 响应未返回前添加回调
        if (DeviceInfo4.isNetworkConnected(AppCore.getApplication().getApplicationContext()) && lastResponse == null && !AppState.getInstance().getAgreed()) {
            this.pendingCallbacks.add(listener);
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1715683031047L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 回调处理-退出回调
        listener.onStatusChanged(false);
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets noticeShown before starting LogoutTipActivity from the application context. The flag
     * stays set until setNoticeShown(false) is called.
     */
    private void showLogoutTip() {
        long st = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.noticeShown = true;
        LogoutTipActivity.start(AppCore.getApplication());
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as showLogoutTip but starts AppUnusableNoticeActivity. Both paths set the same
     * noticeShown flag.
     */
    private void showUnusableNotice() {
        long st = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.noticeShown = true;
        AppUnusableNoticeActivity.start(AppCore.getApplication());
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each pending listener receives z exactly once, then the list is cleared so a later response
     * does not answer them again.
     */
    private void notifyCallbacks(boolean z) {
        long st = System.currentTimeMillis();
        Iterator<StatusListener2> it = this.pendingCallbacks.iterator();
        while (it.hasNext()) {
            StatusListener2 listener = it.next();
            listener.onStatusChanged(z);
        }
        this.pendingCallbacks.clear();
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031047L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only method that can reset noticeShown after one of the show methods has set it.
     */
    public void setNoticeShown(boolean z) {
        long st = System.currentTimeMillis();
        this.noticeShown = z;
        long et = System.currentTimeMillis() - st;
        if (et > 1715683031048L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
