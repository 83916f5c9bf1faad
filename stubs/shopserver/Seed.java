// Part of the shop backend stand-in: the small catalogue and the accounts it starts with.
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

class Seed {
    private static final Random RANDOM = new Random();
    static final String[][] QUESTIONS = {
            {"您的年龄段", "18岁以下", "18-25岁", "26-35岁", "36岁以上"}, {"您的肤质", "干性", "油性", "混合性", "中性"},
            {"您最关注的问题", "补水", "美白", "抗老", "控油"}, {"您的作息是否规律", "规律", "偶尔熬夜", "经常熬夜"},
            {"您每天的饮水量", "少于1升", "1-2升", "2升以上"}, {"您所在地的气候", "干燥", "湿润", "四季分明"},
            {"您是否容易过敏", "从不", "偶尔", "经常"}, {"您喜欢的香型", "花香", "果香", "木质香", "无香"},
            {"您喜欢的质地", "清爽", "滋润", "丰盈"}, {"您每天的户外时间", "少于1小时", "1-3小时", "3小时以上"},
            {"您期望的使用频率", "每天一次", "每天两次"}};

    static void fill(Store s) {
        s.insert("config", Row.of("shopSwitch", "0", "couponImage", "/profile/coupon/1.png"));
        s.insert("protocol", Row.of("tocolNumber", 1, "tocolName", "用户协议",
                "content", "<p>欢迎注册欧泊商城。注册即表示您同意按本协议使用商城的商品、定制与社区服务。</p><p>您上传的定制图片须拥有合法授权。</p>"));
        s.insert("protocol", Row.of("tocolNumber", 2, "tocolName", "隐私政策",
                "content", "<p>我们仅为提供服务收集您的手机号、收货地址与订单信息，不会向第三方出售。</p><p>您可在设置中随时退出登录。</p>"));
        for (String b : new String[]{"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行"}) s.insert("bank", Row.of("dictLabel", b));
        for (String[] r : new String[][]{{"brand", "经销商", "sell"}, {"brand", "总店", "mainStore"}, {"sell", "门店", "store"},
                {"mainStore", "店员", "clerk"}, {"store", "店员", "clerk"}})
            s.insert("nextRole", Row.of("roleKey", r[0], "dictLabel", r[1], "dictValue", r[2]));
        for (int i = 1; i <= 3; i++) s.insert("banner", Row.of("serviceType", 4, "filePath", "/profile/banner/" + i + ".png"));
        for (String[] l : new String[][]{{"香味", "清新,浓郁,淡雅"}, {"包装", "精美,一般"}, {"效果", "明显,一般,不明显"}})
            s.insert("commentLabel", Row.of("name", l[0], "inputValues", l[1]));

        // The dept tree, a manager for each dept, a clerk, and a second brand whose goods the first brand's users can't buy.
        Row brand = dept(s, null, "欧泊品牌", "brand", 30, 40);
        Row sell = dept(s, brand, "华东经销商", "sell", 20, 30);
        Row main = dept(s, brand, "欧泊总店", "mainStore", 15, 25);
        Row store = dept(s, sell, "静安门店", "store", 10, 20).with("clerkCommonRatio", 5.0);
        Row other = dept(s, null, "海岸品牌", "brand", 30, 40);
        Row bu = manager(s, brand, null, "13800000001", "欧泊品牌", "BR0001", "M100001");
        Row su = manager(s, sell, bu, "13800000002", "华东经销商", "SL0001", "M100002");
        Row mu = manager(s, main, bu, "13800000003", "欧泊总店", "MS0001", "");
        Row tu = manager(s, store, su, "13800000004", "静安门店", "ST0001", "M100004");
        manager(s, other, null, "13800000009", "海岸品牌", "BR0002", "M100009");
        Row clerk = user(s, "13800000005", "小李", "clerk", store.id(), tu).with("shareCode", "CK0001").with("userCd", "M100005")
                .with("wechatAccount", "xiaoli_wx").with("entryTime", Store.time(-60 * 24 * 200));
        Row c1 = user(s, "13800000000", "张三", "common", store.id(), clerk).with("shareCode", "CM0001")
                .with("cardAccount", "6222020000000001").with("cardBank", "中国工商银行").with("cardUserName", "张三")
                .with("idNo", "310101199001011234").with("idName", "张三").with("signature", "喜欢好闻的味道").with("cashAcbal", 356.5)
                .with("lng", 121.445).with("lat", 31.228);
        c1.put("userCd", String.format("8%09d", c1.id()));
        Row c2 = user(s, "13000000000", "李四", "common", main.id(), mu).with("shareCode", "CM0002").with("sex", 1)
                .with("lng", 121.47).with("lat", 31.23);
        Row c3 = user(s, "13800000006", "王五", "common", store.id(), tu).with("shareCode", "CM0003").with("lng", 121.5).with("lat", 31.24);
        s.insert("identity", Row.of("userId", c1.id(), "identityType", "1", "identifier", "wx-openid-13800000000"));
        brand.put("deptDescription", Row.of("name", "欧泊品牌", "icon", "/profile/brand/1.png", "content", "欧泊专注个性化护肤与香氛定制。"));
        other.put("deptDescription", Row.of("name", "海岸品牌", "icon", "/profile/brand/2.png", "content", "来自海边的天然清洁产品。"));

        // Categories and products: ten normal ones of the brand, one of the other brand, a custom one per questionnaire type.
        for (String c : new String[]{"面部护理", "身体护理", "香氛"}) s.insert("category", Row.of("name", c));
        Object[][] goods = {{"玫瑰精华水", 1, 89}, {"玻尿酸面霜", 1, 159}, {"焕颜精华液", 1, 219}, {"清透洁面乳", 1, 69}, {"柔润身体乳", 2, 99},
                {"沐浴精油", 2, 129}, {"护手霜礼盒", 2, 79}, {"晨露淡香水", 3, 299}, {"木质香薰蜡烛", 3, 139}, {"檀香扩香", 3, 119}};
        List<Row> p = new ArrayList<>();
        for (int i = 0; i < goods.length; i++)
            p.add(product(s, brand, (Integer) goods[i][1], (String) goods[i][0], (Integer) goods[i][2], 0, i < 8 ? 1 : 0, i % 2 == 0 ? 1 : 0));
        p.get(0).put("video", "/profile/video/1.mp4");
        product(s, other, 2, "海盐香皂", 39, 0, 0, 0);
        Row customA = product(s, brand, 0, "定制面部精华", 399, 3, 0, 0);
        Row customB = product(s, brand, 0, "定制身体乳", 299, 3, 0, 0);

        s.insert("coupon", Row.of("type", 0, "discount", 0.9, "amount", 0.0, "minPoint", 0.0, "name", "全场9折券",
                "startTime", Store.time(-60 * 24 * 10), "endTime", Store.time(60 * 24 * 60), "remaining", 100));
        s.insert("coupon", Row.of("type", 1, "discount", 1.0, "amount", 20.0, "minPoint", 199.0, "name", "满199减20",
                "startTime", Store.time(-60 * 24 * 10), "endTime", Store.time(60 * 24 * 60), "remaining", 100));
        s.insert("userCoupon", Row.of("userId", c1.id(), "couponId", s.table("coupon").get(0).id(), "used", 0, "orderId", 0));

        Row[] groups = new Row[4], bargains = new Row[4];
        for (int i = 0; i < 4; i++) {
            Row gp = p.get(new int[]{0, 1, 4, 7}[i]), bp = p.get(new int[]{2, 3, 5, 8}[i]);
            groups[i] = s.insert("groupActivity", Row.of("productId", gp.id(), "productCategoryId", gp.num("productCategoryId"),
                    "img", "https://mall.example" + gp.str("img"), "name", gp.str("name"), "groupPrice", low(gp, "groupPrice"),
                    "saleCount", 30 + 7 * i, "groupSize", i == 1 ? 3 : 2, "durationHours", 24));
            bargains[i] = s.insert("bargainActivity", Row.of("productId", bp.id(), "productCategoryId", bp.num("productCategoryId"),
                    "img", bp.str("img"), "name", bp.str("name"), "origPrice", bp.dbl("lowPrice"), "floorPrice", Math.round(bp.dbl("lowPrice") * 0.3) * 1.0,
                    "productSkuId", sku(s, bp, 0).id(), "saleCount", 12 + 5 * i, "durationHours", 24));
        }

        // Questionnaires: two product types, each with both sexes, eleven titles each; a formula per type.
        List<Row> qs = new ArrayList<>();
        for (Row custom : new Row[]{customA, customB}) {
            Row type = s.insert("questionnaireType", Row.of("name", custom.str("name"), "icon", "/profile/question/type" + custom.id() + ".png",
                    "deptId", brand.id(), "productId", custom.id()));
            s.insert("formula", Row.of("questionnaireProductTypeId", type.id(), "ffList", Arrays.asList(
                    Row.of("item", "基础", "ingredient", "透明质酸", "functions", "补水保湿"), Row.of("item", "功效", "ingredient", "烟酰胺", "functions", "提亮肤色"),
                    Row.of("item", "香氛", "ingredient", "玫瑰精油", "functions", "舒缓放松"))));
            for (int sex = 0; sex < 2; sex++) {
                s.insert("questionnaireSex", Row.of("questionnaireProductTypeId", type.id(), "sex", sex, "sexImg", "/profile/question/sex" + sex + ".png"));
                Row q = s.insert("questionnaire", Row.of("questionnaireProductTypeId", type.id(), "sex", sex, "titleList", new ArrayList<Row>()));
                qs.add(q);
                for (String[] t : QUESTIONS) {
                    Row title = s.insert("questionTitle", Row.of("questionnaireId", q.id(), "title", t[0], "optionList", new ArrayList<Row>()));
                    list(q, "titleList").add(title);
                    for (int o = 1; o < t.length; o++) {
                        Row option = s.insert("questionOption", Row.of("questionnaireTitleId", title.id(), "optionValue", t[o]));
                        list(title, "optionList").add(option.with("imgPath", "/profile/question/option" + option.id() + ".png"));
                    }
                }
            }
        }

        // Addresses, cart, collection, and the consumer's orders in every status the app shows.
        for (Row u : new Row[]{c1, c2, c3})
            s.insert("address", Row.of("userId", u.id(), "contact", u.str("userName"), "sex", u.num("sex"), "phone", u.str("phonenumber"),
                    "city", "上海市上海市静安区", "detail", "南京西路" + (100 + u.id()) + "号", "defaultStatus", 1));
        s.insert("address", Row.of("userId", c1.id(), "contact", "张三", "sex", 0, "phone", "13800000000", "city", "上海市上海市徐汇区",
                "detail", "漕溪北路88号", "defaultStatus", 0));
        s.insert("cart", Row.of("userId", c1.id(), "productId", p.get(1).id(), "productSkuId", sku(s, p.get(1), 1).id(), "quantity", 1,
                "productType", 0, "questionnaireRecordId", 0));
        s.insert("collection", Row.of("userId", c1.id(), "productId", p.get(0).id()));
        order(s, c1, 0, 0, sku(s, p.get(2), 0), 1);
        order(s, c1, 1, 0, sku(s, p.get(3), 1), 2);
        order(s, c1, 2, 0, sku(s, p.get(4), 0), 1);
        item(s, order(s, c1, 3, 0, sku(s, p.get(5), 0), 1), sku(s, p.get(6), 2), 1);
        Row done = order(s, c1, 4, 0, sku(s, p.get(0), 0), 1);
        comment(s, c1, done, 5, "味道很好闻，用完皮肤很水润", "香味清新,包装精美", "/profile/comment/1.png,/profile/comment/2.png");
        order(s, c1, 5, 0, sku(s, p.get(7), 0), 1);
        Row refund = order(s, c1, 6, 0, sku(s, p.get(8), 0), 1);
        list(refund, "orderItemList").get(0).put("refundStatus", 6);
        s.insert("refund", Row.of("orderId", refund.id(), "orderItemId", list(refund, "orderItemList").get(0).id(), "userId", c1.id(), "type", 1,
                "reason", "商品破损", "images", "/profile/refund/1.png", "status", 0, "createTime", Store.time(-60)));
        comment(s, c3, order(s, c3, 4, 0, sku(s, p.get(0), 1), 1), 4, "包装很精致", "包装精美", "");
        comment(s, c2, order(s, c2, 4, 0, sku(s, p.get(0), 2), 1), 3, "一般般", "", "");
        comment(s, c3, order(s, c3, 4, 0, sku(s, p.get(0), 3), 1), 1, "收到时瓶子漏了", "效果不明显", "/profile/comment/3.png");

        // Group buys: an open team of another consumer to join, and the consumer's own team waiting for members.
        team(s, groups[0], null, c3);
        team(s, groups[1], null, c1);
        Row bargain = s.insert("bargainUser", Row.of("barginActivityId", bargains[0].id(), "userId", c1.id(), "productSkuId",
                bargains[0].num("productSkuId"), "price", bargains[0].dbl("origPrice") - 20.8, "invalidTime", Store.time(60 * 20), "status", 0, "orderId", 0));
        bargain.put("barginActivityUserId", bargain.id());
        s.insert("bargainHelp", Row.of("barginActivityUserId", bargain.id(), "userId", c1.id(), "barginAmount", 12.5, "isOwner", 1));
        s.insert("bargainHelp", Row.of("barginActivityUserId", bargain.id(), "userId", c3.id(), "barginAmount", 8.3, "isOwner", 0));

        // Custom orders under the depts: a record per consumer, orders reported and not, and commissions of every paid order.
        custom(s, c1, record(s, c1, qs.get(0)), customA, 4, 1);
        Row r2 = record(s, c2, qs.get(1));
        custom(s, c2, r2, customA, 4, 1).put("reported", 1);
        custom(s, c2, r2, customA, 1, 1);
        custom(s, c3, record(s, c3, qs.get(2)), customB, 2, 1);
        for (Row o : s.table("order")) if (paid(o)) commission(s, o);
        s.insert("walletRecord", Row.of("userId", c1.id(), "type", 0, "title", "红包收入", "amount", 30.0, "createTime", Store.time(-60 * 24 * 5)));
        s.insert("walletRecord", Row.of("userId", c1.id(), "type", 1, "title", "提现", "amount", 100.0, "createTime", Store.time(-60 * 24 * 3)));

        // Community: friends, a pending friend request, follows both ways, trends with a like and a comment.
        s.insert("friend", Row.of("userId", c1.id(), "friendId", c3.id()));
        s.insert("friend", Row.of("userId", c3.id(), "friendId", c1.id()));
        s.insert("friendApply", Row.of("userId", c2.id(), "toUserId", c1.id(), "status", 0));
        s.insert("follow", Row.of("userId", c1.id(), "followUserId", c2.id()));
        s.insert("follow", Row.of("userId", c1.id(), "followUserId", c3.id()));
        s.insert("follow", Row.of("userId", c3.id(), "followUserId", c1.id()));
        Row t1 = trend(s, c1, "新到的精华水，很好用", "/profile/trend/1.png,/profile/trend/2.png", -300);
        Row t2 = trend(s, c3, "周末去了门店做了定制", "", -120);
        s.insert("trendAgree", Row.of("trendId", t2.id(), "userId", c1.id()));
        s.insert("trendComment", Row.of("trendId", t2.id(), "fromUserId", c1.id(), "fromUserName", c1.str("userName"), "content", "看起来不错",
                "parentId", 0, "createTime", Store.time(-100)));
        s.insert("trendAgree", Row.of("trendId", t1.id(), "userId", c3.id()));
    }

