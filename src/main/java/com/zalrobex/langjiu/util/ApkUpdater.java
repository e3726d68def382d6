/*
 * Shows an update prompt whose confirm button downloads an APK into a fixed file under external
 * storage and hands it to the system installer. showUpdateDialog deletes any earlier copy and
 * stores the activity that every later step uses, so it must run first. startDownload streams the
 * file on a background thread behind a progress dialog, then posts either installApk or a failure
 * dialog back through the Handler. installApk launches the installer only if hasSameSignature
 * finds the same package name and signatures as the installed app, and then removes the stored
 * password and cookie entries.
 */
package com.zalrobex.langjiu.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * 更新下载
 */
public class ApkUpdater {

    private Activity activity;
    /**
     * Computed once from the external storage root when the object is built; the package is always
     * saved here as "lj.apk", so each download overwrites the previous one.
     */
    private String saveDir = Environment.getExternalStorageDirectory() + "/lj/app/";
    private File apkFile;
    private File downloadedFile;
    /**
     * Static, so it is shared by every instance; it is set to true before the worker thread starts
     * and back to false on both success and failure.
     */
    public static boolean downloading = false; //是否正在下载
    /**
     * Created with no looper argument, so it binds to the thread that constructs this object; the
     * download thread's posts run on that thread.
     */
    Handler handler = new Handler();

    public ApkUpdater() {

    }

