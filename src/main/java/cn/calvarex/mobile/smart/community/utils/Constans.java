/*
 * Holds shared constants as interface fields, which are implicitly public, static and final, so
 * they can be read directly. String values serve as fixed keys. Integer codes mostly run from
 * 100001 upward, with a few small or unrelated values mixed in. Nothing checks these codes, so a
 * new one must differ from every code that the same receiver compares against.
 */
package cn.calvarex.mobile.smart.community.utils;

public interface Constans {
    String SHOW_HOME = "show_home";
    String SHOW_MESSAGE = "show_message";
    String SHOW_LOGIN = "show_login";
    String SHOW_MESSAGE_LOGIN = "show_message_login";
    String SHOW_MINE_LOGIN = "show_mine_login";
    String SHOW_FILM_LOGIN = "show_film_login";
    String APP_NAME = "宝泉岭";
    String GET_LOCATION = "get_location";
    String SHOW_NOREAD_COUNT = "show_no_read";
    String CLOSE_NOREAD_COUNT = "close_no_read";
    int REFULSH_HOME = 100001;
    int SELECT_TABLEGROUP_ITEM = 100002;
    int SELECT_TABLE_ITEM = 100003;
    //详情页面
    int TYPE_DETAILMODEL = 100004;
    //刷新某条Item
    int TYPE_DETAILRUSH = 100005;
    //停止刷新
    int TYPE_DETAILSTOPRUSH = 100006;
    //我喜欢
    int TYPE_ISLOVE = 100007;
    //评论
    int TYPE_COMMENT = 100008;
    //图片上传
    int UP_LOAD_IMAGES = 100009;
    //areaID
    int TYPE_AREADID = 100010;
    //TextColor
    int TYPE_TEXTCOLOR = 100011;
    //MineRush
    int TYPE_MINERUSH = 100012;
    //Circle
    int TYPE_CIRCLEALL = 100013;
    //Circle
    int TYPE_CIRCLE_ALLPOST_NUM = 100014;
    //Circle
    int TYPE_CIRCLE_ALLPOST_RESH = 100015;
    //Circle
    int TYPE_CIRCLE_BOUTIQUEPOST_RESH = 100016;
    //Circle
    int TYPE_CIRCLE_JHPOST_NUM = 100017;
    int TYPE_WEBVIEW_REFRESH = 100018;
    //Circle  发表帖子 返回finish
    int TYPE_PUBLICSHPOST_FINSH = 100019;
    //Circle  点击标题 返回顶部
    int TYPE_ALL_POST_TOP = 100020;
    int MINE_REFRESH = 100021;
    //Finish_Suggestions
    int FINISH_SUGGESTIONS = 100022;
    int FINISH = 100023;
    //LeftTime
    int LEFT_TIME = 100024;

    int REFLUSH_LEFT_TIME = 100025;//剩余时间要刷新的

    /**
     * This value lies outside the 1000xx run and is a different number from TYPE_TEXTCOLOR, which
     * is 100011.
     */
    int TYPE_NEWPOST_TEXTCOLOR = 100111;

    int SELECT_NEWS_TAG = 100027;

    int TO_SELECT_PHOTO = 1;
    int TYPE_REFRESH = 12345;
    int TYPE_LOADMORE = 12346;
    int TYPE_DYNAMICS = 10008;
    /**
     * This value has seven digits, 1000040, and is not equal to TYPE_DETAILMODEL, which is 100004.
     */
    int TYPE_SHOP_DETAILMODEL = 1000040 ;
    int TYPE_DELECT_POST_REFRESH  = 1;
    int APPLYSHOP_RESULT = 1023;
    int EXTERNAL_STORAGE = 1026;
    int GET_LOCATION_PERMISSION = 1028;
}
