// Part of the stand-in for the app's backend server: home page, news, notices, my messages and points calls.
package server;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.*;

class HomeApi {
    static void register(StubServer s) {
        Store st = s.store();
        s.on("appCommon/getMainInfo.do", r -> {
            int area = r.i("nAreaId");
            if (st.find("areas", "nId", area) == null) throw fail("区域不存在");
            List<Rec> news = new ArrayList<>();
            for (Rec type : st.t("newsTypes"))
                news.add(j("nid", type.i("nid"), "vcClass", type.s("vcClass"), "areaNews", page(newsOf(st, area, type.i("nid"), 0), r.page("page"), r.i("rows"))));
            return object(j("message", st.where("messages", "nAreaId", area, "nScroll", 1), "advertise", sort(st.where("adverts", "nAreaId", area), "nOrder"),
                    "module", sort(st.where("modules", "nAreaId", area), "nOrder"), "serveTop", ServiceApi.services(st, area, null), "news", news));
        });
        s.on("app_advert/getFirstAdvert.do", r -> {
            List<Rec> l = sort(st.t("firstAdverts"), "nOrder");
            if (l.isEmpty()) throw fail("暂无广告");
            return objects(l);
        });
        s.on("appAreaNews/getAreaNewsType.do", r -> objects(st.t("newsTypes")));
        s.on("appAreaNews/getAreaTypeNews.do", r -> objects(page(newsOf(st, r.i("nAreaId"), r.i("nClass"), r.i("nSubAreaId")), r.page("page"), 10)));
        s.on("appAreaNews/getAreaNews.do", r -> objects(newsOf(st, r.i("nAreaId"), 0, 0)));
        s.on("appAreaNews/reply.do", r -> {
            Rec n = st.find("news", "nId", r.i("nNewsId"));
            if (n == null) throw fail("新闻不存在");
            if (blank(r.s("vcComment"))) throw fail("评论内容不能为空");
            st.add("newsReplies", "nId", j("nNewsId", n.i("nId"), "nUserId", r.me().i("userId"), "vcComment", r.t("vcComment"), "dtReg", now()));
            n.put("nComment", n.i("nComment") + 1);
            return ok("评论成功");
        });
        s.on("appCommon/getMainMessage.do", r -> {
            List<Rec> l = reversed(st.where("messages", "nAreaId", r.i("nAreaId")));
            return ok("成功", "total", l.size(), "rows", page(l, r.page("page"), r.i("rows")));
        });
        s.on("appNotice/getNotice.do", r -> objects(page(reversed(st.where("messages", "nAreaId", r.i("nAreaId"))), r.page("page"), r.i("rows"))));
        s.on("app_push/getMyMsg.do", r -> {
            Rec u = r.me();
            List<Rec> l = new ArrayList<>();
            for (Rec m : reversed(st.t("pushMessages")))
                if (forUser(m, u) && (r.i("nSubAreaId") == 0 || m.i("nSubAreaId") == 0 || m.i("nSubAreaId") == r.i("nSubAreaId"))) l.add(m);
            l = page(l, r.page("page"), r.i("rows"));
            for (Rec m : l) if (!m.list("readBy").contains(u.i("userId"))) m.list("readBy").add(u.i("userId"));
            List<Rec> out = new ArrayList<>();
            for (Rec m : l) out.add(m.pick("nId", "vcAdmin", "vcTitle", "dtReg", "vcContent"));
            return objects(out);
        });
        s.on("appIntegral/signIn.do", r -> {
            Rec u = r.me();
            for (Rec x : st.where("integral", "nUserId", u.i("userId"), "nIntegralId", 1))
                if (x.s("dtReg").startsWith(now().substring(0, 10))) throw fail("今日已签到");
            st.add("integral", "nId", j("nUserId", u.i("userId"), "mIntegral", 5, "vcService", "每日签到", "nIntegralId", 1, "dtReg", now()));
            return ok("签到成功，积分+5");
        });
        s.on("appIntegral/getTotalAndDetail.do", r -> {
            List<Rec> l = reversed(st.where("integral", "nUserId", r.me().i("userId")));
            int total = 0;
            for (Rec x : l) total += x.i("mIntegral");
            return object(j("total", j("vc", "积分", "total", total), "integralDetail", page(l, r.page("page"), 10)));
        });
    }

    /** News of an area, newest first; class and sub-area 0 mean any. */
    static List<Rec> newsOf(Store st, int area, int cls, int sub) {
        List<Rec> l = new ArrayList<>();
        for (Rec n : st.where("news", "nAreaId", area))
            if ((cls == 0 || n.i("nClass") == cls) && (sub == 0 || n.i("nSubAreaId") == 0 || n.i("nSubAreaId") == sub)) l.add(n);
        return sort(l, "dtReg desc");
    }

    /** Whether a push message is addressed to the user (0 = everyone for area, sub-area and user). */
    static boolean forUser(Rec m, Rec u) {
        return (m.i("nAreaId") == 0 || m.i("nAreaId") == u.i("nAreaId")) && (m.i("nSubAreaId") == 0 || m.i("nSubAreaId") == u.i("nSubAreaId"))
                && (m.i("nUserId") == 0 || m.i("nUserId") == u.i("userId"));
    }
}
