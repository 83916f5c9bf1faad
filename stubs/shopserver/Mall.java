// Part of the shop backend stand-in: banner, mall home, categories, product pages and search, product detail,
// comments, collection and coupon claims; and the seeded product video.
package shopserver;


import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

class Mall {
    static void register(ShopServer server) {
        server.on("/api/file/findBanner", r -> r.store.where("banner", b -> b.num("serviceType") == r.i("serviceType"))
                .stream().map(b -> b.pick("filePath")).collect(Collectors.toList()));
        server.on("/api/product/homepage", Mall::homepage);
        server.on("/api/product/listCategory", r -> {
            r.user();
            return r.store.table("category").stream().map(c -> c.pick("id", "name")).collect(Collectors.toList());
        });
        server.on("/api/product/pageProduct", Mall::pageProduct);
        server.on("/api/product/detailProduct", Mall::detail);
        server.on("/api/product/listComment", Mall::listComment);
        server.on("/api/product/detailProductComment", r -> {
            r.user();
            Row c = r.store.find("comment", r.i("id"));
            if (c == null) throw new Reply.Fail("评价不存在");
            return c.pick("avatar", "userName", "score", "createTime", "content", "commentImgs", "commentLabelJson");
        });
        server.on("/api/userProduct/addUserProduct", r -> {
            Row u = r.user(), p = product(r.store, r.i("productId"));
            if (collected(r.store, u, p.id()) == null) r.store.insert("collection", Row.of("userId", u.id(), "productId", p.id()));
            return null;
        });
        server.on("/api/userProduct/deleteUserProduct", r -> {
            Row u = r.user();
            r.store.table("collection").remove(collected(r.store, u, r.i("productId")));
            return null;
        });
        server.on("/api/userProduct/page", r -> {
            Row u = r.user();
            List<Row> rows = r.store.where("collection", c -> c.num("userId") == u.id()).stream()
                    .sorted(Comparator.comparingInt(Row::id).reversed()).map(c -> r.store.find("product", c.num("productId")))
                    .map(Mall::item).collect(Collectors.toList());
            return Reply.page(r, rows, null);
        });
        server.on("/api/coupon/listCoupon", r -> {
            Row u = r.user();
            List<Row> list = new ArrayList<>();
            for (Row c : r.store.table("coupon")) {
                boolean owned = owned(r.store, u, c.id());
                if (c.str("endTime").compareTo(Store.time(0)) > 0 && (owned || c.num("remaining") > 0))
                    list.add(c.pick("id", "type", "discount", "amount", "minPoint", "name", "startTime", "endTime").with("hasOwned", owned ? 1 : 0));
            }
            return Row.of("couponList", list);
        });
        server.on("/api/coupon/addCoupon", r -> {
            Row u = r.user(), c = r.store.find("coupon", r.i("couponId"));
            if (c == null) throw new Reply.Fail("优惠券不存在");
            if (owned(r.store, u, c.id())) throw new Reply.Fail("您已领取过该优惠券");
            if (!claimable(c)) throw new Reply.Fail("优惠券已领完或不在领取时间内");
            c.put("remaining", c.num("remaining") - 1);
            r.store.insert("userCoupon", Row.of("userId", u.id(), "couponId", c.id(), "used", 0, "orderId", 0));
            return null;
        });
    }

    private static Object homepage(Req r) {
        Row u = r.user();
        Store s = r.store;
        String image = s.table("config").get(0).str("couponImage");
        long coupons = s.table("coupon").stream().filter(c -> claimable(c) && !owned(s, u, c.id())).count();
        return Row.of("hotProductList", s.where("product", p -> p.num("hot") == 1 && p.num("productType") != 3).stream()
                        .map(Mall::item).collect(Collectors.toList()),
                "groupProductList", s.table("groupActivity").stream().map(g -> g.pick("id", "name", "groupPrice", "saleCount")
                        .with("img", s.find("product", g.num("productId")).str("img"))).collect(Collectors.toList()),
                "barginProduct", s.table("bargainActivity").stream().map(b -> b.pick("id", "img", "name", "origPrice", "saleCount"))
                        .collect(Collectors.toList()),
                "coupon", Row.of("couponSize", (int) coupons, "imageFile", image.isEmpty() ? null : Row.of("filePath", image)));
    }

    /** A page of normal products of a category or matching a name, by id or by price when asked. */
    private static Object pageProduct(Req r) {
        r.user();
        String category = r.entity("productCategoryId"), name = r.entity("name").trim().toLowerCase();
        Comparator<Row> order = "price".equals(r.entity("orderColumn")) ? Comparator.comparingDouble(p -> p.dbl("lowPrice"))
                : Comparator.comparingInt(Row::id);
        if ("desc".equals(r.entity("order"))) order = order.reversed();
        List<Row> rows = r.store.where("product", p -> p.num("productType") != 3
                && (category.isEmpty() || p.str("productCategoryId").equals(category))
                && p.str("name").toLowerCase().contains(name)).stream().sorted(order).map(Mall::item).collect(Collectors.toList());
        return Reply.page(r, rows, null);
    }

