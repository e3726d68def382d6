// Part of the backend stand-in (see Backend): passwords, profile, phone, bank data, messages, groupon customers and subordinate stores.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kept in the store (reset with it): "captchas" {token, code, userName, oldPhoneOk, newPhone} — the picture
 * codes, keyed by the CAPTCHA cookie that generateImg sets; "smsCodes" {phone, purpose, userName, code} — the
 * last SMS code sent to a phone for a purpose; "pwdResets" {token1, token2, userName, captchaToken} — forgotten
 * password flows in progress.
 */
final class AccountRoutes {
    private static final Pattern CAPTCHA = Pattern.compile("CAPTCHA=([0-9a-f-]+)");
    private static final Random RANDOM = new SecureRandom();
    private static final int PAGE_SIZE = 10;

    private AccountRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        Warehouse warehouse = new Warehouse(store);

        // ---- captcha picture (forgotten password, phone change) ----
        backend.openRoute("/precision/generateImg", r -> {
            String token = UUID.randomUUID().toString();
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(RANDOM.nextInt(10));
            JSONObject captcha = new JSONObject(true);
            captcha.put("token", token);
            captcha.put("code", code.toString());
            store.list("captchas").add(captcha);
            r.replyHeaders.put("Set-Cookie", "CAPTCHA=" + token + "; Path=/");
            return new Backend.Raw("image/png", captchaPng(code.toString()));
        });

        // ---- first login: set the password with an SMS code (no session yet) ----
        backend.openRoute("/precision/mbLogin/getUserByUserName", r -> {
            JSONObject user = existingUser(store, r.require("userName"));
            JSONObject reply = new JSONObject(true);
            reply.put("id", user.getLong("userId"));
            reply.put("phone", user.getString("phone"));
            return reply;
        });
        backend.openRoute("/precision/mbLogin/sendCodeChangePsw", r -> {
            JSONObject user = existingUser(store, r.require("userName"));
            String phone = r.require("phone");
            if (!phone.equals(user.getString("phone"))) {
                throw new Api.Failure(Api.ERROR, "手机号与账号绑定的手机号不一致");
            }
            sendSms(store, phone, "changePsw", user);
            return "验证码已发送";
        });
        backend.openRoute("/precision/mbLogin/changePassword", r -> {
            JSONObject user = store.find("users", "userId", r.require("userId"));
            if (user == null) throw new Api.Failure(Api.ERROR, "用户不存在");
            String phone = r.require("phone");
            if (!phone.equals(user.getString("phone"))) {
                throw new Api.Failure(Api.ERROR, "手机号与账号绑定的手机号不一致");
            }
            String password = r.require("password");
            if (!password.equals(r.require("passwordRe"))) throw new Api.Failure(Api.ERROR, "两次输入的密码不一致");
            checkPasswordRule(password);
            useSms(store, phone, "changePsw", r.require("code"));
            user.put("password", password);
            user.put("firstLogin", "0");
            return "密码设置成功";
        });

