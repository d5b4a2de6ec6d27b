/*
 * Holds the app's server addresses as String constants, which are implicitly public static final.
 * Top-level constants are full URLs: PROTOCOL, IP_WITH_PORT, SEPARATOR, a context name and a
 * trailing SEPARATOR, followed by an action path. Nested interfaces group mostly relative action
 * paths, which a caller must append to a base such as SERVER or BUS_SERVER. App.ABOUT_US is the
 * only nested value that is already absolute. Because these are constant expressions, the compiler
 * copies their values into every class that reads them, so a change here takes effect only after
 * those classes are recompiled.
 */
package cn.calvarex.mobile.smart.community.net;

public interface UrlConstants {

    /**
     * Scheme together with its "://" delimiter, so the host follows with no extra separator.
     */
    String PROTOCOL = "https://";
    /**
     * Goes both between host and context name and after the context name, so a relative path
     * appended to SERVER or BUS_SERVER must not begin with a slash, or the URL gets a double
     * slash.
     */
    String SEPARATOR = "/"; //分割符


    /**
     * Host part of every URL here. Nothing else adds a port, so a port would have to be written
     * into this value after a colon.
     */
    String IP_WITH_PORT = "www.portal.example";
    /**
     * Context segment used only by BUS_SERVER.
     */
    String BACK_SERVER_BUS_NAME = "SinoBus";


    /**
     * Context segment used by SERVER, and so by every top-level action URL below.
     */
    String BACK_SERVER_NAME = "SinoCommunity";


    /**
     * Differs from SERVER only in the context segment. Joining it with a relative path, e.g.
     * AppBus.GET_BUSBY_LINE, gives a URL ending in BACK_SERVER_BUS_NAME +
     * "/appRealTime/getBusByLine.do".
     */
    String BUS_SERVER = PROTOCOL + IP_WITH_PORT + SEPARATOR + BACK_SERVER_BUS_NAME + SEPARATOR;//公交

    /**
     * Base ending in a slash, and each top-level constant below is this plus an action path. For
     * example, SERVER + "appLogin.do" becomes PROTOCOL + host + "/" + BACK_SERVER_NAME +
     * "/appLogin.do".
     */
    String SERVER = PROTOCOL + IP_WITH_PORT + SEPARATOR + BACK_SERVER_NAME + SEPARATOR;//总

    String COMPLAINTS = SERVER + "appFeedBack/feedBackHtml.do";//投诉举报

    String MY_FEED_REPLY = SERVER + "appFeedBack/myFeedReply.do";//我的反馈回复

    /**
     * Same action path as Forum.GET_ONLE_HOT_POST but already absolute. The two are separate
     * values, so editing one leaves the other unchanged.
     */
    String ONE_HOT_POST = SERVER + "app_bbs_circle/getArticleForId.do";//获取当前帖子

    String PAY_HISTORY = SERVER + "appPayHistory/payHistoryH5.do";//缴费历史纪录H5

    /**
     * Absolute form of AppNotice.GET_PUSH_PAGE; prefixing it with SERVER again would repeat the
     * base.
     */
    String Notice = SERVER + "app_push/getPushPage.do";//获取公告消息（通知）

    String SHOP_URL = SERVER + "app_shop/loginToShop.do";//商城h5页面

    /**
     * Ends in an open storeId query parameter that the caller appends as text, so Shared + 42 ends
     * in "share.do?storeId=42".
     */
    String Shared = SERVER + "appShare/share.do?storeId=";//分享

    /**
     * Points at a static file under the context rather than at a .do action.
     */
    String SharedImg = SERVER + "icon.png";

    /**
     * Like Shared, ends in an open query parameter, here nId, whose value the caller appends.
     */
    String ToIntroHtml = SERVER + "app_placeIntro/toIntroHtml.do?nId=";






