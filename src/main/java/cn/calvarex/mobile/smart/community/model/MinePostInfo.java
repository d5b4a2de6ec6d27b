/*
 * Maps a user's post summary: follow counts, a total article count and a list of posts, with each
 * ObjectsBean mirroring the article keys in its sample. No logic; the types follow the sample
 * values.
 */
package cn.calvarex.mobile.smart.community.model;

import java.util.List;

public class MinePostInfo {

    /**
     * nRes : 1
     * followCount : {"myLoveCount":0,"loveMeCount":0}
     * articleCount : 26
     */

    public int nRes;
    public FollowCountBean followCount;
    /**
     * The post total, 26 in the sample. Nothing here ties it to objects.size(), so don't use one
     * in place of the other.
     */
    public int articleCount;
    /**
     * Not listed in the sample keys above; it stays null if nothing sets it.
     */
    public List<ObjectsBean> objects;

    public static class FollowCountBean {
        /**
         * myLoveCount : 0
         * loveMeCount : 0
         */

        public int myLoveCount;
        /**
         * Two follow counters, both 0 in the sample.
         */
        public int loveMeCount;
    }

    public static class ObjectsBean {
        /**
         * articleAnonymous : 0
         * articleAnonymousView : 0
         * articleContent : 测试发布
         * articlePicUrl :
         * articleCreateTime : 1625802302730
         * oId : 16258023027318317
         * userAvatarURL :
         * articleLatestCmterName :
         * articleLatestCmtTime : 1625802302730
         * articlePerfect : 0
         * articleTitle : 测试发布
         * articleTags :
         * articleAudioURL :
         * userName :
         * articleEditorType : 0
         * articleGoodCnt : 0
         * syncWithSymphonyClient :
         * articleBadCnt : 0
         * articleStick : 0
         * articleType : 0
         * articleUpdateTime : 1625802302726
         * articleCollectCnt : 0
         * articleCity :
         * articlePermalink : /article/1625802302697
         * userNickname :
         * articleAuthorId :
         * articleRewardPoint : 0
         * articleIP :
         * articleUA : Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.77 Safari/537.36
         * articleViewCount : 0
         * articleWatchCnt : 0
         * articleStatus : 0
         * articleCommentable :
         * articleRewardContent :
         * articleCommentCount : 0
         * articleRandomDouble : 0.6705120310485622
         * redditScore : 0
         */

        public int articleAnonymous;
        public int articleAnonymousView;
        public String articleContent;
        public String articlePicUrl;
        /**
         * Times like 1625802302730 exceed the int limit of 2147483647, hence long.
         */
        public long articleCreateTime;
        /**
         * 16258023027318317 is larger than 2^53, so keeping it as a String avoids rounding.
         */
        public String oId;
        public String userAvatarURL;
        public String articleLatestCmterName;
        public long articleLatestCmtTime;
        public int articlePerfect;
        public String articleTitle;
        public String articleTags;
        public String articleAudioURL;
        public String userName;
        public int articleEditorType;
        public int articleGoodCnt;
        /**
         * Empty in this sample but "1" in HotPostInfo's sample; both classes hold it as a String.
         */
        public String syncWithSymphonyClient;
        public int articleBadCnt;
        public int articleStick;
        public int articleType;
        public long articleUpdateTime;
        public int articleCollectCnt;
        public String articleCity;
        /**
         * A site-relative path such as /article/1625802302697.
         */
        public String articlePermalink;
        public String userNickname;
        public String articleAuthorId;
        public int articleRewardPoint;
        public String articleIP;
        public String articleUA;
        public int articleViewCount;
        public int articleWatchCnt;
        public int articleStatus;
        public String articleCommentable;
        public String articleRewardContent;
        public int articleCommentCount;
        public float articleRandomDouble;
        public int redditScore;



    }
}
