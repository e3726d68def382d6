/*
 * Downloads an image over HTTP and decodes it into a Bitmap, saving the part of the Set-Cookie
 * header before the first ';' under "token" in SPUtils. A malformed URL returns null silently;
 * other exceptions show a toast and return null.
 */
package com.zalrobex.langjiu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NetworkBitmapUtils {

    public static Bitmap fetchBitmapAndSaveToken(String url){
        Bitmap bitmap = null;
        URL Url = null;
        HttpURLConnection connection = null;
        try {
            Url = new URL(url);
            connection = (HttpURLConnection) Url.openConnection();
            // The old token is removed first, so a response without Set-Cookie leaves no token
            // stored.
            SPUtils.getInstance().remove("token");
            // Reading a header makes HttpURLConnection send the request, so the connect() call
            // below finds it already connected.
            String token = connection.getHeaderField("Set-Cookie");
            if (!TextUtils.isEmpty(token)) {
                String[] splitToken = token.split(";");
                // "SESSION=abc; Path=/" is stored as "SESSION=abc".
                String s = splitToken[0];
                SPUtils.getInstance().put("token",s);
            }else {
                ToastUtils.showShort("网络连接出现问题, 请稍候再试");
            }
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            try {
                // decodeStream returns null for data it cannot decode, so callers can get null
                // even when no exception is thrown.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("网络异常,请重新进入此页面");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }
}