    /**
     * Account and session paths. All but ABOUT_US are relative and need a base in front.
     */
    interface App {
        /**
         * Already absolute, unlike its siblings, so it is used as is with no base added.
         */
        String ABOUT_US = SERVER + "views/aboutUS.jsp";//关于我们
        String GET_APP_VERSION = "app_versionUpdate/getAppVersion.do";//检查版本更新
        String APP_REG = "appReg.do";//注册
        String APP_LOGIN = "appLogin.do";//登录
        String GET_LOGIN_STATE = "app_getLoginState.do";//登录状态
        String APP_LOGOUT = "appLogout.do";//注销
        // 获取忘记密码验证码
        String APP_SENDCODE = "app_sendCode.do";
        // 验证码登陆
        String APP_CODE_LOGIN = "app_codeLogin.do";
        // 获取图片上传用的Tocken
        String GET_UPLOAD_IMAGES_TOCKEN = "app_qiniu/getUploadImagesTocken.do";
    }

    /**
     * User profile, password and points paths, all relative. SEND_SMS sits at the context root
     * with no module prefix.
     */
    interface AppUserInfo {
        //获取用户信息
        String GET_USER_INFO = "appUserInfo/getUserInfo.do";
        //重置密码
        String APP_FORGET = "appUserInfo/forgetPsw.do";
        //修改用户信息
        String EDIT_USER_INFO = "appUserInfo/editUserInfo.do";
        //修改密码
        String MODIFY_PSW = "appUserInfo/modifyPsw.do";
        //发送短信
        String SEND_SMS = "sendSMS.do";
        //用户积分总数和详情
        String GET_TOTAL_DETAIL = "appIntegral/getTotalAndDetail.do";
        //用户签到
        String SIGN_IN = "appIntegral/signIn.do";
    }

    /**
     * Four query paths under the appWasu prefix, relative like the other groups.
     */
    interface AppWasu {
        String CATLOG_QUERY = "appWasu/catlogQuery.do";
        String CONTENT_QUERY = "appWasu/contentQuery.do";
        String RELATIVE_CONTENT_QUERY = "appWasu/relativeContentQuery.do";
        String VALIDURL_QUERY = "appWasu/validUrlQuery.do";
    }


    /**
     * Only GET_AREA_INFO uses the appCounty prefix; the two comment paths sit under appAreaNews.
     */
    interface AppCounty {
        //县市区资讯
        String GET_AREA_INFO = "appCounty/getAreaInfo.do";

        //县市区资讯 上传评论
        String APP_AREA_NEWS = "appAreaNews/reply.do";
        //县市区资讯评论列表
        String SELECT_NEWS_ARTICLE = "appAreaNews/selectNewsArticle.do";
    }

    /**
     * 产品事业部
     */
    interface AppCommon {
        //获取主页信息
        String GET_MAIN_INFO = "appCommon/getMainInfo.do";
        //县市区资讯
        String GET_AREA_NEWS = "appAreaNews/getAreaNews.do";
        //县市区资讯类型
        String GET_AREA_NEWS_TYPE = "appAreaNews/getAreaNewsType.do";
        //县市区某类型资讯
        String GET_AREA_TYPE_NEWS = "appAreaNews/getAreaTypeNews.do";
        //获取启动页广告数据
        String GET_FIRST_ADVERT = "app_advert/getFirstAdvert.do";
        //获取通知消息
        String GET_MAIN_MESSAGE = "appCommon/getMainMessage.do";

        //获取子区域
        String GET_SUBAREA = "app_subArea/getSubArea.do";

    }

    /**
     * 资源模块
     */
    interface AppModule {
        //各区域不同模块的商家列表
         String QUERY_AREA_MODULE_STORES = "appModule/query_area_module_stores.do";
        //按排序规则获取商家列表（category=0时为默认列表）
        String MODULE_CLASSIFY = "appModule/module_classify.do";
        //查询店铺列表
        String queryStoresByKey = "appModule/queryStoresByKey.do";
    }

