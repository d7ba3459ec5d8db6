package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/**
 * The update/download builder: which strategy, dialogs, notifier, worker, file naming, file check and
 * installer one update run uses, and the callbacks it reports to. Unset parts fall back to the tree's
 * defaults (NetworkRule, ResumableDownloader, UpdateFilePathProvider, ApkFileVerifier, InstallConfirmDialog).
 */
public final class AdHost {

    /** Told when the user ignores the offered version (onStart) or cancels the install (onFinish). */
    public interface Listener {
        void onStart(UpdateInfo2 info);

        void onFinish();
    }

    /** Installs a downloaded APK. */
    public interface Downloader {
        void download(Activity activity, String path, UpdateInfo2 info);
    }

    /** Runs when the download is complete and the install can be offered. */
    public interface DownloadHandler {
        void onDownloadFinished(Activity activity);
    }

    private AdGate strategy;
    private DialogPresenter presenter;
    private AdStrategy notifier;
    private DownloadTask4 worker;
    private FileMapper fileMapper;
    private FileAdCache fileChecker;
    private ApkDownloadTask installCreator;
    private Downloader downloader;
    private ResultCallback4 callback;
    private Listener listener;
    private UpdateInfo2 lastUpdate;
    private File lastFile;

    private AdHost() {
    }

    public static AdHost create() {
        return new AdHost();
    }

    public AdHost setStrategy(AdGate strategy) {
        this.strategy = strategy;
        return this;
    }

    public AdHost setPresenter(DialogPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    public AdHost setNotifier(AdStrategy notifier) {
        this.notifier = notifier;
        return this;
    }

    public AdHost setCacheFileGenerator(FileMapper fileMapper) {
        this.fileMapper = fileMapper;
        return this;
    }

    public AdHost setExistenceCheck(FileAdCache fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public AdHost setInstallCreator(ApkDownloadTask installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    public AdHost setCallback(ResultCallback4 callback) {
        this.callback = callback;
        return this;
    }

    public AdHost setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public AdGate getConfigs() {
        if (strategy == null) {
            strategy = new NetworkRule();
        }
        return strategy;
    }

    public DialogPresenter createPresenter() {
        return presenter;
    }

    public AdStrategy getNotifier() {
        return notifier;
    }

    public DownloadTask4 getWorker() {
        if (worker == null) {
            worker = new ResumableDownloader();
        }
        return worker;
    }

    public FileMapper getFileManager() {
        if (fileMapper == null) {
            fileMapper = new UpdateFilePathProvider();
        }
        return fileMapper;
    }

    public FileAdCache getDownloadStore() {
        if (fileChecker == null) {
            fileChecker = new ApkFileVerifier();
        }
        return fileChecker;
    }

    public ApkDownloadTask getInstallCreator() {
        if (installCreator == null) {
            installCreator = new InstallConfirmDialog();
        }
        return installCreator;
    }

    public ResultCallback4 getCallback() {
        return callback;
    }

    /** The check callback an update run starts with. */
    public ResultCallback4 onStartTask() {
        return callback;
    }

    public Listener getListener() {
        return listener;
    }

    public Downloader getDownloader() {
        if (downloader == null) {
            downloader = (activity, path, info) -> AppUtils.installApp(path);
        }
        return downloader;
    }

    /** Offers the install of the last downloaded file on the given activity. */
    public DownloadHandler getDownloadHandler() {
        return activity -> {
            if (lastUpdate == null || lastFile == null || activity == null) {
                return;
            }
            ApkDownloadTask creator = getInstallCreator();
            creator.setAdRecord(lastUpdate);
            creator.setTargetFile(lastFile);
            creator.setAdHost(this);
            DialogDismisser.schedule(creator.createDialog(activity));
        };
    }

    void onDownloaded(UpdateInfo2 info, File file) {
        lastUpdate = info;
        lastFile = file;
    }

    /** Runs the last update's download again (the daemon's retry after a failure). */
    public void restart(long intervalSeconds) {
        if (lastUpdate != null) {
            TaskDispatcher2.getInstance().dispatchTaskWithInput(lastUpdate, this);
        }
    }

    void setLastUpdate(UpdateInfo2 info) {
        lastUpdate = info;
    }
}
