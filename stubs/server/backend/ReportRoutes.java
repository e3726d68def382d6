// Part of the backend stand-in (see Backend): stock and ledger reports and the inspector's views of dealers.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The ledgers are computed from what the store holds: an organisation's inflow is its "in" bills
 * (signed) plus the orders sent to it and not signed yet; its outflow is its "out" bills, shipped
 * while any of their codes is still on the way and received after. Stock is the codes it holds in
 * stock plus the bills without codes, taken back to the deadline by undoing the bills after it.
 * Organisations are known to the app by their code: the orgid, or for the own stock the user name
 * the app keeps.
 */
final class ReportRoutes {
    private static final List<String> DEALER_TYPES = Arrays.asList("40", "42", "43");
    private static final String[] IN_TYPES = {"", "调货入库", "采购入库", "其他入库", "调整入库", "期初入库", "", "", "转库入库"};
    private static final String[] OUT_TYPES = {"", "调货出库", "销售出库", "其他出库", "调整出库", "", "", "", "转库出库"};

    private ReportRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        Warehouse warehouse = new Warehouse(store);
        backend.route("/precision/pc/bills/selectdealerlistdata", r -> {
            inspectorOnly(r);
            List<JSONObject> dealers = new ArrayList<>();
            String keyword = decoded(r.param("keyword"));
            for (Object o : store.list("orgs")) {
                JSONObject org = (JSONObject) o;
                if (DEALER_TYPES.contains(org.getString("orgType")) && matches(org, keyword)) dealers.add(dealer(org));
            }
            return paged(dealers, "list", r.intParam("page", 1), r.intParam("pageSize", 30));
        });
        backend.route("/precision/app/getInspectionSummaryDealer", r -> {
            inspectorOnly(r);
            boolean out = "1".equals(r.param("inOrOut"));
            String keyword = decoded(r.param("keyword"));
            Map<String, JSONObject> units = new LinkedHashMap<>();
            for (JSONObject entry : ledger(store, warehouse, out, null)) {
                JSONObject org = warehouse.org(entry.getString("opposite"));
                if (org != null && matches(org, keyword)) units.put(org.getString("orgid"), dealer(org));
            }
            return paged(new ArrayList<>(units.values()), "dealer", r.intParam("page", 1), r.intParam("pageSize", 30));
        });
        backend.route("/precision/app/choice/queryDealerStoreInfoList", r -> {
            inspectorOnly(r);
            String keyword = decoded(r.param("keyWord"));
            List<JSONObject> stores = new ArrayList<>();
            for (Object o : store.list("orgs")) {
                JSONObject org = (JSONObject) o;
                if (!DEALER_TYPES.contains(org.getString("orgType")) || !matches(org, keyword)) continue;
                JSONObject item = new JSONObject(true);
                item.put("code", org.getString("orgid"));
                item.put("name", org.getString("orgName"));
                stores.add(item);
            }
            return new JSONArray(new ArrayList<>(page(stores, r.intParam("pageIndex", 1), 10)));
        });
        backend.route("/precision/app/getSellersBuyersForDealerApp", r -> {
            boolean out = "1".equals(r.param("inOrOut"));
            // the seller is the other side on inflow and the own side on outflow
            boolean wantOpposite = "0".equals(r.require("sellerOrBuyer")) != out;
            Map<String, JSONObject> units = new LinkedHashMap<>();
            for (JSONObject entry : ledger(store, warehouse, out, r.user.getString("orgid"))) {
                String id = entry.getString(wantOpposite ? "opposite" : "owner");
                if (id == null) continue;
                JSONObject unit = new JSONObject(true);
                unit.put("code", id);
                unit.put("name", warehouse.orgName(id));
                units.put(id, unit);
            }
            JSONObject reply = new JSONObject(true);
            reply.put("sellersOrBuyers", new ArrayList<>(units.values()));
            return reply;
        });
        backend.route("/precision/app/inOrOutSummary", r -> {
            boolean out = "1".equals(r.param("inOrOut"));
            String ownCode = r.param(out ? "outDealerCode" : "inStoreCode", "");
            String owner;
            if (inspector(r.user)) {
                if (ownCode.isEmpty()) throw new Api.Failure(Api.ERROR, "请选择经销商");
                JSONObject org = warehouse.org(ownCode);
                if (org == null) throw new Api.Failure(Api.ERROR, "经销商不存在");
                owner = org.getString("orgid");
            } else {
                owner = r.user.getString("orgid");
            }
            String opposite = r.param(out ? "inStoreCode" : "outDealerCode", "");
            String orderNo = r.param("orderNo", "").trim();
            String status = r.param("status", "");
            String type = r.param("orderType", "");
            String productId = r.param("productId", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject entry : ledger(store, warehouse, out, owner)) {
                if (!opposite.isEmpty() && !opposite.equals(entry.getString("opposite"))) continue;
                if (!orderNo.isEmpty() && !entry.getString("no").contains(orderNo)) continue;
                if (!status.isEmpty() && !status.equals(entry.getString("status"))) continue;
                if (!type.isEmpty() && !type.equals(category(entry.getString("orderType")))) continue;
                if (!productId.isEmpty() && !hasProduct(warehouse, entry, productId)) continue;
                if (!within(entry.getString("outDate"), r.param("outStartTime", ""), r.param("outEndTime", ""))) continue;
                if (!within(entry.getString("inDate"), r.param("inStartTime", ""), r.param("inEndTime", ""))) continue;
                rows.add(orderInfo(warehouse, entry, out));
            }
            return paged(rows, "list", r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        backend.route("/precision/app/inOrOutFlow", r -> {
            boolean out = "1".equals(r.param("inOrOut"));
            String orderNo = r.require("orderNo");
            JSONObject found = null;
            for (JSONObject entry : ledger(store, warehouse, out, inspector(r.user) ? null : r.user.getString("orgid"))) {
                if (orderNo.equals(entry.getString("no"))) found = entry;
            }
            if (found == null) throw new Api.Failure(Api.ERROR, "单据不存在");
            List<JSONObject> lines = new ArrayList<>();
            boolean received = "5".equals(found.getString("status"));
            for (Object o : found.getJSONArray("items")) {
                JSONObject item = (JSONObject) o;
                JSONObject product = warehouse.product(item.getString("productCode"));
                int num = item.getIntValue("num");
                JSONObject line = new JSONObject(true);
                line.put("orderNo", orderNo);
                line.put("productId", product.getLongValue("productId"));
                line.put("productName", product.getString("productName"));
                line.put("productPacking", product.getIntValue("bottlesPerBox"));
                line.put("productUnitPrice", price(product).intValue());
                line.put("productBarnum", num);
                line.put("productBoxnum", boxes(product, num));
                line.put("productTotalPrice", price(product).multiply(BigDecimal.valueOf(num)).intValue());
                line.put("productRealBarnum", received ? num : 0);
                line.put("productRealBoxnum", received ? boxes(product, num) : 0);
                line.put("orderStatusDesc", statusDesc(out, found.getString("status")));
                lines.add(line);
            }
            return paged(lines, "list", r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        backend.route("/precision/app/getStockList", r -> {
            String code = r.require("ssOwnerCode");
            JSONObject org = warehouse.org(code);
            if (org == null && store.user(code) != null) org = warehouse.org(store.user(code).getString("orgid"));
            if (org == null) throw new Api.Failure(Api.ERROR, "经销商不存在");
            if (!inspector(r.user) && !org.getString("orgid").equals(r.user.getString("orgid"))) {
                throw new Api.Failure(Api.ERROR, "无权查看其他经销商的库存");
            }
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setLenient(false);
            String deadline;
            try {
                deadline = day.format(day.parse(r.param("deadLine", day.format(new Date()))));
            } catch (ParseException e) {
                throw new Api.Failure(Api.ERROR, "截止日期格式不正确");
            }
            return stock(store, warehouse, org, deadline, r.param("warehouseCode", ""),
                    r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        backend.route("/precision/m/orders/getProductList", r -> {
            String name = decoded(r.param("name"));
            List<JSONObject> products = new ArrayList<>();
            for (Object o : store.list("products")) {
                JSONObject product = (JSONObject) o;
                if (!name.isEmpty() && !product.getString("productName").contains(name)
                        && !product.getString("productCode").equalsIgnoreCase(name)
                        && !product.getString("productId").equals(name)) continue;
                JSONObject item = new JSONObject(true);
                item.put("productId", product.getIntValue("productId"));
                item.put("productname", product.getString("productName"));
                products.add(item);
            }
            return new JSONArray(new ArrayList<>(page(products, r.intParam("pageindex", 1), 10)));
        });
    }

    private static boolean inspector(JSONObject user) {
        return "0".equals(user.getString("orgType"));
    }

    private static void inspectorOnly(Request r) throws Api.Failure {
        if (!inspector(r.user)) throw new Api.Failure(Api.ERROR, "仅稽查人员可查看经销商信息");
    }

    /** The app sends search words already URL-encoded once. */
    private static String decoded(String text) {
        if (text == null) return "";
        try {
            return URLDecoder.decode(text, "UTF-8").trim();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text.trim();
        }
    }

    private static boolean matches(JSONObject org, String keyword) {
        return keyword.isEmpty() || org.getString("orgid").contains(keyword) || org.getString("orgName").contains(keyword);
    }

    private static JSONObject dealer(JSONObject org) {
        JSONObject dealer = new JSONObject(true);
        dealer.put("id", org.getLongValue("orgid"));
        dealer.put("crmCode", org.getString("orgid"));
        dealer.put("dealerstoreName", org.getString("orgName"));
        dealer.put("dealerstoreType", org.getIntValue("orgType"));
        dealer.put("orgId", org.getString("orgid"));
        return dealer;
    }

    private static <T> List<T> page(List<T> all, int page, int pageSize) {
        int size = Math.max(pageSize, 1);
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(from + size, all.size()));
    }

    /** {listName: the page's rows, pageBean: {page, pageSize, count, pages}}. */
    private static JSONObject paged(List<JSONObject> all, String listName, int page, int pageSize) {
        int size = Math.max(pageSize, 1);
        JSONObject pageBean = new JSONObject(true);
        pageBean.put("page", page);
        pageBean.put("pageSize", size);
        pageBean.put("count", all.size());
        pageBean.put("pages", (all.size() + size - 1) / size);
        JSONObject reply = new JSONObject(true);
        reply.put(listName, new ArrayList<>(page(all, page, size)));
        reply.put("pageBean", pageBean);
        return reply;
    }

    /**
     * One direction of the ledger, newest first, of one organisation (or of all when owner is null):
     * entries {no, orderType, owner, opposite, outDate, inDate, status "4"|"5", items, transceiverType}.
     */
    private static List<JSONObject> ledger(Store store, Warehouse warehouse, boolean out, String owner) {
        List<JSONObject> entries = new ArrayList<>();
        for (Object o : store.list("bills")) {
            JSONObject bill = (JSONObject) o;
            if (!(out ? "out" : "in").equals(bill.getString("direction"))) continue;
            if (owner != null && !owner.equals(bill.getString("orgid"))) continue;
            JSONObject entry = new JSONObject(true);
            entry.put("no", bill.getString("billNo"));
            entry.put("orderType", bill.getString("orderType"));
            entry.put("owner", bill.getString("orgid"));
            entry.put("opposite", bill.getString("targetOrgId"));
            entry.put("items", bill.getJSONArray("items"));
            entry.put("transceiverType", bill.getString("transceiverType"));
            if (out) {
                entry.put("outDate", bill.getString("date"));
                boolean onTheWay = false;
                for (JSONObject code : warehouse.withBottles(codes(bill))) {
                    onTheWay |= "order".equals(code.getString("status"));
                }
                entry.put("status", onTheWay ? "4" : "5");
                if (!onTheWay) {
                    JSONObject in = matching(store, bill, "in");
                    entry.put("inDate", in != null ? in.getString("date") : null);
                }
            } else {
                JSONObject shipped = matching(store, bill, "out");
                JSONObject order = store.find("orders", "orderId", bill.getString("orderId"));
                entry.put("outDate", shipped != null ? shipped.getString("date")
                        : order != null ? order.getString("createDate") : bill.getString("date"));
                entry.put("inDate", bill.getString("date"));
                entry.put("status", "5");
            }
            entries.add(entry);
        }
        if (!out) {
            for (Object o : store.list("orders")) {
                JSONObject order = (JSONObject) o;
                if (!"0".equals(order.getString("signStatus"))) continue;
                if (owner != null && !owner.equals(order.getString("buyerOrgId"))) continue;
                JSONObject entry = new JSONObject(true);
                entry.put("no", order.getString("orderNo"));
                entry.put("orderType", order.getString("orderType"));
                entry.put("owner", order.getString("buyerOrgId"));
                entry.put("opposite", order.getString("sellerOrgId"));
                entry.put("items", order.getJSONArray("items"));
                entry.put("outDate", order.getString("createDate"));
                entry.put("status", "4");
                entries.add(entry);
            }
        }
        entries.sort((a, b) -> b.getString("outDate").compareTo(a.getString("outDate")));
        return entries;
    }

    private static List<String> codes(JSONObject bill) {
        JSONArray codes = bill.getJSONArray("codes");
        return codes == null ? Collections.<String>emptyList() : codes.toJavaList(String.class);
    }

    /** The other side's bill of the same goods: an out bill shipped to this in bill's org, or the reverse. */
    private static JSONObject matching(Store store, JSONObject bill, String direction) {
        List<String> codes = codes(bill);
        JSONObject found = null;
        for (Object o : store.list("bills")) {
            JSONObject other = (JSONObject) o;
            if (!direction.equals(other.getString("direction"))
                    || !Objects.equals(bill.getString("orgid"), other.getString("targetOrgId"))
                    || !Objects.equals(bill.getString("targetOrgId"), other.getString("orgid"))
                    || Collections.disjoint(codes, codes(other))) continue;
            boolean before = other.getString("date").compareTo(bill.getString("date")) <= 0;
            if ("out".equals(direction) == before) found = other;
        }
        return found;
    }

    /** The report's bill category (the filter's codes) of an order type: 300 purchase/sale, 200 transfer, 500 opening. */
    private static String category(String orderType) {
        if (orderType == null || orderType.isEmpty()) return "3";
        switch (orderType.charAt(0)) {
            case '3':
                return "2";
            case '2':
                return "1";
            case '5':
                return "5";
            default:
                return "3";
        }
    }

    private static String statusDesc(boolean out, String status) {
        if (out) return "4".equals(status) ? "已发货" : "已收货";
        return "4".equals(status) ? "待签收" : "已签收";
    }

    private static boolean hasProduct(Warehouse warehouse, JSONObject entry, String productId) {
        for (Object o : entry.getJSONArray("items")) {
            JSONObject product = warehouse.product(((JSONObject) o).getString("productCode"));
            if (product != null && productId.equals(product.getString("productId"))) return true;
        }
        return false;
    }

    /** Whether the date's day lies in [start, end]; either bound may be empty. A missing date fails a set bound. */
    private static boolean within(String date, String start, String end) {
        if (start.isEmpty() && end.isEmpty()) return true;
        if (date == null) return false;
        String day = date.substring(0, 10);
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static JSONObject orderInfo(Warehouse warehouse, JSONObject entry, boolean out) {
        JSONObject info = new JSONObject(true);
        String category = category(entry.getString("orderType"));
        String status = entry.getString("status");
        int num = 0;
        double boxNum = 0;
        BigDecimal total = BigDecimal.ZERO;
        JSONArray products = new JSONArray();
        for (Object o : entry.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject product = warehouse.product(item.getString("productCode"));
            int n = item.getIntValue("num");
            num += n;
            boxNum += boxes(product, n);
            total = total.add(price(product).multiply(BigDecimal.valueOf(n)));
            JSONObject line = new JSONObject(true);
            line.put("productId", product.getString("productId"));
            line.put("productName", product.getString("productName"));
            products.add(line);
        }
        boolean received = "5".equals(status);
        info.put("inOrOut", out ? "1" : "0");
        info.put("orderNo", entry.getString("no"));
        info.put("orderType", entry.getString("orderType"));
        info.put("orderTypeDesc", (out ? OUT_TYPES : IN_TYPES)[Integer.parseInt(category)]);
        info.put("orderStatus", status);
        info.put("orderStatusDesc", statusDesc(out, status));
        info.put("outDate", millis(entry.getString("outDate")));
        info.put("outDateDesc", entry.getString("outDate"));
        info.put("inDate", millis(entry.getString("inDate")));
        info.put("inDateDesc", entry.getString("inDate") == null ? "" : entry.getString("inDate"));
        info.put("ssOwnerCode", entry.getString("owner"));
        info.put("ssOwnerName", warehouse.orgName(entry.getString("owner")));
        info.put("ssOppositeCode", entry.getString("opposite"));
        info.put("ssOppositeName", warehouse.orgName(entry.getString("opposite")));
        if (!products.isEmpty()) {
            info.put("productId", products.getJSONObject(0).getLongValue("productId"));
            info.put("productName", products.getJSONObject(0).getString("productName"));
        }
        info.put("totalNum", num);
        info.put("totalBoxNum", round(boxNum));
        info.put("totalPrice", total.intValue());
        info.put("totalRealNum", received ? num : 0);
        info.put("totalRealBoxNum", received ? round(boxNum) : 0);
        info.put("totalRealPrice", received ? total.intValue() : 0);
        info.put("snapShotInventoryFlowVos", products);
        info.put("transceiverType", entry.getString("transceiverType"));
        return info;
    }

    private static long millis(String date) {
        if (date == null) return 0;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static BigDecimal price(JSONObject product) {
        return new BigDecimal(product.getString("price"));
    }

    private static double boxes(JSONObject product, int bottles) {
        return round((double) bottles / product.getIntValue("bottlesPerBox"));
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The organisation's stock by product at the end of the deadline's day, in the warehouse asked
     * ("" all, "1" standard, "2" sealed: a code's "warehouse", standard when unset; goods without
     * codes are standard), with what is on the way to it on orders made by then.
     */
    private static JSONObject stock(Store store, Warehouse warehouse, JSONObject org, String deadline,
                                    String warehouseCode, int page, int pageSize) {
        String orgid = org.getString("orgid");
        boolean standard = warehouseCode.isEmpty() || "1".equals(warehouseCode);
        Map<String, Integer> stock = new LinkedHashMap<>();
        for (Object o : store.list("codes")) {
            JSONObject code = (JSONObject) o;
            if (orgid.equals(code.getString("orgid")) && "stock".equals(code.getString("status"))
                    && "bottle".equals(code.getString("kind")) && inWarehouse(code, warehouseCode)) {
                stock.merge(code.getString("productCode"), 1, Integer::sum);
            }
        }
        for (Object o : store.list("bills")) {
            JSONObject bill = (JSONObject) o;
            if (!orgid.equals(bill.getString("orgid"))) continue;
            boolean in = "in".equals(bill.getString("direction"));
            boolean after = bill.getString("date").substring(0, 10).compareTo(deadline) > 0;
            List<String> codes = codes(bill);
            if (codes.isEmpty()) {
                // goods without codes count by the bill; a bill after the deadline is not counted yet
                if (!standard || after) continue;
                for (Object i : bill.getJSONArray("items")) {
                    JSONObject item = (JSONObject) i;
                    stock.merge(item.getString("productCode"), in ? item.getIntValue("num") : -item.getIntValue("num"), Integer::sum);
                }
            } else if (after) {
                // undo a coded bill after the deadline: its goods came in later, or went out later
                for (JSONObject code : warehouse.withBottles(codes)) {
                    if ("bottle".equals(code.getString("kind")) && inWarehouse(code, warehouseCode)) {
                        stock.merge(code.getString("productCode"), in ? -1 : 1, Integer::sum);
                    }
                }
            }
        }
        Map<String, Integer> onOrder = new LinkedHashMap<>();
        for (Object o : store.list("orders")) {
            JSONObject order = (JSONObject) o;
            if (!standard || !orgid.equals(order.getString("buyerOrgId")) || !"0".equals(order.getString("signStatus"))
                    || order.getString("createDate").substring(0, 10).compareTo(deadline) > 0) continue;
            for (Object i : order.getJSONArray("items")) {
                JSONObject item = (JSONObject) i;
                onOrder.merge(item.getString("productCode"), item.getIntValue("num"), Integer::sum);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        int bottles = 0, onOrderBottles = 0, onOrderBoxes = 0;
        double boxNum = 0;
        BigDecimal value = BigDecimal.ZERO, onOrderValue = BigDecimal.ZERO;
        for (Object o : store.list("products")) {
            JSONObject product = (JSONObject) o;
            int n = stock.getOrDefault(product.getString("productCode"), 0);
            int m = onOrder.getOrDefault(product.getString("productCode"), 0);
            if (n == 0 && m == 0) continue;
            BigDecimal price = price(product);
            JSONObject row = new JSONObject(true);
            row.put("productId", product.getLongValue("productId"));
            row.put("productName", product.getString("productName"));
            row.put("productUnitPrice", price.intValue());
            row.put("productBarnum", n);
            row.put("productBoxnum", boxes(product, n));
            row.put("productTotalPrice", price.multiply(BigDecimal.valueOf(n)).longValue());
            row.put("onOrderBarnum", m);
            row.put("onOrderBoxnum", boxes(product, m));
            row.put("onOrderTotalPrice", price.multiply(BigDecimal.valueOf(m)).intValue());
            row.put("ssOwnerCode", orgid);
            row.put("ssOwnerName", org.getString("orgName"));
            rows.add(row);
            bottles += n;
            boxNum += boxes(product, n);
            value = value.add(price.multiply(BigDecimal.valueOf(n)));
            onOrderBottles += m;
            onOrderBoxes += m / product.getIntValue("bottlesPerBox");
            onOrderValue = onOrderValue.add(price.multiply(BigDecimal.valueOf(m)));
        }
        JSONObject total = new JSONObject(true);
        total.put("ssOwnerCode", orgid);
        total.put("ssOwnerName", org.getString("orgName"));
        total.put("productBarnum", bottles);
        total.put("productBoxnum", round(boxNum));
        total.put("productTotalPrice", value.longValue());
        total.put("onOrderBarnum", onOrderBottles);
        total.put("onOrderBoxnum", onOrderBoxes);
        total.put("onOrderTotalPrice", onOrderValue.intValue());
        JSONObject reply = paged(rows, "list", page, pageSize);
        reply.put("total", total);
        return reply;
    }

    private static boolean inWarehouse(JSONObject code, String warehouseCode) {
        return warehouseCode.isEmpty() || warehouseCode.equals(code.getString("warehouse") == null ? "1" : code.getString("warehouse"));
    }
}