    /**
     * 对外销售
     */
    interface AppForsale {
        //查询商品
        String GET_FORSALE_GOODS = "app_forsale/getForsaleGoods.do";
        //查询某一个商品
        String GET_FOR_SALE_GOODS_FORID = "app_forsale/getForsaleGoodsForId.do";
        //点赞
        String FORSALE_VOTE = "app_forsale/vote.do";
        //回复
        String REPLY = "app_forsale/reply.do";
        //查询回复
        String GET_REPLY = "app_forsale/getReply.do";
        //删除回复
        String DEL_REPLY = "app_forsale/delReply.do";
        //我发布的商品
        String GET_MYGOODS = "app_forsale/getMyGoods.do";
        //添加商品
        String ADD_GOODS = "app_forsale/addGoods.do";
        //删除商品
        String DEL_GOODS = "app_forsale/delGoods.do";
    }

    /**
     * Store review and store dynamic paths, all under app_comment. Shop.Publication_dynamics adds
     * one more path to the same module.
     */
    interface AppComment {
        //提交点评
        String COMMENT_STORE = "app_comment/commentStore.do";
        //点赞
        String COMMENT_VOTE = "app_comment/vote.do";
        //获取店铺点评点赞
        String GET_STORE_COMMENT = "app_comment/getStoreComment.do";
        //获取店铺评论动态
        String GET_STORE_DYNAMIC = "app_comment/getStoreDynamic.do";
        //获取某一条店铺动态
        String GET_STORE_DYNAMIC_FORID = "app_comment/getStoreDynamicForId.do";
        //点赞动态
        String DYNAMIC_VOTE = "app_comment/dynamicVote.do";
        //动态评论
        String DYNAMIC_COMMENT = "app_comment/dynamicComment.do";
        //获取店铺动态评论
        String GET_DYNAMIC_COMMENT = "app_comment/getDynamicComment.do";
        //删除动态评论
        String DEL_DYNAMIC_COMMENT = "app_comment/delDynamicComment.do";
    }

    /**
     * Card paths. GET_STORE_DETAILINFO_BYID uses the appModule prefix even though it is grouped
     * here.
     */
    interface AppCard {
        //进店获取个人卡信息列表
        String GET_PERSONAL_CARD = "appCard/getPersonalCard.do";
        //点击选择卡，获取详细数据
        String GET_PERSONAL_CARDINFO = "appCard/getPersonalCardInfo.do";
        //获取店铺详情
        String GET_STORE_DETAILINFO_BYID = "appModule/getStoreDetailInfoById.do";
        //扫码领新卡/查询卡信息/绑卡核卡
        String GET_CARD_INFO = "appCard/getCardInfo.do";
        //扫码查询券信息
        String SCAN_CARD = "appCard/scanCard.do";
        //验证码核销
        String USE_CARD = "appCard/useCard.do";
        //获取卡类型
        String GET_CARD_TYPE = "appCard/getCardType.do";
    }

    /**
     * GET_PUSH_PAGE holds the relative form of the top-level Notice URL, so the two must be kept
     * in step by hand.
     */
    interface AppNotice {

        //通知消息列表
        String GET_NOTICE = "appNotice/getNotice.do";

        //App推送消息列表
        String GET_MY_MESSAGE = "app_push/getMyMsg.do";
        //获取公告消息（通知）
        String GET_PUSH_PAGE = "app_push/getPushPage.do";
    }


