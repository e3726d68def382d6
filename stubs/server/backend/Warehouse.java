// Part of the backend stand-in (see Backend): the goods model every in/out, stock and report call shares.
// Codes: one per case ("box", 27 digits) and per bottle ("bottle", 18 digits, with the case it sits in); each
// is held by an organisation (orgid) with a status: "stock" (in its warehouse), "order" (on an order sent to
// another organisation, not received yet) or "sold" (left the chain). Orders go between organisations
// (sellerOrgId → buyerOrgId); bills are the warehouse documents the app submits (direction "in" or "out").
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class Warehouse {
    /** The prefix the printed codes carry; the app sends codes with or without it. */
    public static final String CODE_URL = "http://e.acme.example/?c=";

    private final Store store;

    public Warehouse(Store store) {
        this.store = store;
    }

    /** Expands the seed's cases into one code per case and bottle. */
    static void expandCases(Store store) {
        JSONArray codes = store.list("codes");
        for (Object o : store.list("cases")) {
            JSONObject c = (JSONObject) o;
            JSONObject product = store.find("products", "productCode", c.getString("productCode"));
            codes.add(code(c.getString("box"), "box", c, null));
            long first = Long.parseLong(c.getString("firstBottle"));
            for (int i = 0; i < product.getIntValue("bottlesPerBox"); i++) {
                codes.add(code(String.format("%018d", first + i), "bottle", c, c.getString("box")));
            }
        }
        store.data.remove("cases");
    }

    private static JSONObject code(String code, String kind, JSONObject c, String box) {
        JSONObject item = new JSONObject(true);
        item.put("code", code);
        item.put("kind", kind);
        item.put("productCode", c.getString("productCode"));
        item.put("box", box);
        item.put("orgid", c.getString("orgid"));
        item.put("status", c.getString("status"));
        item.put("orderId", c.getString("orderId"));
        return item;
    }

    /** The code without the printed URL prefix. */
    public static String plain(String code) {
        if (code == null) return null;
        String trimmed = code.trim();
        return trimmed.startsWith(CODE_URL) ? trimmed.substring(CODE_URL.length()) : trimmed;
    }

    public JSONObject code(String code) {
        return store.find("codes", "code", plain(code));
    }

    public JSONObject product(String productCode) {
        return store.find("products", "productCode", productCode);
    }

    public JSONObject org(String orgid) {
        return store.find("orgs", "orgid", orgid);
    }

    public String orgName(String orgid) {
        JSONObject org = org(orgid);
        return org == null ? "" : org.getString("orgName");
    }

    /** The bottles in a case. */
    public List<JSONObject> bottlesOf(String box) {
        List<JSONObject> bottles = new ArrayList<>();
        for (Object o : store.list("codes")) {
            JSONObject code = (JSONObject) o;
            if (plain(box).equals(code.getString("box"))) bottles.add(code);
        }
        return bottles;
    }

    /** Bottles a code stands for: a case counts as all its bottles. */
    public int bottles(JSONObject code) {
        return "box".equals(code.getString("kind")) ? product(code.getString("productCode")).getIntValue("bottlesPerBox") : 1;
    }

    /** The codes the list names, each once, a case with its bottles; unknown codes are left out. */
    public List<JSONObject> withBottles(Collection<String> codes) {
        LinkedHashSet<JSONObject> all = new LinkedHashSet<>();
        for (String c : codes) {
            JSONObject code = code(c);
            if (code == null) continue;
            all.add(code);
            if ("box".equals(code.getString("kind"))) all.addAll(bottlesOf(code.getString("code")));
        }
        return new ArrayList<>(all);
    }

    /** Bottles in stock at the organisation, by product code. */
    public Map<String, Integer> stock(String orgid) {
        Map<String, Integer> stock = new LinkedHashMap<>();
        for (Object o : store.list("codes")) {
            JSONObject code = (JSONObject) o;
            if (orgid.equals(code.getString("orgid")) && "stock".equals(code.getString("status"))
                    && "bottle".equals(code.getString("kind"))) {
                stock.merge(code.getString("productCode"), 1, Integer::sum);
            }
        }
        return stock;
    }

    /** Per-product bottle counts of the codes given (cases counted by their bottles, each bottle once). */
    public JSONArray items(Collection<String> codes) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject code : withBottles(codes)) {
            if ("bottle".equals(code.getString("kind"))) counts.merge(code.getString("productCode"), 1, Integer::sum);
        }
        return itemsOf(counts);
    }

    /** The bill or order items of per-product bottle counts. */
    public static JSONArray itemsOf(Map<String, Integer> counts) {
        JSONArray items = new JSONArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("productCode", e.getKey());
            item.put("num", e.getValue());
            items.add(item);
        }
        return items;
    }

    /** Bottles of all the items together. */
    public static int totalBottles(JSONArray items) {
        int n = 0;
        for (Object o : items) n += ((JSONObject) o).getIntValue("num");
        return n;
    }

    /** Hands the codes (and a case's bottles) to the organisation with the status. */
    public void move(Collection<String> codes, String orgid, String status, String orderId) {
        for (JSONObject code : withBottles(codes)) {
            code.put("orgid", orgid);
            code.put("status", status);
            code.put("orderId", orderId);
        }
    }

    /** Records a warehouse bill and returns it; numbers run per day, e.g. RK20261215001 / CK20261215001. */
    public JSONObject bill(String direction, String orderType, JSONObject user, String targetOrgId,
                           JSONArray items, Collection<String> codes) {
        JSONArray bills = store.list("bills");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String prefix = ("in".equals(direction) ? "RK" : "CK") + day;
        int n = 1;
        long lastId = 70000;
        for (Object o : bills) {
            String billNo = ((JSONObject) o).getString("billNo");
            if (billNo.matches(prefix + "\\d+")) n = Math.max(n, Integer.parseInt(billNo.substring(prefix.length())) + 1);
            lastId = Math.max(lastId, ((JSONObject) o).getLongValue("billId"));
        }
        JSONObject bill = new JSONObject(true);
        bill.put("billId", String.valueOf(lastId + 1));
        bill.put("billNo", prefix + String.format("%03d", n));
        bill.put("direction", direction);
        bill.put("orderType", orderType);
        bill.put("orgid", user.getString("orgid"));
        bill.put("targetOrgId", targetOrgId);
        bill.put("operator", user.getString("name"));
        bill.put("date", now());
        bill.put("status", "1");
        bill.put("items", items);
        bill.put("codes", new JSONArray(new ArrayList<>(codes)));
        bills.add(bill);
        return bill;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The id of a new order, 90001 and up: above every stored order's and every id handed out before, so that a
     * removed order's id, and the number made from it, is not given again.
     */
    public long nextOrderId() {
        long id = Math.max(90000, store.data.getLongValue("lastOrderId"));
        for (Object o : store.list("orders")) {
            try {
                id = Math.max(id, Long.parseLong(((JSONObject) o).getString("orderId")));
            } catch (NumberFormatException ignored) {
                // ids of other shapes don't take part in the numbering
            }
        }
        store.data.put("lastOrderId", id + 1);
        return id + 1;
    }

    /** A new order between the organisations, stored in full (status "5"); numbers run per prefix and day. */
    public JSONObject receivedOrder(String prefix, String orderType, String typeDetail,
                                    String sellerOrgId, String buyerOrgId, JSONArray items) {
        JSONArray orders = store.list("orders");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int n = 1;
        for (Object o : orders) {
            if (String.valueOf(((JSONObject) o).getString("orderNo")).startsWith(prefix + day)) n++;
        }
        JSONObject order = new JSONObject(true);
        order.put("orderId", String.valueOf(nextOrderId()));
        order.put("orderNo", prefix + day + String.format("%03d", n));
        order.put("orderType", orderType);
        order.put("typeDetail", typeDetail);
        order.put("signStatus", "1");
        order.put("status", "5");
        order.put("sellerOrgId", sellerOrgId);
        order.put("buyerOrgId", buyerOrgId);
        order.put("createDate", Warehouse.now());
        order.put("inEndDate", Warehouse.now());
        order.put("items", items);
        orders.add(order);
        return order;
    }
}
