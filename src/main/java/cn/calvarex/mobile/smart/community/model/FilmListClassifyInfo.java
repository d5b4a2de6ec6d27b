/*
 * Mirrors a nested reply, so reaching the folder list means going through data, body and folders
 * in turn. Each folder has a string code and a name.
 */
package cn.calvarex.mobile.smart.community.model;

import java.util.List;

/**
 * 影片栏目 (catlogQuery); code 1 means success.
 */
public class FilmListClassifyInfo {

    public int code;
    public DataBean data;

    public static class DataBean {

        public BodyBean body;

        public static class BodyBean {

            public FoldersBean folders;

            public static class FoldersBean {

                public List<FolderBean> folder;

                public static class FolderBean {

                    public String code;
                    public String name;
                }
            }
        }
    }
}
