/*
 * Lists circle tags: MeCircle holds one tag's counters, titles and SEO text, and serves both as
 * BaseModel's element type and as the element type of objectsX.
 */
package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeCircleInfo extends BaseModel<MeCircleInfo.MeCircle>{

    /**
     * Gson fills this list from the JSON key "MeCircle", not "objectsX". Renaming the field keeps
     * the mapping, but changing the annotation breaks it.
     */
    @SerializedName("MeCircle")
    public List<MeCircle> objectsX;

    public static class MeCircle {
        /**
         * tagIconPath :
         * tagBadCnt : 0
         * tagGoodCnt : 0
         * tagCommentCount : 1
         * oId : 1621225012155
         * tagLinkCount : 0
         * tagFollowerCount : 1
         * tagRandomDouble : 0.10154625409447554
         * tagReferenceCount : 2
         * tagTitle : 生活羞羞
         * tagCSS :
         * tagStatus : 0
         * tagSeoKeywords : 生活羞羞
         * tagURI : 1621224994715
         * tagSeoDesc :
         * tagDescription : 生活羞羞
         * tagSeoTitle : 生活羞羞
         */

        public String tagIconPath;
        public int tagBadCnt;
        public int tagGoodCnt;
        public int tagCommentCount;
        /**
         * IDs such as 1621225012155 are kept as text.
         */
        public String oId;
        public int tagLinkCount;
        public int tagFollowerCount;
        public double tagRandomDouble;
        public int tagReferenceCount;
        public String tagTitle;
        public String tagCSS;
        public int tagStatus;
        public String tagSeoKeywords;
        public String tagURI;
        public String tagSeoDesc;
        public String tagDescription;
        public String tagSeoTitle;

    }

}
