// Part of the stand-in for the app's backend server: property services (appNeighborhood/*): villages, houses, fees, notices, repairs, suggestions.
package server;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.*;

class PropertyApi {
    static void register(StubServer s) {
        Store st = s.store();
        String p = "appNeighborhood/";
        s.on(p + "findNeighborhoodByNAreaId.do", r -> objects(st.where("villages", "nAreaId", r.i("nAreaId"))));
        s.on(p + "findNeighborhoodInfo.do", r -> {
            Rec v = st.find("villages", "nId", r.i("nVillageId"));
            List<Rec> ns = notices(st, r.i("nAreaId"), r.i("nVillageId")), classes = new ArrayList<>();
            for (Rec c : sort(st.t("villageClasses"), "nid")) {
                List<Rec> ms = new ArrayList<>();
                for (Rec m : sort(st.where("villageModules", "nClassId", c.get("nid")), "nOrder"))
                    if ((m.i("nAreaId") == 0 || m.i("nAreaId") == r.i("nAreaId")) && (m.i("nVillageId") == 0 || m.i("nVillageId") == r.i("nVillageId"))) ms.add(m);
                if (!ms.isEmpty()) classes.add(c.pick().with("appVillageModules", ms));
            }
            return object(j("notices", ns.isEmpty() ? j() : j("noticeType", ns.get(0).s("vcNotice"), "dtTime", ns.get(0).s("dtTime")),
                    "villageImg", j("vcVillageImg", v == null ? null : v.s("vcVillageImg")), "modelInfo", classes));
        });
        s.on(p + "getTenementTel.do", r -> objects(st.where("villageTels", "nVillageId", village(st, r.i("nVillageId")).get("nId"))));
        s.on(p + "getVillageIntroduce.do", r -> object(village(st, r.i("nVillageId")).pick()));
        s.on(p + "getVillageNews.do", r -> objects(page(HomeApi.newsOf(st, r.i("nAreaId"), 0, 0), r.page("page"), 10)));
        s.on(p + "findAllNotices.do", r -> objects(page(notices(st, r.i("nAreaId"), r.i("neighborId")), r.page("page"), 10)));
        s.on(p + "getVillageMessage.do", r -> {
            Rec u = r.me();
            List<Rec> l = new ArrayList<>();
            for (Rec m : reversed(st.t("villageMessages"))) {
                Rec b = st.find("bindings", "nUserId", u.i("userId"), "nVillageId", m.get("nVillageId"));
                if ((r.i("nVillageId") == 0 ? b != null : m.i("nVillageId") == r.i("nVillageId")) && (m.i("nUserId") == 0 || m.i("nUserId") == u.i("userId")))
                    l.add((b == null ? j("vcVillageName", village(st, m.i("nVillageId")).s("vcVillageName")) : binding(st, b)).with(m).with("messageTime", m.s("dtTime")));
            }
            return objects(page(l, r.page("page"), 10));
        });
        // houses
        s.on(p + "getHouseTree.do", r -> {
            List<Rec> tree = new ArrayList<>();
            for (Rec h : st.where("houses", "nVillageId", r.i("nVillageId"))) {
                Rec b = null, u = null;
                for (Rec x : tree) if (x.is("vcflag1", h.get("vcflag1"))) b = x;
                if (b == null) tree.add(b = j("vcflag1", h.s("vcflag1")));
                for (Object x : b.list("unit")) if (((Rec) x).is("vcflag2", h.get("vcflag2"))) u = (Rec) x;
                if (u == null) b.list("unit").add(u = j("vcflag2", h.s("vcflag2")));
                u.list("RoomNo").add(h.s("vcflag3"));
            }
            return objects(tree);
        });
        s.on(p + "bindCellAndUser.do", r -> {
            Rec u = r.me(), h = st.find("houses", "nVillageId", r.i("nvillageId"), "vcflag1", r.t("vcflag1"), "vcflag2", r.t("vcflag2"), "vcflag3", r.t("vcflag3"));
            if (h == null) throw fail("房屋不存在");
            if (st.find("bindings", "nUserId", u.i("userId"), "houseId", h.get("nId")) != null) throw fail("该房屋已绑定");
            st.add("bindings", "nId", j("nUserId", u.i("userId"), "houseId", h.i("nId"), "nVillageId", h.i("nVillageId"), "nflag", 1, "dtReg", now()));
            return ok("绑定成功");
        });
        s.on(p + "unBindCellAndUser.do", r -> {
            Rec b = st.find("bindings", "nId", r.i("nId"), "nUserId", r.me().i("userId"));
            if (b == null) throw fail("解绑失败");
            st.t("bindings").remove(b);
            return ok("解绑成功");
        });
        s.on(p + "getAllBindVillageInfo.do", r -> objects(bindings(st, r.me(), 0)));
        s.on(p + "getBindVillageInfo.do", r -> objects(bindings(st, r.me(), r.i("nVillageId"))));
        // fees
        s.on(p + "getVillageCharge.do", r -> {
            myHouse(st, r.me(), r.i("nhouseId"));
            return objects(st.where("charges", "nhouseId", r.i("nhouseId"), "nstatus", 0));
        });
        s.on(p + "payVillageCharge.do", r -> {
            Rec u = r.me(), c = st.find("charges", "nid", r.i("chargeId"));
            if (c == null) throw fail("缴费项目不存在");
            myHouse(st, u, c.i("nhouseId"));
            if (c.i("nstatus") == 1) throw fail("该费用已缴纳");
            c.with("nstatus", 1, "dtpay", now(), "nUserId", u.i("userId"));
            return ok("缴费成功");
        });
        s.on(p + "getHistoryCharged.do", r -> {
            Rec u = r.me();
            List<Rec> l = new ArrayList<>();
            for (Rec b : bindings(st, u, 0))
                if (r.i("nhouseId") == 0 || b.i("houseId") == r.i("nhouseId"))
                    for (Rec c : st.where("charges", "nhouseId", b.get("houseId"), "nstatus", 1))
                        l.add(c.pick().with(b.pick("vcflag1", "vcflag2", "vcflag3")).with("vcName", st.find("users", "userId", c.i("nUserId")).s("nickname"), "vcStatus", "已缴费"));
            return objects(page(sort(l, "dtpay desc"), r.page("page"), 10));
        });
        // repairs and suggestions
        s.on(p + "repaireSubmit.do", r -> {
            Rec u = r.me();
            if (blank(r.s("vcAdress")) || blank(r.s("vcLinkMan")) || blank(r.s("vclinkTel")) || blank(r.s("vcDetail"))) throw fail("请填写完整的报修信息");
            List<String> pics = r.urls(r.s("vcIcnoUrl"));
            st.add("repairs", "nid", j("nUserId", u.i("userId"), "nAreaId", r.i("nAreaId"), "nVillage", r.i("nVillage"), "vcVillageName", r.t("vcVillageName"),
                    "nclass", r.i("nclass"), "vclinkTel", r.t("vclinkTel"), "vcLinkMan", r.t("vcLinkMan"), "vcDetail", r.t("vcDetail"), "vcAdress", r.t("vcAdress"),
                    "vcIcnoUrl", String.join(",", pics), "vcIcnoUrlArray", pics, "vcStatus", "待处理", "mFee", 0, "dtreg", now()));
            return ok("报修提交成功");
        });
        s.on(p + "myRepair.do", r -> objects(page(reversed(st.where("repairs", "nUserId", r.me().i("userId"))), r.page("page"), 10)));
        s.on(p + "submitSuggestion.do", r -> {
            Rec u = r.me();
            if (r.t("suggestions").length() < 2) throw fail("内容太短");
            Rec v = st.find("villages", "nId", r.i("nvillage"));
            List<String> pics = r.urls(r.s("vcUrl"));
            st.add("suggestions", "nid", j("nUserId", u.i("userId"), "nvillage", r.i("nvillage"), "vcVillageName", v == null ? "" : v.s("vcVillageName"),
                    "vcAddress", r.t("vcAddress"), "vcLinkMan", r.t("vcLinkMan"), "vcLinkTel", r.t("vcLinkTel"), "suggestions", r.t("suggestions"),
                    "vcUrl", String.join(",", pics), "vcUrlArray", pics, "vcClass", r.i("vcClass"), "type", r.i("vcClass") == 0 ? "投诉" : "建议", "dtTime", now()));
            return ok("提交成功");
        });
        s.on(p + "mineSuggestion.do", r -> objects(page(reversed(st.where("suggestions", "nUserId", r.me().i("userId"))), r.page("page"), 10)));
    }