        // ---- forgotten password: user name + picture code, SMS code, new password ----
        backend.openRoute("/precision/appforgetpwd/validateaccount", r -> {
            JSONObject captcha = captchaOf(store, r);
            String userName = r.require("userName");
            String imgCode = r.require("imgCode");
            // The picture code is good for one try: right or wrong, the app then fetches a new one.
            store.list("captchas").remove(captcha);
            if (!md5Upper("=" + userName + "=" + imgCode + "=" + "UTF-8").equals(r.require("token"))) {
                throw new Api.Failure(Api.ERROR, "请求校验失败");
            }
            if (!imgCode.equalsIgnoreCase(captcha.getString("code"))) {
                throw new Api.Failure(Api.ERROR, "图形验证码错误");
            }
            JSONObject user = existingUser(store, userName);
            if (isEmpty(user.getString("phone"))) throw new Api.Failure(Api.ERROR, "该账号未绑定手机号，请联系管理员");
            JSONObject reset = new JSONObject(true);
            reset.put("token1", UUID.randomUUID().toString());
            reset.put("userName", userName);
            reset.put("captchaToken", captcha.getString("token"));
            store.list("pwdResets").add(reset);
            JSONObject reply = new JSONObject(true);
            reply.put("phoneNum", masked(user.getString("phone")));
            reply.put("token1", reset.getString("token1"));
            return reply;
        });
        backend.openRoute("/precision/appforgetpwd/sendCode", r -> {
            JSONObject reset = resetOf(store, r);
            JSONObject user = store.user(reset.getString("userName"));
            sendSms(store, user.getString("phone"), "forgetPwd", user);
            return "验证码已发送";
        });
        backend.openRoute("/precision/appforgetpwd/ValidCaptcha", r -> {
            JSONObject reset = resetOf(store, r);
            JSONObject user = store.user(reset.getString("userName"));
            useSms(store, user.getString("phone"), "forgetPwd", r.require("captcha"));
            reset.put("token2", UUID.randomUUID().toString());
            JSONObject reply = new JSONObject(true);
            reply.put("token2", reset.getString("token2"));
            return reply;
        });
        backend.openRoute("/precision/appforgetpwd/inputPwd", r -> {
            JSONObject reset = resetOf(store, r);
            if (reset.getString("token2") == null || !reset.getString("token2").equals(r.require("token2"))) {
                throw new Api.Failure(Api.ERROR, "请先完成短信验证");
            }
            String password = r.require("psw");
            checkPasswordRule(password);
            store.user(reset.getString("userName")).put("password", password);
            store.list("pwdResets").remove(reset);
            return "密码重置成功";
        });