    static Row dept(Store s, Row parent, String name, String roleKey, double common, double custom) {
        Row d = s.insert("dept", Row.of("parentId", parent == null ? 0 : parent.id(), "deptName", name, "roleKey", roleKey, "storeCode", "",
                "organizationCode", "", "name", "", "phone", "", "userId", 0, "commonRatio", common, "customRatio", custom,
                "clerkCommonRatio", null, "clerkCustomRatio", null, "deptDescription", null));
        return d.with("deptId", d.id()).with("brandDeptID", parent == null ? d.id() : parent.num("brandDeptID"));
    }

    private static Row manager(Store s, Row dept, Row binder, String phone, String name, String shareCode, String userCd) {
        Row u = user(s, phone, name, dept.str("roleKey"), dept.id(), binder).with("shareCode", shareCode).with("userCd", userCd)
                .with("completeStatus", userCd.isEmpty() ? 0 : 1).with("alipayAccount", userCd.isEmpty() ? "" : phone);
        dept.with("name", name + "负责人").with("phone", phone).with("userId", u.id())
                .with("storeCode", "ST" + dept.id()).with("organizationCode", "91310000MA1FL" + (1000 + dept.id()));
        return u;
    }

    /** A new account in the dept, bound to the binder; every string the app reads is non-null. */
    static Row user(Store s, String phone, String name, String roleKey, int deptId, Row binder) {
        Row u = s.insert("user", Row.of("phonenumber", phone, "userName", name, "avatar", "/profile/avatar/default.png", "signature", "",
                "sex", 0, "shareCode", shareCode(s), "bindUserId", binder == null ? 0 : binder.id(), "roleKey", roleKey, "deptId", deptId,
                "brandDeptID", s.find("dept", deptId).num("brandDeptID"), "userCd", "", "cardAccount", "", "cardBank", "", "cardUserName", "",
                "alipayAccount", "", "wechatAccount", "", "completeStatus", 0, "cooperationStatus", 1, "entryTime", Store.time(0),
                "idNo", "", "idName", "", "payPassword", "", "lng", 0.0, "lat", 0.0, "cashAcbal", 0.0, "frozen", 0.0, "createTime", Store.time(0)));
        return u.with("userId", u.id()).with("easemob", Row.of("userId", u.id(), "password", Long.toHexString(RANDOM.nextLong())));
    }

