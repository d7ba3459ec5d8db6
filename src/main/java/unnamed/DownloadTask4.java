/*
 * Runs one update download on a worker thread. run resolves the target file from the config's file
 * manager and lets the download store decide whether an existing file is valid. Otherwise it
 * registers the file, reports start and passes the url and file to the subclass's handleFile. The
 * notify methods post listener callbacks to the main handler. The finish and error callbacks drop
 * the task from a map shared by all instances, so a file can be downloaded by only one task at a
 * time.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Task for downloading update file
 */
public abstract class DownloadTask4 implements Runnable {
	/**
	 * download config
	 */
	public AdHost config;
	/**
	 * update info
	 */
	public UpdateInfo2 updateInfo;
	/**
	 * downloading files
	 */
	private static Map<DownloadTask4, File> downloadingFiles = new HashMap<>();

	/**
	 * download listener
	 */
	private DownloadListener listener;

	public static Map getDownloadingFiles() {
		return downloadingFiles;
	}

	/**
	 * Registers the target file of this task, rejecting a file that another task is already downloading
	 *
	 * @param file target file
	 */
	private void registerFile(File file) {
        // A clash is checked by file value, so a second task aiming at the same path fails here
        // and run reports it through notifyError.
        if (downloadingFiles.containsValue(file)) {
            throw new RuntimeException(String.format("You can not download the same file using " +
                    "multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
        }
        downloadingFiles.put(this, file);
    }
    
	/**
	 * Static accessor the posted runnables use, so they read the listener current when they run
	 * rather than when they were posted.
	 */
	public static DownloadListener getListener(DownloadTask4 task) {
		return task.listener;
	}

	public final void setUpdateInfo(UpdateInfo2 updateInfo) {
		this.updateInfo = updateInfo;
	}

	public final void setConfig(AdHost config) {
		this.config = config;
	}

	public final void notifyFinished(final File file) {
		try {
			// The store's prepare step runs before any success callback; if it throws, the
			// listener gets onError instead of onFinished.
			this.config.getDownloadStore().prepare();
		} catch (Exception e) {
			notifyError(e);
			return;
		}
        if (listener == null) {
            return;
        }

        MainThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
            	// Checked again on the main thread because setListener may have cleared the
            	// listener after this runnable was posted.
            	if (getListener(DownloadTask4.this) == null) {
					return;
				}
                getListener(DownloadTask4.this).onFinished(file);
                getListener(DownloadTask4.this).onDownloaded(file);
                // Removing the entry only after both callbacks lets another task register the same
                // file once this one has finished.
                getDownloadingFiles().remove(DownloadTask4.this);
            }
        });
    }

	public final void notifyError(final Throwable e) {
        if (listener == null) {
            return;
        }

        MainThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
            	if (getListener(DownloadTask4.this) == null) {
					return;
				}
                getListener(DownloadTask4.this).onError(e);
                // A task rejected in registerFile was never put in the map, so this removal leaves
                // the entry of the task that owns the file untouched.
                getDownloadingFiles().remove(DownloadTask4.this);
            }
        });
    }

	public final void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public final void notifyStart() {
        if (listener == null) {
            return;
        }

        MainThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
            	if (getListener(DownloadTask4.this) == null) {
					return;
				}
                getListener(DownloadTask4.this).onStart();
            }
        });
    }

	public final void notifyProgress(final long progress, final long total) {
        if (listener == null) {
            return;
        }

        MainThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
            	if (getListener(DownloadTask4.this) == null) {
					return;
				}
                getListener(DownloadTask4.this).onDownloadProgress(progress, total);
            }
        });
    }

	@Override
	public final void run() {
		try {
			final File file = this.config.getFileManager().getNormalFile(this.updateInfo);
			config.getDownloadStore().setup(this.updateInfo, file);
			// A file the store accepts as valid is reported at once on this thread, without
			// registering and without start or progress callbacks.
			if (config.getDownloadStore().isFileValid()) {
			    listener.onDownloaded(file);
			    return;
            }
			// Registered before notifyStart so a duplicate download fails before the listener
			// hears of a start.
			registerFile(file);
			notifyStart();
			String url = this.updateInfo.getUpdateUrl();
			file.getParentFile().mkdirs();
            // Subclasses perform the transfer here; any exception they throw reaches notifyError
            // through the catch below.
            handleFile(url, file);
		} catch (Throwable e) {
			notifyError(e);
		}
	}

	/**
	 * Downloads the given url into the target file
	 *
	 * @param url  update url
	 * @param file target file
	 * @throws Exception
	 */
	public abstract void handleFile(String url, File file) throws Exception;
}
