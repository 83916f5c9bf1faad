// Part of the shop backend stand-in: the wallet (balance, withdrawal, bank card, pay password, red envelopes), the
// profile update and the change of inviter; and plain pages standing in for the payment provider's pay-password and
// withdrawal pages, which the app opens in a WebView. The provider can't be reached, so nothing is paid through them.
package shopserver;

import java.util.Random;

class Wallet {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        s.on("/api/wallet/queryBalance", r -> {
            Row u = account(r);
            Reply reply = Reply.ok(Row.of("cashAcbal", u.dbl("cashAcbal")));
            reply.map.put("availableCredit", available(u));
            return reply;
        });
        s.on("/api/wallet/order4cash", r -> {
            Row u = account(r);
            double amount = r.d("amount");
            if (u.str("cardAccount").isEmpty() || !u.str("cardAccount").equals(r.s("cardNo"))) throw new Reply.Fail("请先绑定银行卡");
            if (amount < 2.5) throw new Reply.Fail("提现金额不能少于2.5元");
            if (amount > available(u)) throw new Reply.Fail("可提现余额不足");
            u.put("frozen", round(u.dbl("frozen") + amount));
            Row w = r.store.insert("withdrawal", Row.of("userId", u.id(), "cardNo", u.str("cardAccount"), "amount", amount, "status", 0,
                    "createTime", Store.time(0)));
            w.put("orderNo", String.format("TX%08d", w.id()));
            return Row.of("payUrl", s.url() + "/billing/cashier?orderNo=" + w.str("orderNo"));
        });
        s.on("/api/wallet/getBank", r -> {
            r.user();
            return r.store.where("bank", b -> true);
        });
        s.on("/api/wallet/bindCard", r -> {
            Row u = account(r);
            String phone = r.s("phone").trim(), card = r.s("cardNo").trim();
            if (!phone.matches("1\\d{10}")) throw new Reply.Fail("手机号格式不正确");
            if (!card.matches("\\d{12,19}")) throw new Reply.Fail("银行卡号格式不正确");
            Row o = r.store.insert("bindOrder", Row.of("userId", u.id(), "phone", phone, "cardNo", card, "status", 0));
            o.put("orderNo", String.format("BC%08d", o.id()));
            r.store.table("smsCode").removeIf(c -> c.str("phone").equals(phone));
            r.store.insert("smsCode", Row.of("phone", phone, "code", String.format("%06d", RANDOM.nextInt(1000000)),
                    "expireTime", System.currentTimeMillis() + 5 * 60000L));
            return Row.of("orderNo", o.str("orderNo"));
        });
        s.on("/api/wallet/bindCardSign", r -> {
            Row u = r.user();
            Row o = r.store.first("bindOrder", x -> x.str("orderNo").equals(r.s("orderNo")) && x.num("userId") == u.id() && x.num("status") == 0);
            if (o == null) throw new Reply.Fail("请先获取验证码");
            if (!o.str("cardNo").equals(r.s("cardNo"))) throw new Reply.Fail("银行卡号与获取验证码时不一致");
            Account.useCode(r.store, o.str("phone"), r.s("smsCode"));
            o.put("status", 1);
            u.with("cardAccount", o.str("cardNo")).put("cardUserName", u.str("idName"));
            return null;
        });
        s.on("/api/wallet/changePayPwd", r -> {
            Row u = account(r);
            String type = r.s("type");
            if (!type.equals("01") && !type.equals("02")) throw new Reply.Fail("操作类型不正确");
            return Row.of("formPage", s.url() + "/billing/payPwd?userCd=" + u.str("userCd") + "&type=" + type);
        });
        s.on("/billing/payPwd", r -> page(r.s("type").equals("02") ? "重置支付密码" : "设置支付密码", "账户 " + r.s("userCd")));
        s.on("/billing/cashier", r -> {
            Row w = r.store.first("withdrawal", x -> x.str("orderNo").equals(r.s("orderNo")));
            return page("提现", w == null ? "订单不存在" : "订单 " + w.str("orderNo") + "，提现 ¥" + w.dbl("amount"));
        });
        s.on("/api/rebEve/getRedEvlope", r -> {
            Row u = r.user();
            // The app doesn't encode the share link, so the server sees its first parameter in url and the rest beside it.
            String url = r.s("url") + "&type=" + r.s("type");
            if (!r.s("url").contains("/share?id=")) throw new Reply.Fail("分享链接无效");
            if (r.store.first("redEnvelope", x -> x.num("userId") == u.id() && x.str("url").equals(url)) != null) throw new Reply.Fail("红包已领取");
            double amount = (100 + RANDOM.nextInt(400)) / 100.0;
            r.store.insert("redEnvelope", Row.of("userId", u.id(), "url", url, "amount", amount));
            r.store.insert("walletRecord", Row.of("userId", u.id(), "type", 0, "title", "红包收入", "amount", amount, "createTime", Store.time(0)));
            u.put("cashAcbal", round(u.dbl("cashAcbal") + amount));
            return Row.of("amount", amount);
        });
        s.on("/api/user/update", r -> {
            Row u = r.user();
            String name = r.s("userName").trim(), signature = r.s("signature").trim(), avatar = r.s("avatar").trim();
            if (name.isEmpty() && signature.isEmpty() && avatar.isEmpty()) throw new Reply.Fail("请输入要修改的内容");
            if (!name.isEmpty()) u.put("userName", name);
            if (!signature.isEmpty()) u.put("signature", signature);
            if (!avatar.isEmpty()) u.put("avatar", r.store.saveImage(avatar));
            return u.pick("userName", "signature", "avatar");
        });
        s.on("/api/user/changeBindUser", r -> {
            Row u = r.user();
            String code = r.s("shareCode").trim();
            if (code.isEmpty()) throw new Reply.Fail("请输入邀请人推荐码");
            Row b = r.store.first("user", x -> x.str("shareCode").equalsIgnoreCase(code));
            if (b == null) throw new Reply.Fail("推荐码不存在");
            if (b == u) throw new Reply.Fail("不能绑定自己为邀请人");
            if (b.id() == u.num("bindUserId")) throw new Reply.Fail("该用户已是您的邀请人");
            if (!u.str("roleKey").equals("common")) throw new Reply.Fail("仅普通用户可以更换邀请人");
            u.with("bindUserId", b.id()).with("deptId", b.num("deptId")).put("brandDeptID", b.num("brandDeptID"));
            return null;
        });
    }

    /** The signed-in user, whose wallet account must be the userCd the app sends. */
    private static Row account(Req r) {
        Row u = r.user();
        if (u.str("userCd").isEmpty()) throw new Reply.Fail("请先完成实名认证");
        if (!u.str("userCd").equals(r.s("userCd"))) throw new Reply.Fail("钱包账户不存在");
        return u;
    }

    private static double available(Row u) {
        return round(u.dbl("cashAcbal") - u.dbl("frozen"));
    }

    private static double round(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    /** A provider page whose button hands back to the app through the bridge the activity sets up (window.android). */
    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>"
                + text + "</p><p>支付服务暂时无法连接，请稍后再试。</p><button onclick=\"window.android.returnActivity()\">返回</button></body></html>";
    }
}
