package cn.calvarex.mobile.smart.community.model;

/**
 * One row of the integral list: its section, the section header text (the total) and the
 * record's content, time and count.
 */
public class StickyListBean {

    private int section;
    private String YM;
    private String content;
    private String time;
    private String count;

    public StickyListBean(int section, String YM, String content, String time, String count) {
        this.section = section;
        this.YM = YM;
        this.content = content;
        this.time = time;
        this.count = count;
    }

    public int getSection() {
        return section;
    }

    public String getYM() {
        return YM;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getCount() {
        return count;
    }
}
