// Part of the shop backend stand-in: the community paths (friends and their requests, follows, trends, people nearby).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class Community {
    static void register(ShopServer server) {
        server.on("/api/easemob/searchUser", r -> {
            r.user();
            Row u = Account.byPhone(r.store, r.s("phone").trim());
            return u == null ? null : u.pick("userId", "userName", "avatar");
        });
        server.on("/api/easemob/addFriend", r -> {
            Row me = r.user(), to = other(r, me, "不能添加自己为好友");
            if (pair(r.store, "friend", "friendId", me.id(), to.id())) throw new Reply.Fail("对方已经是您的好友");
            r.store.table("friendApply").removeIf(a -> a.num("userId") == me.id() && a.num("toUserId") == to.id());
            r.store.insert("friendApply", Row.of("userId", me.id(), "toUserId", to.id(), "status", 0));
            return null;
        });
        server.on("/api/easemob/listFriendApply", r -> {
            Row me = r.user();
            return users(r.store, r.store.where("friendApply", a -> a.num("toUserId") == me.id() && a.num("status") == 0), "userId");
        });
        server.on("/api/easemob/allowFriendApply", r -> {
            Row me = r.user();
            int from = r.i("userId"), type = r.i("type");
            if (type != 1 && type != 2) throw new Reply.Fail("操作类型不正确");
            Row a = r.store.first("friendApply", x -> x.num("userId") == from && x.num("toUserId") == me.id() && x.num("status") == 0);
            if (a == null) throw new Reply.Fail("好友申请不存在或已处理");
            a.put("status", type);
            if (type == 1 && !pair(r.store, "friend", "friendId", me.id(), from)) {
                r.store.insert("friend", Row.of("userId", me.id(), "friendId", from));
                r.store.insert("friend", Row.of("userId", from, "friendId", me.id()));
            }
            return null;
        });
        server.on("/api/easemob/listFriend", r -> {
            Row me = r.user();
            return users(r.store, r.store.where("friend", f -> f.num("userId") == me.id()), "friendId");
        });

        server.on("/api/follow/addFollow", r -> {
            Row me = r.user(), to = other(r, me, "不能关注自己");
            if (pair(r.store, "follow", "followUserId", me.id(), to.id())) throw new Reply.Fail("您已关注该用户");
            r.store.insert("follow", Row.of("userId", me.id(), "followUserId", to.id()));
            return null;
        });
        server.on("/api/follow/deleteFollow", r -> {
            Row me = r.user();
            int id = r.i("userId");
            if (!r.store.table("follow").removeIf(f -> f.num("userId") == me.id() && f.num("followUserId") == id))
                throw new Reply.Fail("您未关注该用户");
            return null;
        });
        server.on("/api/follow/findUserFollows", r -> {
            Row me = r.user();
            List<Row> follows = users(r.store, r.store.where("follow", f -> f.num("userId") == me.id()), "followUserId");
            return Reply.page(r, follows, null);
        });
        server.on("/api/follow/findUserFans", r -> {
            Row me = r.user();
            List<Row> fans = users(r.store, r.store.where("follow", f -> f.num("followUserId") == me.id()), "userId");
            for (Row f : fans) f.put("isTwoway", pair(r.store, "follow", "followUserId", me.id(), f.num("userId")) ? 1 : 0);
            return Reply.page(r, fans, null);
        });

        server.on("/api/userTrend/createTrend", r -> {
            Row me = r.user();
            if (r.s("content").trim().isEmpty()) throw new Reply.Fail("请说点什么");
            List<String> imgs = new ArrayList<>();
            JsonElement upload = r.body().get("uploadImage");
            if (upload != null && upload.isJsonArray())
                for (JsonElement e : upload.getAsJsonArray())
                    if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) imgs.add(r.store.saveImage(e.getAsString()));
            Row t = r.store.insert("trend", Row.of("userId", me.id(), "content", r.s("content"), "imgs", String.join(",", imgs),
                    "createTime", Store.time(0)));
            t.put("trendId", t.id());
            return null;
        });
        server.on("/api/userTrend/listFriendTrends", r -> {
            Row me = r.user();
            return trends(r, me, t -> t.num("userId") == me.id() || pair(r.store, "friend", "friendId", me.id(), t.num("userId")));
        });
        server.on("/api/userTrend/listUserTrends", r -> {
            JsonObject entity = r.body().getAsJsonObject("entity");
            int id = entity == null || !entity.has("userId") ? 0 : entity.get("userId").getAsInt();
            return trends(r, r.user(), t -> t.num("userId") == id);
        });
        server.on("/api/userTrend/trendComment", r -> {
            Row me = r.user(), t = trend(r);
            if (r.s("content").trim().isEmpty()) throw new Reply.Fail("评论内容不能为空");
            r.store.insert("trendComment", Row.of("trendId", t.id(), "fromUserId", me.id(), "fromUserName", me.str("userName"),
                    "content", r.s("content"), "parentId", r.i("parentId"), "createTime", Store.time(0)));
            return null;
        });
        server.on("/api/userTrend/agreeTrend", r -> {
            Row me = r.user(), t = trend(r);
            if (r.store.first("trendAgree", a -> a.num("trendId") == t.id() && a.num("userId") == me.id()) != null)
                throw new Reply.Fail("您已经赞过了");
            r.store.insert("trendAgree", Row.of("trendId", t.id(), "userId", me.id()));
            return null;
        });

        // Stores the caller's position and answers the other located users, nearest first.
        server.on("/api/userTrend/findNearbyUsers", r -> {
            Row me = r.user();
            double lng = r.d("lng"), lat = r.d("lat"), cos = Math.cos(Math.toRadians(lat));
            if (lng == 0 && lat == 0) throw new Reply.Fail("无法获取您的位置，请开启定位");
            me.with("lng", lng).with("lat", lat);
            List<Row> near = r.store.where("user", u -> u.id() != me.id() && (u.dbl("lng") != 0 || u.dbl("lat") != 0));
            near.sort(Comparator.comparingDouble(u -> Math.pow((u.dbl("lng") - lng) * cos, 2) + Math.pow(u.dbl("lat") - lat, 2)));
            return users(r.store, near, "userId");
        });
    }

    /** The user named by the request's userId, who must exist and not be the caller. */
    private static Row other(Req r, Row me, String self) {
        Row u = r.store.find("user", r.i("userId"));
        if (u == null) throw new Reply.Fail("用户不存在");
        if (u.id() == me.id()) throw new Reply.Fail(self);
        return u;
    }

    /** Whether the table holds a row from user a (userId) to user b (the key). */
    private static boolean pair(Store s, String table, String key, int a, int b) {
        return s.first(table, x -> x.num("userId") == a && x.num(key) == b) != null;
    }

    /** The public card of each user that the rows name under the key. */
    private static List<Row> users(Store s, List<Row> rows, String key) {
        List<Row> out = new ArrayList<>();
        for (Row x : rows) out.add(s.find("user", x.num(key)).pick("userId", "userName", "avatar", "signature"));
        return out;
    }

    private static Row trend(Req r) {
        Row t = r.store.find("trend", r.i("trendId"));
        if (t == null) throw new Reply.Fail("动态不存在");
        return t;
    }

    /** A page of the matching trends, newest first, with likes, comments and whether the viewer liked each. */
    private static Reply trends(Req r, Row me, Predicate<Row> p) {
        List<Row> rows = new ArrayList<>();
        List<Row> all = r.store.where("trend", p);
        all.sort(Comparator.comparing((Row t) -> t.str("createTime")).thenComparing(Row::id).reversed());
        for (Row t : all) {
            Row u = r.store.find("user", t.num("userId"));
            List<Row> agrees = r.store.where("trendAgree", a -> a.num("trendId") == t.id()), comments = new ArrayList<>();
            for (Row c : r.store.where("trendComment", c -> c.num("trendId") == t.id())) comments.add(c.pick("fromUserName", "content"));
            rows.add(t.pick("trendId", "content", "imgs", "createTime").with("userName", u.str("userName")).with("avatar", u.str("avatar"))
                    .with("agreeNumber", agrees.size()).with("commentNumber", comments.size())
                    .with("isAgree", agrees.stream().anyMatch(a -> a.num("userId") == me.id()) ? 1 : 0).with("comments", comments));
        }
        return Reply.page(r, rows, null);
    }
}
