package com.zalrobex.langjiu.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * Reads the backend's JSON envelope {"code": int, "msg": String, "data": ...} into the typed
 * response the callbacks receive.
 * <ul>
 * <li>code 1: done; data is parsed to the callback's type, no failure message.</li>
 * <li>code 3 (business error with details) and 4 (goods not yet signed): data is still parsed, and
 * msg is the failure message shown with it.</li>
 * <li>any other code: only msg, as the failure message.</li>
 * </ul>
 * response.b() is the envelope code, or the HTTP status when the reply was not 2xx.
 */
public class ResponseParser implements Converter {

    private static final int CODE_SUCCESS = 1;
    private static final int CODE_BUSINESS_ERROR = 3;
    private static final int CODE_NOT_SIGNED = 4;

    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response) throws Exception {
        int code = response.code();
        S succeedData = null;
        F failedData = null;
        if (code >= 200 && code < 300) {
            JSONObject envelope = JSON.parseObject(response.body());
            if (envelope == null) {
                failedData = message("服务器没有返回数据");
            } else {
                code = envelope.getIntValue("code");
                if (code == CODE_SUCCESS || code == CODE_BUSINESS_ERROR || code == CODE_NOT_SIGNED) {
                    succeedData = parseData(envelope.get("data"), succeed);
                }
                if (code != CODE_SUCCESS) {
                    String msg = envelope.getString("msg");
                    failedData = message(msg != null ? msg : "请求失败(" + code + ")");
                }
            }
        } else {
            failedData = message("服务器异常(" + code + ")，请稍后重试");
        }
        return SimpleResponse.<S, F>newBuilder()
                .code(code)
                .headers(response.headers())
                .succeed(succeedData)
                .failed(failedData)
                .build();
    }

    /**
     * Data as the callback's type: String gets the text as sent (an object or array as its JSON
     * text); any other type (bean, List of beans, Integer, fastjson JSONObject ...) is parsed by
     * fastjson, from the text when the data came as a JSON string.
     */
    @SuppressWarnings("unchecked")
    private static <S> S parseData(Object data, Type type) {
        if (data == null) {
            return null;
        }
        if (type == String.class) {
            return (S) (data instanceof String ? data : JSON.toJSONString(data));
        }
        String text = data instanceof String ? (String) data : JSON.toJSONString(data);
        return JSON.parseObject(text, type);
    }

    /** Every callback of this app takes its failure as a String. */
    @SuppressWarnings("unchecked")
    private static <F> F message(String msg) {
        return (F) msg;
    }
}
