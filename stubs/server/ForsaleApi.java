// Part of the stand-in for the app's backend server: second-hand market (app_forsale/*).
package server;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.*;

class ForsaleApi {
    static void register(StubServer s) {
        Store st = s.store();
        String p = "app_forsale/";
        s.on(p + "addGoods.do", r -> {
            Rec u = r.me();
            if (blank(r.s("vcTitle")) || blank(r.s("vcDescribe"))) throw fail("请填写标题和描述");
            if (r.i("nTypeId") == 0) throw fail("请选择商品种类");
            st.add("goods", "nId", j("nUserId", u.i("userId"), "nAreaId", r.i("nAreaId"), "nTypeId", r.i("nTypeId"), "nSubAreaId", r.i("nSubAreaId"),
                    "vcTitle", r.t("vcTitle"), "vcDescribe", r.t("vcDescribe"), "vcOrigPrice", r.d("vcOrigPrice"), "vcSellPrice", r.d("vcSellPrice"),
                    "vcLinkTel", r.t("vcLinkTel"), "vcAddress", r.t("vcAddress"), "urlArray", r.urls(r.s("vcPicUrl")), "dtReg", now(), "nRead", 0));
            return ok("发布成功");
        });
        s.on(p + "getForsaleGoods.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec g : reversed(st.where("goods", "nAreaId", r.i("nAreaId"))))
                if ((r.i("nTypeId") == 0 || g.i("nTypeId") == r.i("nTypeId")) && (r.i("subAreaId") == 0 || g.i("nSubAreaId") == r.i("subAreaId"))) l.add(out(st, g, r.uid()));
            return objects(page(sort(l, r.s("orderBy")), r.page("page"), r.i("rows")));
        });
        s.on(p + "getForsaleGoodsForId.do", r -> {
            Rec g = goods(st, r.i("nGoodsId"));
            g.put("nRead", g.i("nRead") + 1);
            Rec o = out(st, g, r.uid());
            return object(o, "objects", ShopApi.list(o));
        });
        s.on(p + "getMyGoods.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec g : reversed(st.where("goods", "nUserId", r.me().i("userId")))) l.add(out(st, g, r.uid()));
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        s.on(p + "delGoods.do", r -> {
            Rec g = goods(st, r.i("nId"));
            if (!g.is("nUserId", r.me().i("userId"))) throw fail("只能删除自己的商品");
            st.t("goods").remove(g);
            st.t("goodsReplies").removeAll(st.where("goodsReplies", "nForsaleId", g.i("nId")));
            return ok("删除成功");
        });
        s.on(p + "vote.do", r -> ShopApi.vote(r, goods(st, r.i("nForsaleId")), r.i("nVote")));
        s.on(p + "getReply.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec x : reversed(st.where("goodsReplies", "nForsaleId", r.i("nForsaleId")))) l.add(reply(st, x));
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        s.on(p + "reply.do", r -> {
            Rec u = r.me(), g = goods(st, r.i("nGoodsId"));
            if (blank(r.s("vcContent"))) throw fail("回复内容不能为空");
            Rec x = st.add("goodsReplies", "nId", j("nForsaleId", g.i("nId"), "nUserId", u.i("userId"), "vcContent", r.t("vcContent"), "dtTime", now()));
            return ok("回复成功", "object", reply(st, x));
        });
        s.on(p + "delReply.do", r -> {
            Rec u = r.me(), x = st.find("goodsReplies", "nId", r.i("nReplyId"), "nForsaleId", r.i("nForsaleId"));
            if (x == null || !x.is("nUserId", u.i("userId")) && !goods(st, r.i("nForsaleId")).is("nUserId", u.i("userId"))) throw fail("删除失败");
            st.t("goodsReplies").remove(x);
            return ok("删除成功");
        });
    }

    private static Rec goods(Store st, int id) {
        Rec g = st.find("goods", "nId", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    /** An item as ForsaleGoods.Goods reads it; fPrice and fCommont let the shop sort orders apply. */
    private static Rec out(Store st, Rec g, int uid) {
        Rec v = ShopApi.voted(g, uid);
        return g.pick().with(AccountApi.author(st, g.get("nUserId"), "nickname", "headUrl"))
                .with("nVote", v.get("nLikeCount"), "bVote", v.get("bVote"), "fPrice", g.d("vcSellPrice"), "fCommont", v.get("nLikeCount"), "votes", null);
    }

    private static Rec reply(Store st, Rec x) {
        return x.pick().with(AccountApi.author(st, x.get("nUserId"), "nickname", "headUrl"));
    }
}
