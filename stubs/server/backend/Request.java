// Part of the backend stand-in (see Backend): one call as the server received it.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public String method;
    public String path;
    /** Query and form parameters. */
    public final Map<String, String> params = new HashMap<>();
    /** Header names in lower case. */
    public final Map<String, String> headers = new HashMap<>();
    /** Parsed JSON body, or null for a form body. */
    public Object body;
    /** The logged-in user of the session this call carries, or null. */
    public JSONObject user;
    /** Headers to add to the reply (Set-Cookie at login). */
    public final Map<String, String> replyHeaders = new LinkedHashMap<>();

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A required parameter: missing or empty fails the call with the server's message. */
    public String require(String name) throws Api.Failure {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Api.Failure(Api.ERROR, "缺少参数" + name);
        }
        return value.trim();
    }

    public JSONObject jsonBody() {
        return body instanceof JSONObject ? (JSONObject) body : new JSONObject();
    }
}