    private static String shareCode(Store s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
        String code = b.toString();
        return s.first("user", u -> u.str("shareCode").equals(code)) == null ? code : shareCode(s);
    }

    private static Row product(Store s, Row brand, int category, String name, int price, int productType, int hot, int recommend) {
        Row pr = s.insert("product", Row.of("deptId", brand.id(), "productCategoryId", category, "name", name, "productType", productType,
                "hot", hot, "recommend", recommend, "monthlySale", 10 + name.length() * 7, "video", null));
        String base = "/profile/product/" + pr.id();
        pr.with("img", base + ".png").with("imgAdvertisement", base + "-a1.png," + base + "-a2.png").with("albumImgs", base + "-d1.png," + base + "-d2.png");
        String[][] specs = productType == 3 ? new String[][]{{"规格", "30ml", "50ml"}} : new String[][]{{"容量", "50ml", "100ml"}, {"香型", "清新", "浓郁"}};
        List<Row> specList = new ArrayList<>();
        List<List<String>> combos = new ArrayList<>();
        combos.add(new ArrayList<>());
        for (String[] spec : specs) {
            List<Row> vals = new ArrayList<>();
            List<List<String>> next = new ArrayList<>();
            for (int i = 1; i < spec.length; i++) {
                vals.add(Row.of("spcVal", spec[i]));
                for (List<String> c : combos) {
                    List<String> n = new ArrayList<>(c);
                    n.add(spec[i]);
                    next.add(n);
                }
            }
            specList.add(Row.of("spcName", spec[0], "spcValList", vals));
            combos = next;
        }
        List<Row> skus = new ArrayList<>();
        for (int i = 0; i < combos.size(); i++) {
            double skuPrice = price + 20 * i;
            List<Row> vo = new ArrayList<>();
            for (String v : combos.get(i)) vo.add(Row.of("spcVal", v));
            skus.add(s.insert("sku", Row.of("productId", pr.id(), "price", skuPrice, "groupPrice", (double) Math.round(skuPrice * 0.8),
                    "stock", 100, "spcVals", String.join(" ", combos.get(i)), "spcVOList", vo)));
        }
        return pr.with("specificationList", specList).with("skuList", skus).with("lowPrice", (double) price)
                .with("highPrice", (double) price + 20 * (skus.size() - 1));
    }

