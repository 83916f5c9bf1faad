// Part of the shop backend stand-in: register, sign-in, protocol and config paths, and WeChat's OAuth paths.
package shopserver;

import java.util.Random;

class Account {
    private static final Random RANDOM = new Random();

    static void register(ShopServer server) {
        server.on("/api/register/isRegister", r -> Row.of("isRegistered", byPhone(r.store, phone(r.s("phonenumber"))) != null));
        server.on("/api/register/sendVerifyCode", r -> {
            String phone = phone(r.s("phone")), code = String.format("%06d", RANDOM.nextInt(1000000));
            r.store.table("smsCode").removeIf(c -> c.str("phone").equals(phone));
            r.store.insert("smsCode", Row.of("phone", phone, "code", code, "expireTime", System.currentTimeMillis() + 5 * 60000L));
            return Row.of("code", code);
        });
        server.on("/api/register/appUserLogin", Account::login);
        server.on("/api/register/appThirdLogin", r -> {
            Row id = identity(r.store, r.s("identityType"), r.s("identifier"));
            return id == null ? Row.of("isBind", 0) : session(r.store, r.store.find("user", id.num("userId")));
        });
        server.on("/api/register/realNameAuthentication", Account::realName);
        server.on("/api/protocol/getProtocol", r -> {
            Row p = r.store.first("protocol", x -> x.num("tocolNumber") == r.i("tocolNumber"));
            if (p == null) throw new Reply.Fail("协议不存在");
            return Row.of("protocol", p.pick("tocolName", "content"));
        });
        server.on("/api/appConfig/getShopSwitch", r -> r.store.table("config").get(0).pick("shopSwitch"));
        // WeChat's OAuth answers in its own shape; no code reaching here was issued by WeChat.
        server.on("/sns/oauth2/access_token", r -> r.s("appid").isEmpty() ? weChat(41002, "appid missing")
                : r.s("secret").isEmpty() ? weChat(41004, "appsecret missing")
                : r.s("code").isEmpty() ? weChat(41008, "missing code") : weChat(40029, "invalid code"));
        // Any non-empty access_token gets errcode 40001 in this stub, whereas WeChat's own
        // userinfo endpoint answers a valid token with the user's profile.
        server.on("/sns/userinfo", r -> r.s("access_token").isEmpty() ? weChat(41001, "access_token missing")
                : weChat(40001, "invalid credential, access_token is invalid or not latest"));
    }

    private static String weChat(int code, String msg) {
        return ShopServer.GSON.toJson(Row.of("errcode", code, "errmsg", msg));
    }

    private static String phone(String phone) {
        if (phone.trim().isEmpty()) throw new Reply.Fail("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Reply.Fail("手机号格式不正确");
        return phone;
    }

    static Row byPhone(Store s, String phone) {
        return s.first("user", u -> u.str("phonenumber").equals(phone));
    }

    private static Row identity(Store s, String type, String identifier) {
        if (!type.equals("1") && !type.equals("2") || identifier.isEmpty()) throw new Reply.Fail("第三方授权信息无效");
        return s.first("identity", x -> x.str("identityType").equals(type) && x.str("identifier").equals(identifier));
    }

    /** Checks the SMS code last sent to the phone and uses it up; a wrong or expired code is refused. */
    static void useCode(Store s, String phone, String code) {
        Row c = s.first("smsCode", x -> x.str("phone").equals(phone));
        if (c == null || code.isEmpty() || !c.str("code").equals(code)) throw new Reply.Fail("验证码错误");
        s.table("smsCode").remove(c);
        if (((Number) c.get("expireTime")).longValue() < System.currentTimeMillis()) throw new Reply.Fail("验证码已过期，请重新获取");
    }

    /** Signs in by phone and SMS code; a new phone becomes a consumer bound to the share code's owner (else the first brand). */
    private static Object login(Req r) {
        Store s = r.store;
        String phone = phone(r.s("phone")), type = r.s("identityType"), identifier = r.s("identifier"), shareCode = r.s("shareCode").trim();
        Row u = byPhone(s, phone), binder = null;
        Row linked = type.isEmpty() && identifier.isEmpty() ? null : identity(s, type, identifier);
        if (linked != null && (u == null || linked.num("userId") != u.id())) throw new Reply.Fail("该第三方账号已绑定其他手机号");
        if (u == null) {
            binder = shareCode.isEmpty() ? s.first("user", x -> x.str("roleKey").equals("brand"))
                    : s.first("user", x -> x.str("shareCode").equalsIgnoreCase(shareCode));
            if (binder == null) throw new Reply.Fail("推荐码不存在");
        }
        useCode(s, phone, r.s("code"));
        if (u == null) {
            String name = r.s("userName").trim();
            u = Seed.user(s, phone, name.isEmpty() ? "用户" + phone.substring(7) : name, "common", binder.num("deptId"), binder)
                    .with("sex", r.s("sex").isEmpty() ? 0 : r.i("sex"));
        }
        if (!type.isEmpty() && linked == null) s.insert("identity", Row.of("userId", u.id(), "identityType", type, "identifier", identifier));
        return session(s, u);
    }

    /** The sign-in data the app keeps as its userInfo, with a new token. */
    static Row session(Store s, Row u) {
        Row dept = s.find("dept", u.num("deptId")), binder = s.find("user", u.num("bindUserId"));
        Row vo = u.pick("userId", "userName", "avatar", "phonenumber", "deptId", "userCd", "cardAccount", "signature", "wechatAccount",
                "shareCode", "completeStatus");
        vo.with("dept", Row.of("deptName", dept == null ? "" : dept.str("deptName"))).with("sysRole", Row.of("roleKey", u.str("roleKey")));
        Row bind = binder == null ? Row.of("userId", 0, "userName", "", "shareCode", "") : binder.pick("userId", "userName", "shareCode");
        return Row.of("token", s.login(u), "openSystemType", 0, "brandDeptID", u.num("brandDeptID"), "isBind", 1, "sysUserVO", vo,
                "easemob", u.get("easemob"), "bindUser", bind);
    }

    /** Either an ID check that opens the user's wallet account (its userCd), or a merchant activation by merchant number or openid. */
    private static Object realName(Req r) {
        Row u = r.user();
        String type = r.s("type");
        if (!type.isEmpty()) {
            String account = r.s("account").trim();
            if (!type.equals("MERCHANT_ID") && !type.equals("PERSONAL_OPENID")) throw new Reply.Fail("激活方式不正确");
            if (account.isEmpty()) throw new Reply.Fail("请输入商户号");
            if (u.str("roleKey").equals("common")) throw new Reply.Fail("仅商户账号可以激活");
            u.put("userCd", account);
            return Reply.ok(account);
        }
        String idNo = r.s("idNo").trim().toUpperCase(), idName = r.s("idName").trim();
        if (!r.s("phone").equals(u.str("phonenumber"))) throw new Reply.Fail("手机号与登录账号不一致");
        if (idName.isEmpty() || !idNo.matches("\\d{17}[\\dX]")) throw new Reply.Fail("请输入正确的姓名和身份证号");
        if (!u.str("idNo").isEmpty() && !u.str("idNo").equals(idNo)) throw new Reply.Fail("该账号已实名认证");
        u.with("idNo", idNo).with("idName", idName);
        if (u.str("userCd").isEmpty()) u.put("userCd", String.format("8%09d", u.id()));
        return Reply.ok(u.str("userCd"));
    }
}
