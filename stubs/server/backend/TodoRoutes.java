// Part of the backend stand-in (see Backend): the operations-distribution to-do list and shipping a to-do order.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * To-do orders ("todos" in the store) are operations-distribution orders (运营分货单) made in OA: the seller
 * organisation ships the planned bottles of each product to the buyer. Each item keeps planCount and
 * waitCount (bottles not shipped yet); a shipment lowers waitCount, and the order closes (status "1") and
 * leaves the list when nothing waits any more.
 */
final class TodoRoutes {
    private static final String[] DETAIL_FIELDS = {"shName", "shPhoneNum", "shAddress", "invoiceInfo", "invoiceTitle",
            "invoiceTaxNum", "invoicePhoneNumAndAddress", "invoiceBankAndAccount"};

    private TodoRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        // The open to-do orders the user's organisation has to ship, newest first; oaOrderNum (URL-encoded by the
        // app) filters by part of the OA number or of the receiving unit's name, as the search field asks.
        backend.route("/precision/app/yyfx/getTodoList", r -> {
            String keyword = OutboundRoutes.decoded(r.param("oaOrderNum", "")).toUpperCase();
            Warehouse warehouse = new Warehouse(store);
            List<JSONObject> found = new ArrayList<>();
            for (Object o : store.list("todos")) {
                JSONObject todo = (JSONObject) o;
                if (todo.getString("sellerOrgId").equals(r.user.getString("orgid")) && "0".equals(todo.getString("status"))
                        && (todo.getString("oaOrderNum").toUpperCase().contains(keyword)
                        || warehouse.orgName(todo.getString("buyerOrgId")).contains(keyword))) {
                    found.add(todo);
                }
            }
            found.sort(Comparator.comparing((JSONObject t) -> t.getString("createDate")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject todo : found) list.add(bean(store, todo));
            return list;
        });
        // Consignee and invoice of one of the organisation's to-do orders, by its OA number.
        backend.route("/precision/app/yyfx/getDetailInfo", r -> {
            JSONObject todo = ownTodo(store, r.user, r.require("qhNo"));
            JSONObject detail = new JSONObject(true);
            for (String field : DETAIL_FIELDS) detail.put(field, todo.getString(field));
            return detail;
        });
    }

    /**
     * For the outbound code check (asynchronous/checkCodes, which the shipping screen sends with the to-do's
     * oaOrderNum): why the code can't go on that to-do order's shipment, or null when it can. Null too when
     * oaOrderNum names no to-do order (e.g. it is a seal-deposit bill's number): other rules apply then.
     */
    static String codeError(Store store, JSONObject user, String oaOrderNum, JSONObject code) {
        JSONObject todo = oaOrderNum == null ? null : store.find("todos", "oaOrderNum", oaOrderNum.trim());
        if (todo == null) return null;
        if (!todo.getString("sellerOrgId").equals(user.getString("orgid"))) {
            return "运营分货单" + oaOrderNum + "不是本单位的单据";
        }
        if (!"0".equals(todo.getString("status"))) return "运营分货单" + oaOrderNum + "已发货完毕";
        JSONObject item = item(todo, code.getString("productCode"));
        if (item == null) return "产品不在运营分货单" + oaOrderNum + "中";
        if (item.getIntValue("waitCount") <= 0) return "运营分货单" + oaOrderNum + "中此产品已无未发数量";
        return null;
    }