    private static double low(Row product, String key) {
        return list(product, "skuList").stream().mapToDouble(k -> k.dbl(key)).min().orElse(0);
    }

    private static Row sku(Store s, Row product, int i) {
        return list(product, "skuList").get(i);
    }

    @SuppressWarnings("unchecked")
    static List<Row> list(Row row, String key) {
        return (List<Row>) row.get(key);
    }

    /** An order of the user for one SKU, with the default address as its receiver; status decides payment, delivery and comments. */
    private static Row order(Store s, Row u, int status, int orderType, Row sku, int qty) {
        Row a = s.first("address", x -> x.num("userId") == u.id() && x.num("defaultStatus") == 1);
        Row o = s.insert("order", Row.of("userId", u.id(), "deptId", s.find("product", sku.num("productId")).num("deptId"),
                "origDeptId", u.num("deptId"), "orderType", orderType, "status", status, "totalAmount", 0.0, "couponAmount", 0.0, "payAmount", 0.0,
                "userCouponId", 0, "remark", "", "receiveName", a.str("contact"), "receivePhone", a.str("phone"), "receiveCity", a.str("city"),
                "receiveDetail", a.str("detail"), "deliveryCompany", "", "deliverySn", "", "deliveryList", new ArrayList<Row>(), "reported", 0,
                "createTime", Store.time(-60 * 24 * (9 - status)), "payTime", "", "orderItemList", new ArrayList<Row>()));
        o.put("orderSn", "OP" + Store.time(0).substring(0, 10).replace("-", "") + String.format("%05d", o.id()));
        if (status != 0 && status != 5) o.put("payTime", Store.time(-60 * 24 * (9 - status) + 5));
        if (status >= 2 && status <= 4) {
            o.with("deliveryCompany", "顺丰速运").with("deliverySn", "SF10000" + o.id());
            list(o, "deliveryList").add(Row.of("time", Store.time(-60 * 24 * 2), "context", "快件已由顺丰速运揽收"));
        }
        item(s, o, sku, qty);
        return o;
    }

