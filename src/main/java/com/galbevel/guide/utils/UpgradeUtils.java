package com.galbevel.guide.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.galbevel.guide.R;

/**
 * 版本升级: hands the apk download to the system DownloadManager.
 */
public class UpgradeUtils {

    /**
     * The apk goes to the app's external files Download dir as guide.apk.
     */
    public void downLoadApk(Context context, String apkUrl) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(context.getString(R.string.app_name));
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "guide.apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
