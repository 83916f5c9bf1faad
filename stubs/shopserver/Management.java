// Part of the shop backend stand-in: the merchant back office (appSystem): dashboard counts, the dept tree and its staff,
// mall orders, custom-order reports, consumers, commissions and clerk ratios.
package shopserver;


import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class Management {
    static void register(ShopServer s) {
        s.on("/api/appSystem/homeCount", r -> {
            Row u = r.user();
            List<Row> orders = r.store.where("order", scope(r.store, u.num("deptId"), u.id(), u.str("roleKey")));
            return Row.of("mallOrderNum", orders.size(), "notReportNum", orders.stream().filter(Management::unreported).count(),
                    "personnelNum", staff(r.store, u.num("deptId")).size(), "consumerNum", consumers(r.store, u.num("deptId"), u.id(), u.str("roleKey")).size());
        });
        s.on("/api/appSystem/findOrderList", r -> {
            String sn = r.entity("orderSn").trim();
            List<Row> rows = r.store.where("order", scope(r.store, dept(r, r.entity("deptId")).id(), 0, "").and(o -> o.str("orderSn").contains(sn)));
            return page(r, rows);
        });
        s.on("/api/appSystem/getOrderDetail", r -> {
            Row u = r.user(), o = r.store.find("order", r.i("id"));
            if (o == null || !scope(r.store, u.num("deptId"), u.id(), u.str("roleKey")).test(o)) throw new Reply.Fail("订单不存在");
            return o;
        });
        s.on("/api/appSystem/findOrderReportList", r -> {
            String comment = r.entity("comment");
            List<Row> rows = new ArrayList<>();
            for (Row o : r.store.where("order", scope(r.store, dept(r, r.entity("deptId")).id(), n(r.entity("userId")), r.entity("roleKey"))))
                if (o.num("orderType") == 3 && (comment.equals("-1") || comment.equals(o.str("reported"))))
                    rows.add(o.pick("orderSn", "payAmount", "reported").with("origDeptName", r.store.find("dept", o.num("origDeptId")).str("deptName")));
            return page(r, rows);
        });
        s.on("/api/appSystem/batchConfirmOrder", r -> {
            List<Row> rows = r.store.where("order", scope(r.store, dept(r, r.s("deptId")).id(), 0, "").and(Management::unreported));
            if (rows.isEmpty()) throw new Reply.Fail("暂无未报单的订单");
            rows.forEach(o -> o.put("reported", 1));
            return null;
        });
        s.on("/api/appSystem/getOrderChildData", r -> {
            Row d = dept(r, r.s("deptId"));
            List<Row> list = new ArrayList<>();
            for (Row c : r.store.where("dept", x -> x.num("parentId") == d.id()))
                list.add(c.pick("deptId", "deptName", "roleKey").with("countNumber", notReported(r.store, c.id(), x -> true)));
            for (Row c : r.store.where("user", x -> x.num("deptId") == d.id() && x.str("roleKey").equals("common"))) {
                long n = notReported(r.store, d.id(), o -> o.num("userId") == c.id() && o.num("origDeptId") == d.id());
                if (n > 0) list.add(c.pick("userName", "roleKey").with("deptId", d.id()).with("countNumber", n));
            }
            return Row.of("countNumber", notReported(r.store, d.id(), x -> true), "list", list);
        });
        s.on("/api/appSystem/childDeptData", r -> staff(r.store, dept(r, r.s("deptId")).id()));
        s.on("/api/appSystem/getUserDetailByUserId", r -> {
            r.user();
            Row t = r.store.find("user", r.i("userId"));
            if (t == null) throw new Reply.Fail("用户不存在");
            Row d = r.store.find("dept", t.num("deptId"));
            return t.pick("userId", "roleKey", "entryTime", "cooperationStatus", "alipayAccount", "wechatAccount", "cardUserName", "cardBank", "cardAccount")
                    .with("name", t.str("roleKey").equals("clerk") ? t.str("userName") : d.str("name")).with("deptName", d.str("deptName"))
                    .with("phone", t.str("phonenumber")).with("storeCode", d.str("storeCode")).with("organizationCode", d.str("organizationCode"));
        });
        s.on("/api/appSystem/updateNextDeptDetail", r -> {
            Row u = r.user();
            boolean any = false;
            for (String k : new String[]{"alipayAccount", "wechatAccount", "cardUserName", "cardBank", "cardAccount", "userCd"}) {
                String v = r.s(k).trim();
                any |= !v.isEmpty();
                if (r.body().has(k) && !(k.equals("userCd") && v.isEmpty())) u.put(k, v);
            }
            if (!any) throw new Reply.Fail("请填写收款账户");
            u.put("completeStatus", 1);
            return null;
        });
        s.on("/api/appSystem/findNextRoles", r -> {
            Row u = r.user();
            List<Row> roles = new ArrayList<>();
            for (Row n : r.store.where("nextRole", x -> x.str("roleKey").equals(u.str("roleKey")))) roles.add(n.pick("dictLabel", "dictValue"));
            return roles;
        });
        s.on("/api/appSystem/addNextDept", r -> {
            Row u = r.user(), parent = r.store.find("dept", u.num("deptId"));
            String role = r.s("roleKey"), phone = r.s("phone").trim(), name = r.s("deptName").trim();
            if (role.equals("clerk") || !allowed(r.store, u, role)) throw new Reply.Fail("无权创建该角色");
            if (name.isEmpty()) throw new Reply.Fail("请输入名称");
            newPhone(r.store, phone);
            Row d = Seed.dept(r.store, parent, name, role, parent.dbl("commonRatio") / 2, parent.dbl("customRatio") / 2)
                    .with("storeCode", r.s("storeCode").trim()).with("organizationCode", r.s("organizationCode").trim())
                    .with("name", r.s("name").trim()).with("phone", phone);
            d.put("userId", Seed.user(r.store, phone, name, role, d.id(), u).id());
            return null;
        });
        s.on("/api/appSystem/addClerk", r -> {
            Row u = r.user();
            String phone = r.s("phone").trim(), name = r.s("userName").trim();
            if (!allowed(r.store, u, "clerk")) throw new Reply.Fail("无权添加店员");
            if (name.isEmpty()) throw new Reply.Fail("请输入店员姓名");
            newPhone(r.store, phone);
            Seed.user(r.store, phone, name, "clerk", u.num("deptId"), u).put("entryTime", r.s("entryTime").trim() + " 00:00:00");
            return null;
        });
        s.on("/api/appSystem/cancelCoorperationPrecheck", r -> unreportedOf(r.store, subordinate(r)));
        s.on("/api/appSystem/cancelCoorperation", r -> {
            Row t = subordinate(r);
            long n = unreportedOf(r.store, t);
            if (n > 0) throw new Reply.Fail("下级还有" + n + "笔订单未报单，不能取消合作");
            Account.useCode(r.store, r.user().str("phonenumber"), r.s("code"));
            t.put("cooperationStatus", 0);
            return null;
        });
        s.on("/api/appSystem/getChildCommonUser", r -> {
            String role = r.entity("roleKey");
            int deptId = dept(r, r.entity("deptId")).id(), userId = n(r.entity("userId"));
            List<Row> list = new ArrayList<>();
            if (role.equals("clerk")) {
                for (Row c : consumers(r.store, deptId, userId, role)) list.add(person(c));
            } else {
                for (Row c : r.store.where("dept", x -> x.num("parentId") == deptId))
                    list.add(c.pick("deptId", "deptName", "roleKey", "userId").with("countNumber", consumers(r.store, c.id(), 0, "").size()));
                List<Row> clerks = r.store.where("user", x -> x.num("deptId") == deptId && x.str("roleKey").equals("clerk"));
                for (Row c : clerks)
                    list.add(person(c).with("deptName", c.str("userName")).with("countNumber", consumers(r.store, deptId, c.id(), "clerk").size()));
                for (Row c : r.store.where("user", x -> x.num("deptId") == deptId && x.str("roleKey").equals("common")))
                    if (clerks.stream().noneMatch(k -> k.id() == c.num("bindUserId"))) list.add(person(c));
            }
            int size = Math.max(1, r.i("pageSize")), from = Math.min(list.size(), (Math.max(1, r.i("pageNum")) - 1) * size);
            return Row.of("totalRows", list.size(), "totalNumber", consumers(r.store, deptId, userId, role).size(),
                    "list", list.subList(from, Math.min(list.size(), from + size)));
        });
        s.on("/api/appSystem/commissionData", r -> {
            Row d = dept(r, r.s("deptId"));
            List<Row> datas = new ArrayList<>();
            for (Row c : r.store.where("dept", x -> x.num("parentId") == d.id())) datas.add(c.pick("deptId", "deptName"));
            return Row.of("total", commission(r, x -> x.num("deptId") == d.id() && x.num("userId") == d.num("userId")), "datas", datas);
        });
        s.on("/api/appSystem/clerkCommissionData", r -> {
            Row u = r.user();
            return commission(r, x -> x.num("userId") == u.id());
        });
        s.on("/api/appSystem/getUserRatio", r -> {
            r.user();
            Row t = r.store.find("user", r.i("userId"));
            if (t == null) throw new Reply.Fail("用户不存在");
            Row d = r.store.find("dept", t.num("deptId"));
            String pre = t.str("roleKey").equals("clerk") ? "clerkC" : "c";
            return Row.of("common", ratio(d, pre + "ommonRatio"), "custom", ratio(d, pre + "ustomRatio"));
        });
        s.on("/api/appSystem/getClerkRatio", r -> {
            Row d = r.store.find("dept", r.user().num("deptId"));
            return Row.of("common", ratio(d, "clerkCommonRatio"), "custom", ratio(d, "clerkCustomRatio"));
        });
        s.on("/api/appSystem/setClerkCommission", r -> {
            Row u = r.user(), d = r.store.find("dept", u.num("deptId"));
            if (!allowed(r.store, u, "clerk")) throw new Reply.Fail("无权设置店员分成");
            boolean custom = r.i("type") == 1;
            double ceiling = d.dbl(custom ? "customRatio" : "commonRatio"), ratio = r.d("ratio");
            if (ratio >= ceiling) throw new Reply.Fail("店员分成比例须小于您的比例" + ceiling + "%");
            d.put(custom ? "clerkCustomRatio" : "clerkCommonRatio", ratio);
            return null;
        });
    }


    private static int n(String v) {
        return v.trim().isEmpty() ? 0 : Integer.parseInt(v.trim());
    }

    private static Reply page(Req r, List<Row> rows) {
        rows.sort((a, b) -> b.id() - a.id());
        return Reply.page(r, rows, null);
    }

    /** The dept and every dept below it. */
    private static List<Integer> tree(Store s, int deptId) {
        List<Integer> ids = new ArrayList<>();
        ids.add(deptId);
        for (int i = 0; i < ids.size(); i++) {
            int p = ids.get(i);
            for (Row d : s.table("dept")) if (d.num("parentId") == p) ids.add(d.id());
        }
        return ids;
    }

    /** The asked dept, which must be the signed-in user's own or one below it. */
    private static Row dept(Req r, String deptId) {
        int id = n(deptId);
        if (!tree(r.store, r.user().num("deptId")).contains(id)) throw new Reply.Fail("无权查看该部门");
        return r.store.find("dept", id);
    }

    /** The paid orders of a clerk's consumers, or of the consumers in a dept's tree. */
    private static Predicate<Row> scope(Store s, int deptId, int userId, String roleKey) {
        List<Integer> tree = tree(s, deptId);
        return o -> Seed.paid(o) && (roleKey.equals("clerk") ? s.find("user", o.num("userId")).num("bindUserId") == userId
                : tree.contains(o.num("origDeptId")));
    }

    private static boolean unreported(Row o) {
        return o.num("orderType") == 3 && o.num("reported") == 0;
    }

    private static long notReported(Store s, int deptId, Predicate<Row> p) {
        return s.where("order", scope(s, deptId, 0, "").and(Management::unreported).and(p)).size();
    }

    /** The consumers bound to a clerk, or in a dept's tree. */
    private static List<Row> consumers(Store s, int deptId, int userId, String roleKey) {
        List<Integer> tree = tree(s, deptId);
        return s.where("user", u -> u.str("roleKey").equals("common")
                && (roleKey.equals("clerk") ? u.num("bindUserId") == userId : tree.contains(u.num("deptId"))));
    }

    /** The child depts (with the count of their own staff) and the clerks of a dept. */
    private static List<Row> staff(Store s, int deptId) {
        List<Row> list = new ArrayList<>();
        for (Row d : s.where("dept", x -> x.num("parentId") == deptId))
            list.add(d.pick("userId", "deptId", "deptName", "roleKey", "phone").with("countNumber", staff(s, d.id()).size()));
        for (Row c : s.where("user", x -> x.num("deptId") == deptId && x.str("roleKey").equals("clerk")))
            list.add(person(c).with("phone", c.str("phonenumber")));
        return list;
    }

    private static Row person(Row u) {
        return u.pick("userId", "deptId", "userName", "roleKey");
    }

    /** Whether the user's role may create the given role below it. */
    private static boolean allowed(Store s, Row u, String role) {
        return s.first("nextRole", x -> x.str("roleKey").equals(u.str("roleKey")) && x.str("dictValue").equals(role)) != null;
    }

    private static void newPhone(Store s, String phone) {
        if (!phone.matches("1\\d{10}")) throw new Reply.Fail("手机号格式不正确");
        if (Account.byPhone(s, phone) != null) throw new Reply.Fail("该手机号已注册");
    }

    /** A clerk of the user's dept or the manager of a dept right below it. */
    private static Row subordinate(Req r) {
        Row u = r.user(), t = r.store.find("user", r.i("cprUserId"));
        Row d = t == null ? null : r.store.find("dept", t.num("deptId"));
        if (d == null || (t.str("roleKey").equals("clerk") ? d.id() != u.num("deptId") : d.num("parentId") != u.num("deptId") || d.num("userId") != t.id()))
            throw new Reply.Fail("该用户不是您的下级");
        return t;
    }

    private static long unreportedOf(Store s, Row t) {
        return s.where("order", scope(s, t.num("deptId"), t.id(), t.str("roleKey")).and(Management::unreported)).size();
    }

    /** The sum of the commissions matching p that were earned from startDate to endDate (both days included). */
    private static double commission(Req r, Predicate<Row> p) {
        String from = r.s("startDate").trim(), to = r.s("endDate").trim();
        double sum = 0;
        for (Row c : r.store.where("commission", p)) {
            String day = c.str("createTime").length() < 10 ? "" : c.str("createTime").substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) sum += c.dbl("amount");
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static Row ratio(Row d, String key) {
        return d.get(key) == null ? null : Row.of("ratio", d.dbl(key));
    }
}