    private static Row item(Store s, Row o, Row sku, int qty) {
        Row pr = s.find("product", sku.num("productId"));
        list(o, "orderItemList").add(s.insert("orderItem", Row.of("orderId", o.id(), "productId", pr.id(), "productSkuId", sku.id(),
                "deptId", pr.num("deptId"), "productName", pr.str("name"), "productImg", pr.str("img"), "spcVals", sku.str("spcVals"),
                "price", sku.dbl(o.num("orderType") == 1 ? "groupPrice" : "price"), "quantity", qty, "recipeNumber", "", "questionnaireRecordId", 0,
                "groupActivityUserId", 0, "activityId", 0, "refundStatus", 0, "commented", 0)));
        double total = 0;
        for (Row it : list(o, "orderItemList")) total += it.dbl("price") * it.num("quantity");
        o.put("totalAmount", total);
        o.put("payAmount", Math.round((total - o.dbl("couponAmount")) * 100) / 100.0);
        return o;
    }

    private static void comment(Store s, Row u, Row order, int score, String content, String labels, String imgs) {
        Row it = list(order, "orderItemList").get(0);
        it.put("commented", 1);
        s.insert("comment", Row.of("productId", it.num("productId"), "productSkuId", it.num("productSkuId"), "orderId", order.id(),
                "userId", u.id(), "userName", u.str("userName"), "avatar", u.str("avatar"), "score", score, "content", content,
                "commentImgs", imgs, "commentLabelJson", labels, "createTime", Store.time(-60 * 24)));
    }

