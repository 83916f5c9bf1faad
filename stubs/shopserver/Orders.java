// Part of the shop backend stand-in: my orders and their counts, order detail, cancel, receipt, after-sale,
// WeChat's unified order (it opens a payment; only WeChat's notice could mark it paid) and product comments.
package shopserver;

import com.google.gson.JsonElement;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

class Orders {
    private static final String MCH_ID = "placeholder_mch_id", MCH_KEY = "placeholder_mch_key";

    static void register(ShopServer s) {
        s.on("/api/order/pageOrdre", r -> {
            Row u = r.user();
            JsonElement e = r.body().get("entity");
            String st = e != null && e.isJsonObject() && e.getAsJsonObject().has("status") ? e.getAsJsonObject().get("status").getAsString() : "";
            List<Row> rows = r.store.where("order", o -> o.num("userId") == u.id() && (st.isEmpty() || o.str("status").equals(st)));
            Collections.reverse(rows);
            return Reply.page(r, rows, null);
        });
        s.on("/api/order/detail", r -> Row.of("detail", mine(r, r.s("orderSn").isEmpty() ? "id" : "orderSn")));
        s.on("/api/user/getUserOrderStatusNumbers", r -> {
            Row u = r.user();
            int[] n = new int[8];
            for (Row o : r.store.where("order", x -> x.num("userId") == u.id())) n[o.num("status")]++;
            return Row.of("nopayNum", n[0], "nosendNum", n[1], "noreceiveNum", n[2], "nocommentNum", n[3], "nogroupNum", n[7]);
        });
        s.on("/api/order/cancelOrder", r -> {
            Row o = mine(r, "id");
            if (o.num("status") != 0) throw new Reply.Fail("只有待付款的订单可以取消");
            o.put("status", 5);
            Row coupon = r.store.find("userCoupon", o.num("userCouponId"));
            if (coupon != null) coupon.with("used", 0).with("orderId", 0);
            r.store.table("groupUser").removeIf(g -> g.num("orderId") == o.id());
            return null;
        });
        s.on("/api/order/confirmReceiveOrder", r -> {
            Row o = mine(r, "id");
            if (o.num("status") != 2) throw new Reply.Fail("订单不是待收货状态");
            o.put("status", 3);
            return null;
        });
        s.on("/api/order/applyRefund", Orders::applyRefund);
        s.on("/api/weixinPay/unifiedorder", r -> {
            Row o = mine(r, "orderSn");
            if (o.num("status") != 0) throw new Reply.Fail("订单不是待付款状态");
            String prepay = "wx" + uuid(), time = String.valueOf(System.currentTimeMillis() / 1000);
            r.store.insert("payment", Row.of("orderId", o.id(), "prepayId", prepay, "amount", Math.round(o.dbl("payAmount") * 100),
                    "status", 0, "createTime", Store.time(0)));
            String nonce = uuid().substring(0, 16);
            String sign = md5("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + MCH_ID + "&prepayid=" + prepay + "&timestamp=" + time + "&key=" + MCH_KEY);
            return Row.of("partnerid", MCH_ID, "prepayid", prepay, "noncestr", nonce, "timestamp", time, "sign", sign);
        });
        s.on("/api/product/listCommentLabel", r -> {
            List<Row> labels = new ArrayList<>();
            for (Row l : r.store.table("commentLabel")) labels.add(l.pick("name", "inputValues"));
            return labels;
        });
        s.on("/api/product/addComment", Orders::addComment);
    }

    /** The signed-in user's order named under the key by its id or its orderSn. */
    private static Row mine(Req r, String key) {
        Row u = r.user();
        String v = r.s(key);
        Row o = r.store.first("order", x -> x.num("userId") == u.id() && (x.str("orderSn").equals(v) || String.valueOf(x.id()).equals(v)));
        if (o == null) throw new Reply.Fail("订单不存在");
        return o;
    }

    /** Refund (type 1) of a paid item, shipped or not, or exchange (type 3) of a shipped one; reason and photos required. */
    private static Object applyRefund(Req r) {
        Row o = mine(r, "orderId");
        Row it = Seed.list(o, "orderItemList").stream().filter(x -> x.id() == r.i("orderItemId")).findFirst().orElse(null);
        int type = r.i("type"), st = o.num("status");
        if (it == null) throw new Reply.Fail("订单中没有该商品");
        if (type != 1 && type != 3) throw new Reply.Fail("售后类型不正确");
        if (st != 2 && (st != 1 || type != 1)) throw new Reply.Fail(st == 1 ? "未发货的商品只能申请退款" : "该订单当前不能申请售后");
        if (it.num("refundStatus") != 0) throw new Reply.Fail("该商品已申请过售后");
        if (r.s("reason").trim().isEmpty()) throw new Reply.Fail("请填写申请原因");
        List<String> images = images(r, "uploadImages");
        if (images.isEmpty()) throw new Reply.Fail("请上传凭证图片");
        r.store.insert("refund", Row.of("orderId", o.id(), "orderItemId", it.id(), "userId", o.num("userId"), "type", type,
                "reason", r.s("reason").trim(), "images", String.join(",", images), "status", 0, "createTime", Store.time(0)));
        it.put("refundStatus", type == 1 ? 6 : 1);
        o.put("status", 6);
        Reply ok = Reply.ok(null);
        ok.map.put("msg", "申请已提交，请等待审核");
        return ok;
    }

    /** One comment per item of a received order; the order completes when every item has one. */
    private static Object addComment(Req r) {
        Row u = r.user(), o = mine(r, "orderId");
        Row it = Seed.list(o, "orderItemList").stream()
                .filter(x -> x.num("productId") == r.i("productId") && x.num("productSkuId") == r.i("productSkuId")).findFirst().orElse(null);
        if (it == null) throw new Reply.Fail("订单中没有该商品");
        if (o.num("status") != 3) throw new Reply.Fail("订单当前不能评价");
        if (it.num("commented") == 1) throw new Reply.Fail("该商品已评价");
        int score = r.i("score");
        if (score < 1 || score > 5) throw new Reply.Fail("请为商品打分");
        r.store.insert("comment", Row.of("productId", it.num("productId"), "productSkuId", it.num("productSkuId"), "orderId", o.id(),
                "userId", u.id(), "userName", u.str("userName"), "avatar", u.str("avatar"), "score", score, "content", r.s("content").trim(),
                "commentImgs", String.join(",", images(r, "uploadBase64Images")), "commentLabelJson", r.s("commentLabelJson"),
                "createTime", Store.time(0)));
        it.put("commented", 1);
        if (Seed.list(o, "orderItemList").stream().allMatch(x -> x.num("commented") == 1)) o.put("status", 4);
        return null;
    }

    /** Saves the Base64 images of the array (skipping the nulls of unreadable files) and returns their paths. */
    private static List<String> images(Req r, String key) {
        List<String> paths = new ArrayList<>();
        JsonElement a = r.body().get(key);
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) if (e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) paths.add(r.store.saveImage(e.getAsString()));
        }
        return paths;
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String md5(String s) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
