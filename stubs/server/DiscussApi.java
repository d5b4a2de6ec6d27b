// Part of the stand-in for the app's backend server: chat groups (app_discuss/*).
package server;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.*;

class DiscussApi {
    static void register(StubServer s) {
        Store st = s.store();
        String p = "app_discuss/";
        s.on(p + "getUserDiscussList.do", r -> {
            int me = r.me().i("userId");
            List<Rec> l = new ArrayList<>();
            for (Rec g : st.t("discussions")) if (g.list("members").contains(me)) l.add(out(g, me));
            return objects(l);
        });
        s.on(p + "getUnJoinDiscussList.do", r -> {
            int me = r.me().i("userId");
            List<Rec> l = new ArrayList<>();
            for (Rec g : st.where("discussions", "nAreaId", r.t("areaId"))) if (!g.list("members").contains(me)) l.add(out(g, me));
            return objects(l);
        });
        s.on(p + "getDiscussForId.do", r -> {
            Rec o = out(group(st, r.t("vcDiscussId")), r.uid());
            return object(o, "objects", ShopApi.list(o));
        });
        s.on(p + "getGroupUser.do", r -> {
            Rec g = group(st, r.t("vcDiscussId"));
            List<Rec> l = new ArrayList<>();
            for (Object id : g.list("members")) l.add(member(st, g, id));
            return objects(l);
        });
        s.on(p + "getDiscussUserForId.do", r -> {
            Rec g = group(st, r.t("vcDiscussId"));
            if (!g.list("members").contains(r.i("userId"))) throw fail("该用户不在群内");
            Rec o = member(st, g, r.i("userId"));
            return object(o, "objects", ShopApi.list(o));
        });
        s.on(p + "getDiscussUserForId2.do", r -> {
            Rec u = st.find("users", "userId", r.i("userId"));
            if (u == null) throw fail("用户不存在");
            return object(AccountApi.userOut(st, u));
        });
        s.on(p + "joinDiscuss.do", r -> {
            int me = r.me().i("userId");
            Rec g = group(st, r.t("vcDiscussId"));
            if (g.list("members").contains(me)) throw fail("已在群内");
            g.list("members").add(me);
            return ok("加入成功");
        });
        s.on(p + "quitDiscuss.do", r -> {
            int me = r.me().i("userId");
            if (!group(st, r.t("vcDiscussId")).list("members").remove((Object) me)) throw fail("不在该群内");
            return ok("已退出该群");
        });
    }

    private static Rec group(Store st, String id) {
        Rec g = st.find("discussions", "vcId", id);
        if (g == null) throw fail("群组不存在");
        return g;
    }

    private static Rec out(Rec g, int me) {
        return g.pick("vcId", "nAreaId", "nSortId", "vcDiscussName", "vcUrl", "vcIntro").with("isJoin", g.list("members").contains(me) ? "1" : "0");
    }

    private static Rec member(Store st, Rec g, Object id) {
        Rec u = st.find("users", "userId", id);
        return u.pick("nickname", "headUrl", "vcName", "vcSex", "dtBirthday", "vcCity").with("UserId", u.s("userId"), "vcRole", g.list("members").indexOf(id) == 0 ? "群主" : "成员");
    }
}
