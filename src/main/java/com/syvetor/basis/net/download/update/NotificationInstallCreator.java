package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.app.Dialog;

import unnamed.ApkDownloadTask;

/**
 * Install step of a download the web page started: its notification already told the user, so the
 * downloaded file is handed to the installer at once and no confirmation dialog is shown.
 */
public class NotificationInstallCreator extends ApkDownloadTask {

    @Override
    public Dialog createDialog(Activity activity) {
        startDownload();
        return null;
    }
}
