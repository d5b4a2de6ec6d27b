package cn.calvarex.mobile.smart.community.model;

import java.util.List;

/**
 * Response model for a circle article list: one page of articles in objects plus the pinned
 * articles in topArticle, with totalArticle for paging.
 */
public class meCircleListInfo {

    /**
     * Result flag set by the server; the shown code does not define its values, so compare against
     * what the calling code expects.
     */
    public int nRes;
    public String role;
    public List<ObjectsBean> objects;
    /**
     * Pinned articles come in their own list, so a caller that merges them with objects may show
     * an article twice.
     */
    public List<TopArticleBean> topArticle;
    public int totalArticle;

    /**
     * Field names must match the JSON keys exactly, because the mapper binds by name; renaming a
     * field silently leaves it at its default.
     */
    public static class ObjectsBean {

        public String articleTitle;
        //文章内容
        public String articleContent;
        //标签
        public String articleTags;
        //文章发布时间戳
        public long articleCreateTime;
        //latest comment time
        public long articleLatestCmtTime;
        //set top
        public int articleSetTop;
        //latest comment name
        public String articleLatestCmterName;
        //dislike count
        public int articleBadCnt;
        //fav count
        public int articleCollectCnt;
        //views count
        public int articleViewCount;
        //白金分数
        public int redditScore;
        //文章永久链接
        public String articlePermalink;
        public String articlePicUrl;
        public String userAvatarURL;
        public String userNickname;
        //主键id
        public String oId;
        public String syncWithSymphonyClient;
        public int articleCommentCount;
        //作者Id
        public String articleAuthorId;
        //修改时间戳
        public long articleUpdateTime;
        //创建者ip
        public String articleIP;


        /**
         * 编辑器类型
         * ＊　0 默认
         * ＊　1 CkEidtor
         * ＊　2 KindEditor
         * ＊　3 pdedit
         * ＊　4 lepdi
         * ＊　5 qn-single-image
         * ＊　6 changyan
         * ＊　7 qn-mult-image
         */

        public int articleEditorType;

        //是否为优秀帖子
        public int articlePerfect;



        //积分悬赏
        public int articleRewardPoint;



        public int articleAnonymous;



        /**
         * * 是否可查看匿名帖子的真实名字
         * * 0 不可见
         * * 1 版主可见
         * * 2 自己或版主可见
         * * 3 自己或版主或管理员可见
         */
        public int articleAnonymousView;
        public String articleUA;
        public String articleCity;

        /**
         * 推送状态
         * 0：未发布
         * 1：已通过
         * 10：推送失败
         *
         */
        public int articleStatus;

        public String articleAudioURL;

        /**
         置顶标签
         * 0：未置顶
         * 1：置顶
         *
         */
        public int articleStick;

        /**
         * May be null or empty when the article has no pictures, so check before indexing.
         */
        public List<String> articlePicArray;

        //like count
        public int articleGoodCnt;

        public int articleWatchCnt;

        /**
         * 后台用户名
         */
        public String userName;


        //原文链接
        public String clientArticlePermalink;


        public String clientArticleId;
        /**
         * * 文章类型
         * * 0 普通文章，采用 Markdown 语法编辑
         * * 1 Thought 文章，无标题，字数 <= 120
         * * 2 文章采用富文本（HTML）编辑
         */
        public int articleType;
        /**
         * * 悬赏内容
         */
        public String articleRewardContent;
        /**
         * * 文章可评论状态
         * * "true" : 可评论，默认
         * * "false" : 不可评论
         */
        public String articleCommentable;
        public double articleRandomDouble;
    }


    /**
     * Same shape as ObjectsBean but a separate class, so a field added to one must be added to the
     * other by hand.
     */
    public static class TopArticleBean {
        //文章标题
        public String articleTitle;
        //文章内容
        public String articleContent;
        //标签
        public String articleTags;
        //文章发布时间戳
        public long articleCreateTime;
        //latest comment time
        public long articleLatestCmtTime;
        //set top
        public int articleSetTop;
        //latest comment name
        public String articleLatestCmterName;
        //dislike count
        public int articleBadCnt;
        //fav count
        public int articleCollectCnt;
        //views count
        public int articleViewCount;
        //白金分数
        public int redditScore;
        //文章永久链接
        public String articlePermalink;
        public String articlePicUrl;
        public String userAvatarURL;
        public String userNickname;
        //主键id
        public String oId;
        public String syncWithSymphonyClient;
        public int articleCommentCount;
        //作者Id
        public String articleAuthorId;
        //修改时间戳
        public long articleUpdateTime;
        //创建者ip
        public String articleIP;


        /**
         * 编辑器类型
         * ＊　0 默认
         * ＊　1 CkEidtor
         * ＊　2 KindEditor
         * ＊　3 pdedit
         * ＊　4 lepdi
         * ＊　5 qn-single-image
         * ＊　6 changyan
         * ＊　7 qn-mult-image
         */

        public int articleEditorType;

        //是否为优秀帖子
        public int articlePerfect;



        //积分悬赏
        public int articleRewardPoint;



        public int articleAnonymous;



        /**
         * * 是否可查看匿名帖子的真实名字
         * * 0 不可见
         * * 1 版主可见
         * * 2 自己或版主可见
         * * 3 自己或版主或管理员可见
         */
        public int articleAnonymousView;
        public String articleUA;
        public String articleCity;

        /**
         * 推送状态
         * 0：未发布
         * 1：已通过
         * 10：推送失败
         *
         */
        public int articleStatus;

        public String articleAudioURL;

        /**
         置顶标签
         * 0：未置顶
         * 1：置顶
         *
         */
        public int articleStick;

        public List<String> articlePicArray;

        //like count
        public int articleGoodCnt;

        public int articleWatchCnt;

        /**
         * 后台用户名
         */
        public String userName;

        /**
         * * 文章类型
         * * 0 普通文章，采用 Markdown 语法编辑
         * * 1 Thought 文章，无标题，字数 <= 120
         * * 2 文章采用富文本（HTML）编辑
         */
        public int articleType;
        /**
         * * 悬赏内容
         */
        public String articleRewardContent;
        /**
         * * 文章可评论状态
         * * "true" : 可评论，默认
         * * "false" : 不可评论
         */
        public String articleCommentable;
        public double articleRandomDouble;
    }
}