    /**
     * For the outbound submit (delivery/submitHaveCodeOutStorage): ships a to-do order when the call submits
     * (saveOrSubmit 2) codes with the oaOrderNum of a to-do order. The codes must be in the organisation's
     * stock, of products on the order, and no more bottles of a product than wait; then they go on a transfer
     * order to the buyer, an outbound bill (transfer of the kind 270) is recorded, the waiting counts drop and the to-do order
     * closes once nothing waits. Returns the reply (OutWarehouseBean's fields), or null when the call is no
     * to-do shipment (no such oaOrderNum, or a save): the outbound routes handle it then.
     */
    static JSONObject ship(Store store, Request r) throws Api.Failure {
        String oaOrderNum = r.param("oaOrderNum", "").trim();
        JSONObject todo = store.find("todos", "oaOrderNum", oaOrderNum);
        if (todo == null || !"2".equals(r.param("saveOrSubmit"))) return null;
        todo = ownTodo(store, r.user, oaOrderNum);
        if (!"0".equals(todo.getString("status"))) {
            throw new Api.Failure(Api.ERROR, "运营分货单" + oaOrderNum + "已发货完毕，不能再次发货");
        }
        LinkedHashSet<String> codes = new LinkedHashSet<>();
        for (String entry : r.param("codes", "").split(",")) {
            // Each entry is the code, "s" and its scan index, e.g. 880000000000000000000000004s1.
            int s = entry.lastIndexOf('s');
            String code = Warehouse.plain(s > 0 ? entry.substring(0, s) : entry);
            if (!code.isEmpty()) codes.add(code);
        }
        if (codes.isEmpty()) throw new Api.Failure(Api.ERROR, "请先添加数码");

        Warehouse warehouse = new Warehouse(store);
        String orgid = r.user.getString("orgid");
        List<String> causes = new ArrayList<>();
        for (String c : codes) {
            JSONObject code = warehouse.code(c);
            if (code == null) {
                causes.add("数码" + c + "无效");
            } else if (!orgid.equals(code.getString("orgid")) || !"stock".equals(code.getString("status"))) {
                causes.add("数码" + c + "不在本单位库存中");
            } else {
                String error = codeError(store, r.user, oaOrderNum, code);
                if (error != null) causes.add("数码" + c + error);
            }
        }
        JSONArray items = warehouse.items(codes);
        for (Object o : items) {
            JSONObject shipped = (JSONObject) o;
            JSONObject item = item(todo, shipped.getString("productCode"));
            if (item != null && shipped.getIntValue("num") > item.getIntValue("waitCount")) {
                causes.add(label(warehouse.product(item.getString("productCode"))) + "超出未发数量：本次" + shipped.getIntValue("num")
                        + "瓶，未发" + item.getIntValue("waitCount") + "瓶");
            }
        }
        if (!causes.isEmpty()) {
            JSONArray errorproducts = new JSONArray();
            for (String cause : causes) {
                JSONObject error = new JSONObject(true);
                error.put("cause", cause);
                errorproducts.add(error);
            }
            JSONObject data = new JSONObject(true);
            data.put("errorproducts", errorproducts);
            throw new Api.Failure(Api.ERROR_WITH_DATA, "出库失败", data);
        }

        String buyerOrgId = todo.getString("buyerOrgId");
        JSONObject order = transferOrder(store, orgid, buyerOrgId, oaOrderNum, items, codes);
        order.put("remark", OutboundRoutes.decoded(r.param("remark", "")));
        warehouse.move(codes, orgid, "order", order.getString("orderId"));
        JSONObject bill = warehouse.bill("out", "200", r.user, buyerOrgId, items, codes);
        bill.put("oaOrderNum", oaOrderNum);
        bill.put("orderId", order.getString("orderId"));
        bill.put("typeDetail", "270");
        order.put("outDate", bill.getString("date"));
        order.put("billNo", bill.getString("billNo"));
        boolean waiting = false;
        double cases = 0;
        int bottles = 0;
        for (Object o : items) {
            JSONObject shipped = (JSONObject) o;
            JSONObject item = item(todo, shipped.getString("productCode"));
            item.put("waitCount", item.getIntValue("waitCount") - shipped.getIntValue("num"));
            bottles += shipped.getIntValue("num");
            cases += shipped.getIntValue("num") / (double) bottlesPerBox(warehouse, shipped.getString("productCode"));
        }
        for (Object o : todo.getJSONArray("items")) {
            waiting |= ((JSONObject) o).getIntValue("waitCount") > 0;
        }
        if (!waiting) {
            todo.put("status", "1");
            todo.put("closeDate", bill.getString("date"));
        }
        JSONArray shipments = todo.getJSONArray("shipments");
        if (shipments == null) todo.put("shipments", shipments = new JSONArray());
        shipments.add(order.getString("orderNo"));

        JSONObject reply = new JSONObject(true);
        reply.put("orderid", order.getString("orderNo"));
        reply.put("saveOrSubmit", 2);
        reply.put("date", bill.getString("date"));
        reply.put("goodscount", new BigDecimal(String.valueOf(chests(cases))).stripTrailingZeros().toPlainString()
                + "件(" + bottles + "瓶)");
        reply.put("dealer", warehouse.orgName(orgid));
        reply.put("target", warehouse.orgName(buyerOrgId));
        reply.put("status", bill.getString("status"));
        return reply;
    }