    /**
     * Post, report, top and perfect paths use app_bbs_circle, JPUSH_ID uses app_push, and the
     * follow and favorite paths use app_follow. These favorite paths are different endpoints from
     * the app_favorite ones in Shop.
     */
    interface Forum {
        //获取论坛帖子列表
        String GET_CIRCLE_LIST = "app_bbs_circle/getArticleList.do";
        //获取当前帖子
        String GET_ONLE_HOT_POST = "app_bbs_circle/getArticleForId.do";
        //发布文章
        String COMMENT_POST = "app_bbs_circle/releaseArticle.do";
        //我的文章
        String COMMENT_MINEPOST = "app_bbs_circle/getMyArticle.do";
        //推JPushID
        String JPUSH_ID = "app_push/savePushId.do";
        //删除文章
        String DELETE_POST = "app_bbs_circle/delArticle.do";
        //举报列表显示
        String BE_REPORT_LIST = "app_bbs_circle/getArticleReportType.do";
        //举报
        String COMMENT_REPORT = "app_bbs_circle/submitReportArticle.do";
        //获取举报详情
        String GET_REPORT_INFO = "app_bbs_circle/getArticleReport.do";
        //撤销举报
        String CANCLE_REPORT = "app_bbs_circle/cancelReport.do";
        //查询今日精选列表
        String GET_HOT_POST = "app_bbs_circle/getHotArticle.do";
        //设置置顶文章
        String GET_TOP_POST = "app_bbs_circle/setArticleTop.do";
        //我的圈子
        String GET_ME_CIRCLE = "app_bbs_circle/getCircleList.do";
        //设置优秀
        String GET_POST_REFINED = "app_bbs_circle/setPerfect.do";
        //关注列表
        String GET_FOLLOW_LIST = "app_follow/getFollowList.do";
        //关注我的列表
        String GET_LOVE_ME_LIST = "app_follow/getLoveMeList.do";
        //添加关注
        String ADD_FOLLOW = "app_follow/addFollow.do";
        //取消关注
        String DEL_FOLLOW = "app_follow/delFollow.do";
        //判断是否关注
        String IS_FOLLOW = "app_follow/isFollow.do";
        //收藏列表
        String GET_COLLECTION = "app_follow/getFavoriteList.do";
        //添加收藏
        String GET_AddFavorite = "app_follow/addFavorite.do";
        //删除收藏
        String GET_DELFAVORITE = "app_follow/delFavorite.do";
        //判断是否收藏
        String GET_ISFavorite = "app_follow/isFavorite.do";

    }

    /**
     * Topic paths, all relative and under app_discuss.
     */
    interface appDiscuss {
        //主页面---添加隐藏的话题
        String GET_UNJOIN_DISCUSS_LIST = "app_discuss/getUnJoinDiscussList.do";
        //主页面---点击热门话题
        String GET_DISCUSS_FORID = "app_discuss/getDiscussForId.do";
        //话题首页
        String GET_DISCUSSUSER_FORID = "app_discuss/getDiscussUserForId.do";
        //话题首页---退出
        String QUIT_DISCUSS = "app_discuss/quitDiscuss.do";
        //话题首页----点击"收录权限"
        String GET_GROUPUSER = "app_discuss/getGroupUser.do";
        //话题首页------进入----新
        String GET_DISCUSSUSER_FORID2 = "app_discuss/getDiscussUserForId2.do";
        //主页面---关注的话题
        String GET_USER_DISCUSS_LIST = "app_discuss/getUserDiscussList.do";
        //主页面---添加关注的话题
        String JOIN_DISCUSS = "app_discuss/joinDiscuss.do";
    }

    /**
     * Real-time bus paths, all under appRealTime; like the other groups they carry no base of
     * their own.
     */
    interface AppBus {
        //获取公交线路列表
        String GET_BUSBY_LINE = "appRealTime/getBusByLine.do";
        //用户选择
        String SUBMIT_CHOOSE = "appRealTime/submitChoose.do";
        String BUS_GPS_POSITION = "appRealTime/busGPSPosition.do";
        String USERCHOOSES_TATIONS = "appRealTime/userChooseStations.do";
        String USER_GETLINE = "appRealTime/userGetLine.do";
    }