    private static Object detail(Req r) {
        Row u = r.user(), p = product(r.store, r.i("id"));
        List<Row> comments = comments(r.store, p.id());
        Row brand = r.store.find("dept", p.num("deptId"));
        return Row.of("product", p.pick("id", "deptId", "name", "img", "lowPrice", "monthlySale", "imgAdvertisement", "video", "albumImgs",
                        "specificationList", "skuList"),
                "deptDescription", brand == null ? null : brand.get("deptDescription"), "commnetCount", comments.size(),
                "comment", comments.isEmpty() ? null : comments.get(0).pick("avatar", "userName", "score", "content", "commentLabelJson"),
                "recommendList", r.store.where("product", x -> x.num("recommend") == 1 && x.id() != p.id() && x.num("productType") != 3
                        && x.num("deptId") == u.num("brandDeptID")).stream().map(Mall::item).collect(Collectors.toList()),
                "isCollected", collected(r.store, u, p.id()) == null ? 0 : 1);
    }

    /** A page of a product's comments, newest first, within the score range asked (0..5 when absent); counts of every score band. */
    private static Object listComment(Req r) {
        r.user();
        int min = num(r.entity("minScore"), 0), max = num(r.entity("maxScore"), 5);
        List<Row> all = comments(r.store, num(r.entity("productId"), 0));
        List<Row> rows = all.stream().filter(c -> scored(c, min, max))
                .map(c -> c.pick("avatar", "userName", "createTime", "content", "score", "commentImgs", "commentLabelJson")).collect(Collectors.toList());
        Row statis = Row.of("totalNum", all.size(), "highNum", band(all, 4, 5), "middleNum", band(all, 2, 3), "badNum", band(all, 0, 1));
        return Reply.page(r, rows, Row.of("statis", statis));
    }


    private static int num(String v, int absent) {
        return v.isEmpty() ? absent : (int) Double.parseDouble(v);
    }

    private static boolean scored(Row comment, int min, int max) {
        return comment.num("score") >= min && comment.num("score") <= max;
    }

    private static int band(List<Row> comments, int min, int max) {
        return (int) comments.stream().filter(c -> scored(c, min, max)).count();
    }

    private static List<Row> comments(Store s, int productId) {
        return s.where("comment", c -> c.num("productId") == productId).stream()
                .sorted(Comparator.comparing((Row c) -> c.str("createTime")).thenComparingInt(Row::id).reversed()).collect(Collectors.toList());
    }

    private static Row product(Store s, int id) {
        Row p = s.find("product", id);
        if (p == null) throw new Reply.Fail("商品不存在");
        return p;
    }

    private static Row item(Row p) {
        return p.pick("id", "img", "name", "lowPrice");
    }

    private static Row collected(Store s, Row u, int productId) {
        return s.first("collection", c -> c.num("userId") == u.id() && c.num("productId") == productId);
    }

    private static boolean owned(Store s, Row u, int couponId) {
        return s.first("userCoupon", c -> c.num("userId") == u.id() && c.num("couponId") == couponId) != null;
    }

    private static boolean claimable(Row c) {
        String now = Store.time(0);
        return c.num("remaining") > 0 && c.str("startTime").compareTo(now) <= 0 && c.str("endTime").compareTo(now) > 0;
    }


    /** A one-second, one-frame 16x16 grey H.264 video (baseline, one I_PCM macroblock) in an MP4 file. */
    static byte[] video() {
        byte[] sps = b(0x67, 0x42, 0xC0, 0x0A, 0xDA, 0x79), pps = b(0x68, 0xCE, 0x3C, 0x80), frame = new byte[4 + 390];
        ByteBuffer.wrap(frame).putInt(390).put(b(0x65, 0x88, 0x84, 0xA0, 0xD0));
        Arrays.fill(frame, 9, frame.length, (byte) 0x80);
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] avc1 = box("avc1", new byte[6], b(0, 1), new byte[16], b(0, 16, 0, 16), ints(0x480000, 0x480000, 0), b(0, 1), new byte[32],
                b(0, 0x18, 0xFF, 0xFF), box("avcC", b(1, 0x42, 0xC0, 0x0A, 0xFF, 0xE1, 0, sps.length), sps, b(1, 0, pps.length), pps));
        byte[] stbl = box("stbl", full("stsd", 0, ints(1), avc1), full("stts", 0, ints(1, 1, 1000)), full("stsc", 0, ints(1, 1, 1, 1)),
                full("stsz", 0, ints(0, 1, frame.length)), full("stco", 0, ints(1, 40)));
        byte[] minf = box("minf", full("vmhd", 1, new byte[8]), box("dinf", full("dref", 0, ints(1), full("url ", 1))), stbl);
        byte[] mdia = box("mdia", full("mdhd", 0, ints(0, 0, 1000, 1000), b(0x55, 0xC4, 0, 0)),
                full("hdlr", 0, ints(0), "vide".getBytes(), new byte[12], "VideoHandler\0".getBytes()), minf);
        byte[] trak = box("trak", full("tkhd", 3, ints(0, 0, 1, 0, 1000, 0, 0), new byte[8], matrix, ints(16 << 16, 16 << 16)), mdia);
        byte[] moov = box("moov", full("mvhd", 0, ints(0, 0, 1000, 1000, 0x10000), b(1, 0), new byte[10], matrix, new byte[24], ints(2)), trak);
        return cat(box("ftyp", "isom".getBytes(), ints(512), "isomiso2avc1mp41".getBytes()), box("mdat", frame), moov);
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(ints(body.length + 8), type.getBytes(), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) {
        byte[][] all = new byte[parts.length + 1][];
        all[0] = ints(flags);
        System.arraycopy(parts, 0, all, 1, parts.length);
        return box(type, all);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] ints(int... v) {
        ByteBuffer buf = ByteBuffer.allocate(4 * v.length);
        for (int x : v) buf.putInt(x);
        return buf.array();
    }

    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }
}
