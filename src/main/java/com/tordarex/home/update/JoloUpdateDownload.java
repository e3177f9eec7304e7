/*
 * Downloads an update APK with the system DownloadManager into the app's external downloads
 * directory and installs it when that download completes. download queues the request and stores
 * its id and URL. registerReceiver listens for completion broadcasts and passes a matching id to
 * checkStatus. checkStatus reads the status and local location, starts the package installer on
 * success and deletes the file on failure. stopDownloadAndClear cancels the queued download,
 * deletes the file at the same computed path and resets the stored id and URLs.
 */
package com.tordarex.home.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.pelterel.account.beans.ClientInfo;

import java.io.File;

public class JoloUpdateDownload {
    private DownloadManager mDownloadManager;
    /**
     * -1 means nothing is queued; the receiver and stopDownloadAndClear both test for it.
     */
    private long downloadId = -1;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Static, so it is shared by all instances; it holds the local file URI or path after a
     * successful download and is cleared by stopDownloadAndClear.
     */
    public static String installUrl;
    private  String downloadUrl;
    /**
     * @param context 上下文
     * @param url 下载链接
     * @param title 显示标题
     * @param desc  描述
     * @param downloadManager DownloadManager
     */
    public long download(Context context, String url, String title, String desc, DownloadManager downloadManager) {
        this.mDownloadManager = downloadManager;
        DownloadManager.Request requestObj = new DownloadManager.Request(Uri.parse(url));
        requestObj.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//下载进行中和完成后显示通知
        requestObj.setVisibleInDownloadsUi(true);//在系统下载界面中显示
        requestObj.setTitle(title);
        requestObj.setDescription(desc);
        downloadUrl=url;
        String apkName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        File dest = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName + ".apk");

        requestObj.setDestinationUri(Uri.fromFile(dest));
        // Calling download again replaces the stored id, so only the latest download is tracked by
        // the receiver.
        this.downloadId = mDownloadManager.enqueue(requestObj);
        return downloadId;
    }
    /**
     * Must run before the download finishes, since an earlier completion broadcast is missed; each
     * call replaces the stored receiver, and unRegisterReceiver removes only the latest one.
     */
    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // DownloadManager broadcasts completion for every download, so only the id stored
                // by download is acted on.
                if (id != -1 && downloadId != -1 && id == downloadId) {//id 相等
                    checkStatus(context);
                }
            }
        };
        //注册下载完成广播接收者
        context.registerReceiver(broadcastReceiver, filter);
    }

    public void unRegisterReceiver(Context context) {
        // Skips unregistering when registerReceiver was never called.
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * 停止下载任务并删除已下载的文件
     * @param context 上下文
     */
    public void stopDownloadAndClear(Context context) {
        // Errors are logged, not thrown; if one occurs partway, the fields reset below keep their
        // old values.
        try {
            // 1. 取消系统下载任务
            if (mDownloadManager != null && downloadId != -1) {
                // remove cancels the download and also deletes the file DownloadManager stored for
                // it; the manual delete below covers a file that remains.
                mDownloadManager.remove(downloadId);
                Log.d("JoloUpdateDownload", "已停止下载任务：" + downloadId);
            }

            // 2. 删除已下载的文件
            if (downloadUrl != null) {
                String apkName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                File dest = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName + ".apk");
                if (dest.exists()) {
                    boolean deleted = dest.delete();
                    Log.d("JoloUpdateDownload", "删除下载文件：" + deleted + " -> " + dest.getAbsolutePath());
                }
            }

            // 3. 清理状态
            downloadId = -1;
            downloadUrl = null;
            installUrl = null;

        } catch (Exception e) {
            Log.e("JoloUpdateDownload", "停止下载时出错：" + e.getMessage());
        }
    }

    //检查下载状态
    private void checkStatus(Context context) {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        // An empty cursor means DownloadManager no longer knows this id, so nothing is done.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        String filename;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        } else {
            filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        }

        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.d("JoloUpdateDownload", "下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    Log.d("JoloUpdateDownload", "下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Log.d("JoloUpdateDownload", "正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // Only a successful download triggers install; paused, pending and running
                    // states are just logged.
                    installUrl = filename;
                    installApk(context, filename);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.d("JoloUpdateDownload", "下载失败");

                    // Removes the file at the path built in download.
                    String apkName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                    File dest = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName + ".apk");

                    if (dest.exists()) {
                        dest.delete();
                    }
                    break;
            }
        }
        cursor.close();
    }

    //下载到本地后执行安装
    private void installApk(Context context, String filename) {
        // 创建安装程序的意图
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context here may be the receiver's rather than an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri filePathUri=Uri.parse(filename);
        File file=new File(filePathUri.getPath());


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri =FileProvider.getUriForFile(context, ClientInfo.packageName +".update.fileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }

}
