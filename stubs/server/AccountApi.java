// Part of the stand-in for the app's backend server: account, session, area, app version and Qiniu upload calls.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static server.StubServer.*;

class AccountApi {
    static void register(StubServer s) {
        Store st = s.store();
        s.on("sendSMS.do", r -> {
            String phone = phone(r.t("vcLinkTel"));
            boolean known = st.find("users", "vcMobile", phone) != null;
            if (r.t("vcType").equals("1") && known) throw fail("该手机号已注册");
            if (r.t("vcType").equals("2") && !known) throw fail("该手机号未注册");
            st.sms.put(phone, code(s));
            return ok("验证码已发送");
        });
        s.on("appReg.do", r -> {
            String phone = phone(r.t("regUserName")), pwd = r.t("regPwd");
            checkCode(st, phone, r.t("vcVerifiationCode"));
            if (st.find("users", "vcMobile", phone) != null) throw fail("该手机号已注册");
            if (pwd.length() < 6 || pwd.length() > 16) throw fail("密码长度为6-16位");
            Rec sub = st.find("subAreas", "nSubAreaId", r.i("nSubAreaId"));
            if (sub == null) throw fail("请选择片区");
            st.sms.remove(phone);
            Rec u = st.add("users", "userId", j("vcMobile", phone, "password", pwd, "nickname", phone, "vcName", "", "vcSex", "保密",
                    "vcMemo", "", "headUrl", "", "nAreaId", sub.i("nAreaId"), "nSubAreaId", sub.i("nSubAreaId"), "mBlance", 0,
                    "vcDeviceType", r.s("vcDeviceType"), "dtReg", now()));
            return ok("注册成功", "nId", u.i("userId"));
        });
        s.on("appLogin.do", r -> {
            Rec u = st.find("users", "vcMobile", r.t("username"));
            if (u == null) throw fail("用户不存在");
            if (!u.is("password", r.t("password"))) throw fail("密码错误");
            return login(r, u);
        });
        s.on("app_sendCode.do", r -> {
            String phone = phone(r.t("mobiles"));
            if (st.find("users", "vcMobile", phone) == null) throw fail("该手机号未注册");
            st.sms.put(phone, code(s));
            r.session().codePhone = phone;
            return ok("验证码已发送");
        });
        s.on("app_codeLogin.do", r -> {
            String phone = r.ses == null ? null : r.ses.codePhone;
            if (phone == null) throw fail("请先获取验证码");
            checkCode(st, phone, r.t("code"));
            st.sms.remove(phone);
            r.ses.codePhone = null;
            return login(r, st.find("users", "vcMobile", phone));
        });
        s.on("app_getLoginState.do", r -> {
            if (r.user() == null) throw fail("未登录");
            return ok("已登录");
        });
        s.on("appLogout.do", r -> {
            if (r.ses != null) r.ses.userId = null;
            return ok("退出成功");
        });
        s.on("appUserInfo/getUserInfo.do", r -> object(userOut(st, r.me())));
        s.on("app_push/savePushId.do", r -> {
            r.me().with("vcPushId", r.s("vcPushId"), "vcPlatForm", r.s("vcPlatForm"));
            return ok("保存成功");
        });
        s.on("appUserInfo/modifyPsw.do", r -> {
            Rec u = r.me();
            if (!u.is("password", r.t("oldPsw"))) throw fail("原密码错误");
            setPassword(u, r.t("newPsw"));
            return ok("修改成功");
        });
        s.on("appUserInfo/forgetPsw.do", r -> {
            Rec u = st.find("users", "vcMobile", r.t("vcMobile"));
            if (u == null) throw fail("该手机号未注册");
            checkCode(st, u.s("vcMobile"), r.t("vcVerifiationCode"));
            setPassword(u, r.t("newPsw"));
            st.sms.remove(u.s("vcMobile"));
            return ok("密码重置成功");
        });
        s.on("appUserInfo/editUserInfo.do", r -> {
            Rec u = r.me();
            for (String k : new String[]{"nickname", "vcName", "vcSex", "vcCity", "vcMemo"}) if (r.s(k) != null) u.put(k, r.t(k));
            if (!blank(r.s("dtBirthday"))) u.put("dtBirthday", r.t("dtBirthday").substring(0, Math.min(10, r.t("dtBirthday").length())) + " 00:00:00");
            if (!blank(r.s("headUrl"))) u.put("headUrl", r.abs(r.t("headUrl")));
            Rec sub = st.find("subAreas", "nSubAreaId", r.i("nSubAreaId"));
            if (sub != null) u.with("nSubAreaId", sub.i("nSubAreaId"), "nAreaId", sub.i("nAreaId"));
            return ok("修改成功");
        });
        s.on("appCounty/getAreaInfo.do", r -> objects(st.t("areas")));
        s.on("app_subArea/getSubArea.do", r -> {
            List<Rec> l = st.where("subAreas", "nAreaId", r.i("nAreaId"));
            if (r.t("vcAll").equals("all")) l.add(0, j("nAreaId", r.i("nAreaId"), "nSubAreaId", 0, "vcSubArea", "全部"));
            return objects(l);
        });
        s.on("app_versionUpdate/getAppVersion.do", r -> ok("成功").with(st.t("appVersion").get(0).pick("version", "url", "log")));
        s.on("app_qiniu/getUploadImagesTocken.do", r -> {
            r.me();
            String policy = "{\"scope\":\"community\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = "stub:" + Long.toHexString(s.random.nextLong()) + ":" + b64(policy.getBytes(StandardCharsets.UTF_8));
            st.tokens.add(token);
            return ok("成功", "token", token);
        });
        // Qiniu form upload: multipart POST to "/" with token, key and file.
        s.on("qiniu/", r -> {
            byte[] file = r.files.get("file");
            if (!st.tokens.contains(r.t("token")) || file == null) return qiniuError(r, 401, "bad token or no file");
            return stored(st, r.s("key"), file);
        });
        // Qiniu chunked upload of large files: mkblk/<size> and bput/<ctx>/<offset> add chunks, mkfile/<size>/key/<b64 key> joins them.
        s.on("qiniu/mkblk", r -> chunk(r, new ArrayList<>(), r.body));
        s.on("qiniu/bput", r -> {
            List<byte[]> blk = r.st.chunks.get(r.path.split("/")[2]);
            return blk == null ? qiniuError(r, 701, "unknown ctx") : chunk(r, blk, r.body);
        });
        s.on("qiniu/mkfile", r -> {
            String[] a = r.path.split("/");
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (String ctx : new String(r.body, StandardCharsets.UTF_8).split(",")) for (byte[] b : st.chunks.getOrDefault(ctx, new ArrayList<>())) out.write(b, 0, b.length);
            String key = null;
            for (int i = 3; i + 1 < a.length; i++) if (a[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(a[i + 1]), StandardCharsets.UTF_8);
            return stored(st, key, out.toByteArray());
        });
    }

    /**
     * Neither the block size in the mkblk path nor Qiniu's 4 MB block limit is checked here, since
     * each call just appends its data and answers with a fresh ctx; checksum is left empty, where
     * Qiniu fills it in.
     */
    private static Object chunk(StubServer.Req r, List<byte[]> blk, byte[] data) {
        if (!r.st.tokens.contains(auth(r))) return qiniuError(r, 401, "bad token");
        blk.add(data);
        String ctx = Long.toHexString(r.srv.random.nextLong());
        r.st.chunks.put(ctx, blk);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        int offset = 0;
        for (byte[] b : blk) offset += b.length;
        return j("ctx", ctx, "checksum", "", "crc32", crc.getValue(), "offset", offset, "host", r.srv.url());
    }

    private static String auth(StubServer.Req r) {
        return r.authorization == null ? "" : r.authorization.replaceFirst("^UpToken\\s+", "");
    }

    private static Object qiniuError(StubServer.Req r, int status, String msg) {
        r.status = status;
        return j("error", msg);
    }

    private static Object stored(Store st, String key, byte[] data) throws Exception {
        // The returned hash is the URL-safe Base64 of the plain SHA-1 digest, not Qiniu's etag,
        // which prefixes the digest with a marker byte.
        String hash = b64(MessageDigest.getInstance("SHA-1").digest(data));
        if (key == null) key = hash;
        st.files.put(key.startsWith("/") ? key : "/" + key, data);
        return j("key", key, "hash", hash);
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        return p;
    }

    private static String code(StubServer s) {
        return String.valueOf(100000 + s.random.nextInt(900000));
    }

    private static void checkCode(Store st, String phone, String code) {
        if (code.isEmpty() || !code.equals(st.sms.get(phone))) throw fail("验证码错误");
    }

    private static void setPassword(Rec u, String pwd) {
        if (pwd.length() < 6 || pwd.length() > 16) throw fail("密码长度为6-16位");
        u.put("password", pwd);
    }

    private static Rec login(StubServer.Req r, Rec u) {
        r.session().userId = u.i("userId");
        return ok("登录成功", "nId", u.i("userId"));
    }

    /** The user as UserInfo.ObjectBean reads it. */
    static Rec userOut(Store st, Rec u) {
        Rec o = u.pick("userId", "nickname", "vcName", "vcSex", "dtBirthday", "vcMemo", "headUrl", "nSubAreaId", "mBlance", "vcCity");
        Rec sub = st.find("subAreas", "nSubAreaId", u.i("nSubAreaId"));
        o.put("vcSubArea", sub == null ? "" : sub.s("vcSubArea"));
        int unread = 0;
        for (Rec m : st.t("pushMessages")) if (HomeApi.forUser(m, u) && !m.list("readBy").contains(u.i("userId"))) unread++;
        return o.with("nPushNoRead", unread);
    }

    /** Nickname and avatar of a user, under the given field names. */
    static Rec author(Store st, Object userId, String nickField, String headField) {
        Rec u = st.find("users", "userId", userId);
        return j(nickField, u == null ? "" : u.s("nickname"), headField, u == null ? "" : u.s("headUrl"));
    }
}
