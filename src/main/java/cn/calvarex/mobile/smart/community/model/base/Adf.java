/*
 * Gson target classes for one JSON response that wraps a single media content record: a status
 * code and text, then data, body, contents and content, each nested inside the one before. Keys
 * that cannot be Java identifiers, such as those with hyphens or a leading @, are bound through
 * @SerializedName. Every value below the top level is read as a String or a nested object.
 * ContentBean and every type it holds implement Serializable, so a parsed record can go through
 * Java serialization on its own; the wrappers above it do not implement Serializable.
 */
package cn.calvarex.mobile.smart.community.model.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top wrapper. A key missing from the JSON leaves its field at the Java default, null for objects
 * and 0 for code, so callers check data before walking down the chain.
 */
public class Adf {

    public int code;
    public String codeDesc;
    public DataBean data;

    public static class DataBean {

        /**
         * Keys starting with @ are not legal field names, so the annotation binds them; the odd
         * field names themselves are never matched against the JSON.
         */
        @SerializedName("@version")
        public String _$Version255;
        public BodyBean body;
        @SerializedName("@module")
        public String _$Module164;

        public static class BodyBean {

            public ContentsBean contents;

            public static class ContentsBean {

                public ContentBean content;

                /**
                 * Serialization only works if every non-transient field type is serializable too,
                 * which is why each nested type below also implements it; a field of a
                 * non-serializable type would make serialization throw.
                 */
                public static class ContentBean implements Serializable {

                    public String activity;
                    public String actors;
                    public String code;
                    /**
                     * Numeric-looking values such as count, duration and score are kept as
                     * Strings, so any arithmetic needs parsing that copes with null and
                     * non-numeric text.
                     */
                    public String count;
                    /**
                     * The annotation value must match the JSON key exactly, spelling and hyphen
                     * included; a mismatch leaves the field null without any error.
                     */
                    @SerializedName("creat-time")
                    public String creattime;
                    public String description;
                    public String director;
                    public String duber;
                    public String duration;
                    @SerializedName("folder-codes")
                    public String foldercodes;
                    @SerializedName("image-files")
                    public ImagefilesBean imagefiles;
                    public String items;
                    public String keywords;
                    public String licenseType;
                    public MediaFilesBean media_files;
                    public String name;
                    @SerializedName("original-country")
                    public String originalcountry;
                    @SerializedName("produced-year")
                    public String producedyear;
                    @SerializedName("publish-time")
                    public String publishtime;
                    public String refCode;
                    public String score;
                    @SerializedName("support-down")
                    public String supportdown;
                    public String type;
                    @SerializedName("update-items")
                    public String updateitems;
                    public String viewpoints;
                    /**
                     * Episodes or news items, each with its own media files.
                     */
                    public ContentitemsBean contentitems;
                    /**
                     * Live channel; its playUrl is used when no media file is given.
                     */
                    public ChannelsBean channels;

                    public static class MediaFilesBean implements Serializable {

                        @SerializedName("@items")
                        public String _$Items228;
                        public List<MediaFileBean> media_file;

                        public static class MediaFileBean implements Serializable {

                            @SerializedName("bit-rate")
                            public String bitrate;
                            public String downurl;
                            public String index;
                            @SerializedName("play-length")
                            public String playlength;
                            public String size;
                            public String type;
                            public String url;
                        }
                    }

                    public static class ImagefilesBean implements Serializable {

                        @SerializedName("@items")
                        public String _$Items241;
                        @SerializedName("image-file")
                        public List<ImagefileBean> imagefile;

                        public static class ImagefileBean implements Serializable {

                            public String index;
                            public String type;
                            public String url;
                        }
                    }

                    public static class ContentitemsBean implements Serializable {

                        public List<ContentitemBean> contentitem;

                        public static class ContentitemBean implements Serializable {

                            public String itemname;
                            /**
                             * Reuses the top-level media file type, so each item parses the same
                             * nested shape as the content itself.
                             */
                            public MediaFilesBean media_files;
                        }
                    }

                    public static class ChannelsBean implements Serializable {

                        public ChannelBean channel;

                        public static class ChannelBean implements Serializable {

                            public String name;
                            public String playUrl;
                        }
                    }
                }
            }
        }
    }
}
