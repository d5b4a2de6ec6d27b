package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.Adf;

import java.util.List;

/**
 * 影片列表 (relativeContentQuery): like Adf, but contents holds a list of content.
 */
public class FilmListInfo {

    public DataBean data;

    public static class DataBean {

        public BodyBean body;

        public static class BodyBean {

            public ContentsBean contents;

            public static class ContentsBean {

                public List<ContentBean> content;

                /**
                 * Same content record as Adf's; Serializable, so it can be handed to FilmActivity.
                 */
                public static class ContentBean extends Adf.DataBean.BodyBean.ContentsBean.ContentBean {
                }
            }
        }
    }
}