    /**
     * Neighborhood paths, all relative and under appNeighborhood.
     */
    interface Property {
        String GET_VILLAGE_HOME = "appNeighborhood/findNeighborhoodInfo.do";
        String GET_VILLAGE_INFO = "appNeighborhood/findNeighborhoodByNAreaId.do";
        String GET_VILLAGE_DETAILS = "appNeighborhood/getVillageIntroduce.do";
        String GET_VILLAGE_NEWS = "appNeighborhood/getVillageNews.do";
        String REPAIRESUBMIT = "appNeighborhood/repaireSubmit.do";
        String MY_REPIR = "appNeighborhood/myRepair.do";
        String SUBMIT_SUGGESTION = "appNeighborhood/submitSuggestion.do";
        String MINE_SUGGESTION = "appNeighborhood/mineSuggestion.do";
        String GET_VILLAGE_TEL = "appNeighborhood/getTenementTel.do";
        String GET_MINE_NOTICES = "appNeighborhood/getVillageMessage.do";
        String GET_USER_HOUSE = "appNeighborhood/getAllBindVillageInfo.do";
        /**
         * Pairs with UNBIND_USER_HOUSE at the end of this group.
         */
        String BIND_USER_HOUSE = "appNeighborhood/bindCellAndUser.do";
        String GET_BIND_VILLAGE_INFO = "appNeighborhood/getBindVillageInfo.do";
        String GET_HOUSE_TREE = "appNeighborhood/getHouseTree.do";
        String GET_VILLAGE_CHARGE = "appNeighborhood/getVillageCharge.do";
        String GET_HISTORYCHARGED = "appNeighborhood/getHistoryCharged.do";
        String PAY_VILLAGE_CHARGE = "appNeighborhood/payVillageCharge.do";
        String GET_ALL_NOTICES = "appNeighborhood/findAllNotices.do";
        String UNBIND_USER_HOUSE = "appNeighborhood/unBindCellAndUser.do";
    }

    /**
     * Life payment, guide, fault report, article and intro paths, each kind under its own prefix.
     */
    interface Convenience {
        //获取生活缴费分类
        String GET_APP_LIFE_CLASS = "appLifePay/getAppLifeClass.do";
        //获取生活缴费公司
        String GET_APP_LIFE_COMPANY = "appLifePay/getAppLifeCompany.do";
        //获取指南信息分类
        String GET_GUIDE_TYPE_INFO = "appGuide/getGuideTypeInfo.do";
        //获取指南详细信息
        String GET_GUIDE_TYPE_DETAIL = "appGuide/getGuideDetailInfo.do";
        //提交故障
        String SUBMIT_ACTION = "appServe/submitAction.do";
        //故障类型和部门
        String ACTION_TYPE_DEPT = "appServe/actionTypAndDept.do";
        //故障频道分类
        String GET_CLASS_MODULE = "appServe/getClassAndModule.do";
        //我提交的故障
        String SMY_SUBMIT_ACTION = "appServe/mySubmitedAction.do";
        //获取文章
        String GET_CONARTICLE = "appArticle/getConArticle.do";
        //获取推荐信息列表
        String GET_INTRO_LIST = "app_placeIntro/getIntroList.do";

        /**
         * Same value as AppCommon.GET_SUBAREA, so both reach one endpoint when given the same
         * base.
         */
        String GET_SUB_AREA = "app_subArea/getSubArea.do";
    }

    /**
     * Merchant paths, mostly under appStore. GET_ONE_SHOP_INFO, the favorite paths and
     * Publication_dynamics point into other modules, and GET_SHOP_INFO shares its action name with
     * AppModule.MODULE_CLASSIFY under a different prefix.
     */
    interface Shop {
        //申请商家
        String APPLY_SHOP = "appStore/appStoreReg.do";
        //模块、分类获取商家列表
        String GET_SHOP_INFO = "appStore/module_classify.do";
        //我的商家
        String ME_APPLY_SHOP = "appStore/getMyStore.do";
        //删除我的商家
        String DELECT_ME_SHOP = "appStore/delMyStore.do";
        //修改我的商家上下架
        String REVISE_ME_SHOP_STATUS = "appStore/setStoreStatus.do";
        //根据商家ID，获取商家详情
        String GET_ONE_SHOP_INFO = "appCard/getCardForStoreId.do";
        //获取我的收藏，加载名店收藏列表
        String GET_FAVORITE = "app_favorite/getFavorite.do";
        //获取我的收藏，删除名店收藏
        String DELETE_ME_FAV_SHOP = "app_favorite/delFavorite.do";
        //我的收藏，添加名店收藏
        String COLLECT_ME_SHOP="app_favorite/addFavorite.do";
        //发布商家动态
        String Publication_dynamics = "app_comment/addDynamic.do";

    }
}
