// Part of the backend stand-in (see Backend): log in and log out, and the privacy page of the login screen.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

final class SessionRoutes {
    private SessionRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.openRoute("/precision/mbLogin/doLogin", r -> {
            JSONObject user = store.user(r.require("userName"));
            if (user == null || !user.getString("password").equals(r.require("passWord"))) {
                throw new Api.Failure(Api.ERROR, "用户名或密码错误");
            }
            JSONObject reply = publicUser(user);
            if (!"1".equals(user.getString("firstLogin"))) {
                String[] session = store.openSession(user);
                r.replyHeaders.put("Set-Cookie", "JSESSIONID=" + session[0] + "; Path=/");
                reply.put("access_token", session[1]);
            }
            return reply;
        });
        // the page the login screen's privacy text opens
        backend.openRoute("/precision/mobile/protocol/privacyPolicy", r -> new Backend.Raw("text/html;charset=UTF-8",
                store.data.getString("privacyPolicy").getBytes(StandardCharsets.UTF_8)));
        backend.route("/precision/mbLogin/logout", r -> {
            store.closeSessions(r.user);
            return "退出成功";
        });
    }

    /** The user as the app sees it: without the password. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.remove("password");
        return copy;
    }
}