    /** A paid group order of the user: a new team led by the user when leader is null, else a member of the leader's team. */
    private static Row team(Store s, Row activity, Row leader, Row u) {
        Row o = order(s, u, 7, 1, sku(s, s.find("product", activity.num("productId")), 0), 1);
        Row g = s.insert("groupUser", Row.of("parentId", leader == null ? 0 : leader.id(), "groupActivityId", activity.id(), "userId", u.id(),
                "orderId", o.id(), "groupSize", activity.num("groupSize"), "invalidTime", Store.time(60 * 20), "status", 1));
        g.put("groupActivityUserId", g.id());
        list(o, "orderItemList").get(0).with("groupActivityUserId", leader == null ? g.id() : leader.id()).with("activityId", activity.id());
        return g;
    }

    /** A questionnaire record answering each title with its first option, for the type's custom product. */
    private static Row record(Store s, Row u, Row q) {
        Row type = s.find("questionnaireType", q.num("questionnaireProductTypeId"));
        List<Row> relations = new ArrayList<>();
        for (Row t : list(q, "titleList"))
            relations.add(Row.of("questionnaireTitleId", t.id(), "questionnaireOptionId", list(t, "optionList").get(0).id()));
        Row r = s.insert("questionnaireRecord", Row.of("userId", u.id(), "questionnaireId", q.id(), "questionnaireProductTypeId", type.id(),
                "productId", type.num("productId"), "relationList", relations, "backImg", "/profile/custom/back" + type.id() + ".png",
                "customImg", "", "text", "", "quantity", 0, "createTime", Store.time(-60 * 24 * 8)));
        return r.with("recipeNumber", String.format("RX%03d%04d", type.id(), r.id())).with("bottleCompositeImg", r.str("backImg"));
    }

