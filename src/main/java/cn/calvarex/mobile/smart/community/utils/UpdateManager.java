/*
 * Downloads an APK from the given URL into the app's external files directory while a
 * non-cancelable progress dialog shows the percent done, then posts a Message with what 2 on the
 * default EventBus; installApk then opens the system installer on that file. showDownloadDialog
 * builds the dialog, so it must run on the UI thread; the download itself runs on OkHttp's
 * background thread. updateOperator turns true when a download starts, turns false on failure, and
 * stays true after success.
 */
package cn.calvarex.mobile.smart.community.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用更新: 下载新版本apk, 下载完成后通过EventBus发送what为2的Message, 再由调用者安装
 */
public class UpdateManager {
    private Context mContext;
    private String apkUrl;
    /**
     * Fixed file name, so each download overwrites the previous file.
     */
    private File apkFile;
    private ProgressDialog progressDialog;
    /**
     * 是否正在更新
     */
    private boolean updateOperator = false;

    public UpdateManager(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.apkFile = new File(context.getExternalFilesDir(null), "update.apk");
    }

    public boolean isUpdateOperator() {
        return updateOperator;
    }

    /**
     * 显示下载进度框并开始下载
     */
    public void showDownloadDialog() {
        updateOperator = true;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // A new OkHttpClient is created for each download, and both callbacks run off the UI
        // thread.
        new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                updateOperator = false;
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body and the output file are closed on every exit from this block, including
                // the IOException thrown for a bad status.
                try (ResponseBody body = response.body(); OutputStream out = new FileOutputStream(apkFile)) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and the progress bar is
                    // then never moved.
                    long total = body.contentLength();
                    long count = 0;
                    InputStream in = body.byteStream();
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                        count += length;
                        if (total > 0) {
                            // Percent done; for example, 2,500,000 of 10,000,000 bytes gives 25.
                            // Multiplying before dividing keeps integer precision, and long
                            // arithmetic keeps large files from overflowing.
                            progressDialog.setProgress((int) (count * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // Reuses the failure path so the flag is cleared and the dialog dismissed, and
                    // the return skips the completion event.
                    onFailure(call, e);
                    return;
                }
                progressDialog.dismiss();
                Message message = new Message();
                // Subscribers recognise a finished download by what == 2.
                message.what = 2;
                EventBus.getDefault().post(message);
            }
        });
    }

    /**
     * 调用系统安装程序安装下载的apk
     */
    public void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7.0, file URIs cannot be exposed to other apps, so a FileProvider content
        // URI with a read grant is used. Its authority must match a provider declared as the
        // package name plus .fileprovider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