        // ---- logged in: password, profile, phone, bank data, messages ----
        backend.route("/precision/app/changePassword", r -> {
            if (!r.require("psw").equals(r.user.getString("password"))) throw new Api.Failure(Api.ERROR, "原密码错误");
            String password = r.require("newPsw");
            if (password.equals(r.user.getString("password"))) throw new Api.Failure(Api.ERROR, "新密码不得与原密码相同");
            checkPasswordRule(password);
            r.user.put("password", password);
            return "修改成功";
        });
        backend.route("/precision/app/changeInfo", r -> {
            // The app URL-encodes the name before sending it as a form field.
            String linkman = decoded(r.require("linkman")).trim();
            if (linkman.isEmpty()) throw new Api.Failure(Api.ERROR, "联系人不能为空");
            r.user.put("linkman", linkman);
            return "修改成功";
        });
        backend.route("/precision/app/sendCodeToOld", r -> {
            JSONObject captcha = captchaOf(store, r);
            if (!r.require("imgVCode").equalsIgnoreCase(captcha.getString("code"))) {
                throw new Api.Failure(Api.ERROR, "图形验证码错误");
            }
            captcha.put("userName", r.user.getString("userName"));
            sendSms(store, r.user.getString("phone"), "oldPhone", r.user);
            return "验证码已发送";
        });
        backend.route("/precision/app/sendCodeToNew", r -> {
            JSONObject captcha = phoneChangeOf(store, r);
            checkSms(store, r.user.getString("phone"), "oldPhone", r.require("captcha1"));
            String newPhone = r.require("newPhoneNum");
            if (!newPhone.matches("1\\d{10}")) throw new Api.Failure(Api.ERROR, "手机号格式不正确");
            if (newPhone.equals(r.user.getString("phone"))) throw new Api.Failure(Api.ERROR, "新手机号不能与原手机号相同");
            if (store.find("users", "phone", newPhone) != null) throw new Api.Failure(Api.ERROR, "该手机号已被其他账号绑定");
            captcha.put("oldPhoneOk", true);
            captcha.put("newPhone", newPhone);
            sendSms(store, newPhone, "newPhone", r.user);
            return "验证码已发送";
        });
        backend.route("/precision/app/revisePhone", r -> {
            JSONObject captcha = phoneChangeOf(store, r);
            String newPhone = r.require("newPhoneNum");
            if (!captcha.getBooleanValue("oldPhoneOk") || !newPhone.equals(captcha.getString("newPhone"))) {
                throw new Api.Failure(Api.ERROR, "请先验证原手机号并获取新手机号的验证码");
            }
            useSms(store, newPhone, "newPhone", r.require("captcha2"));
            store.list("smsCodes").removeIf(o -> "oldPhone".equals(((JSONObject) o).getString("purpose"))
                    && r.user.getString("phone").equals(((JSONObject) o).getString("phone")));
            store.list("captchas").remove(captcha);
            r.user.put("phone", newPhone);
            return "修改成功";
        });
        backend.route("/precision/app/selectBankDataByUserId", r -> {
            JSONObject account = store.find("bankAccounts", "userName", r.user.getString("userName"));
            JSONObject bank = new JSONObject(true);
            for (String key : new String[]{"bankName", "acountName", "bankCardNo"}) {
                bank.put(key, account == null ? "" : account.getString(key));
            }
            JSONObject reply = new JSONObject(true);
            reply.put("phone", r.user.getString("phone"));
            reply.put("userBankAccout", bank);
            return reply;
        });
        backend.route("/precision/mbLogin/sendCodeChangeInfo", r -> {
            if (isEmpty(r.user.getString("phone"))) throw new Api.Failure(Api.ERROR, "该账号未绑定手机号");
            sendSms(store, r.user.getString("phone"), "changeInfo", r.user);
            return "验证码已发送";
        });
        backend.route("/precision/app/updateBankData", r -> {
            String code = r.require("captcha");
            // The app URL-encodes the three values before sending them as form fields.
            String bankName = decoded(r.require("bankName")).trim();
            String accountName = decoded(r.require("acountName")).trim();
            String cardNo = decoded(r.require("bankCardNo")).replace(" ", "");
            if (!cardNo.matches("\\d{12,19}")) throw new Api.Failure(Api.ERROR, "银行卡号格式不正确");
            useSms(store, r.user.getString("phone"), "changeInfo", code);
            JSONObject account = store.find("bankAccounts", "userName", r.user.getString("userName"));
            if (account == null) {
                account = new JSONObject(true);
                account.put("userName", r.user.getString("userName"));
                store.list("bankAccounts").add(account);
            }
            account.put("bankName", bankName);
            account.put("acountName", accountName);
            account.put("bankCardNo", cardNo);
            return "提交成功";
        });
        backend.route("/precision/app/our/message", r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : store.list("messages")) {
                JSONObject m = (JSONObject) o;
                if (r.user.getString("orgid").equals(m.getString("orgid"))) mine.add(m);
            }
            mine.sort(Comparator.comparing((JSONObject m) -> m.getString("createDate")).reversed());
            JSONArray reply = new JSONArray();
            for (JSONObject m : page(mine, r.intParam("pageindex", 1), PAGE_SIZE)) {
                JSONObject item = new JSONObject(true);
                item.put("name", m.getString("name"));
                item.put("content", m.getString("content"));
                item.put("createDate", millis(m.getString("createDate")));
                reply.add(item);
            }
            return reply;
        });

        // ---- groupon customers of the dealer ----
        backend.route("/precision/app/groupBuying/list", r -> {
            String dealerId = ownDealer(r, r.param("dealerId"), "团购客户");
            // The list screen URL-encodes the keyword before sending it as a form field.
            String keyword = decoded(r.param("keyWord", "")).trim();
            String tgId = r.param("tgId", "");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : store.list("groupons")) {
                JSONObject g = (JSONObject) o;
                if (!dealerId.equals(g.getString("dealerOrgId"))) continue;
                if (!tgId.isEmpty() && !tgId.equals(g.getString("trId"))) continue;
                if (!keyword.isEmpty() && !g.getString("tgCode").contains(keyword) && !g.getString("tgName").contains(keyword)) {
                    continue;
                }
                found.add(g);
            }
            JSONArray reply = new JSONArray();
            for (JSONObject g : page(found, r.intParam("pageindex", 1), PAGE_SIZE)) reply.add(groupon(store, warehouse, g));
            return reply;
        });
        backend.route("/precision/app/groupBuying/detail", r -> {
            JSONObject g = store.find("groupons", "trId", r.require("trId"));
            if (g == null || !r.user.getString("orgid").equals(g.getString("dealerOrgId"))) {
                throw new Api.Failure(Api.ERROR, "团购客户不存在");
            }
            return groupon(store, warehouse, g);
        });

        // ---- subordinate dealers (linkType 1) and terminals (linkType 2) ----
        backend.route("/precision/baseInfo/store/list", r -> {
            String dealerId = ownDealer(r, r.param("dealerid"), "下级");
            String linkType = r.require("linkType");
            // The screen URL-encodes the search text before sending it as a form field.
            String name = decoded(r.param("storename", "")).trim();
            List<JSONObject> found = new ArrayList<>();
            for (Object o : store.list("subordinates")) {
                JSONObject s = (JSONObject) o;
                if (!dealerId.equals(s.getString("dealerId")) || !linkType.equals(s.getString("linktype"))) continue;
                if (!name.isEmpty() && !s.getString("name").contains(name) && !s.getString("crmcode").contains(name)) continue;
                found.add(s);
            }
            JSONArray reply = new JSONArray();
            for (JSONObject s : page(found, r.intParam("pageindex", 1), r.intParam("pagesize", PAGE_SIZE))) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"id", "name", "linkman", "phone", "address", "linktype"}) item.put(key, s.get(key));
                reply.add(item);
            }
            return reply;
        });
        backend.route("/precision/baseInfo/store/details", r -> {
            String dealerId = ownDealer(r, r.param("dealerid"), "下级");
            JSONObject s = store.find("subordinates", "id", r.require("storeid"));
            if (s == null || !dealerId.equals(s.getString("dealerId"))) throw new Api.Failure(Api.ERROR, "下级不存在");
            JSONObject reply = new JSONObject(true);
            for (String key : new String[]{"id", "name", "crmcode", "linkman", "phone", "address", "linktype"}) {
                reply.put(key, s.get(key));
            }
            JSONArray goods = new JSONArray();
            int total = 0;
            for (Map.Entry<String, Integer> e : warehouse.stock(s.getString("orgid")).entrySet()) {
                JSONObject item = new JSONObject(true);
                item.put("name", warehouse.product(e.getKey()).getString("productName"));
                item.put("count", e.getValue());
                goods.add(item);
                total += e.getValue();
            }
            reply.put("stocktotal", total);
            reply.put("goods", goods);
            return reply;
        });
    }

    // ---- rules shared by the flows ----

    private static JSONObject existingUser(Store store, String userName) throws Api.Failure {
        JSONObject user = store.user(userName);
        if (user == null) throw new Api.Failure(Api.ERROR, "用户不存在");
        return user;
    }

    private static void checkPasswordRule(String password) throws Api.Failure {
        if (password.length() < 6 || password.length() > 20) throw new Api.Failure(Api.ERROR, "密码长度应为6-20位");
    }

    /** The picture code of the CAPTCHA cookie the call carries. */
    private static JSONObject captchaOf(Store store, Request r) throws Api.Failure {
        String cookie = r.headers.get("cookie");
        Matcher m = CAPTCHA.matcher(cookie == null ? "" : cookie);
        JSONObject captcha = m.find() ? store.find("captchas", "token", m.group(1)) : null;
        if (captcha == null) throw new Api.Failure(Api.ERROR, "图形验证码已失效，请刷新后重试");
        return captcha;
    }

    /** The phone change under way in this captcha session, for the logged-in user. */
    private static JSONObject phoneChangeOf(Store store, Request r) throws Api.Failure {
        JSONObject captcha = captchaOf(store, r);
        if (!r.user.getString("userName").equals(captcha.getString("userName"))) {
            throw new Api.Failure(Api.ERROR, "请先获取原手机号的验证码");
        }
        return captcha;
    }

    /** The forgotten-password flow the call's user name and token1 name, in the captcha session that began it. */
    private static JSONObject resetOf(Store store, Request r) throws Api.Failure {
        JSONObject reset = store.find("pwdResets", "token1", r.require("token1"));
        String cookie = r.headers.get("cookie");
        if (reset == null || !reset.getString("userName").equals(r.require("userName"))
                || cookie == null || !cookie.contains("CAPTCHA=" + reset.getString("captchaToken"))) {
            throw new Api.Failure(Api.ERROR, "验证信息已失效，请重新验证");
        }
        return reset;
    }

    /** Makes a 6-digit SMS code for the phone and purpose, replacing an earlier one, and keeps it. */
    private static void sendSms(Store store, String phone, String purpose, JSONObject user) {
        JSONArray codes = store.list("smsCodes");
        codes.removeIf(o -> phone.equals(((JSONObject) o).getString("phone")) && purpose.equals(((JSONObject) o).getString("purpose")));
        JSONObject sms = new JSONObject(true);
        sms.put("phone", phone);
        sms.put("purpose", purpose);
        sms.put("userName", user.getString("userName"));
        sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        codes.add(sms);
    }

    private static JSONObject checkSms(Store store, String phone, String purpose, String code) throws Api.Failure {
        for (Object o : store.list("smsCodes")) {
            JSONObject sms = (JSONObject) o;
            if (phone.equals(sms.getString("phone")) && purpose.equals(sms.getString("purpose"))) {
                if (!sms.getString("code").equals(code.trim())) throw new Api.Failure(Api.ERROR, "短信验证码错误");
                return sms;
            }
        }
        throw new Api.Failure(Api.ERROR, "请先获取短信验证码");
    }

    /** Checks the SMS code and uses it up. */
    private static void useSms(Store store, String phone, String purpose, String code) throws Api.Failure {
        store.list("smsCodes").remove(checkSms(store, phone, purpose, code));
    }

    /** The dealer a list call names; only the caller's own organisation may be asked for. */
    private static String ownDealer(Request r, String dealerId, String what) throws Api.Failure {
        String own = r.user.getString("orgid");
        if (dealerId != null && !dealerId.isEmpty() && !dealerId.equals(own)) {
            throw new Api.Failure(Api.ERROR, "无权查看其他经销商的" + what);
        }
        return own;
    }

    private static JSONObject groupon(Store store, Warehouse warehouse, JSONObject g) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"trId", "tgCode", "tgName", "tgType", "contacts", "phone", "ywyCode", "ywyName",
                "ywyUserId", "sybName", "dqName", "bscName", "csdyName", "provinceName", "cityName", "areaName", "isUse"}) {
            info.put(key, g.get(key));
        }
        info.put("dealerCode", g.getString("dealerOrgId"));
        info.put("dealerName", warehouse.orgName(g.getString("dealerOrgId")));
        info.put("createDate", millis(g.getString("createDate")));
        JSONArray types = new JSONArray();
        for (Object code : g.getJSONArray("memberTypes")) {
            JSONObject type = new JSONObject(true);
            type.put("typeCode", code);
            types.add(type);
        }
        info.put("tgMemberTypes", types);
        JSONArray map = new JSONArray();
        for (Object o : store.list("tgMemberTypes")) {
            JSONObject type = new JSONObject(true);
            type.put("code", ((JSONObject) o).getString("code"));
            type.put("name", ((JSONObject) o).getString("name"));
            type.put("hy", false);
            map.add(type);
        }
        info.put("tgMemberTypeMap", map);
        return info;
    }

    private static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.max(0, (index - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String decoded(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    private static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Upper-case hex MD5 of the text's UTF-8 bytes: what the app's validateaccount token is. */
    private static String md5Upper(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the captcha picture: the digits drawn from a 3x5 pixel font, as a grey-scale PNG ----

    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static byte[] captchaPng(String code) throws IOException {
        int scale = 4, margin = 8, gap = 4, cell = 3 * scale + gap;
        int width = margin * 2 + code.length() * cell - gap;
        int height = margin * 2 + 5 * scale;
        return Store.png(width, height, (x, y) -> {
            int gx = x - margin, gy = y - margin;
            boolean ink = false;
            if (gx >= 0 && gy >= 0 && gy < 5 * scale && gx / cell < code.length() && gx % cell < 3 * scale) {
                String glyph = DIGITS[code.charAt(gx / cell) - '0'];
                ink = glyph.charAt((gy / scale) * 3 + (gx % cell) / scale) == '1';
            }
            return ink ? 0x202020 : 0xF0F0F0;
        });
    }
}
