/*
 * Describes a hot forum post: HotPost is passed to BaseModel as its element type and mirrors each
 * key in the sample below, covering counters, timestamps, author data and text. There is no logic;
 * the field types follow the sample values, so widening or renaming one changes which payloads
 * fit.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

//热门帖子
public class HotPostInfo extends BaseModel<HotPostInfo.HotPost> {


    public static class HotPost {
        /**
         * userAvatarURL :
         * articleCommentCount : 0
         * tagId : 140002
         * userName :
         * articleBadCnt : 0
         * articleCommentable : 0
         * articlePicArray : null
         * articleTitle : 123
         * articleViewCount : 3
         * articleGoodCnt : 0
         * redditScore : 0
         * articleCollectCnt : 0
         * oId : 16488846930953776
         * articleCity :
         * articleCreateTime : 1648884693095
         * articleTags : 523-中医康复-628
         * articleWatchCnt : 0
         * domainId : 1635126039098182144
         * articlePermalink : /article/1648884573825
         * articleType : 0
         * syncWithSymphonyClient : 1
         * articleAnonymousView : 0
         * articleEditorType : 0
         * articlePicUrl :
         * articleRewardPoint : 0
         * articleLatestCmterName :
         * articleAnonymous : 0
         * articleUA : Mozilla/5.0 (iPhone; CPU iPhone OS 15_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Mobile/15E148
         * articleRewardContent :
         * articleStatus : 0
         * articleContent : 444444
         * articleLatestCmtTime : 1648885401829
         * articleStick : 0
         * articlePerfect : 0
         * articleUpdateTime : 1648884693095
         * userNickname :
         * role : 1650567428026
         * articleAuthorId : 1650567428026
         * articleIP :
         * articleRandomDouble : 0.721410921456985
         * clientArticlePermalink :
         * articleAudioURL :
         * clientArticleId : 0
         */

        public String userAvatarURL;
        public int articleCommentCount;
        public String tagId;
        public String userName;
        public int articleBadCnt;
        public char articleCommentable;
        /**
         * Typed Object because the sample shows null; check whatever arrives with instanceof
         * before using it.
         */
        public Object articlePicArray;
        public String articleTitle;
        public int articleViewCount;
        public int articleGoodCnt;
        public int redditScore;
        public int articleCollectCnt;
        /**
         * Kept as text: 16488846930953776 is above 2^53, so a double could not hold it exactly.
         */
        public String oId;
        public String articleCity;
        /**
         * Time values such as 1648884693095 exceed the int maximum of 2147483647, hence long.
         */
        public long articleCreateTime;
        public int articleStatus;
        /**
         * A single string of hyphen-separated parts, "523-中医康复-628" in the sample; splitting it is
         * up to the reader.
         */
        public String articleTags;
        public int articleWatchCnt;
        /**
         * 1635126039098182144 would also lose digits as a double, so it stays a String.
         */
        public String domainId;
        public String articlePermalink;
        public int articleType;
        public String syncWithSymphonyClient;
        public int articleAnonymousView;
        public int articleEditorType;
        public String articlePicUrl;
        public int articleRewardPoint;
        public String articleLatestCmterName;
        public int articleAnonymous;
        public String articleUA;
        public String articleRewardContent;
        public String articleContent;
        public long articleLatestCmtTime;
        public int articleStick;
        public int articlePerfect;
        public long articleUpdateTime;
        public String userNickname;
        /**
         * role and articleAuthorId both hold 1650567428026 in the sample and are Strings, so
         * compare them with equals.
         */
        public String role;
        public String articleAuthorId;
        public String articleIP;
        /**
         * A fraction, 0.721410921456985 in the sample; double keeps its full precision.
         */
        public double articleRandomDouble;
        public String clientArticlePermalink;
        public String articleAudioURL;
        public String clientArticleId;

    }

}
