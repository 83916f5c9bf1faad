// Part of the shop backend stand-in: the questionnaire, its records (custom bottle cover, history) and the analysis report.
package shopserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

class Custom {
    /** An answer that sets a formula line: option value, formula item, ingredient, function. */
    private static final String[][] ACTIVES = {{"补水", "功效", "透明质酸", "补水保湿"}, {"美白", "功效", "烟酰胺", "提亮肤色"},
            {"抗老", "功效", "视黄醇", "淡化细纹"}, {"控油", "功效", "水杨酸", "控油清爽"}, {"干性", "基础", "角鲨烷", "滋润修护"},
            {"油性", "基础", "茶树精油", "平衡油脂"}, {"花香", "香氛", "玫瑰精油", "舒缓放松"}, {"果香", "香氛", "柑橘精油", "清新提神"},
            {"木质香", "香氛", "檀香精油", "安神助眠"}, {"无香", "香氛", "无", "无香配方"}, {"经常", "舒缓", "积雪草", "修护敏感"}};

    static void register(ShopServer server) {
        server.on("/api/questionnaire/userFindProductType", r -> {
            int dept = r.user().num("brandDeptID");
            List<Row> types = new ArrayList<>();
            for (Row t : r.store.where("questionnaireType", t -> t.num("deptId") == dept)) types.add(t.pick("id", "name", "icon"));
            return types;
        });
        server.on("/api/questionnaire/getSexByProductTypeId", r -> {
            r.user();
            List<Row> sexes = new ArrayList<>();
            for (Row x : sexes(r.store, r.i("questionnaireProductTypeId"))) sexes.add(x.pick("sex", "sexImg"));
            return Row.of("sexList", sexes);
        });
        server.on("/api/questionnaire/userGetQuestionnaire", r -> {
            r.user();
            List<Row> sexes = sexes(r.store, r.i("questionnaireProductTypeId"));
            int pos = r.i("sex");
            if (pos < 0 || pos >= sexes.size()) throw new Reply.Fail("请选择性别");
            Row q = r.store.first("questionnaire", x -> x.num("questionnaireProductTypeId") == r.i("questionnaireProductTypeId")
                    && x.num("sex") == sexes.get(pos).num("sex"));
            return q == null ? null : q.pick("id", "titleList");
        });
        server.on("/api/questionnaire/userSubmitQuestionnaire", Custom::submit);
        server.on("/api/questionnaire/getQuestionnaireRecordImage", r -> record(r).pick("backImg", "customImg", "text"));
        server.on("/api/questionnaire/changeCustomImage", r -> {
            Row rec = record(r);
            String image = r.store.saveImage(r.s("customImage")), label = r.s("labelText");
            if (!image.isEmpty()) rec.put("customImg", image);
            if (!label.isEmpty()) rec.put("text", label);
            rec.put("bottleCompositeImg", rec.str("customImg").isEmpty() ? rec.str("backImg") : rec.str("customImg"));
            Row p = r.store.find("product", rec.num("productId"));
            return Row.of("customProduct", p.pick("id", "deptId", "name", "img", "lowPrice", "highPrice", "specificationList", "skuList"),
                    "record", rec.pick("id", "bottleCompositeImg", "recipeNumber"));
        });
        server.on("/api/questionnaire/findUserCustomRecord", r -> {
            int uid = r.user().id();
            List<Row> rows = new ArrayList<>();
            for (Row rec : r.store.where("questionnaireRecord", x -> x.num("userId") == uid)) rows.add(0, history(r.store, rec));
            return Reply.page(r, rows, null);
        });
        server.on("/api/questionnaire/getAnalysisReport", r -> {
            Row rec = record(r);
            List<Row> answers = new ArrayList<>();
            for (Row rel : Seed.list(rec, "relationList"))
                answers.add(Row.of("titleName", r.store.find("questionTitle", rel.num("questionnaireTitleId")).str("title"),
                        "optionValue", option(r.store, rel).str("optionValue")));
            return Row.of("recordDetailVO", Row.of("titleOptionList", answers), "formula", Row.of("ffList", formula(r.store, rec)));
        });
    }

