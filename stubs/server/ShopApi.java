// Part of the stand-in for the app's backend server: shops, reviews, shop posts, favourites, coupons and shop applications.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static server.StubServer.*;

class ShopApi {
    static void register(StubServer s) {
        Store st = s.store();
        s.on("appModule/module_classify.do", r -> classify(st, r.i("nAreaId")));
        s.on("appStore/module_classify.do", r -> classify(st, r.i("nAreaId")));
        s.on("appModule/query_area_module_stores.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec x : open(st, r.i("nAreaId"), r.i("nModuleId")))
                if ((r.i("nTypeId") == 0 || ("," + x.s("vcTypeStr") + ",").contains("," + r.i("nTypeId") + ","))
                        && (r.i("nSubAreaId") == 0 || x.i("vcSubAreaStr") == r.i("nSubAreaId"))) l.add(out(st, x, r));
            return objects(page(sort(l, r.s("orderby")), r.page("nPage"), r.i("nSize")));
        });
        s.on("appModule/queryStoresByKey.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec x : open(st, r.i("nAreaId"), r.i("nModuleId"))) if (x.s("vcName").contains(r.t("key"))) l.add(out(st, x, r));
            return objects(page(l, r.page("nPage"), r.i("nSize")));
        });
        s.on("appModule/getStoreDetailInfoById.do", r -> {
            Rec o = out(st, shop(st, r.i("nStoreId")), r);
            return object(o, "objects", list(o));
        });
        s.on("app_favorite/addFavorite.do", r -> favourite(r, true));
        s.on("app_favorite/delFavorite.do", r -> favourite(r, false));
        s.on("app_favorite/getFavorite.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec f : reversed(st.where("favourites", "nUserId", r.me().i("userId"), "dataType", 0))) {
                Rec x = st.find("stores", "nId", f.get("dataId"));
                if (x != null) l.add(out(st, x, r));
            }
            return objects(l);
        });
        // coupons
        s.on("appCard/getCardForStoreId.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec c : st.where("cards", "nStoreId", r.i("storeId"))) l.add(card(st, c, r.uid()));
            return objects(l, "isFavoriteStore", st.find("favourites", "nUserId", r.uid(), "dataType", 0, "dataId", r.i("storeId")) == null ? 0 : 1);
        });
        s.on("appCard/getCardType.do", r -> ok("成功", "object", st.t("cardTypes")));
        s.on("appCard/getCardInfo.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec c : st.where("cards", "nAreaId", r.i("nAreaId")))
                if (r.i("nType") == 0 || c.i("nType") == r.i("nType")) l.add(card(st, c, r.uid()));
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        s.on("appCard/getPersonalCard.do", r -> {
            Rec u = r.me(), c = st.find("cards", "vcCardNo", r.t("vcCardNo"));
            if (c == null) throw fail("优惠券不存在");
            if (st.find("personalCards", "nUserId", u.i("userId"), "vcTemplate", c.s("vcCardNo")) != null) throw fail("优惠卷已领取");
            if (c.i("nRemainCard") <= 0) throw fail("优惠券已被抢光");
            if (c.s("dtCardEnd").compareTo(now()) < 0) throw fail("优惠券已过期");
            c.put("nRemainCard", c.i("nRemainCard") - 1);
            String no = UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
            st.add("personalCards", "nId", j("nUserId", u.i("userId"), "vcCardNo", no, "vcTemplate", c.s("vcCardNo"), "nStatus", 0, "dtGetCard", now()));
            return ok("领取成功", "vcCardNo", no);
        });
        s.on("appCard/getPersonalCardInfo.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec p : reversed(st.where("personalCards", "nUserId", r.me().i("userId")))) {
                Rec o = mine(st, p);
                boolean expired = o.s("dtCardEnd").compareTo(now()) < 0, used = p.i("nStatus") == 1;
                if (r.t("vcType").equals(used ? "used" : expired ? "expired" : "unused")) l.add(o);
            }
            l = page(l, r.page("page"), r.i("rows"));
            if (l.isEmpty()) throw fail("暂无优惠券");
            return objects(l);
        });
        s.on("appCard/scanCard.do", r -> {
            Rec u = r.me(), p = st.find("personalCards", "vcCardNo", r.t("vcCardNo"));
            if (p == null) throw new Fail(2, "优惠券不存在"); // not a coupon: the app offers to show what was scanned
            Rec o = mine(st, p), shop = st.find("stores", "nId", o.get("nStoreId"));
            if (shop == null || !shop.is("nUserId", u.i("userId"))) throw new Fail(2, "此优惠券不属于该商家");
            use(p, o);
            return ok("验证成功，优惠券已使用");
        });
        s.on("appCard/useCard.do", r -> {
            Rec p = st.find("personalCards", "vcCardNo", r.t("vcCardNo"), "nUserId", r.me().i("userId"));
            if (p == null) throw fail("优惠券不存在");
            use(p, mine(st, p));
            return ok("使用成功");
        });
        // reviews
        s.on("app_comment/getStoreComment.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec c : reversed(st.where("comments", "nStoreId", r.i("nStoreId"))))
                l.add(c.pick("nId", "nStoreId", "dtComment", "tContent", "fStar", "urlArray").with(voted(c, r.uid())).with(AccountApi.author(st, c.get("nUserId"), "nickname", "headUrl")));
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        s.on("app_comment/commentStore.do", r -> {
            Rec u = r.me(), shop = shop(st, r.i("nStoreId"));
            if (blank(r.s("tContent"))) throw fail("评论内容不能为空");
            st.add("comments", "nId", j("nStoreId", shop.i("nId"), "nUserId", u.i("userId"), "fStar", r.d("fStar"), "tContent", r.t("tContent"),
                    "urlArray", r.urls(r.s("commentStr")), "dtComment", now()));
            return ok("评论成功");
        });
        s.on("app_comment/vote.do", r -> vote(r, st.find("comments", "nId", r.i("nCommentId")), r.i("nVote")));
        // shop posts
        s.on("app_comment/getStoreDynamic.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec d : reversed(st.where("dynamics", "nStoreId", r.i("nStoreId")))) l.add(dynamic(st, d, r.uid()));
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        s.on("app_comment/getStoreDynamicForId.do", r -> {
            Rec d = st.find("dynamics", "nId", r.i("nDynamicId"));
            if (d == null) throw fail("动态不存在");
            d.put("nLookCount", d.i("nLookCount") + 1);
            return object(dynamic(st, d, r.uid()));
        });
        s.on("app_comment/addDynamic.do", r -> {
            Rec shop = shop(st, r.i("nStoreId"));
            if (!shop.is("nUserId", r.me().i("userId"))) throw fail("只能在自己的店铺发表动态");
            if (blank(r.s("tContent"))) throw fail("动态内容不能为空");
            st.add("dynamics", "nId", j("nStoreId", shop.i("nId"), "tContent", r.t("tContent"), "urlArray", r.urls(r.s("vcUrl")), "dtDynamic", now(), "nLookCount", 0));
            return ok("发表成功");
        });
        s.on("app_comment/dynamicVote.do", r -> vote(r, st.find("dynamics", "nId", r.i("ndynamicId")), r.i("nVote")));
        s.on("app_comment/dynamicComment.do", r -> {
            Rec u = r.me(), d = st.find("dynamics", "nId", r.i("nDynamicId"));
            if (d == null) throw fail("动态不存在");
            if (blank(r.s("vcContent"))) throw fail("评论内容不能为空");
            st.add("dynComments", "nId", j("nDynamicId", d.i("nId"), "nUserId", u.i("userId"), "vcContent", r.t("vcContent"), "dtComment", now()));
            return ok("评论成功");
        });
        s.on("app_comment/getDynamicComment.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec c : reversed(st.where("dynComments", "nDynamicId", r.i("nDynamicId"))))
                l.add(c.pick().with(AccountApi.author(st, c.get("nUserId"), "nickname", "headUrl")));
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        s.on("app_comment/delDynamicComment.do", r -> {
            Rec u = r.me(), c = st.find("dynComments", "nId", r.i("nCommentId"));
            Rec d = c == null ? null : st.find("dynamics", "nId", c.get("nDynamicId"));
            Rec shop = d == null ? null : st.find("stores", "nId", d.get("nStoreId"));
            if (c == null || !c.is("nUserId", u.i("userId")) && (shop == null || !shop.is("nUserId", u.i("userId")))) throw fail("删除失败");
            st.t("dynComments").remove(c);
            return ok("删除成功");
        });
        // my shops
        s.on("appStore/appStoreReg.do", r -> {
            Rec u = r.me(), x;
            if (r.i("nStoreId") > 0) {
                x = shop(st, r.i("nStoreId"));
                if (!x.is("nUserId", u.i("userId"))) throw fail("无权修改该店铺");
            } else {
                if (blank(r.s("vcName"))) throw fail("请输入店名");
                x = st.add("stores", "nId", j("nUserId", u.i("userId"), "nStatus", 0, "dtReg", now(), "fCommont", 5, "policyInf", new ArrayList<>()));
                x.put("nStoreId", x.i("nId"));
            }
            for (String k : new String[]{"vcName", "vcSubAreaStr", "vcModuleType", "vcTypeStr", "vcTypeName", "vcUserName", "vcLinkTel", "vcCarNo",
                    "vcDescribe", "vcPosition", "vcOpeningTime", "vcMapLon", "vcMapLat", "avgPrice", "activityNote"}) if (r.s(k) != null) x.put(k, r.t(k));
            x.with("nAreaId", r.i("nAreaId"), "nModuleId", r.i("nModuleId"), "vcDetailInfo", x.s("vcDescribe"), "introduceReason", r.s("IntroduceReason"),
                    "fPrice", (int) r.d("avgPrice"));
            if (!blank(r.s("vcIcon"))) x.put("vcIcon", r.abs(r.t("vcIcon")));
            if (!blank(r.s("vcImageUrls"))) x.put("vcImageUrls", String.join(",", r.urls(r.s("vcImageUrls"))));
            return ok(r.i("nStoreId") > 0 ? "修改成功" : "申请已提交，请等待审核");
        });
        s.on("appStore/getMyStore.do", r -> objects(reversed(st.where("stores", "nUserId", r.me().i("userId")))));
        s.on("appStore/setStoreStatus.do", r -> {
            Rec x = myShop(st, r);
            if (x.i("nStatus") != 1 && x.i("nStatus") != 3) throw fail("店铺未通过审核");
            if (!r.t("status").matches("[13]")) throw fail("状态错误");
            x.put("nStatus", r.i("status"));
            return ok(r.i("status") == 1 ? "店铺已开始营业" : "店铺已休息");
        });
        s.on("appStore/delMyStore.do", r -> {
            st.t("stores").remove(myShop(st, r));
            return ok("删除成功");
        });
    }

    static List<Object> list(Object... o) {
        List<Object> l = new ArrayList<>();
        for (Object x : o) l.add(x);
        return l;
    }

    private static Rec classify(Store st, int area) {
        List<Rec> cls = new ArrayList<>();
        for (Rec m : sort(st.where("modules", "nAreaId", area), "nOrder"))
            cls.add(m.pick().with("classifyDetailList", st.where("types", "nModuleId", m.i("nModuleId"))));
        return object(j("classify", cls, "orderBy", st.t("orderBy"), "subAreas", st.where("subAreas", "nAreaId", area)));
    }

    /** Shops open (1) or resting (3) in an area and module (0 = any module). */
    private static List<Rec> open(Store st, int area, int module) {
        List<Rec> l = new ArrayList<>();
        for (Rec x : st.where("stores", "nAreaId", area))
            if ((x.i("nStatus") == 1 || x.i("nStatus") == 3) && (module == 0 || x.i("nModuleId") == module)) l.add(x);
        return l;
    }

    static Rec shop(Store st, int id) {
        Rec x = st.find("stores", "nId", id);
        if (x == null) throw fail("店铺不存在");
        return x;
    }

    private static Rec myShop(Store st, StubServer.Req r) {
        Rec x = shop(st, r.i("storeId"));
        if (!x.is("nUserId", r.me().i("userId"))) throw fail("无权操作该店铺");
        return x;
    }

    /** A shop as StoreModule reads it: average review stars and the distance in metres from lon/lat (-1 when unknown). */
    private static Rec out(Store st, Rec x, StubServer.Req r) {
        Rec o = x.pick();
        List<Rec> cs = st.where("comments", "nStoreId", x.i("nId"));
        if (!cs.isEmpty()) {
            double sum = 0;
            for (Rec c : cs) sum += c.d("fStar");
            o.put("fCommont", Math.round(sum / cs.size() * 10) / 10.0);
        }
        double lon = r.d("lon"), lat = r.d("lat");
        o.put("dist", lon == 0 && lat == 0 ? -1 : Math.round(6371000 * Math.acos(Math.min(1, Math.sin(Math.toRadians(lat)) * Math.sin(Math.toRadians(x.d("vcMapLat")))
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(x.d("vcMapLat"))) * Math.cos(Math.toRadians(lon - x.d("vcMapLon")))))));
        return o;
    }

    /** A coupon as CardGroupInfo/GetOneShopInfo read it, with nValid 1 and cardNo set when the user has claimed it. */
    private static Rec card(Store st, Rec c, int uid) {
        Rec shop = st.find("stores", "nId", c.get("nStoreId")), p = st.find("personalCards", "nUserId", uid, "vcTemplate", c.s("vcCardNo"));
        return c.pick().with("nStoreId", c.s("nStoreId"), "vcStoreName", shop == null ? "" : shop.s("vcName"), "vcIcon", shop == null ? "" : shop.s("vcIcon"),
                "nValid", p == null ? 0 : 1, "cardNo", p == null ? "" : p.s("vcCardNo"));
    }

    /** A claimed coupon as MyCouponInfo reads it. */
    private static Rec mine(Store st, Rec p) {
        Rec c = st.find("cards", "vcCardNo", p.s("vcTemplate")), shop = st.find("stores", "nId", c.get("nStoreId"));
        Rec m = st.find("modules", "nModuleId", c.get("nModuleId"));
        return c.pick().with("nStoreId", c.s("nStoreId"), "nAreaId", c.s("nAreaId")).with(p.pick("nUserId", "vcCardNo", "nStatus", "dtGetCard"))
                .with("vcStoreName", shop == null ? "" : shop.s("vcName"), "vcStoreIcon", shop == null ? "" : shop.s("vcIcon"), "vcModuleName", m == null ? "" : m.s("vcModuleName"));
    }

    private static void use(Rec p, Rec o) {
        if (p.i("nStatus") == 1) throw fail("该优惠券已使用");
        if (o.s("dtCardEnd").compareTo(now()) < 0) throw fail("优惠券已过期");
        p.with("nStatus", 1, "dtUse", now());
    }

    private static Rec dynamic(Store st, Rec d, int uid) {
        Rec shop = st.find("stores", "nId", d.get("nStoreId"));
        return d.pick("nId", "nStoreId", "tContent", "urlArray", "dtDynamic", "nLookCount").with(voted(d, uid))
                .with("vcName", shop == null ? "" : shop.s("vcName"), "vcIcon", shop == null ? "" : shop.s("vcIcon"), "commentCount", st.where("dynComments", "nDynamicId", d.i("nId")).size());
    }

    static Rec voted(Rec x, int uid) {
        return j("nLikeCount", x.list("votes").size(), "bVote", x.list("votes").contains(uid) ? 1 : 0);
    }

    /** Sets (nVote 1) or clears (0) the user's like on a record. */
    static Rec vote(StubServer.Req r, Rec x, int on) {
        int uid = r.me().i("userId");
        if (x == null) throw fail("点赞失败");
        x.list("votes").remove((Object) uid);
        if (on == 1) x.list("votes").add(uid);
        return ok(on == 1 ? "点赞成功" : "已取消点赞");
    }

    /** Adds or removes a favourite (dataType 0 shop, 1 post). */
    static Rec favourite(StubServer.Req r, boolean add) {
        Rec u = r.me();
        Store st = r.st;
        int type = r.i("dataType");
        String id = r.t("dataId");
        if ((type == 0 ? st.find("stores", "nId", id) : st.find("posts", "oId", id)) == null) throw fail(type == 0 ? "店铺不存在" : "帖子不存在");
        Rec f = st.find("favourites", "nUserId", u.i("userId"), "dataType", type, "dataId", id);
        if (add && f == null) st.add("favourites", "nId", j("nUserId", u.i("userId"), "dataType", type, "dataId", id, "dtReg", now()));
        if (!add && f != null) st.t("favourites").remove(f);
        return ok(add ? "收藏成功" : "已取消收藏");
    }
}