    private static Row custom(Store s, Row u, Row record, Row product, int status, int qty) {
        Row o = order(s, u, status, 3, sku(s, product, 0), qty);
        list(o, "orderItemList").get(0).with("recipeNumber", record.str("recipeNumber")).with("questionnaireRecordId", record.id());
        record.put("quantity", record.num("quantity") + qty);
        if (status == 4) comment(s, u, o, 5, "定制的很合心意", "效果明显", "");
        return o;
    }

    static boolean paid(Row o) {
        int st = o.num("status");
        return st >= 1 && st <= 4 || st == 7;
    }

    /**
     * Shares a paid order's amount up the buyer's dept chain: each dept earns its ratio less the ratio of the one below it,
     * a clerk who bound the buyer earns the dept's clerk ratio out of the store's share. Credits each earner's wallet.
     */
    static void commission(Store s, Row o) {
        boolean custom = o.num("orderType") == 3;
        Row binder = s.find("user", s.find("user", o.num("userId")).num("bindUserId"));
        double below = 0;
        if (binder != null && "clerk".equals(binder.str("roleKey"))) {
            Object r = s.find("dept", binder.num("deptId")).get(custom ? "clerkCustomRatio" : "clerkCommonRatio");
            if (r != null) below = earn(s, o, binder.num("deptId"), binder, custom, ((Number) r).doubleValue(), 0);
        }
        for (Row d = s.find("dept", o.num("origDeptId")); d != null; d = s.find("dept", d.num("parentId")))
            below = earn(s, o, d.id(), s.find("user", d.num("userId")), custom, d.dbl(custom ? "customRatio" : "commonRatio"), below);
    }

    private static double earn(Store s, Row o, int deptId, Row earner, boolean custom, double ratio, double below) {
        double amount = Math.round(o.dbl("payAmount") * (ratio - below)) / 100.0;
        s.insert("commission", Row.of("orderId", o.id(), "orderSn", o.str("orderSn"), "deptId", deptId, "userId", earner == null ? 0 : earner.id(),
                "type", custom ? 1 : 0, "amount", amount, "createTime", o.str("payTime")));
        if (earner != null) earner.put("cashAcbal", Math.round((earner.dbl("cashAcbal") + amount) * 100) / 100.0);
        return ratio;
    }

    private static Row trend(Store s, Row u, String content, String imgs, int minutes) {
        Row t = s.insert("trend", Row.of("userId", u.id(), "content", content, "imgs", imgs, "createTime", Store.time(minutes)));
        return t.with("trendId", t.id());
    }
}
