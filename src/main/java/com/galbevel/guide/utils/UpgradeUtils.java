/*
 * Downloads an apk through DownloadManager and opens the install screen when it completes.
 * downLoadApk enqueues the request, then registers a receiver on the application context. The
 * receiver reacts only to this download's id, unregisters itself and starts ACTION_VIEW on the
 * downloaded file. The instance holds no state, and the receiver captures the id and the manager.
 */
package com.galbevel.guide.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.galbevel.guide.R;

/**
 * Version upgrade: hands the apk download to the system DownloadManager, then offers the
 * downloaded apk to the package installer.
 */
public class UpgradeUtils {

    /**
     * The apk goes to the app's external files Download dir as guide.apk. When the DownloadManager
     * reports this download complete, the installer is started on its content uri.
     */
    public void downLoadApk(Context context, String apkUrl) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(context.getString(R.string.app_name));
        // An app-specific external directory, so writing there needs no storage permission.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "guide.apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        // The screen that started the download may be gone when it completes.
        Context appContext = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Every completed download in the system is broadcast here; any other id is
                // ignored and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering first makes the receiver single-use, so the install screen opens
                // only once for this download.
                appContext.unregisterReceiver(this);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), "application/vnd.android.package-archive");
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity; read permission lets the installer open the
                // content uri.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The completion is broadcast by the download provider, another app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }
}
