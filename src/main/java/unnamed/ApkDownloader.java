/*
 * ApkDownloader downloads an APK through the system DownloadManager and then opens the finished
 * file with the package installer. startDownload saves the file into the app's "download"
 * subfolder, stores the download id and registers a completion receiver. checkDownloadStatus
 * queries that id and opens the file once the download succeeds. startDownload must run first,
 * since it sets both the manager and the id. unregisterReceiver removes the receiver registration.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class ApkDownloader {

    /**
     * Id returned by enqueue, used to query and open this download; it stays 0 when the download
     * service is unavailable.
     */
    private long downloadId;

    private DownloadManager downloadManager;

    /**
     * The receiver is built with a reference to this downloader.
     */
    private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);

    private Context context;

    public ApkDownloader(Context context){
        this.context = context;
    }

    /**
     * 打开下载完成的安装包
     */
    private void openDownloadedFile() {
        // DownloadManager returns a null Uri when the download is missing or has not succeeded; in
        // that case nothing is launched.
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String type = "application/vnd.android.package-archive";
            intent.setDataAndType(uri, type);
            // NEW_TASK is needed because the context may not be an Activity, and starting an
            // activity from a non-Activity context requires it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    final void checkDownloadStatus(){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cur = downloadManager.query(query);
        // If no row matches the id, moveToFirst is false and no status is handled.
        if(cur.moveToFirst()){
            int status = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status){
                case DownloadManager.STATUS_FAILED:
                    ToastHelper.getInstance().show("走走小区:下载失败！");
                    break;
                // In-progress states do nothing, so the file is opened only on a later check that
                // sees STATUS_SUCCESSFUL.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    openDownloadedFile();
                    break;
            }
        }
        // The cursor is closed whether or not a row was found.
        cur.close();
    }

    public void startDownload(String url, String fileName){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Downloading over roaming networks is not allowed.
        request.setAllowedOverRoaming(false);
        // 设置下载中通知栏提示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // 设置通知栏标题
        request.setTitle("走走小区");
        request.setDescription("正在下载中...");
        request.setVisibleInDownloadsUi(true);
        // 设置下载文件保存的路径和文件名
        File file = new File(SdCardUtil.getWallerSubdirPath("download"), fileName);
        request.setDestinationUri(Uri.fromFile(file));
        // 获取DownloadManager服务
        downloadManager = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        if (downloadManager != null) {
            // 将请求添加到下载队列中
            downloadId = downloadManager.enqueue(request);
        }
        // The receiver is registered even when the download service was null and nothing was
        // enqueued.
        LocalBroadcastHelper.getInstance(context).registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    public void unregisterReceiver(){
        if(context != null && downloadReceiver != null){
            LocalBroadcastHelper.getInstance(context).unregisterReceiver(downloadReceiver);
        }
    }
}
