// Part of the backend stand-in (see Backend): vouchers, rebates, terminal redemptions and write-offs.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts: every movement is a "rewards" record of an organisation (orgid, amount signed, date yyyy-MM-dd,
 * id, istui = flow type). Kinds "open" (bottle-opening rewards, which the home counts total) and "voucher" are
 * the wine-voucher account (酒券); kind "year" is the annual rebate account (年度返利). Flow types as the app
 * labels them: 1 rebate income, 0 opening balance (its "details" are the movements it was made of), -1 return
 * deduction, -2 terminal redemption transferred in, 4 redemption write-off. Movements marked "unsupported"
 * (not taken over from the old system yet) are only counted in couponAmount.
 * <p>
 * Redemptions ("redemptions", 兑付单): a terminal (terId, terCode, terName) redeems opened bottles ("bottles":
 * code and money) of one product through its dealer (dealerOrgId). status "0" waits for the dealer, who
 * confirms ("1", waiting for the factory) or rejects ("2", back to the terminal, off the dealer's lists); "99"
 * is done (factory confirmed). While "0" or "1" its amount is frozen in the dealer's voucher account. "logs"
 * keep who did what (logUserType 2 created, 1 dealer confirmed, 0 factory confirmed, 3 dealer rejected).
 * <p>
 * Write-offs ("writeOffs", 核销单): a dealer hands done redemptions (dfIds) to the factory; status "0"
 * submitted (its amount is 核销中), "99" written off at oaTime; "returns" are the direct rebates (直返) paid
 * for it, per bottle.
 */
final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        Warehouse warehouse = new Warehouse(store);

        // The voucher account: balance less frozen and written-off-in-progress amounts, and its movements.
        backend.route("/precision/app/rebate/cashManage/selectAlcoholAccount", r -> {
            String orgid = r.user.getString("orgid");
            BigDecimal frozen = frozen(store, orgid);
            BigDecimal verification = writeOffTotal(store, orgid, "0");
            BigDecimal available = sum(flows(store, orgid, false)).subtract(frozen).subtract(verification);
            JSONObject account = new JSONObject(true);
            account.put("Available", available.setScale(0, RoundingMode.DOWN).intValue());
            account.put("frozen", frozen);
            account.put("verification", verification);
            account.put("CashTotal", whole(writeOffTotal(store, orgid, "99")));
            account.put("list", rows(flows(store, orgid, false)));
            return account;
        });
        // Vouchers that can't be seen or written off yet (not taken over from the old system).
        backend.route("/precision/app/rebate/couponAmount", r -> {
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject flow : all(store, r.user.getString("orgid"))) {
                if (flow.getBooleanValue("unsupported")) amount = amount.add(flow.getBigDecimal("amount"));
            }
            return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        });
        // Movements of one account in a month (monthOrYear 0: the voucher account, createDateStr yyyy-MM) or a
        // year (1: the annual rebate account, the year of createDateStr), of one type (istui, empty: all); paged,
        // with the income and expense of the whole period.
        backend.route("/precision/app/rebate/cashManage/purchaseListForOrg", r -> {
            boolean year = "1".equals(r.param("monthOrYear"));
            String period = r.param("createDateStr", "");
            if (year && period.length() >= 4) period = period.substring(0, 4);
            String type = r.param("istui", "");
            List<JSONObject> found = new ArrayList<>();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            for (JSONObject flow : flows(store, r.user.getString("orgid"), year)) {
                if (!flow.getString("date").startsWith(period)) continue;
                if (!type.isEmpty() && !type.equals(flow.getString("istui"))) continue;
                found.add(flow);
                BigDecimal amount = flow.getBigDecimal("amount");
                if (amount.signum() >= 0) in = in.add(amount);
                else out = out.subtract(amount);
            }
            int page = r.intParam("page", 1), size = r.intParam("pageSize", 10);
            JSONObject result = new JSONObject(true);
            result.put("inCash", whole(in));
            result.put("outCash", out);
            result.put("list", rows(page(found, page, size)));
            result.put("pageBean", pageBean(found.size(), page, size));
            return result;
        });
        // The annual rebate account: its balance, this year's rebates (still settling) and earlier years'
        // (settled), and its movements.
        backend.route("/precision/app/rebate/cashManage/selectYearCashAccount", r -> {
            List<JSONObject> flows = flows(store, r.user.getString("orgid"), true);
            String thisYear = Warehouse.now().substring(0, 4);
            BigDecimal settling = BigDecimal.ZERO, settled = BigDecimal.ZERO;
            for (JSONObject flow : flows) {
                if (flow.getString("date").startsWith(thisYear)) settling = settling.add(flow.getBigDecimal("amount"));
                else settled = settled.add(flow.getBigDecimal("amount"));
            }
            JSONObject account = new JSONObject(true);
            account.put("Total", whole(sum(flows)));
            account.put("AmountInSettlement", whole(settling));
            account.put("EffectiveLimitOfCumulativeSettlement", whole(settled));
            account.put("list", rows(flows));
            return account;
        });
        // The movements an opening balance of the user's organisation was made of, paged.
        backend.route("/precision/app/rebate/cashManage/selectFLowDetail", r -> {
            String id = r.require("dfAccountFlowId");
            JSONObject flow = null;
            for (JSONObject f : all(store, r.user.getString("orgid"))) {
                if (id.equals(f.getString("id"))) flow = f;
            }
            if (flow == null) throw new Api.Failure(Api.ERROR, "流水不存在");
            List<JSONObject> details = new ArrayList<>();
            if (flow.getJSONArray("details") != null) {
                for (Object o : flow.getJSONArray("details")) details.add((JSONObject) o);
            }
            int page = r.intParam("page", 1), size = r.intParam("pageSize", 10);
            JSONArray list = new JSONArray();
            for (JSONObject detail : page(details, page, size)) {
                JSONObject row = new JSONObject(true);
                row.put("type", detail.getIntValue("type"));
                row.put("moneyValue", detail.getBigDecimal("amount"));
                row.put("createDate", detail.getString("date"));
                list.add(row);
            }
            JSONObject result = new JSONObject(true);
            result.put("list", list);
            result.put("pageBean", pageBean(details.size(), page, size));
            return result;
        });
        // The rebate explanation: a picture the server keeps in its object storage.
        backend.route("/precision/app/rebate/explain", r -> {
            JSONObject explain = store.data.getJSONObject("rebateExplain");
            String path = "/" + explain.getString("remarkurl");
            if (store.file(path) == null) store.putFile(path, Store.png(48, 64, explain.getIntValue("color")));
            JSONObject config = new JSONObject(true);
            config.put("remarkurl", explain.getString("remarkurl"));
            JSONObject tip = new JSONObject(true);
            tip.put("config", config);
            return tip;
        });

        // The dealer's redemptions of one status (empty: all but rejected ones), newest first, filtered by part
        // of the number, terminal, product and application dates; paged.
        backend.route("/precision/app/df/dfList", r -> {
            String status = r.param("status", "");
            String dfNo = r.param("dfNo", "").trim();
            String terId = r.param("terId", "");
            String categoryId = r.param("categoryId", "");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject df : redemptions(store, r.user)) {
                String state = df.getString("status");
                if (status.isEmpty() ? "2".equals(state) : !status.equals(state)) continue;
                if (!df.getString("dfNo").contains(dfNo)) continue;
                if (!terId.isEmpty() && !terId.equals(df.getString("terId"))) continue;
                if (!categoryId.isEmpty() && !categoryId.equals(warehouse.product(df.getString("productCode")).getString("productId"))) continue;
                if (!inDates(df.getString("createDate"), r.param("startDate", ""), r.param("endDate", ""))) continue;
                found.add(df);
            }
            found.sort(Comparator.comparing((JSONObject d) -> d.getString("createDate")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject df : page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 10))) {
                list.add(endingBean(warehouse, df));
            }
            return list;
        });
        // The dealer confirms waiting redemptions: they go on to the factory; the amounts stay frozen.
        backend.route("/precision/app/df/dfConfirm", r -> {
            for (JSONObject df : waiting(store, r, "确认")) decide(r, df, "1", 1);
            return null;
        });
        // The dealer rejects waiting redemptions: back to the terminal; the frozen amounts are released.
        backend.route("/precision/app/df/dfReject", r -> {
            for (JSONObject df : waiting(store, r, "驳回")) decide(r, df, "2", 3);
            return null;
        });
        // What happened to one of the dealer's redemptions, oldest first.
        backend.route("/precision/app/df/dfLogs", r -> {
            JSONObject df = redemption(store, r.user, r.require("dfId"));
            JSONArray logs = new JSONArray();
            JSONArray stored = df.getJSONArray("logs");
            for (int i = 0; i < stored.size(); i++) {
                JSONObject log = stored.getJSONObject(i);
                JSONObject row = new JSONObject(true);
                row.put("id", i + 1);
                row.put("dfId", df.getLongValue("id"));
                row.put("dfNo", df.getString("dfNo"));
                row.put("logUserType", log.getIntValue("logUserType"));
                row.put("logUserName", log.getString("logUserName"));
                row.put("comments", log.getString("comments"));
                row.put("createDate", log.getString("createDate"));
                logs.add(row);
            }
            return logs;
        });
        // One redemption's head (the app's detail screen names the fields in capitals).
        backend.route("/precision/app/hx/duifuDetail", r -> {
            JSONObject df = redemption(store, r.user, r.require("id"));
            JSONObject detail = new JSONObject(true);
            detail.put("DFNO", df.getString("dfNo"));
            detail.put("STATUS", df.getIntValue("status"));
            detail.put("CRMCODE", df.getString("terCode"));
            detail.put("DEALERNAME", df.getString("terName"));
            detail.put("PXNAME", warehouse.product(df.getString("productCode")).getString("productName"));
            detail.put("DFMONEY", whole(df.getBigDecimal("amount")));
            detail.put("DJMONEY", whole(df.getBigDecimal("amount")));
            detail.put("SQTIME", df.getString("createDate"));
            detail.put("DFTIME", df.getString("updateDate"));
            return detail;
        });
        // Per-bottle rows, paged: rebateType 1 the direct rebates of a write-off; 2 what a redemption froze
        // in the dealer's account (released once it is done); 3 the bottles a redemption paid for.
        backend.route("/precision/app/hx/fanlidetail", r -> {
            String type = r.require("rebateType");
            String id = r.require("id");
            List<JSONObject> rows = new ArrayList<>();
            if ("1".equals(type)) {
                for (Object o : writeOff(store, r.user, id).getJSONArray("returns")) {
                    JSONObject back = (JSONObject) o;
                    rows.add(bottleRow(warehouse, back.getString("type"), back.getIntValue("money"),
                            back.getString("code"), back.getString("date")));
                }
            } else if ("2".equals(type) || "3".equals(type)) {
                JSONObject df = redemption(store, r.user, id);
                boolean done = "99".equals(df.getString("status"));
                for (Object o : df.getJSONArray("bottles")) {
                    JSONObject bottle = (JSONObject) o;
                    int money = bottle.getIntValue("money");
                    if ("3".equals(type)) {
                        rows.add(bottleRow(warehouse, "开瓶兑付", money, bottle.getString("code"), df.getString("createDate")));
                    } else if (done) {
                        rows.add(bottleRow(warehouse, "经销商解冻", money, bottle.getString("code"), df.getString("updateDate")));
                    } else if (!"2".equals(df.getString("status"))) {
                        rows.add(bottleRow(warehouse, "经销商冻结", -money, bottle.getString("code"), df.getString("createDate")));
                    }
                }
            } else {
                throw new Api.Failure(Api.ERROR, "返利类型错误");
            }
            int page = r.intParam("page", 1), size = r.intParam("pageSize", 10);
            JSONObject root = new JSONObject(true);
            root.put("pageInfo", pageBean(rows.size(), page, size));
            root.put("list", page(rows, page, size));
            return root;
        });
        // The terminals that redeemed through the dealer, each once.
        backend.route("/precision/app/df/terList", r -> {
            Map<String, JSONObject> terminals = new LinkedHashMap<>();
            for (JSONObject df : redemptions(store, r.user)) {
                JSONObject terminal = new JSONObject(true);
                terminal.put("id", df.getString("terId"));
                terminal.put("code", df.getString("terCode"));
                terminal.put("name", df.getString("terName"));
                terminals.putIfAbsent(df.getString("terId"), terminal);
            }
            return new JSONArray(new ArrayList<>(terminals.values()));
        });
        // The products (品项) a redemption can be of.
        backend.route("/precision/app/df/categoryList", r -> {
            JSONArray categories = new JSONArray();
            for (Object o : store.list("products")) {
                JSONObject product = (JSONObject) o;
                JSONObject category = new JSONObject(true);
                category.put("id", product.getString("productId"));
                category.put("code", product.getString("productCode"));
                category.put("name", product.getString("productName"));
                categories.add(category);
            }
            return categories;
        });

        // The organisation's write-offs of one status (empty: all), newest first, by part of the number and
        // submission dates; paged.
        backend.route("/precision/app/df/hxList", r -> {
            String status = r.param("status", "");
            String hxNo = r.param("hxNo", "").trim();
            List<JSONObject> found = new ArrayList<>();
            for (Object o : store.list("writeOffs")) {
                JSONObject hx = (JSONObject) o;
                if (!r.user.getString("orgid").equals(hx.getString("orgid"))) continue;
                if (!status.isEmpty() && !status.equals(hx.getString("status"))) continue;
                if (!hx.getString("hxNo").contains(hxNo)) continue;
                if (!inDates(hx.getString("createDate"), r.param("startDate", ""), r.param("endDate", ""))) continue;
                found.add(hx);
            }
            found.sort(Comparator.comparing((JSONObject h) -> h.getString("createDate")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject hx : page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 10))) {
                list.add(writeOffBean(store, warehouse, hx, false));
            }
            return list;
        });
        // One write-off with the redemptions it covers.
        backend.route("/precision/app/df/hxDetail", r ->
                writeOffBean(store, warehouse, writeOff(store, r.user, r.require("id")), true));
    }

    /** The organisation's account movements (both accounts), unsupported ones included. */
    private static List<JSONObject> all(Store store, String orgid) {
        List<JSONObject> flows = new ArrayList<>();
        for (Object o : store.list("rewards")) {
            JSONObject flow = (JSONObject) o;
            if (orgid.equals(flow.getString("orgid"))) flows.add(flow);
        }
        return flows;
    }

    /** The movements of the voucher account or (year) the annual rebate account, newest first. */
    private static List<JSONObject> flows(Store store, String orgid, boolean year) {
        List<JSONObject> flows = new ArrayList<>();
        for (JSONObject flow : all(store, orgid)) {
            if (flow.getBooleanValue("unsupported") || year != "year".equals(flow.getString("kind"))) continue;
            flows.add(flow);
        }
        flows.sort(Comparator.comparing((JSONObject f) -> f.getString("date")).reversed());
        return flows;
    }

    private static BigDecimal sum(List<JSONObject> flows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject flow : flows) sum = sum.add(flow.getBigDecimal("amount"));
        return sum;
    }

    /** Amounts the app reads into whole-number fields. */
    private static long whole(BigDecimal amount) {
        return amount.setScale(0, RoundingMode.DOWN).longValue();
    }

    /** Account movements as the app's flow rows. */
    private static JSONArray rows(List<JSONObject> flows) {
        JSONArray rows = new JSONArray();
        for (JSONObject flow : flows) {
            JSONObject row = new JSONObject(true);
            row.put("id", flow.getLongValue("id"));
            row.put("dfAccountFlowId", flow.getString("id"));
            row.put("istui", flow.getIntValue("istui"));
            row.put("moneyValue", flow.getBigDecimal("amount"));
            row.put("monthOrYear", "year".equals(flow.getString("kind")) ? 1 : 0);
            row.put("createDateStr", flow.getString("date"));
            rows.add(row);
        }
        return rows;
    }

    /** Amounts of the dealer's redemptions still frozen: waiting for the dealer or the factory. */
    private static BigDecimal frozen(Store store, String orgid) {
        BigDecimal frozen = BigDecimal.ZERO;
        for (Object o : store.list("redemptions")) {
            JSONObject df = (JSONObject) o;
            if (orgid.equals(df.getString("dealerOrgId"))
                    && ("0".equals(df.getString("status")) || "1".equals(df.getString("status")))) {
                frozen = frozen.add(df.getBigDecimal("amount"));
            }
        }
        return frozen;
    }

    /** The amounts of the organisation's write-offs in the status. */
    private static BigDecimal writeOffTotal(Store store, String orgid, String status) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : store.list("writeOffs")) {
            JSONObject hx = (JSONObject) o;
            if (orgid.equals(hx.getString("orgid")) && status.equals(hx.getString("status"))) {
                total = total.add(writeOffMoney(store, hx));
            }
        }
        return total;
    }

    private static BigDecimal writeOffMoney(Store store, JSONObject hx) {
        BigDecimal money = BigDecimal.ZERO;
        for (Object id : hx.getJSONArray("dfIds")) {
            money = money.add(store.find("redemptions", "id", id).getBigDecimal("amount"));
        }
        return money;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Paging block: the next page's number, or the last page's once nothing follows. */
    private static JSONObject pageBean(int count, int page, int size) {
        int last = Math.max(1, (count + size - 1) / size);
        JSONObject pageBean = new JSONObject(true);
        pageBean.put("count", count);
        pageBean.put("nextPageNo", Math.min(page + 1, last));
        return pageBean;
    }

    /** A date-time within the inclusive yyyy-MM-dd bounds (empty: open). */
    private static boolean inDates(String dateTime, String start, String end) {
        String day = dateTime.substring(0, 10);
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static List<JSONObject> redemptions(Store store, JSONObject user) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : store.list("redemptions")) {
            JSONObject df = (JSONObject) o;
            if (user.getString("orgid").equals(df.getString("dealerOrgId"))) found.add(df);
        }
        return found;
    }

    /** One of the dealer's redemptions. */
    private static JSONObject redemption(Store store, JSONObject user, Object id) throws Api.Failure {
        JSONObject df = store.find("redemptions", "id", id);
        if (df == null || !user.getString("orgid").equals(df.getString("dealerOrgId"))) {
            throw new Api.Failure(Api.ERROR, "兑付单不存在");
        }
        return df;
    }

    /** One of the organisation's write-offs. */
    private static JSONObject writeOff(Store store, JSONObject user, Object id) throws Api.Failure {
        JSONObject hx = store.find("writeOffs", "id", id);
        if (hx == null || !user.getString("orgid").equals(hx.getString("orgid"))) {
            throw new Api.Failure(Api.ERROR, "核销单不存在");
        }
        return hx;
    }

    /** The redemptions the call names (JSON body dfIds), all of the dealer's and all waiting for it. */
    private static List<JSONObject> waiting(Store store, Request r, String action) throws Api.Failure {
        JSONArray ids = r.jsonBody().getJSONArray("dfIds");
        if (ids == null || ids.isEmpty()) throw new Api.Failure(Api.ERROR, "请选择要" + action + "的兑付单");
        List<JSONObject> found = new ArrayList<>();
        for (Object id : ids) {
            JSONObject df = redemption(store, r.user, id);
            if (!"0".equals(df.getString("status"))) {
                throw new Api.Failure(Api.ERROR, "兑付单" + df.getString("dfNo") + "不是待确认状态，不能" + action);
            }
            found.add(df);
        }
        return found;
    }

    private static void decide(Request r, JSONObject df, String status, int logUserType) {
        String now = Warehouse.now();
        df.put("status", status);
        df.put("updateDate", now);
        JSONObject log = new JSONObject(true);
        log.put("logUserType", logUserType);
        log.put("logUserName", r.user.getString("name"));
        log.put("comments", r.jsonBody().getString("comment"));
        log.put("createDate", now);
        df.getJSONArray("logs").add(log);
    }

    /** A redemption as the app's list row (EndingBean). */
    private static JSONObject endingBean(Warehouse warehouse, JSONObject df) {
        JSONObject bean = new JSONObject(true);
        bean.put("id", df.getLongValue("id"));
        bean.put("status", df.getIntValue("status"));
        bean.put("dfNo", df.getString("dfNo"));
        bean.put("dfMoney", df.getBigDecimal("amount"));
        bean.put("terCode", df.getString("terCode"));
        bean.put("terName", df.getString("terName"));
        bean.put("categoryName", warehouse.product(df.getString("productCode")).getString("productName"));
        bean.put("createDate", df.getString("createDate"));
        bean.put("updateDate", df.getString("updateDate"));
        return bean;
    }

    /** A write-off as the app's EndingBean: the head, and with terList the redemptions it covers. */
    private static JSONObject writeOffBean(Store store, Warehouse warehouse, JSONObject hx, boolean withTerList) {
        BigDecimal returned = BigDecimal.ZERO;
        for (Object o : hx.getJSONArray("returns")) returned = returned.add(((JSONObject) o).getBigDecimal("money"));
        JSONObject bean = new JSONObject(true);
        bean.put("id", hx.getLongValue("id"));
        bean.put("status", hx.getIntValue("status"));
        bean.put("mainDfNo", hx.getString("hxNo"));
        bean.put("mainDfMoney", writeOffMoney(store, hx));
        bean.put("mainReturnMoney", returned);
        bean.put("createDate", hx.getString("createDate"));
        bean.put("oaTime", hx.getString("oaTime"));
        bean.put("dealerCode", hx.getString("orgid"));
        bean.put("dealerName", warehouse.orgName(hx.getString("orgid")));
        if (withTerList) {
            JSONArray terList = new JSONArray();
            for (Object id : hx.getJSONArray("dfIds")) {
                JSONObject df = store.find("redemptions", "id", id);
                JSONObject child = endingBean(warehouse, df);
                child.put("thawingMoney", "99".equals(df.getString("status")) ? df.getBigDecimal("amount") : BigDecimal.ZERO);
                terList.add(child);
            }
            bean.put("terList", terList);
        }
        return bean;
    }

    /** A per-bottle row (EndingBeanRoot.EndingItem): its product from the goods model. */
    private static JSONObject bottleRow(Warehouse warehouse, String type, int money, String code, String time) {
        JSONObject product = warehouse.product(warehouse.code(code).getString("productCode"));
        JSONObject row = new JSONObject(true);
        row.put("TYPE", type);
        row.put("MONEY", money);
        row.put("PROID", product.getLongValue("productId"));
        row.put("PRONAME", product.getString("productName"));
        row.put("BARCODE", code);
        row.put("TIME", time);
        return row;
    }
}
