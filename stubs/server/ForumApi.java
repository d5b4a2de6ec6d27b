// Part of the stand-in for the app's backend server: forum circles, posts, moderation, reports, favourites and follows.
package server;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.*;

class ForumApi {
    /** The forum's default avatar, given for users without one (the lists load every avatar URL). */
    private static String face;

    static void register(StubServer s) {
        Store st = s.store();
        face = s.url() + "/img/avatar.png";
        s.on("app_bbs_circle/getCircleList.do", r -> objects(st.where("circles", "nAreaId", r.i("nAreaId"))));
        s.on("app_bbs_circle/getArticleList.do", r -> {
            Rec c = circle(st, r.t("circleId"));
            List<Rec> all = posts(st, "circleId", c.get("oId")), l = new ArrayList<>(), top = new ArrayList<>();
            int total = 0;
            for (Rec p : all) {
                if (p.i("articleStick") == 1) top.add(out(st, p));
                if (r.i("perfect") == 1 ? p.i("articlePerfect") == 1 : p.i("articleStick") != 1) l.add(out(st, p));
                if (r.i("perfect") != 1 || p.i("articlePerfect") == 1) total++;
            }
            // the topics of the tab asked for: all of the circle's, or its featured ones
            return objects(page(l, r.page("page"), r.i("rows")), "topArticle", top, "totalArticle", total,
                    "role", c.list("admins").contains(r.uid()) ? "admin" : "user");
        });
        s.on("app_bbs_circle/getMyArticle.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec p : posts(st, "articleAuthorId", r.i("userId"))) l.add(out(st, p));
            return objects(page(l, r.page("page"), r.i("rows")), "articleCount", l.size(), "followCount",
                    j("myLoveCount", st.where("follows", "nUserId", r.i("userId")).size(), "loveMeCount", st.where("follows", "followingId", r.i("userId")).size()));
        });
        s.on("app_bbs_circle/getHotArticle.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec p : posts(st, "nAreaId", r.i("areaId"))) {
                Rec o = out(st, p);
                l.add(o.with("redditScore", o.i("articleViewCount") + 2 * o.i("articleCommentCount") + 3 * o.i("articleGoodCnt") + 3 * o.i("articleCollectCnt")));
            }
            if (!"time".equals(r.s("orderType"))) l = sort(l, "redditScore desc");
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        s.on("app_bbs_circle/releaseArticle.do", r -> {
            Rec u = r.me(), c = circle(st, r.t("circleId"));
            if (blank(r.s("articleTitle"))) throw fail("请填入标题");
            if (blank(r.s("articleContent"))) throw fail("帖子内容不能为空");
            st.add("posts", "oId", j("circleId", c.get("oId"), "nAreaId", c.i("nAreaId"), "articleTitle", r.t("articleTitle"), "articleTags", r.t("articleTags"),
                    "articleContent", r.t("articleContent"), "articleType", r.i("articleType"), "articleUA", r.t("articleUA"),
                    "articlePicUrl", String.join(",", r.urls(r.s("articlePicUrl"))), "articleAnonymous", r.i("articleAnonymous"), "articleAuthorId", u.i("userId"),
                    "articleCreateTime", System.currentTimeMillis(), "articlePerfect", 0, "articleStick", 0, "articleViewCount", 0, "articleCommentCount", 0, "articleGoodCnt", 0));
            return ok("发布成功");
        });
        s.on("app_bbs_circle/setPerfect.do", r -> {
            moderated(st, r).put("articlePerfect", r.i("type") == 1 ? 1 : 0);
            return ok(r.i("type") == 1 ? "已设为精华" : "已取消精华");
        });
        s.on("app_bbs_circle/setArticleTop.do", r -> {
            Rec p = moderated(st, r);
            p.put("articleStick", p.i("articleStick") == 1 ? 0 : 1);
            return ok(p.i("articleStick") == 1 ? "置顶成功" : "已取消置顶");
        });
        s.on("app_bbs_circle/delArticle.do", r -> {
            Rec p = moderated(st, r);
            p.put("articleStatus", 1);
            for (Rec x : st.where("reports", "vcArticleId", p.get("oId"))) x.put("handled", 1);
            return ok("删除成功");
        });
        s.on("app_bbs_circle/submitReportArticle.do", r -> {
            Rec u = r.me(), p = post(st, r.t("vcArticleId"));
            if (blank(r.s("vcReportType"))) throw fail("请选择举报类型");
            st.add("reports", "nId", j("vcArticleId", p.s("oId"), "circleId", p.get("circleId"), "nUserId", u.i("userId"), "vcReportType", r.t("vcReportType"),
                    "vcReportDetail", r.t("vcReportDetail"), "dtReportTime", now(), "handled", 0));
            return ok("举报成功");
        });
        s.on("app_bbs_circle/getArticleReportType.do", r -> {
            admin(st, r, r.t("circleId"));
            List<Rec> l = new ArrayList<>();
            for (Rec p : posts(st, "circleId", r.t("circleId"))) {
                List<Rec> rep = st.where("reports", "vcArticleId", p.get("oId"), "handled", 0);
                if (!rep.isEmpty()) l.add(p.pick("articleTitle", "articleCreateTime").with("vcArticleId", p.s("oId"), "vcReportType", rep.get(rep.size() - 1).s("vcReportType"))
                        .with(author(st, p.get("articleAuthorId"), "userNickname", "userAvatarURL")));
            }
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        s.on("app_bbs_circle/cancelReport.do", r -> {
            Rec p = moderated(st, r);
            for (Rec x : st.where("reports", "vcArticleId", p.get("oId"))) x.put("handled", 1);
            return ok("已忽略举报");
        });
        s.on("app_bbs_circle/getArticleReport.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec x : reversed(st.where("reports", "vcArticleId", r.t("articleId")))) l.add(x.pick("nId", "vcReportType", "vcReportDetail", "dtReportTime"));
            return objects(page(l, r.page("page"), r.i("rows")));
        });
        // favourites and follows
        s.on("app_follow/addFavorite.do", r -> ShopApi.favourite(r, true));
        s.on("app_follow/delFavorite.do", r -> ShopApi.favourite(r, false));
        s.on("app_follow/getFavoriteList.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec f : reversed(st.where("favourites", "nUserId", r.me().i("userId"), "dataType", 1))) {
                Rec p = st.find("posts", "oId", f.get("dataId"));
                if (p != null && p.i("articleStatus") == 0) l.add(out(st, p));
            }
            return objects(l);
        });
        s.on("app_follow/isFavorite.do", r -> ok("成功", "isFavorite", st.find("favourites", "nUserId", r.uid(), "dataType", 1, "dataId", r.t("articleId")) == null ? 0 : 1));
        s.on("app_follow/getFollowList.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec f : reversed(st.where("follows", "nUserId", r.me().i("userId"))))
                l.add(j("UserId", f.s("followingId")).with(author(st, f.get("followingId"), "nickname", "headUrl")));
            return objects(l);
        });
        s.on("app_follow/addFollow.do", r -> {
            int me = r.me().i("userId");
            if (st.find("users", "userId", r.i("followingId")) == null) throw fail("用户不存在");
            if (me == r.i("followingId")) throw fail("不能关注自己");
            if (st.find("follows", "nUserId", me, "followingId", r.i("followingId")) != null) throw fail("已关注");
            st.add("follows", "nId", j("nUserId", me, "followingType", r.i("followingType"), "followingId", r.i("followingId"), "dtReg", now()));
            return ok("关注成功");
        });
        s.on("app_follow/delFollow.do", r -> {
            st.t("follows").removeAll(st.where("follows", "nUserId", r.me().i("userId"), "followingId", r.i("followingId")));
            return ok("已取消关注");
        });
        s.on("app_follow/isFollow.do", r -> ok("成功", "isFollow", st.find("follows", "nUserId", r.uid(), "followingId", r.i("followingId")) == null ? 0 : 1));
        s.on("app_follow/getLoveMeList.do", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec f : reversed(st.where("follows", "followingId", r.i("userId"))))
                l.add(j("oId", f.s("nUserId"), "loveCount", st.where("follows", "followingId", f.get("nUserId")).size())
                        .with(author(st, f.get("nUserId"), "userNickname", "userAvatarURL")));
            return objects(l);
        });
    }

    /** Live (not deleted) posts whose field equals the value, newest first. */
    static List<Rec> posts(Store st, String field, Object value) {
        List<Rec> l = new ArrayList<>();
        for (Rec p : st.where("posts", field, value)) if (p.i("articleStatus") == 0) l.add(p);
        return sort(l, "articleCreateTime desc");
    }

    static Rec post(Store st, String id) {
        Rec p = st.find("posts", "oId", id);
        if (p == null || p.i("articleStatus") != 0) throw fail("帖子不存在");
        return p;
    }

    private static Rec circle(Store st, String id) {
        Rec c = st.find("circles", "oId", id);
        if (c == null) throw fail("圈子不存在");
        return c;
    }

    private static Rec admin(Store st, StubServer.Req r, String circleId) {
        Rec c = circle(st, circleId);
        if (!c.list("admins").contains(r.me().i("userId"))) throw fail("无权操作");
        return c;
    }

    /** The post named by articleId, after checking that the user moderates its circle. */
    private static Rec moderated(Store st, StubServer.Req r) {
        Rec p = post(st, r.t("articleId"));
        admin(st, r, p.s("circleId"));
        return p;
    }

    private static Rec author(Store st, Object userId, String nickField, String headField) {
        Rec a = AccountApi.author(st, userId, nickField, headField);
        if (blank(a.s(headField))) a.put(headField, face);
        return a;
    }

    /** A post as the forum lists read it. */
    static Rec out(Store st, Rec p) {
        Rec o = p.pick(), u = st.find("users", "userId", p.get("articleAuthorId"));
        List<Object> pics = new ArrayList<>();
        for (String x : p.s("articlePicUrl") == null ? new String[0] : p.s("articlePicUrl").split(",")) if (!x.isEmpty()) pics.add(x);
        boolean anon = p.i("articleAnonymous") == 1 || u == null;
        return o.with("articlePicArray", pics, "articleUpdateTime", p.get("articleCreateTime"), "articleSetTop", p.i("articleStick"),
                "articleCollectCnt", st.where("favourites", "dataType", 1, "dataId", p.get("oId")).size(),
                "userName", anon ? "" : u.s("vcMobile"), "userNickname", anon ? "匿名用户" : u.s("nickname"), "userAvatarURL", anon || blank(u.s("headUrl")) ? face : u.s("headUrl"));
    }
}
