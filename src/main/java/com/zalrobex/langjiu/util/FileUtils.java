/*
 * Groups file helpers: choosing a storage root, Base64-encoding a file, resolving a Uri to a path
 * or display name, and splitting a name at its last dot. The Uri helpers query the ContentResolver
 * first, close the cursor in every case, and fall back to Uri.getPath when the query yields no
 * usable value.
 */
package com.zalrobex.langjiu.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Returns the external storage root only when it is mounted and writable; otherwise returns
     * the app's internal files directory.
     */
    public static File getAppDir(Context context) {
        if (isExternalStorageWritable()) {
            return Environment.getExternalStorageDirectory();
        } else {
            return context.getFilesDir();
        }
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            // Being mounted is not enough: a read-only mount or a denied write fails canWrite, and
            // the method returns false.
            return file.canWrite();
        }
        return false;
    }

    /**
     * 将文件转换成base64
     */
    public static String encodeFileToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        String fileBase64 = null;
        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(filePath);
            // The buffer is sized by available() and filled by one read call, so the encoded bytes
            // are whatever that single read returned.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            // Base64.DEFAULT wraps the output with line breaks.
            fileBase64 = Base64.encodeToString(buffer, Base64.DEFAULT); // 转换完成
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fileBase64;
    }

    /**
     * 通过 content 协议获取文件路径
     */
    static String getPathFromUri(Context context, Uri uri) {
        String path;
        ContentResolver contentResolver = context.getContentResolver();
        // A null projection returns every column, so the DATA column can be looked up by name.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            path = null;
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no DATA column; the path
                    // then stays null and the fallback below runs.
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } finally {
                cursor.close();
            }
            if (path == null) {
                path = uri.getPath();
            }
        }
        return path;
    }

    /**
     * 切割文件名和后缀名
     */
    static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        // lastIndexOf splits "a.b.jpg" into "a.b" and ".jpg"; the extension keeps its dot, and a
        // name without a dot gets an empty extension.
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }
        return new String[]{name, extension};
    }

    static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content Uris are queried; other schemes go straight to the path fallback.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                // An exception leaves result null, so the path fallback still runs.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            // Keeps only the last path segment: "/storage/x/photo.jpg" becomes "photo.jpg".
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

}
