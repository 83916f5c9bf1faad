// Part of the shop backend stand-in: the cart, receipt addresses, the user's coupons, and checkout (orders, group start and join).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

class Cart {
    static void register(ShopServer server) {
        seed(server.store);
        server.on("/api/cart/addProduct2cart", Cart::add);
        server.on("/api/cart/findCartItem", r -> {
            Row u = r.user();
            List<Row> lines = r.store.where("cart", x -> x.num("userId") == u.id()).stream().map(c -> line(r.store, u, c)).collect(Collectors.toList());
            return Row.of("cartList", lines, "recommendList", recommend(r.store, u));
        });
        server.on("/api/cart/deleteCartItem", r -> {
            Row u = r.user();
            for (JsonElement e : r.array()) {
                int id = n(e.getAsJsonObject(), "id");
                r.store.table("cart").removeIf(c -> c.id() == id && c.num("userId") == u.id());
            }
            return null;
        });
        server.on("/api/userAddress/listUserAddress", r -> {
            Row u = r.user();
            return r.store.where("address", x -> x.num("userId") == u.id()).stream()
                    .map(a -> a.pick("id", "contact", "sex", "phone", "city", "detail", "defaultStatus")).collect(Collectors.toList());
        });
        server.on("/api/userAddress/addUserAddress", r -> save(r, false));
        server.on("/api/userAddress/updateUserAddress", r -> save(r, true));
        server.on("/api/userAddress/deleteUserAddress", r -> {
            Row u = r.user();
            r.store.table("address").remove(own(r, u, "id"));
            defaults(r.store, u, null);
            return null;
        });
        server.on("/api/coupon/listUserCoupon", r -> {
            Row u = r.user();
            return r.store.where("userCoupon", x -> x.num("userId") == u.id() && coupon(r.store, x) != null).stream()
                    .map(x -> Row.of("id", x.id(), "coupon", coupon(r.store, x))).collect(Collectors.toList());
        });
        server.on("/api/order/submitOrder", Cart::submit);
        server.on("/api/group/init", r -> group(r, false));
        server.on("/api/group/joint", r -> group(r, true));
    }

    /** Two more lines in the first consumer's cart: two of a product, and one of another brand's (invalid there). */
    private static void seed(Store s) {
        Row u = Account.byPhone(s, "13800000000");
        for (String name : new String[]{"柔润身体乳", "海盐香皂"}) {
            Row p = s.first("product", x -> x.str("name").equals(name));
            s.insert("cart", Row.of("userId", u.id(), "productId", p.id(), "productSkuId", Seed.list(p, "skuList").get(0).id(),
                    "quantity", p.num("deptId") == u.num("brandDeptID") ? 2 : 1, "productType", 0, "questionnaireRecordId", 0));
        }
    }

    private static List<Row> recommend(Store s, Row u) {
        return s.where("product", x -> x.num("recommend") == 1 && x.num("deptId") == u.num("brandDeptID")).stream()
                .map(p -> p.pick("id", "img", "name", "lowPrice")).collect(Collectors.toList());
    }

    /** A cart line with its product's current name, image and price; flag 1 when it is not of the user's brand. */
    private static Row line(Store s, Row u, Row c) {
        Row p = s.find("product", c.num("productId")), k = s.find("sku", c.num("productSkuId"));
        return c.pick("id", "productId", "productSkuId", "productType", "questionnaireRecordId", "quantity").with("productName", p.str("name"))
                .with("productImg", p.str("img")).with("spcVals", k.str("spcVals")).with("price", k.dbl("price"))
                .with("flag", p.num("deptId") == u.num("brandDeptID") ? 0 : 1);
    }