    /** The to-do order of the user's organisation with the OA number, or the server's refusal. */
    private static JSONObject ownTodo(Store store, JSONObject user, String oaOrderNum) throws Api.Failure {
        JSONObject todo = store.find("todos", "oaOrderNum", oaOrderNum);
        if (todo == null || !todo.getString("sellerOrgId").equals(user.getString("orgid"))) {
            throw new Api.Failure(Api.ERROR, "未找到运营分货单" + oaOrderNum);
        }
        return todo;
    }

    private static JSONObject item(JSONObject todo, String productCode) {
        for (Object o : todo.getJSONArray("items")) {
            if (((JSONObject) o).getString("productCode").equals(productCode)) return (JSONObject) o;
        }
        return null;
    }

    /** The shipment as a shipped order from the seller to the buyer (transfer 200 of the kind 270), for the
     *  buyer to receive. */
    private static JSONObject transferOrder(Store store, String sellerOrgId, String buyerOrgId, String oaOrderNum,
                                            JSONArray items, Collection<String> codes) {
        JSONArray orders = store.list("orders");
        long id = new Warehouse(store).nextOrderId();
        String date = Warehouse.now();
        JSONObject order = new JSONObject(true);
        order.put("orderId", String.valueOf(id));
        order.put("orderNo", "DB" + date.substring(0, 10).replace("-", "") + String.format("%04d", id - 90000));
        order.put("orderType", "200");
        order.put("typeDetail", "270");
        order.put("signStatus", "0");
        order.put("status", "0");
        order.put("sellerOrgId", sellerOrgId);
        order.put("buyerOrgId", buyerOrgId);
        order.put("createDate", date);
        order.put("oaOrderNum", oaOrderNum);
        order.put("iscode", 1);
        order.put("codes", new JSONArray(new ArrayList<>(codes)));
        order.put("items", items);
        order.put("version", 1);
        orders.add(order);
        return order;
    }

    /** A to-do order as the app's ToDoListBean reads it. */
    private static JSONObject bean(Store store, JSONObject todo) {
        Warehouse warehouse = new Warehouse(store);
        JSONObject bean = new JSONObject(true);
        for (String field : Arrays.asList("orderNum", "oaOrderNum", "buyerOrgId", "buyerOrgCode", "sellerOrgId", "remark",
                "oaOrderDate", "createDate")) {
            bean.put(field, todo.getString(field));
        }
        bean.put("buyerOrgName", warehouse.orgName(todo.getString("buyerOrgId")));
        bean.put("sellerOrgName", warehouse.orgName(todo.getString("sellerOrgId")));
        Map<String, Integer> stock = warehouse.stock(todo.getString("sellerOrgId"));
        JSONArray products = new JSONArray();
        for (Object o : todo.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            String productCode = item.getString("productCode");
            JSONObject product = warehouse.product(productCode);
            int perBox = product.getIntValue("bottlesPerBox");
            int available = stock.getOrDefault(productCode, 0);
            JSONObject p = new JSONObject(true);
            p.put("productId", productCode);
            p.put("productName", product.getString("productName"));
            p.put("price", Float.parseFloat(product.getString("price")));
            p.put("planCount", item.getIntValue("planCount"));
            p.put("waitCount", item.getIntValue("waitCount"));
            p.put("planChestNum", chests(item.getIntValue("planCount") / (double) perBox));
            p.put("waitChestNum", chests(item.getIntValue("waitCount") / (double) perBox));
            p.put("oaPlanCount", item.getIntValue("planCount"));
            p.put("oaPlanChestNum", chests(item.getIntValue("planCount") / (double) perBox));
            p.put("ncCount", available);
            p.put("ncChestNum", chests(available / (double) perBox));
            p.put("boxnum", perBox);
            products.add(p);
        }
        bean.put("productItems", products);
        return bean;
    }

    private static int bottlesPerBox(Warehouse warehouse, String productCode) {
        return warehouse.product(productCode).getIntValue("bottlesPerBox");
    }

    /** Cases to two decimals, e.g. 1.5 for 9 bottles of a 6-bottle case. */
    private static float chests(double cases) {
        return Math.round(cases * 100) / 100f;
    }

    private static String label(JSONObject product) {
        return "【" + product.getString("productCode") + "】" + product.getString("productName");
    }
}
