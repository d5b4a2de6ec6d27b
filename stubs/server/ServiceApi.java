// Part of the stand-in for the app's backend server: convenience services, guides, appeals, place intros, life pay, film and bus calls.
package server;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.*;

class ServiceApi {
    static void register(StubServer s) {
        Store st = s.store();
        s.on("appServe/getClassAndModule.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec c : sort(st.t("serviceClasses"), "nid")) l.add(c.pick().with("serviceModule", services(st, r.i("nAreaId"), c.get("nid"))));
            return objects(l);
        });
        s.on("appArticle/getConArticle.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec a : reversed(st.where("conArticles", "moduleId", r.t("moduleId"))))
                if (r.i("nSubAreaId") == 0 || a.i("nSubAreaId") == 0 || a.i("nSubAreaId") == r.i("nSubAreaId")) l.add(a);
            return objects(page(l, r.page("page"), 10));
        });
        s.on("appGuide/getGuideTypeInfo.do", r -> objects(page(st.t("guideTypes"), r.page("page"), 10)));
        s.on("appGuide/getGuideDetailInfo.do", r -> objects(page(st.where("guideDetails", "nGuideId", r.i("nGuideId")), r.page("page"), 10)));
        s.on("appServe/actionTypAndDept.do", r -> object(j("typesMap", st.t("actionTypes"))));
        s.on("appServe/submitAction.do", r -> {
            Rec u = r.me();
            if (st.find("actionTypes", "nId", r.i("nTypeId")) == null) throw fail("请选择诉求类别");
            for (String k : new String[]{"vcTitle", "vcAddr", "vcUserName", "vcTel", "vcContent"}) if (blank(r.s(k))) throw fail("请填写完整的诉求信息");
            st.add("actions", "nId", j("nUserId", u.i("userId"), "nTypeId", r.i("nTypeId"), "vcTitle", r.t("vcTitle"), "vcUserName", r.t("vcUserName"),
                    "vcContent", r.t("vcContent"), "vcAddr", r.t("vcAddr"), "vcTel", r.t("vcTel"), "vcImgUrl", String.join(",", r.urls(r.s("vcImgUrl"))),
                    "vcStatus", "待审核", "vcOperatorNo", "", "dtReg", now(), "dtOver", ""));
            return ok("提交成功");
        });
        s.on("appServe/mySubmitedAction.do", r -> objects(page(reversed(st.where("actions", "nUserId", r.me().i("userId"))), r.page("page"), 10)));
        s.on("app_placeIntro/getIntroList.do", r -> objects(st.where("intros", "nAreaId", r.i("nAreaId"))));
        s.on("appLifePay/getAppLifeClass.do", r -> object(j("advertise", j("advertiseImgs", st.where("lifeAdverts", "nAreaId", r.i("nAreaId"))),
                "appLifeClass", j("appLifeClass", st.where("lifeClasses", "nAreaId", r.i("nAreaId"))))));
        s.on("appLifePay/getAppLifeCompany.do", r -> objects(st.where("lifeCompanies", "nAreaId", r.i("nAreaId"), "nClassId", r.i("nClassId"))));
        // film
        s.on("appWasu/catlogQuery.do", r -> film(j("folders", j("folder", page(st.where("filmFolders", "parent", r.t("code")), r.page("pageIndex"), r.i("pageItem"))))));
        s.on("appWasu/relativeContentQuery.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec f : st.t("films")) {
                Rec folder = st.find("filmFolders", "code", f.get("folder"));
                if ((f.is("folder", r.t("code")) || folder != null && folder.is("parent", r.t("code"))) && f.s("name").contains(r.t("keyword"))
                        && (blank(r.s("country")) || f.is("country", r.t("country"))) && (blank(r.s("type")) || f.is("type", r.t("type")))) l.add(content(f, false));
            }
            if (r.i("orderType") == 1) l = sort(l, "publish-time desc");
            return film(j("contents", j("content", page(l, r.page("pageIndex"), r.i("pageItem")))));
        });
        s.on("appWasu/contentQuery.do", r -> {
            Rec f = st.find("films", "code", r.t("code"));
            if (f == null) return j("code", 0, "codeDesc", "影片不存在");
            Rec c = content(f, true);
            List<Object> items = new ArrayList<>();
            for (Object e : f.list("episodes")) items.add(j("itemname", ((Rec) e).s("itemname"), "media_files", media(((Rec) e).s("url"))));
            if (!r.t("itemIndex").equals("-1") && !items.isEmpty()) items = items.subList(0, Math.min(items.size(), Math.max(1, r.i("itemIndex"))));
            return film(j("contents", j("content", c.with("contentitems", j("contentitem", items)))));
        });
        s.on("appWasu/validUrlQuery.do", r -> {
            Rec f = st.find("films", "code", r.t("contentId"));
            boolean known = f != null && (f.is("url", r.t("url")) || f.is("playUrl", r.t("url")));
            if (f != null) for (Object e : f.list("episodes")) known |= ((Rec) e).is("url", r.t("url"));
            return known ? j("code", 1, "codeDesc", "成功", "data", j("url", r.t("url"))) : j("code", 0, "codeDesc", "无效的播放地址");
        });
        // bus
        s.on("appRealTime/userGetLine.do", r -> objects(st.t("busLines"), "timer", st.t("config").get(0).i("busTimer")));
        s.on("appRealTime/userChooseStations.do", r -> {
            List<Rec> stations = stations(st, r.t("vcBusLine"), r.t("vcLineDirec")), plots = new ArrayList<>();
            if (stations.isEmpty()) throw fail("请先选择公交线路");
            for (Rec x : stations) plots.add(x.pick("vcLat", "vcLon"));
            return object(j("stations", stations, "plots", plots));
        });
        s.on("appRealTime/busGPSPosition.do", r -> {
            List<Rec> stations = stations(st, r.t("vcBusLine"), r.t("vcLineDirec")), l = new ArrayList<>();
            for (Rec b : st.where("buses", "vcBusLine", r.t("vcBusLine"), "vcLineDirec", r.t("vcLineDirec"))) {
                // each poll moves the bus on to the next stop
                b.put("pos", (b.i("pos") + 1) % Math.max(1, stations.size()));
                l.add(bus(st, b, stations.isEmpty() ? null : stations.get(b.i("pos"))));
            }
            return objects(l);
        });
        s.on("appRealTime/getBusByLine.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec b : st.where("buses", "vcBusLine", r.t("vcBusLine"))) {
                List<Rec> stations = stations(st, b.s("vcBusLine"), b.s("vcLineDirec"));
                l.add(bus(st, b, stations.isEmpty() ? null : stations.get(b.i("pos") % stations.size())));
            }
            return objects(l);
        });
        s.on("appRealTime/submitChoose.do", r -> {
            Rec u = r.me();
            if (st.find("buses", "vcBusNo", r.t("vcBusNo"), "vcBusLine", r.t("vcBusLine")) == null) throw fail("请选择车辆牌照");
            st.add("busChoices", "nId", j("nUserId", u.i("userId"), "vcBusNo", r.t("vcBusNo"), "vcBusLine", r.t("vcBusLine"), "vcLineDirec", r.t("vcLineDirec"),
                    "vcBeginPoint", r.t("vcBeginPoint"), "vcEndPoint", r.t("vcEndPoint"), "dtReg", now()));
            return ok("提交成功");
        });
    }

    /** Service modules of an area (0 = all areas) and class (null = any class), in order; nserviceId repeats nid for the home slots. */
    static List<Rec> services(Store st, int area, Object cls) {
        List<Rec> l = new ArrayList<>();
        for (Rec x : sort(st.where("services", "nclassId", cls), "norder")) if (x.i("nAreaId") == 0 || x.i("nAreaId") == area) l.add(x.pick().with("nserviceId", x.get("nid")));
        return l;
    }

    private static Rec film(Rec body) {
        return j("code", 1, "codeDesc", "成功", "data", j("body", body));
    }

    private static Rec media(String url) {
        return j("media_file", ShopApi.list(j("url", url, "type", "TS", "index", "0")));
    }

    private static Rec content(Rec f, boolean full) {
        Rec c = f.pick("code", "name", "type", "description", "actors", "director", "items", "score").with("publish-time", f.get("publishtime"),
                "original-country", f.get("originalcountry"), "image-files", j("image-file", ShopApi.list(j("url", f.s("image"), "type", "poster", "index", "0"))));
        if (full) c.with("media_files", media(f.s("url")), "channels", j("channel", j("name", f.s("name"), "playUrl", f.s("playUrl"))));
        return c;
    }

    private static List<Rec> stations(Store st, String line, String direc) {
        return sort(st.where("busStations", "vcBusLine", line, "vcLineDirec", direc), "nOrder");
    }

    private static Rec bus(Store st, Rec b, Rec at) {
        Rec line = st.find("busLines", "vcBusLine", b.get("vcBusLine"), "vcLineDirec", b.get("vcLineDirec"));
        return b.pick("vcBusNo", "vcBusLine", "vcLineDirec").with(line == null ? j() : line.pick("vcBeginPoint", "vcEndPoint"))
                .with("lat", at == null ? 0 : at.d("vcLat"), "lon", at == null ? 0 : at.d("vcLon"), "vcStation", at == null ? "" : at.s("vcStation"));
    }
}
