// Part of the backend stand-in (see Backend): inbound search and detail, opening stock, no-code inbound.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class InboundQueryRoutes {
    /** Rows per page of the paged lists. */
    private static final int PAGE = 10;

    private InboundQueryRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        Warehouse warehouse = new Warehouse(store);
        backend.route("/precision/app/dealerReceiving/billDetail", r -> billDetail(store, warehouse, r));
        backend.route("/precision/app/billDetail/queryErrorCodes", r -> {
            JSONArray errors = bill(store, r, null).getJSONArray("errorCodes");
            return page(errors == null ? new JSONArray() : errors, r.intParam("pageindex", 1));
        });
        backend.route("/precision/app/receiving/submitInitialInStorage", r -> initialIn(store, warehouse, r));
        backend.route("/precision/app/receiving/other/submitInStorage", r -> otherIn(store, warehouse, r));
        // returns with codes are InboundRoutes'; it passes the ones by product quantities on to this one
        backend.route("/precision/app/receiving/xsth/submitInStorage", r -> noCodeReturn(store, warehouse, r));
        backend.route("/precision/m/orders/getCheckProductList", r -> dealtInProducts(store, warehouse, r));
    }

    /** A bill of the caller's organisation in the direction ("in", "out"; null: either), by its id or number ("billid"). */
    private static JSONObject bill(Store store, Request r, String direction) throws Api.Failure {
        String id = r.require("billid");
        for (Object o : store.list("bills")) {
            JSONObject bill = (JSONObject) o;
            if ((id.equals(bill.getString("billId")) || id.equals(bill.getString("billNo")))
                    && (direction == null || direction.equals(bill.getString("direction")))
                    && r.user.getString("orgid").equals(bill.getString("orgid"))) {
                return bill;
            }
        }
        throw new Api.Failure(Api.ERROR, direction == null ? "单据不存在" : "入库单不存在");
    }

    /** Receiving bill: who sent it, the order it belongs to, goods due and goods received. */
    private static JSONObject billDetail(Store store, Warehouse warehouse, Request r) throws Api.Failure {
        JSONObject bill = bill(store, r, "in");
        JSONObject order = bill.getString("orderId") != null ? store.find("orders", "orderId", bill.getString("orderId"))
                : store.find("orders", "orderNo", bill.getString("orderNo"));
        JSONObject detail = new JSONObject(true);
        detail.put("shipper", warehouse.orgName(order != null ? order.getString("sellerOrgId") : bill.getString("targetOrgId")));
        detail.put("status", "1".equals(bill.getString("status")) ? "已入库" : "未入库");
        detail.put("associateid", order != null ? order.getString("orderNo") : "");
        detail.put("type", typeName(order != null ? order : bill));
        JSONArray codes = bill.getJSONArray("codes");
        detail.put("pattern", codes == null || codes.isEmpty() ? "无码入库" : "扫码入库");
        detail.put("operator", bill.getString("operator"));
        detail.put("organ", warehouse.orgName(bill.getString("orgid")));
        JSONArray due = new JSONArray();
        int dueCount = 0;
        for (Object o : order != null ? order.getJSONArray("items") : bill.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("name", warehouse.product(item.getString("productCode")).getString("productName"));
            row.put("count", item.getString("num"));
            due.add(row);
            dueCount += item.getIntValue("num");
        }
        detail.put("totalcount", dueCount + "瓶");
        detail.put("totallist", due);
        JSONArray received = new JSONArray();
        int receivedCount = 0;
        for (Object o : bill.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject product = warehouse.product(item.getString("productCode"));
            JSONObject row = new JSONObject(true);
            row.put("goodsid", product.getString("productId"));
            row.put("name", product.getString("productName"));
            row.put("count", item.getString("num"));
            received.add(row);
            receivedCount += item.getIntValue("num");
        }
        detail.put("receivedcount", receivedCount + "瓶");
        detail.put("receivedList", received);
        JSONArray errors = bill.getJSONArray("errorCodes");
        detail.put("haserror", errors == null || errors.isEmpty() ? "0" : "1");
        return detail;
    }

    /** The bill type as the receiving bill shows it; a distribution return is a 200 order of type detail 250. */
    private static String typeName(JSONObject orderOrBill) {
        if ("250".equals(orderOrBill.getString("typeDetail"))) return "分销退货";
        switch (String.valueOf(orderOrBill.getString("orderType"))) {
            case "300":
                return "采购入库";
            case "200":
                return "调货入库";
            case "400":
                return "销售退货";
            case "500":
                return "期初入库";
            case "600":
                return "其他入库";
            default:
                return "入库";
        }
    }

    /**
     * Opening stock: codes printed before the system ran and not yet booked into any warehouse ("init") go into
     * the caller's stock under a new opening-stock order (type 500) and bill; the others come back by reason.
     */
    private static JSONObject initialIn(Store store, Warehouse warehouse, Request r) throws Api.Failure {
        if (!"1".equals(r.user.getString("initialInStatus"))) {
            throw new Api.Failure(Api.ERROR, "本单位未开通期初入库");
        }
        String orgid = r.user.getString("orgid");
        Set<String> scanned = new LinkedHashSet<>();
        for (String c : r.require("codes").split(",")) {
            if (!Warehouse.plain(c).isEmpty()) scanned.add(Warehouse.plain(c));
        }
        List<String> accepted = new ArrayList<>();
        Map<String, JSONArray> errors = new LinkedHashMap<>();
        for (String c : scanned) {
            String reason = initialRefusal(warehouse, warehouse.code(c), orgid);
            if (reason == null) {
                accepted.add(c);
                continue;
            }
            JSONObject bad = new JSONObject(true);
            bad.put("barcode", c);
            errors.computeIfAbsent(reason, k -> new JSONArray()).add(bad);
        }
        JSONObject result = new JSONObject(true);
        JSONArray errorlist = new JSONArray();
        JSONArray errorCodes = new JSONArray();
        for (Map.Entry<String, JSONArray> e : errors.entrySet()) {
            JSONObject group = new JSONObject(true);
            group.put("reason", e.getKey());
            group.put("list", e.getValue());
            errorlist.add(group);
            for (Object o : e.getValue()) {
                JSONObject error = new JSONObject(true);
                error.put("errorcode", ((JSONObject) o).getString("barcode"));
                error.put("desc", e.getKey());
                errorCodes.add(error);
            }
        }
        result.put("errorlist", errorlist);
        result.put("shortagelist", new JSONArray());
        if (accepted.isEmpty()) {
            result.put("resultInfo", "没有可入库的数码");
            return result;
        }
        JSONArray items = warehouse.items(accepted);
        JSONObject order = new Warehouse(store).receivedOrder("QC", "500", "500", orgid, orgid, items);
        order.put("iscode", 1);
        warehouse.move(accepted, orgid, "stock", null);
        JSONObject bill = warehouse.bill("in", "500", r.user, null, items, accepted);
        bill.put("orderId", order.getString("orderId"));
        bill.put("orderNo", order.getString("orderNo"));
        bill.put("errorCodes", errorCodes);
        result.put("orderid", bill.getString("billNo"));
        result.put("date", bill.getString("date"));
        result.put("goodscount", Warehouse.totalBottles(items) + "瓶");
        result.put("dealer", warehouse.orgName(orgid));
        result.put("status", "已入库");
        return result;
    }

    /** Why a scanned code can't be booked as opening stock, or null when it can. */
    private static String initialRefusal(Warehouse warehouse, JSONObject code, String orgid) {
        if (code == null) return "数码不存在";
        String status = code.getString("status");
        if ("init".equals(status)) {
            if ("box".equals(code.getString("kind"))) {
                for (JSONObject bottle : warehouse.bottlesOf(code.getString("code"))) {
                    if (!"init".equals(bottle.getString("status"))) return "箱内瓶码已入库，请逐瓶扫码";
                }
            }
            return null;
        }
        if ("order".equals(status)) return "数码在途，请通过订单收货";
        if ("sold".equals(status)) return "数码已出库售出";
        return orgid.equals(code.getString("orgid")) ? "数码已在本单位库存" : "数码已在其他单位库存";
    }

    /**
     * No-code other inbound (其他入库): products by cases and bottles, checked per line; the goods go in as a
     * completed other-in order (600/660) with its bill. A submit is taken once per soloCode.
     */
    private static JSONObject otherIn(Store store, Warehouse warehouse, Request r) throws Api.Failure {
        String orgid = r.user.getString("orgid");
        long saveOrSubmit = r.intParam("isSubmit", 2);
        String solo = submittedOnce(store, orgid, r.param("soloCode", ""));
        JSONArray items = noCodeItems(store, r.param("prolist", "[]"), saveOrSubmit);
        JSONObject order = new Warehouse(store).receivedOrder("QT", "600", "660", orgid, orgid, items);
        order.put("iscode", 0);
        String remark = decoded(r.param("remark", ""));
        order.put("remark", remark);
        JSONObject bill = warehouse.bill("in", "600", r.user, null, items, Collections.<String>emptyList());
        bill.put("orderId", order.getString("orderId"));
        bill.put("orderNo", order.getString("orderNo"));
        bill.put("soloCode", solo);
        bill.put("remark", remark);
        return stored(warehouse, bill, saveOrSubmit);
    }

    /**
     * No-code return (销售退货 410/440, the 42's 310, 分销退货 250): products by cases and bottles come back from the
     * returning unit as a stored return order with its bill. A submit is taken once per soloCode.
     */
    private static JSONObject noCodeReturn(Store store, Warehouse warehouse, Request r) throws Api.Failure {
        String orgid = r.user.getString("orgid");
        if (!orgid.equals(r.param("targetId"))) throw new Api.Failure(Api.ERROR, "入库单位与当前用户不符");
        String source = r.param("sourceId", "");
        if (source.isEmpty() || warehouse.org(source) == null) throw new Api.Failure(Api.ERROR, "请选择退货单位");
        String type = r.param("inventoryType", "");
        if (!Arrays.asList("410", "440", "310", "250").contains(type)) throw new Api.Failure(Api.ERROR, "单据类型错误");
        long saveOrSubmit = r.intParam("isSubmit", 2);
        String solo = submittedOnce(store, orgid, r.param("soloCode", ""));
        JSONArray items = noCodeItems(store, r.param("prolist", "[]"), saveOrSubmit);
        String orderType = "250".equals(type) ? "200" : "400";
        JSONObject order = new Warehouse(store).receivedOrder("TH", orderType, type, source, orgid, items);
        order.put("iscode", 0);
        order.put("ydId", r.param("ywId"));
        String remark = decoded(r.param("remark", ""));
        order.put("remark", remark);
        JSONObject bill = warehouse.bill("in", orderType, r.user, source, items, Collections.<String>emptyList());
        bill.put("orderId", order.getString("orderId"));
        bill.put("orderNo", order.getString("orderNo"));
        bill.put("soloCode", solo);
        bill.put("remark", remark);
        JSONObject result = stored(warehouse, bill, saveOrSubmit);
        result.put("target", warehouse.orgName(source));
        return result;
    }

    /** The soloCode of a submit, refused when a bill of the organisation was already made with it. */
    private static String submittedOnce(Store store, String orgid, String solo) throws Api.Failure {
        for (Object o : store.list("bills")) {
            JSONObject bill = (JSONObject) o;
            if (!solo.isEmpty() && solo.equals(bill.getString("soloCode")) && orgid.equals(bill.getString("orgid"))) {
                throw new Api.Failure(Api.ERROR, "该单据已提交，请勿重复提交");
            }
        }
        return solo;
    }

    /** The reply to a stored no-code submit (OutWarehouseBean). */
    private static JSONObject stored(Warehouse warehouse, JSONObject bill, long saveOrSubmit) {
        JSONObject result = new JSONObject(true);
        result.put("orderid", bill.getString("billNo"));
        result.put("saveOrSubmit", saveOrSubmit);
        result.put("date", bill.getString("date"));
        result.put("goodscount", Warehouse.totalBottles(bill.getJSONArray("items")) + "瓶");
        result.put("dealer", warehouse.orgName(bill.getString("orgid")));
        result.put("status", "已入库");
        return result;
    }

    /**
     * The product lines of a no-code submit ("prolist": productId, box, bar) as bottle counts per product code;
     * an unknown product, a count that is not a whole number >= 0, or a line of no goods is refused with code 3
     * and the causes the screen lists.
     */
    private static JSONArray noCodeItems(Store store, String prolist, long saveOrSubmit) throws Api.Failure {
        JSONArray lines;
        try {
            lines = JSON.parseArray(prolist);
        } catch (JSONException e) {
            lines = null;
        }
        if (lines == null || lines.isEmpty()) throw new Api.Failure(Api.ERROR, "还未添加产品");
        Map<String, Integer> counts = new LinkedHashMap<>();
        JSONArray causes = new JSONArray();
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            JSONObject product = null;
            for (Object p : store.list("products")) {
                if (((JSONObject) p).getString("productId").equals(line.getString("productId"))) product = (JSONObject) p;
            }
            String cause = null;
            int bottles = 0;
            if (product == null) {
                cause = "产品不存在，请重新选择产品";
            } else {
                try {
                    int box = Integer.parseInt(String.valueOf(line.getString("box")).trim());
                    int bar = Integer.parseInt(String.valueOf(line.getString("bar")).trim());
                    bottles = box * product.getIntValue("bottlesPerBox") + bar;
                    if (box < 0 || bar < 0) cause = product.getString("productName") + "数量不能为负数";
                    else if (bottles == 0) cause = product.getString("productName") + "入库数量必须大于0";
                } catch (NumberFormatException e) {
                    cause = product.getString("productName") + "数量须为整数";
                }
            }
            if (cause != null) {
                JSONObject error = new JSONObject(true);
                error.put("cause", cause);
                causes.add(error);
            } else {
                counts.merge(product.getString("productCode"), bottles, Integer::sum);
            }
        }
        if (!causes.isEmpty()) {
            JSONObject data = new JSONObject(true);
            data.put("saveOrSubmit", saveOrSubmit);
            data.put("errorproducts", causes);
            throw new Api.Failure(Api.ERROR_WITH_DATA, saveOrSubmit == 1 ? "保存失败" : "入库失败", data);
        }
        return Warehouse.itemsOf(counts);
    }

    /**
     * Product picker's check list: the products the caller's organisation deals in (in its stock, on its orders
     * or bills); "name" matches name or code; pages of {@link #PAGE}.
     */
    private static JSONArray dealtInProducts(Store store, Warehouse warehouse, Request r) {
        String orgid = r.user.getString("orgid");
        Set<String> scope = new LinkedHashSet<>(warehouse.stock(orgid).keySet());
        for (Object o : store.list("orders")) {
            JSONObject order = (JSONObject) o;
            if (orgid.equals(order.getString("buyerOrgId")) || orgid.equals(order.getString("sellerOrgId"))) {
                for (Object item : order.getJSONArray("items")) scope.add(((JSONObject) item).getString("productCode"));
            }
        }
        for (Object o : store.list("bills")) {
            JSONObject bill = (JSONObject) o;
            if (orgid.equals(bill.getString("orgid"))) {
                for (Object item : bill.getJSONArray("items")) scope.add(((JSONObject) item).getString("productCode"));
            }
        }
        String name = decoded(r.param("name", "")).trim().toLowerCase();
        JSONArray found = new JSONArray();
        for (Object o : store.list("products")) {
            JSONObject product = (JSONObject) o;
            if (!scope.contains(product.getString("productCode"))) continue;
            if (!name.isEmpty() && !product.getString("productName").toLowerCase().contains(name)
                    && !product.getString("productCode").toLowerCase().contains(name)) continue;
            JSONObject row = new JSONObject(true);
            row.put("productId", product.getIntValue("productId"));
            row.put("productname", product.getString("productName"));
            found.add(row);
        }
        return page(found, r.intParam("pageindex", 1));
    }

    /** The rows of the 1-based page. */
    private static JSONArray page(JSONArray rows, int page) {
        JSONArray slice = new JSONArray();
        for (int i = Math.max(0, (page - 1) * PAGE); i < Math.min(rows.size(), page * PAGE); i++) slice.add(rows.get(i));
        return slice;
    }

    /** Text the app URL-encodes itself before sending (search words, remarks), as typed. */
    private static String decoded(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
