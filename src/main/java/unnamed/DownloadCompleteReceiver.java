/*
 * Forwards every broadcast it receives to its ApkDownloader and ignores the intent's contents, so
 * the downloader alone decides whether the finished download was its own.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the downloader that a download ended; it then checks how its own download went.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final ApkDownloader downloader;

    DownloadCompleteReceiver(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        downloader.checkDownloadStatus();
    }
}