    private static Rec village(Store st, int id) {
        Rec v = st.find("villages", "nId", id);
        if (v == null) throw fail("请先选择小区");
        return v;
    }

    /** Notices of an area for a village (village 0 notices are for all), newest first. */
    private static List<Rec> notices(Store st, int area, int village) {
        List<Rec> l = new ArrayList<>();
        for (Rec n : st.where("villageNotices", "nAreaId", area)) if (n.i("nVillageId") == 0 || n.i("nVillageId") == village) l.add(n);
        return sort(l, "dtTime desc");
    }

    /** A binding with its house and village, as GetUserHouse/GetBindVillageInfo read it. */
    private static Rec binding(Store st, Rec b) {
        Rec h = st.find("houses", "nId", b.get("houseId")), v = st.find("villages", "nId", b.get("nVillageId")), u = st.find("users", "userId", b.get("nUserId"));
        return b.pick().with(h.pick("vcflag1", "vcflag2", "vcflag3")).with("vcVillageName", v.s("vcVillageName"), "nAreaId", v.i("nAreaId"),
                "vcMobile", u.s("vcMobile"), "userName", u.s("nickname"));
    }

    private static List<Rec> bindings(Store st, Rec u, int village) {
        List<Rec> l = new ArrayList<>();
        for (Rec b : st.where("bindings", "nUserId", u.i("userId"))) if (village == 0 || b.i("nVillageId") == village) l.add(binding(st, b));
        return l;
    }

    private static void myHouse(Store st, Rec u, int house) {
        if (st.find("bindings", "nUserId", u.i("userId"), "houseId", house) == null) throw fail("请先绑定房屋");
    }
}