    /**
     * 显示更新对话框
     *
     * @param tip     为true时不显示取消按钮
     * @param message 新增功能说明
     */
    public MaterialDialog showUpdateDialog(Activity activity, String title, String message,
                                           final String downloadUrl, boolean tip) {
        // Needed because startDownload installs an existing lj.apk without downloading it, so a
        // leftover file from an earlier run would otherwise be reinstalled in place of the new
        // one.
        File file=new File(saveDir + "lj.apk");
        if (file.exists()){
           file.delete();
        }
        this.activity = activity;
        MaterialDialog updateDialog;
       // With tip true the dialog has only the confirm button; otherwise a "取消" button is added.
       // In both cases the dialog is returned to the caller, and only the confirm callback starts
       // the download.
       if (tip){
           updateDialog = new MaterialDialog.Builder(activity)
                  .a(title)
                  .b(message)
                  .a(false)
                  .c("确定")
                  .a(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                          startDownload(downloadUrl);
                      }
                  })
                   .c();
       }else {
           updateDialog = new MaterialDialog.Builder(activity)
                  .a(title)
                  .b(message)
                  .a(false)
                  .c("确定")
                  .d("取消")
                  .a(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                          startDownload(downloadUrl);
                      }
                  })
                  .c();
       }
      return updateDialog;
    }

    /**
     * 开始下载apk
     */
    private void startDownload(final String downloadUrl) {
        // The dialog is built first, but it is shown only after the storage and existing-file
        // checks below have passed; its key listener consumes the Back key while the download
        // runs.
        final MaterialDialog progressDialog = createProgressDialog();
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> onDownloadKey(dialog, keyCode, event));
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(activity, "SD卡不可用~", Toast.LENGTH_SHORT).show();
            return;
        }
        apkFile = new File(saveDir, "lj.apk");
        // An lj.apk already present skips the download and goes straight to the signature check
        // and install.
        if (fileExists(apkFile)) {
            installApk(activity,apkFile);
            return;
        }
        progressDialog.show();
        downloading = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    // downloadApk returns null when storage is not mounted; installApk ignores
                    // null, so nothing further happens in that case.
                    downloadedFile = downloadApk(downloadUrl, progressDialog);
                    progressDialog.dismiss();
                    downloading = false;
                   handler.post(() -> installApk(activity, downloadedFile));
                } catch (Exception e) {
                    progressDialog.dismiss();
                    downloading = false;
                    // Any exception, such as a bad URL, a timeout or an I/O error, ends in a
                    // dialog whose only button terminates the process.
                    handler.post(() -> showUpdateFailedDialog());
                    e.printStackTrace();
                }
            }
            private void showUpdateFailedDialog() {
               new MaterialDialog.Builder(activity)
                      .a("更新失败")
                      .b("自动更新失败，请先卸载此软件")
                      .a(false)
                      .c("确定")
                      .a((dialog, which) -> exitApp(dialog, which))
                      .c();
            }

            private void exitApp(MaterialDialog dialog, DialogAction which) {
                System.exit(0);
            }
        }.start();
    }

    /**
     * Consumes the first Back press and shows a toast, so the user cannot leave while the download
     * runs. Repeated Back events from a held key and all other keys return false and are not
     * consumed here.
     */
    private boolean onDownloadKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Toast.makeText(activity, "正在下载请稍后", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * MaterialDialog's progress(false, 100, true) sets up a determinate bar with a maximum of 100,
     * which matches the 0–100 percentages that downloadApk passes in.
     */
    private MaterialDialog createProgressDialog() {
        return new MaterialDialog.Builder(activity)
               .b("下载中...")
               .a(GravityEnum.CENTER)
               .progress(false,100,true)
               .a(false)
               .b();
    }

    /**
     * A null file returns silently. Every Throwable, including the SecurityException raised on a
     * signature mismatch, is caught and reported with the same "安装失败" toast.
     */
    private void installApk(Activity activity, File file) {
        if (file == null) {
            return;
        }
        try {
            // The rejected file is deleted so that a later startDownload downloads again instead
            // of finding it and retrying it.
            if (!hasSameSignature(activity, file)) {
                file.delete();
                throw new SecurityException("安装包签名校验失败");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean hasInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
                    // On O and later, a missing install permission opens the settings screen, but
                    // the install intent below is still fired straight afterwards.
                    if (!hasInstallPermission) {
                        openUnknownSourcesSettings();
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The installer starts only if some activity can handle the intent; if none can,
            // nothing happens and no toast is shown. The credential entries are cleared only after
            // a successful launch.
            if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                activity.startActivity(intent);
                com.yanzhenjie.kalle.k.a().e().a("cookie");
                SPUtils.getInstance().remove("password");
                SPUtils.getInstance().remove("cookie");
            }
        } catch (Throwable e) {
            Toast.makeText(activity, "安装失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the archive can't be parsed, has no signatures, or belongs to another
     * package. Otherwise the installed and archived signature arrays must match element by
     * element, in the same order.
     */
    private boolean hasSameSignature(Activity activity, File file) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null without any network access when storage is not mounted. Otherwise it writes to
     * saveDir/lj.apk, creates the directory if needed, and also updates the apkFile field. Only
     * the connect timeout (5 s) is set.
     */
    private File downloadApk(String downloadUrl, MaterialDialog dialog) throws IOException {
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fileOutputStream = null;
            try {
            conn.setConnectTimeout(5000);
            is = conn.getInputStream();
            int contentLength = conn.getContentLength();
            String name = String.valueOf(System.currentTimeMillis());
            apkFile = new File(saveDir, "lj.apk");
            if (!apkFile.getParentFile().exists()) {
                apkFile.getParentFile().mkdirs();
            }
            fileOutputStream = new FileOutputStream(apkFile);

            BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
            byte[] buf = new byte[1024];
            int ch = -1;
            int process = 0;
            while ((ch = bufferedInputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, ch);
                process += ch;
                // long arithmetic so the percentage doesn't overflow for large files
                if (contentLength > 0) {
                    // getContentLength() is -1 when the server sends no length, and then no
                    // percentage is reported. Example: 512000 of 2048000 bytes gives 51200000 /
                    // 2048000 = 25.
                    dialog.a((int) (process * 100L / contentLength));
                }
            }

            } finally {
                // Nested so that the input stream is closed and the connection disconnected even
                // if closing the output stream throws.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    conn.disconnect();
                }
            }
            return apkFile;
        }
        return file;
    }

    /**
     * Opens the system screen that lists apps allowed to install unknown apps; the caller checks
     * the API level before calling it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Returns false both when the file is absent and when exists() throws, for example a
     * SecurityException, or a NullPointerException from a null file.
     */
    public boolean fileExists(File file){
        boolean function;
        try {
            function = file.exists();
        }
        catch (Exception e){
            return false;
        }
        if (function == false){
            return false;
        }
        else{
            return true;
        }

    }

}
