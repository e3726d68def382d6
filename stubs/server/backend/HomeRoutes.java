// Part of the backend stand-in (see Backend): the main screen's calls: update check, badges, scan limit,
// banners and the home counts.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("/precision/app/index/getAppInfo", r -> {
            JSONObject app = store.data.getJSONObject("appInfo");
            JSONObject info = new JSONObject(true);
            info.put("isNew", r.intParam("version", 0) >= app.getIntValue("versionCode"));
            info.put("title", app.getString("title"));
            info.put("remark", app.getString("remark"));
            info.put("url", app.getString("url"));
            info.put("isUpdate", app.getString("isUpdate"));
            return info.toJSONString();
        });
        backend.route("/precision/m/orders/getNotSignedOrderNum", r -> {
            JSONObject counts = new JSONObject(true);
            for (String type : r.require("orderType").split(",")) {
                counts.put(type.trim(), notSigned(store, r.user, Arrays.asList(type.trim())));
            }
            return counts;
        });
        backend.route("/precision/app/df/getWaitForMyConfirmationDfOrderNumber", r -> {
            int n = 0;
            for (Object o : store.list("redemptions")) {
                JSONObject redemption = (JSONObject) o;
                if (r.user.getString("orgid").equals(redemption.getString("dealerOrgId"))
                        && "0".equals(redemption.getString("status"))) n++;
            }
            return n;
        });
        backend.route("/precision/app/getMaxNum", r -> store.data.getIntValue("maxScanCount"));
        backend.route("/precision/app/rotationPicture/list", r -> {
            JSONArray banners = new JSONArray();
            for (Object o : store.list("banners")) {
                JSONObject banner = new JSONObject(true);
                banner.putAll((JSONObject) o);
                banner.remove("color");
                banners.add(banner);
            }
            return banners;
        });
        backend.route("/precision/app/index/count", r -> homeCounts(store, r.user));
    }

    /** Inbound orders of the given types sent to the user's organisation and not signed yet. */
    static int notSigned(Store store, JSONObject user, List<String> orderTypes) {
        int n = 0;
        for (Object o : store.list("orders")) {
            JSONObject order = (JSONObject) o;
            if (user.getString("orgid").equals(order.getString("buyerOrgId"))
                    && orderTypes.contains(order.getString("orderType"))
                    && "0".equals(order.getString("signStatus"))) n++;
        }
        return n;
    }

    /** The home grid's figures: this year's received bottles against the yearly task, rewards and rebates. */
    static JSONObject homeCounts(Store store, JSONObject user) {
        String orgid = user.getString("orgid");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String year = today.substring(0, 4);
        int received = 0;
        int notSigned = 0;
        for (Object o : store.list("orders")) {
            JSONObject order = (JSONObject) o;
            if (!orgid.equals(order.getString("buyerOrgId"))) continue;
            if ("0".equals(order.getString("signStatus"))) {
                notSigned++;
            } else if (order.getString("createDate").startsWith(year)) {
                received += Warehouse.totalBottles(order.getJSONArray("items"));
            }
        }
        BigDecimal dayMoney = BigDecimal.ZERO, totalMoney = BigDecimal.ZERO;
        BigDecimal dayRebate = BigDecimal.ZERO, yearRebate = BigDecimal.ZERO;
        for (Object o : store.list("rewards")) {
            JSONObject reward = (JSONObject) o;
            if (!orgid.equals(reward.getString("orgid"))) continue;
            BigDecimal amount = reward.getBigDecimal("amount");
            String date = reward.getString("date");
            if ("open".equals(reward.getString("kind"))) {
                totalMoney = totalMoney.add(amount);
                if (date.equals(today)) dayMoney = dayMoney.add(amount);
            } else if ("year".equals(reward.getString("kind")) && date.startsWith(year)) {
                yearRebate = yearRebate.add(amount);
                if (date.equals(today)) dayRebate = dayRebate.add(amount);
            }
        }
        int task = store.find("orgs", "orgid", orgid).getIntValue("yearTask");
        JSONObject counts = new JSONObject(true);
        counts.put("notSignNum", String.valueOf(notSigned));
        counts.put("yearNum", String.valueOf(task));
        counts.put("allTotal", String.valueOf(received));
        counts.put("finishRate", task == 0 ? "0" : BigDecimal.valueOf(received * 100L)
                .divide(BigDecimal.valueOf(task), 1, RoundingMode.HALF_UP).toPlainString());
        counts.put("dayMoney", dayMoney.toPlainString());
        counts.put("totalMoney", totalMoney.toPlainString());
        counts.put("dayRebateMoney", dayRebate.toPlainString());
        counts.put("totalRebateMoney", yearRebate.toPlainString());
        return counts;
    }
}