    /** A number in a JSON object, sent as a number or a string; 0 when absent or empty. */
    private static int n(JsonObject o, String key) {
        JsonElement e = o.get(key);
        String v = e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    /** The SKU of a line, checked against its product, the user's brand, the type (0 normal, 3 custom with the user's record) and quantity. */
    private static Row sku(Store s, Row u, int productId, int skuId, int type, int qty, int recordId) {
        Row p = s.find("product", productId), k = s.find("sku", skuId), rec = s.find("questionnaireRecord", recordId);
        if (p == null || k == null || k.num("productId") != p.id()) throw new Reply.Fail("商品规格不存在");
        if (p.num("deptId") != u.num("brandDeptID")) throw new Reply.Fail("该商品不属于您的专柜，无法购买");
        if (type != 0 && type != 3 || (type == 3) != (p.num("productType") == 3)) throw new Reply.Fail("商品类型不正确");
        if (type == 3 && (rec == null || rec.num("userId") != u.id() || rec.num("productId") != p.id())) throw new Reply.Fail("定制记录不存在");
        if (qty < 1 || qty > 99) throw new Reply.Fail("商品数量须在1到99之间");
        return k;
    }

    /** Adds a line to the cart; the same SKU, type and record adds to the line's quantity. */
    private static Object add(Req r) {
        Row u = r.user();
        int type = r.i("productType"), rec = type == 3 ? r.i("questionnaireRecordId") : 0, qty = r.i("quantity");
        Row k = sku(r.store, u, r.i("productId"), r.i("productSkuId"), type, qty, rec);
        Row c = r.store.first("cart", x -> x.num("userId") == u.id() && x.num("productSkuId") == k.id() && x.num("productType") == type
                && x.num("questionnaireRecordId") == rec);
        if (c != null) c.put("quantity", c.num("quantity") + qty);
        else r.store.insert("cart", Row.of("userId", u.id(), "productId", k.num("productId"), "productSkuId", k.id(), "quantity", qty,
                "productType", type, "questionnaireRecordId", rec));
        return null;
    }

    private static Row own(Req r, Row u, String key) {
        Row a = r.store.first("address", x -> x.id() == r.i(key) && x.num("userId") == u.id());
        if (a == null) throw new Reply.Fail(key.equals("id") ? "地址不存在" : "请选择收货地址");
        return a;
    }

    private static Object save(Req r, boolean update) {
        Row u = r.user(), a = update ? own(r, u, "id") : new Row();
        for (String f : new String[]{"contact", "phone", "city", "detail"}) if (r.s(f).trim().isEmpty()) throw new Reply.Fail("请填写完整的收货信息");
        a.with("userId", u.id()).with("contact", r.s("contact").trim()).with("sex", r.i("sex")).with("phone", r.s("phone").trim())
                .with("city", r.s("city").trim()).with("detail", r.s("detail").trim()).with("defaultStatus", r.i("defaultStatus") == 1 ? 1 : 0);
        if (!update) r.store.insert("address", a);
        defaults(r.store, u, a);
        return null;
    }

    /** Keeps one default address per user: the one just marked default, else the one there was, else the first. */
    private static void defaults(Store s, Row u, Row marked) {
        List<Row> all = s.where("address", x -> x.num("userId") == u.id());
        if (marked != null && marked.num("defaultStatus") == 1) for (Row x : all) if (x != marked) x.put("defaultStatus", 0);
        if (!all.isEmpty() && all.stream().noneMatch(x -> x.num("defaultStatus") == 1)) all.get(0).put("defaultStatus", 1);
    }

    /** The coupon of a user coupon while it is unused and unexpired, else null. */
    private static Row coupon(Store s, Row userCoupon) {
        Row c = s.find("coupon", userCoupon.num("couponId"));
        return userCoupon.num("used") == 0 && c != null && c.str("endTime").compareTo(Store.time(0)) >= 0
                ? c.pick("id", "type", "discount", "amount", "minPoint", "name", "startTime", "endTime") : null;
    }

    private static Row item(Store s, Row k, double price, int qty, int recordId) {
        Row p = s.find("product", k.num("productId")), rec = s.find("questionnaireRecord", recordId);
        return Row.of("productId", p.id(), "productSkuId", k.id(), "deptId", p.num("deptId"), "productName", p.str("name"), "productImg", p.str("img"),
                "spcVals", k.str("spcVals"), "price", price, "quantity", qty, "recipeNumber", rec == null ? "" : rec.str("recipeNumber"),
                "questionnaireRecordId", recordId, "groupActivityUserId", 0, "activityId", 0, "refundStatus", 0, "commented", 0);
    }

    private static double total(List<Row> items) {
        double t = 0;
        for (Row it : items) t += it.dbl("price") * it.num("quantity");
        return Math.round(t * 100) / 100.0;
    }

    /** A new unpaid order of the items to the address, with its number; the receiver is a copy of the address. */
    private static Row order(Store s, Row u, Row a, int orderType, List<Row> items, double couponAmount, String remark) {
        double total = total(items);
        Row o = s.insert("order", Row.of("userId", u.id(), "deptId", items.get(0).num("deptId"), "origDeptId", u.num("deptId"), "orderType", orderType,
                "status", 0, "totalAmount", total, "couponAmount", couponAmount, "payAmount", Math.round((total - couponAmount) * 100) / 100.0,
                "userCouponId", 0, "remark", remark, "receiveName", a.str("contact"), "receivePhone", a.str("phone"), "receiveCity", a.str("city"),
                "receiveDetail", a.str("detail"), "deliveryCompany", "", "deliverySn", "", "deliveryList", new ArrayList<Row>(), "reported", 0,
                "createTime", Store.time(0), "payTime", "", "orderItemList", items));
        o.put("orderSn", "OP" + Store.time(0).substring(0, 10).replace("-", "") + String.format("%05d", o.id()));
        for (Row it : items) s.insert("orderItem", it.with("orderId", o.id()));
        return o;
    }

    private static Row paying(Row o) {
        return o.pick("id", "orderSn", "payAmount", "deptId");
    }

    /**
     * One order of the listed lines (cart lines by cartId, or a product bought at once) at their SKU prices, less the user coupon:
     * a ratio coupon pays total x discount, an amount coupon takes its amount off, both once and only from their minimum spend
     * and only when every line is a normal product. The ordered cart lines are removed; custom records count what was ordered.
     */
    private static Object submit(Req r) {
        Row u = r.user(), a = own(r, u, "addressId");
        List<Row> items = new ArrayList<>(), carts = new ArrayList<>();
        JsonElement list = r.body().get("productList");
        for (JsonElement e : list == null || !list.isJsonArray() ? new ArrayList<JsonElement>() : list.getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            Row c = n(l, "cartId") == 0 ? null : r.store.first("cart", x -> x.id() == n(l, "cartId") && x.num("userId") == u.id());
            if (n(l, "cartId") != 0 && c == null) throw new Reply.Fail("购物车商品已失效，请刷新");
            if (c != null) carts.add(c);
            int type = n(l, "productType"), qty = n(l, "quantity"), rec = type != 3 ? 0 : c != null ? c.num("questionnaireRecordId") : n(l, "questionnaireRecordId");
            Row k = sku(r.store, u, n(l, "productId"), n(l, "productSkuId"), type, qty, rec);
            items.add(item(r.store, k, k.dbl("price"), qty, rec));
        }
        if (items.isEmpty()) throw new Reply.Fail("请选择商品");
        boolean custom = items.stream().allMatch(it -> it.num("questionnaireRecordId") != 0);
        Row uc = null;
        double total = total(items), cut = 0;
        if (!r.s("userCouponId").isEmpty()) {
            uc = r.store.first("userCoupon", x -> x.id() == r.i("userCouponId") && x.num("userId") == u.id());
            Row cp = uc == null ? null : coupon(r.store, uc);
            if (cp == null) throw new Reply.Fail("优惠券不可用");
            if (items.stream().anyMatch(it -> it.num("questionnaireRecordId") != 0)) throw new Reply.Fail("定制商品不能使用优惠券");
            if (total < cp.dbl("minPoint")) throw new Reply.Fail("未达到优惠券的使用门槛");
            cut = cp.num("type") == 0 ? total - Math.round(total * cp.dbl("discount") * 100) / 100.0 : Math.min(total, cp.dbl("amount"));
        }
        Row o = order(r.store, u, a, custom ? 3 : 0, items, Math.round(cut * 100) / 100.0, r.s("remark"));
        if (uc != null) {
            uc.with("used", 1).with("orderId", o.id());
            o.put("userCouponId", uc.id());
        }
        r.store.table("cart").removeAll(carts);
        for (Row it : items) {
            Row rec = r.store.find("questionnaireRecord", it.num("questionnaireRecordId"));
            if (rec != null) rec.put("quantity", rec.num("quantity") + it.num("quantity"));
        }
        return paying(o);
    }

    /**
     * A group-buy order at the SKU's group price: starting makes a team led by the user, with the activity's size as its quota and
     * its duration as the deadline; joining adds the user to an open team that is neither full, past its deadline, nor theirs already.
     */
    private static Object group(Req r, boolean join) {
        Row u = r.user(), a = own(r, u, "addressId"), leader = null;
        if (join) {
            Row l = leader = r.store.first("groupUser", x -> x.id() == r.i("groupLeaderId") && x.num("parentId") == 0);
            if (l == null) throw new Reply.Fail("拼团不存在");
            List<Row> team = r.store.where("groupUser", x -> x.id() == l.id() || x.num("parentId") == l.id());
            if (l.num("status") != 1 || l.str("invalidTime").compareTo(Store.time(0)) < 0) throw new Reply.Fail("该拼团已结束");
            if (team.stream().anyMatch(x -> x.num("userId") == u.id())) throw new Reply.Fail("您已参加该拼团");
            if (team.size() >= l.num("groupSize")) throw new Reply.Fail("该拼团人数已满");
        }
        Row act = r.store.find("groupActivity", join ? leader.num("groupActivityId") : r.i("groupActivityId"));
        if (act == null) throw new Reply.Fail("拼团活动不存在");
        Row k = sku(r.store, u, act.num("productId"), r.i("productSkuId"), 0, r.i("quantity"), 0);
        List<Row> items = new ArrayList<>();
        items.add(item(r.store, k, k.dbl("groupPrice"), r.i("quantity"), 0));
        Row o = order(r.store, u, a, 1, items, 0, r.s("remark"));
        Row g = r.store.insert("groupUser", Row.of("parentId", join ? leader.id() : 0, "groupActivityId", act.id(), "userId", u.id(), "orderId", o.id(),
                "groupSize", act.num("groupSize"), "invalidTime", join ? leader.str("invalidTime") : Store.time(60L * act.num("durationHours")), "status", 1));
        g.put("groupActivityUserId", g.id());
        items.get(0).with("groupActivityUserId", join ? leader.id() : g.id()).with("activityId", act.id());
        return paying(o);
    }
}
