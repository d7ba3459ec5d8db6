/*
 * Singleton that queues downloads with the system DownloadManager, tracks them by package name and
 * reacts to two broadcasts. Building the instance registers both receivers. downloadInBackground
 * runs startDownload on a new thread, which maps the download id to its package and adds the
 * package to downloadNames, and also to toastNames when toats is true. The download receiver reads
 * the finished file path, hands it to AppHelper.installApk and drops the package from
 * downloadNames. The package receiver calls AppUtils2.launchApp for packages in toastNames and
 * drops them. Once both lists are empty, releaseIfIdle unregisters the receivers, clears all state
 * and drops the instance, so the next getInstance builds a new one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Subdirectory under the standard Downloads folder name, used both to delete an old file and
     * as the destination directory for the request.
     */
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private DownloadManager downloadManager;
    private BroadcastReceiver packageReceiver, downloadReceiver;
    private Context context;

    /**
     * Set back to null by unregisterAndClear, so that getInstance then creates a new helper with
     * newly registered receivers.
     */
    private static volatile DownloadHelper instance = null;

    // 已下载的列表
    private List<String> downloadNames;

    // 安装后需要启动的列表
    private List<String> toastNames;

    // 下载id列表
    private ConcurrentHashMap<Long, String> downloadIds;

    private DownloadHelper(Context context) {
        // Holding the application context keeps the long-lived singleton from holding an Activity;
        // both receivers are registered and unregistered on this same context.
        this.context = context.getApplicationContext();
        // The lists are synchronized because startDownload adds to them from a background thread
        // while the receivers remove from them in their callbacks.
        downloadNames = Collections.synchronizedList(new ArrayList<String>());
        toastNames = Collections.synchronizedList(new ArrayList<String>());
        downloadIds = new ConcurrentHashMap<>();

        // Receivers stay registered until releaseIfIdle or destroy calls unregisterAndClear.
        registerReceivers();
    }

    // 开始下载
    private void startDownload(final String name, String url, final String packageName, boolean toats) {
        if (downloadManager == null) {
            // Fetched once, on the first download, and then reused by the download receiver's
            // query.
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null name falls back to the current time in milliseconds, which the next line then
            // gives the suffix unless it already ends with it.
            String newName = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            newName = newName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ? newName : newName + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = context.getExternalFilesDir(downloadDir + File.separator + newName);
            // Deletes any file left from an earlier download with the same name before the new one
            // is queued.
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDir, newName);
            request.setDescription((name == null ? "" : name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // The returned id comes back in the completion broadcast and is the key used to find
            // the package.
            long downloadId = downloadManager.enqueue(request);
            // Downloads without a package name are not tracked, so their completion changes
            // neither list.
            if (!TextUtils.isEmpty(packageName)) {
                downloadIds.put(downloadId, packageName);
                downloadNames.add(packageName);
                if (toats) {
                    toastNames.add(packageName);
                }
            }
        } catch (Exception e) {
            // This runs on a background thread, so the failure toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(context, name + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }

    public static DownloadHelper getInstance(Context context) {
        // The check outside the lock skips locking once the instance exists; the check inside
        // stops two threads from both constructing it. The Context passed to later calls is
        // ignored.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }

        return instance;
    }

    private void registerReceivers() {
        // 安装包监听
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Uri uri = intent.getData();
                    String packageName = uri.getSchemeSpecificPart();
                    // Only packages queued with toats true are launched, and only once, since each
                    // is removed right after.
                    if (toastNames.contains(packageName)) {
                        AppUtils2.launchApp(context, packageName);
                        toastNames.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };
        // The filter needs the data scheme as well as the action, because Android does not match
        // an intent that carries a data URI against a filter with no scheme.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, intentFilter);

        // 下载完成
        downloadReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                {
                    // Falls back to -1 when the extra is absent, so the query finds no row.
                    long downId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downId);
                    Cursor cursor = null;
                    String fliepath = null;
                    try {
                        cursor = downloadManager.query(query);
                        // With no row, fliepath stays null and no install is attempted.
                        if (cursor.moveToFirst()) {
                            fliepath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        // A failed query is only logged; the package is still removed below, so
                        // the helper can still be released.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (fliepath != null) {
                        AppHelper.installApk(fliepath, DownloadHelper.this.context);
                    }
                    // An untracked id gives null, and removing null from the list changes nothing.
                    // The id entry itself stays in downloadIds until unregisterAndClear.
                    String packageName = downloadIds.get(downId);
                    downloadNames.remove(packageName);
                    releaseIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private void unregisterAndClear() {
        // unregisterReceiver throws if the receiver is not registered, which is why clearing
        // instance matters: a later destroy finds it null and does not unregister again.
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        downloadNames.clear();
        toastNames.clear();
        downloadIds.clear();
        instance = null; // 释放实例
    }

    // 检查是否释放
    private void releaseIfIdle() {
        // A launch still awaited in toastNames keeps the package receiver registered even after
        // every download has finished.
        if (downloadNames.isEmpty() && toastNames.isEmpty()) {
            unregisterAndClear();
        }
    }

    /**
     * Does nothing when no instance exists, for example after releaseIfIdle has already released
     * it.
     */
    public static void destroy() {
        if (instance != null) {
            instance.unregisterAndClear();
        }
    }

    public void downloadInBackground(final String name, final String url, final String packageName, final boolean toats) {
        // Each call starts a new thread and returns before the download is queued; a failure is
        // reported only through the toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(name, url, packageName, toats);
            }
        }).start();
    }
}