    private static List<Row> sexes(Store s, int typeId) {
        if (s.find("questionnaireType", typeId) == null) throw new Reply.Fail("定制类型不存在");
        return s.where("questionnaireSex", x -> x.num("questionnaireProductTypeId") == typeId);
    }

    /** Makes a record of the answers, one option of each title; the recipe number encodes the chosen options. */
    private static Object submit(Req r) {
        Row u = r.user(), q = r.store.find("questionnaire", r.i("questionnaireId"));
        if (q == null) throw new Reply.Fail("问卷不存在");
        JsonElement given = r.body().get("relationList");
        List<Row> relations = new ArrayList<>();
        StringBuilder recipe = new StringBuilder(String.format("RX%03d", q.num("questionnaireProductTypeId")));
        for (Row t : Seed.list(q, "titleList")) {
            Row chosen = null;
            if (given != null && given.isJsonArray())
                for (JsonElement e : given.getAsJsonArray()) {
                    Row rel = ShopServer.GSON.fromJson(e, Row.class);
                    if (rel != null && rel.num("questionnaireTitleId") == t.id()) chosen = rel;
                }
            List<Row> options = Seed.list(t, "optionList");
            int index = chosen == null ? -1 : options.indexOf(option(r.store, chosen));
            if (index < 0) throw new Reply.Fail("请回答问题：" + t.str("title"));
            relations.add(Row.of("questionnaireTitleId", t.id(), "questionnaireOptionId", options.get(index).id()));
            recipe.append(index + 1);
        }
        Row type = r.store.find("questionnaireType", q.num("questionnaireProductTypeId"));
        String back = "/profile/custom/back" + type.id() + ".png";
        Row rec = r.store.insert("questionnaireRecord", Row.of("userId", u.id(), "questionnaireId", q.id(), "questionnaireProductTypeId", type.id(),
                "productId", type.num("productId"), "relationList", relations, "backImg", back, "customImg", "", "text", "", "quantity", 0,
                "createTime", Store.time(0), "recipeNumber", recipe.toString(), "bottleCompositeImg", back));
        return Row.of("recordId", rec.id(), "backImage", back);
    }

    private static Row option(Store s, Row relation) {
        Row o = s.find("questionOption", relation.num("questionnaireOptionId"));
        return o == null ? new Row() : o;
    }

    /** The signed-in user's record of the recordId parameter. */
    private static Row record(Req r) {
        int uid = r.user().id();
        Row rec = r.store.find("questionnaireRecord", r.i("recordId"));
        if (rec == null || rec.num("userId") != uid) throw new Reply.Fail("定制记录不存在");
        return rec;
    }

    /** The type's formula, each answer that names an active replacing the line of its item. */
    private static List<Row> formula(Store s, Row rec) {
        Row base = s.first("formula", f -> f.num("questionnaireProductTypeId") == rec.num("questionnaireProductTypeId"));
        List<Row> lines = new ArrayList<>(base == null ? new ArrayList<>() : Seed.list(base, "ffList"));
        for (Row rel : Seed.list(rec, "relationList"))
            for (String[] a : ACTIVES)
                if (a[0].equals(option(s, rel).str("optionValue"))) {
                    lines.removeIf(l -> l.str("item").equals(a[1]));
                    lines.add(Row.of("item", a[1], "ingredient", a[2], "functions", a[3]));
                }
        return lines;
    }

    /** A history row, with the SKU of the record's last order (else the product's first SKU) for buying again. */
    private static Row history(Store s, Row rec) {
        Row p = s.find("product", rec.num("productId")), sku = Seed.list(p, "skuList").get(0);
        for (Row o : s.where("order", o -> o.num("userId") == rec.num("userId")))
            for (Row it : Seed.list(o, "orderItemList")) if (it.num("questionnaireRecordId") == rec.id()) sku = s.find("sku", it.num("productSkuId"));
        return Row.of("id", rec.id(), "productId", p.id(), "productSkuId", sku.id(), "productImg", rec.str("bottleCompositeImg"),
                "productName", p.str("name"), "recipeNumber", rec.str("recipeNumber"), "price", sku.dbl("price"), "quantity", rec.num("quantity"),
                "createTime", rec.str("createTime"));
    }
}
