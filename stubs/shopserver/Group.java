// Part of the shop backend stand-in: group buys (activities, teams of a leader and members) and bargains (a started
// bargain with each cut and the price left). Expired teams and bargains are settled whenever these paths are read.
package shopserver;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

class Group {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        // The mall area's path, here for the category tabs of the group-buy and bargain lists.
        s.on("/api/group/listGroupActivity", r -> page(r, "groupActivity", "groupPrice"));
        s.on("/api/bargin/listBarginActivity", r -> page(r, "bargainActivity", "origPrice"));
        s.on("/api/group/detail", r -> {
            Row a = must(r.store.find("groupActivity", r.i("id")), "拼团活动不存在");
            settle(r.store);
            List<Row> teams = new ArrayList<>();
            for (Row t : r.store.where("groupUser", t -> t.num("groupActivityId") == a.id() && t.num("parentId") == 0)) {
                Row u = r.store.find("user", t.num("userId"));
                if (open(r.store, t)) teams.add(Row.of("groupActivityUserId", t.id(), "userId", u.id(), "userName", u.str("userName"),
                        "avatar", u.str("avatar"), "lessNumber", less(r.store, t), "invalidTime", t.str("invalidTime")));
            }
            return product(r, a.num("productId")).with("groupActivity", Row.of("id", a.id())).with("groupTeamList", teams);
        });
        s.on("/api/group/teamDetail", r -> {
            settle(r.store);
            Row t = leader(r.store, must(r.store.find("groupUser", r.i("groupActivityUserId")), "拼单不存在"));
            Row a = r.store.find("groupActivity", t.num("groupActivityId")), p = r.store.find("product", a.num("productId"));
            List<Row> users = new ArrayList<>();
            for (Row m : team(r.store, t)) users.add(r.store.find("user", m.num("userId")).pick("avatar"));
            return Row.of("productId", p.id(), "productName", p.str("name"), "productImg", p.str("img"), "deptId", p.num("deptId"),
                    "groupPrice", a.dbl("groupPrice"), "groupActivityId", a.id(), "lessNumber", less(r.store, t), "invalidTime", t.str("invalidTime"),
                    "userList", users, "specificationList", p.get("specificationList"), "skuList", p.get("skuList"));
        });
        s.on("/api/user/myGroupActivityList", r -> {
            Row u = r.user();
            settle(r.store);
            List<Row> rows = new ArrayList<>();
            for (Row g : r.store.where("groupUser", g -> g.num("userId") == u.id())) {
                Row o = r.store.find("order", g.num("orderId")), t = leader(r.store, g);
                if (o.num("status") == 0) continue;
                Row it = Seed.list(o, "orderItemList").get(0);
                rows.add(it.pick("productId", "productName", "productImg", "spcVals", "price").with("productNumber", it.num("quantity"))
                        .with("groupActivityUserId", g.id()).with("parentId", g.num("parentId")).with("groupActivityId", t.num("groupActivityId"))
                        .with("payAmount", o.dbl("payAmount")).with("invalidTime", t.str("invalidTime")).with("status", t.num("status")));
            }
            Collections.reverse(rows);
            return Reply.page(r, rows, null);
        });
        s.on("/api/bargin/detail", r -> {
            Row a = must(r.store.find("bargainActivity", r.i("id")), "砍价活动不存在");
            return product(r, a.num("productId")).with("origPrice", a.dbl("origPrice"));
        });
        s.on("/api/bargin/init", r -> {
            Row u = r.user();
            settle(r.store);
            Row a = must(r.store.find("bargainActivity", r.i("barginActivityId")), "砍价活动不存在");
            Row sku = r.store.find("sku", r.i("productSkuId"));
            if (sku == null || sku.num("productId") != a.num("productId")) throw new Reply.Fail("请选择商品规格");
            Row b = r.store.first("bargainUser", x -> x.num("userId") == u.id() && x.num("barginActivityId") == a.id() && x.num("status") == 0);
            if (b == null) {
                b = r.store.insert("bargainUser", Row.of("barginActivityId", a.id(), "userId", u.id(), "productSkuId", sku.id(),
                        "price", a.dbl("origPrice"), "invalidTime", Store.time(a.num("durationHours") * 60L), "status", 0, "orderId", 0));
                b.put("barginActivityUserId", b.id());
                cut(r.store, b, u, 1);
            }
            return Row.of("barginActivityUserId", b.id());
        });
        // A friend's cut, from the page that the invitation shares.
        s.on("/api/bargin/help", r -> {
            Row u = r.user();
            settle(r.store);
            Row b = must(r.store.find("bargainUser", r.i("barginActivityUserId")), "砍价不存在");
            return Row.of("barginAmount", cut(r.store, b, u, 0), "price", b.dbl("price"));
        });
        s.on("/api/bargin/helpRecord", r -> {
            r.user();
            settle(r.store);
            Row b = must(r.store.find("bargainUser", r.i("barginActivityUserId")), "砍价不存在");
            Row a = r.store.find("bargainActivity", b.num("barginActivityId")), p = r.store.find("product", a.num("productId"));
            List<Row> records = new ArrayList<>();
            for (Row h : r.store.where("bargainHelp", h -> h.num("barginActivityUserId") == b.id()))
                records.add(r.store.find("user", h.num("userId")).pick("avatar", "userName").with("isOwner", h.num("isOwner"))
                        .with("barginAmount", h.dbl("barginAmount")));
            return b.pick("barginActivityUserId", "barginActivityId", "price", "invalidTime", "status").with("productId", p.id())
                    .with("productName", p.str("name")).with("productImg", p.str("img")).with("origPrice", a.dbl("origPrice"))
                    .with("floorPrice", a.dbl("floorPrice")).with("recordList", records);
        });
        s.on("/api/user/mybarginActivityList", r -> {
            Row u = r.user();
            settle(r.store);
            List<Row> rows = new ArrayList<>();
            for (Row b : r.store.where("bargainUser", b -> b.num("userId") == u.id())) {
                Row p = r.store.find("product", r.store.find("bargainActivity", b.num("barginActivityId")).num("productId"));
                rows.add(b.pick("barginActivityUserId", "price", "invalidTime", "status").with("productId", p.id()).with("productName", p.str("name"))
                        .with("productImg", p.str("img")).with("spcVals", r.store.find("sku", b.num("productSkuId")).str("spcVals"))
                        .with("productNumber", 1).with("payAmount", b.dbl("price")));
            }
            Collections.reverse(rows);
            return Reply.page(r, rows, null);
        });
    }

    private static Row must(Row row, String msg) {
        if (row == null) throw new Reply.Fail(msg);
        return row;
    }

    /** A page of activities of the entity's category (all when none), by price when asked. */
    private static Reply page(Req r, String table, String price) {
        String category = r.entity("productCategoryId");
        List<Row> rows = r.store.where(table, a -> category.isEmpty() || category.equals("0") || a.str("productCategoryId").equals(category));
        if (r.entity("orderColumn").equals("price")) {
            Comparator<Row> byPrice = Comparator.comparingDouble(a -> a.dbl(price));
            rows.sort(r.entity("order").equals("desc") ? byPrice.reversed() : byPrice);
        }
        return Reply.page(r, rows, null);
    }

    /** The product part of a detail page: the product, its latest comment and count, its brand and whether the user collected it. */
    private static Row product(Req r, int productId) {
        Row u = r.user(), p = r.store.find("product", productId);
        List<Row> comments = r.store.where("comment", c -> c.num("productId") == p.id());
        return Row.of("product", p, "commnetCount", comments.size(),
                "comment", comments.isEmpty() ? null : comments.get(comments.size() - 1).pick("avatar", "userName", "content", "score", "commentLabelJson"),
                "deptDescription", r.store.find("dept", p.num("deptId")).get("deptDescription"),
                "isCollected", r.store.first("collection", c -> c.num("userId") == u.id() && c.num("productId") == p.id()) == null ? 0 : 1);
    }

    private static Row leader(Store s, Row g) {
        return g.num("parentId") == 0 ? g : s.find("groupUser", g.num("parentId"));
    }

    /** The leader's row and its members' rows. */
    private static List<Row> team(Store s, Row leader) {
        return s.where("groupUser", g -> g.id() == leader.id() || g.num("parentId") == leader.id());
    }

    private static int less(Store s, Row leader) {
        return Math.max(0, leader.num("groupSize") - team(s, leader).size());
    }

    /** A team others may join: waiting, its leader paid, not expired and not full. */
    private static boolean open(Store s, Row leader) {
        return leader.num("status") == 1 && Seed.paid(s.find("order", leader.num("orderId"))) && less(s, leader) > 0;
    }

    /** Fails the waiting teams and bargains whose time is up; a failed team's orders are cancelled (paid ones refunded). */
    static void settle(Store s) {
        String now = Store.time(0);
        for (Row t : s.where("groupUser", g -> g.num("parentId") == 0 && g.num("status") == 1 && g.str("invalidTime").compareTo(now) < 0))
            for (Row m : team(s, t)) {
                m.put("status", 3);
                t.put("status", 3);
                Row o = s.find("order", m.num("orderId"));
                if (o.num("status") == 0 || o.num("status") == 7) o.put("status", 5);
            }
        for (Row b : s.where("bargainUser", b -> b.num("status") == 0 && b.str("invalidTime").compareTo(now) < 0)) b.put("status", 2);
    }

    /**
     * One cut by the user (once per bargain): a random tenth to four tenths of what is left above the floor, all of it when
     * less than a yuan would be left; at the floor the bargain succeeds.
     */
    private static double cut(Store s, Row b, Row u, int owner) {
        if (b.num("status") != 0) throw new Reply.Fail("砍价已结束");
        if (s.first("bargainHelp", h -> h.num("barginActivityUserId") == b.id() && h.num("userId") == u.id()) != null)
            throw new Reply.Fail("您已经砍过一刀了");
        double floor = s.find("bargainActivity", b.num("barginActivityId")).dbl("floorPrice"), left = b.dbl("price") - floor;
        double amount = Math.round(left * (10 + 30 * RANDOM.nextDouble())) / 100.0;
        if (left - amount < 1) amount = Math.round(left * 100) / 100.0;
        b.put("price", Math.round((b.dbl("price") - amount) * 100) / 100.0);
        if (b.dbl("price") <= floor) b.with("price", floor).put("status", 1);
        s.insert("bargainHelp", Row.of("barginActivityUserId", b.id(), "userId", u.id(), "barginAmount", amount, "isOwner", owner));
        return amount;
    }
}
