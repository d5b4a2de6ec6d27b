/*
 * Declares the client side of a form-based HTTP protocol with a community backend: news,
 * residential estates and fees, forums, group chat, shops, second-hand goods, coupons and
 * real-time buses. Retrofit reads the annotations on each abstract method to build a request whose
 * relative path resolves against whatever base URL its builder is given, and the reply body is
 * converted into the model class named in the returned Call type. Most methods are POSTs with
 * @FormUrlEncoded, whose @Field parameters become name=value pairs in the body; those with no
 * fields leave out @FormUrlEncoded, because Retrofit rejects a form-encoded method that has no
 * @Field. Only two methods use GET, and one of them passes its values as @Query parameters in the
 * URL instead. The interface keeps no state, so each Call is independent and must be run with
 * execute or enqueue before any request goes out.
 */
package cn.calvarex.mobile.smart.community.net;

import cn.calvarex.mobile.smart.community.model.ActionTypAndDeptInfo;
import cn.calvarex.mobile.smart.community.model.AllNoticesInfo;
import cn.calvarex.mobile.smart.community.model.AppRegLoginBean;
import cn.calvarex.mobile.smart.community.model.AppVersionInfo;
import cn.calvarex.mobile.smart.community.model.ApplyShopModel;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.BeReportPostModel;
import cn.calvarex.mobile.smart.community.model.BusLineInfo;
import cn.calvarex.mobile.smart.community.model.BusLocationInfo;
import cn.calvarex.mobile.smart.community.model.BusStationInfo;
import cn.calvarex.mobile.smart.community.model.CardGroupInfo;
import cn.calvarex.mobile.smart.community.model.CardTypeInfo;
import cn.calvarex.mobile.smart.community.model.CollectionListInfo;
import cn.calvarex.mobile.smart.community.model.DynamicComment;
import cn.calvarex.mobile.smart.community.model.DynamicCommentInfo;
import cn.calvarex.mobile.smart.community.model.EveryBusNOInfo;
import cn.calvarex.mobile.smart.community.model.FilmListClassifyInfo;
import cn.calvarex.mobile.smart.community.model.FilmListInfo;
import cn.calvarex.mobile.smart.community.model.FlimInfo;
import cn.calvarex.mobile.smart.community.model.FlimUrl;
import cn.calvarex.mobile.smart.community.model.ForsaleGoods;
import cn.calvarex.mobile.smart.community.model.GetBindVillageInfo;
import cn.calvarex.mobile.smart.community.model.GetClassAndModuleInfo;
import cn.calvarex.mobile.smart.community.model.GetConArticleInfo;
import cn.calvarex.mobile.smart.community.model.GetGuideDetailInfo;
import cn.calvarex.mobile.smart.community.model.GetGuideTypeInfo;
import cn.calvarex.mobile.smart.community.model.GetIntroListInfo;
import cn.calvarex.mobile.smart.community.model.GetMyMessageInfo;
import cn.calvarex.mobile.smart.community.model.GetOneShopInfo;
import cn.calvarex.mobile.smart.community.model.GetTotalDetailInfo;
import cn.calvarex.mobile.smart.community.model.GetUserHouse;
import cn.calvarex.mobile.smart.community.model.GetVillageCharge;
import cn.calvarex.mobile.smart.community.model.GetVillageInfo;
import cn.calvarex.mobile.smart.community.model.HomeAdvertBean;
import cn.calvarex.mobile.smart.community.model.HotPostInfo;
import cn.calvarex.mobile.smart.community.model.HouseTreeModel;
import cn.calvarex.mobile.smart.community.model.IsFollowInfo;
import cn.calvarex.mobile.smart.community.model.MainInfo;
import cn.calvarex.mobile.smart.community.model.MainMessageInfo;
import cn.calvarex.mobile.smart.community.model.MeCircleInfo;
import cn.calvarex.mobile.smart.community.model.MessageGroupInfo;
import cn.calvarex.mobile.smart.community.model.MessageGroupUsers;
import cn.calvarex.mobile.smart.community.model.MinePostInfo;
import cn.calvarex.mobile.smart.community.model.MineSuggestionInfo;
import cn.calvarex.mobile.smart.community.model.MineVillageMessage;
import cn.calvarex.mobile.smart.community.model.MoreNewsBean;
import cn.calvarex.mobile.smart.community.model.MoreNewsSubAreaInfo;
import cn.calvarex.mobile.smart.community.model.MoreNewsType;
import cn.calvarex.mobile.smart.community.model.MoudleClassifyInfo;
import cn.calvarex.mobile.smart.community.model.MyCouponInfo;
import cn.calvarex.mobile.smart.community.model.MyRepairInfo;
import cn.calvarex.mobile.smart.community.model.MyShopInfo;
import cn.calvarex.mobile.smart.community.model.MySubmitedActionInfo;
import cn.calvarex.mobile.smart.community.model.NewsInfo;
import cn.calvarex.mobile.smart.community.model.Notice;
import cn.calvarex.mobile.smart.community.model.ReportPostInfoModel;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.StoreDynamic;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.model.StoreOneDynamic;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.model.UsedReplyInfo;
import cn.calvarex.mobile.smart.community.model.UserComment;
import cn.calvarex.mobile.smart.community.model.UserInfo;
import cn.calvarex.mobile.smart.community.model.VillageDetailsInfo;
import cn.calvarex.mobile.smart.community.model.VillageHomeInfo;
import cn.calvarex.mobile.smart.community.model.VillageNewsInfo;
import cn.calvarex.mobile.smart.community.model.VillageTelInfo;
import cn.calvarex.mobile.smart.community.model.addFollowInfo;
import cn.calvarex.mobile.smart.community.model.getAppLifeClassInfo;
import cn.calvarex.mobile.smart.community.model.getAppLifeCompanyInfo;
import cn.calvarex.mobile.smart.community.model.getFollowListInfo;
import cn.calvarex.mobile.smart.community.model.getLoveMeListInfo;
import cn.calvarex.mobile.smart.community.model.historyChargedInfo;
import cn.calvarex.mobile.smart.community.model.isFavorite;
import cn.calvarex.mobile.smart.community.model.meCircleListInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * interface
 */

public interface ResponseApi {
    /**
     * 请求公告
     *
     * @param page    页码
     * @param rows    每页数据条数
     * @param nAreaId 区域id
     */
    @FormUrlEncoded
    @POST("appNotice/getNotice.do")
    Call<Notice> getNotice(@Field("page") int page, @Field("rows") int rows,
                           @Field("nAreaId") int nAreaId);


    /**
     * 验证码登录
     *
     * @param code           验证码
     * @param platformSource Android-1
     */
    @FormUrlEncoded
    @POST("app_codeLogin.do")
    Call<AppRegLoginBean> appCodeLogin(@Field("code") String code,
                                       @Field("platform") String platformSource);

    /**
     * 注册
     *
     * @param regUserName,      注册名
     * @param regPwd,           密码
     * @param vcVerifiationCode 验证码
     * @param vcDeviceType      设备类型：安卓-1
     * @param areaId            区域Id
     */
    @FormUrlEncoded
    @POST("appReg.do")
    Call<AppRegLoginBean> appReg(@Field("regUserName") String regUserName, @Field("regPwd") String regPwd, @Field("vcVerifiationCode") String vcVerifiationCode, @Field("vcDeviceType") String vcDeviceType,
                                 @Field("nSubAreaId") int areaId);

    /**
     * 登录
     *
     * @param vcUserName,       用户名
     * @param vcPWD,            密码
     * @param vcDeviceType      类型：安卓1
     */
    @FormUrlEncoded
    @POST("appLogin.do")
    Call<AppRegLoginBean> appLogin(@Field("username") String vcUserName, @Field("password") String vcPWD, @Field("platform") String vcDeviceType);

    /**
     * 登出
     */
    @POST("appLogout.do")
    Call<ServerResponse> appLogout();

    /**
     * 发送验证码
     *
     * @param mobiles 手机号码
     */
    @FormUrlEncoded
    @POST("app_sendCode.do")
    Call<ServerResponse> appSendCode(@Field("mobiles") String mobiles);

    /**
     * APP请求版本更新
     */
    @POST("app_versionUpdate/getAppVersion.do")
    Call<AppVersionInfo> getAppVersion();

    /**
     * 编辑信息
     **/
    @FormUrlEncoded
    @POST("appUserInfo/editUserInfo.do")
    Call<ServerResponse> editUserInfo(@Field("nickname") String nickname, @Field("vcName") String realName, @Field("vcSex") String sex,
                                      @Field("dtBirthday") String dtBirthday, @Field("vcCity") String addess, @Field("vcMemo") String description, @Field("headUrl") String headUrl, @Field("nSubAreaId") int subArea);

    /**
     * 获取信息
     */
    @FormUrlEncoded
    @POST("appUserInfo/getUserInfo.do")
    Call<UserInfo> getUserInfo(@Field("nAreaId") int nAreaId);

    /**
     * 修改密码
     **/
    @FormUrlEncoded
    @POST("appUserInfo/modifyPsw.do")
    Call<ServerResponse> modifyPsw(@Field("oldPsw") String oldPsw, @Field("newPsw") String newPsw);


    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("appUserInfo/forgetPsw.do")
    Call<ServerResponse> forgetPsw(@Field("vcMobile") String mobile, @Field("vcVerifiationCode") String vcVerificationCode, @Field("newPsw") String newPsw);

    /**
     * 生活报修
     */
    @FormUrlEncoded
    @POST("appNeighborhood/repaireSubmit.do")
    Call<ServerResponse> repaireSubmit(@Field("nAreaId") int nAreaId, @Field("nVillage") int nVillage, @Field("vcVillageName") String vcVillageName, @Field("nclass") int nClass,
                                       @Field("vclinkTel") String vclinkTel, @Field("vcLinkMan") String vcLinkMan, @Field("vcDetail") String vcDetail, @Field("vcIcnoUrl") String vcIconUrl
            , @Field("vcAdress") String vcAddress);

    /**
     * 根据区域查询小区信息
     */
    @FormUrlEncoded
    @POST("appNeighborhood/findNeighborhoodByNAreaId.do")
    Call<GetVillageInfo> getVillageInfo(@Field("nAreaId") String nAreaId);

    /**
     * 小区添加：绑定住户
     */
    @FormUrlEncoded
    @POST("appNeighborhood/bindCellAndUser.do")
    Call<ServerResponse> BindUserHouse(@Field("nAreaId") int nAreaId, @Field("nvillageId") int nVillageId, @Field("vcflag1") String vcflag1,@Field("vcflag2") String vcflag2
            , @Field("vcflag3") String vcflag3);

    /**
     * 查询小区下楼、室、房
     */
    @FormUrlEncoded
    @POST("appNeighborhood/getHouseTree.do")
    Call<HouseTreeModel> getHouseTree(@Field("nVillageId") int nVillageId);

    /**
     * 查询小区信息
     */
    @FormUrlEncoded
    @POST("appNeighborhood/findNeighborhoodInfo.do")
    Call<VillageHomeInfo> getVillageHome(@Field("nAreaId") int nAreaId, @Field("nVillageId") int nVillageId);

    /**
     * 查询小区物业电话
     */
    @FormUrlEncoded
    @POST("appNeighborhood/getTenementTel.do")
    Call<VillageTelInfo> getVillageTel(@Field("nAreaId") int nAreaId, @Field("nVillageId") int nVillageId);

    /**
     * 小区添解绑定住户
     */
    @FormUrlEncoded
    @POST("appNeighborhood/unBindCellAndUser.do")
    Call<ServerResponse> UnbindUserHouse(@Field("nId") String nId);


    /**
     * 查询我绑定的小区信息
     */
    @POST("appNeighborhood/getAllBindVillageInfo.do")
    Call<GetUserHouse> getUserHouse();

    /**
     * 缴费：待缴的费用
     */
    @FormUrlEncoded
    @POST("appNeighborhood/getVillageCharge.do")
    Call<GetVillageCharge> getVillageCharge(@Field("nhouseId") int nhouseId);

    /**
     * 功能：已缴费
     */
    @FormUrlEncoded
    @POST("appNeighborhood/getHistoryCharged.do")
    Call<historyChargedInfo> payVillageCharge(@Field("nhouseId") int nhouseId, @Field("page") int page);


    /**
     * 功能：缴费
     */
    @FormUrlEncoded
    @POST("appNeighborhood/payVillageCharge.do")
    Call<ServerResponse> payVillageCharge(@Field("chargeId") int chargeId);

    /**
     * 功能：小区公告
     */
    @FormUrlEncoded
    @POST("appNeighborhood/findAllNotices.do")
    Call<AllNoticesInfo> getAllNotices(@Field("page") int page, @Field("nAreaId") int nAreaId, @Field("neighborId") int id);

    /**
     * 功能：小区消息
     */
    @FormUrlEncoded
    @POST("appNeighborhood/getVillageMessage.do")
    Call<MineVillageMessage> getMineNotices(@Field("page") int page, @Field("nVillageId") int id);

    /**
     * 功能：小区新闻
     */
    @FormUrlEncoded
    @POST("appNeighborhood/getVillageNews.do")
    Call<VillageNewsInfo> getVillageNews(@Field("nAreaId") int nAreaId, @Field("nVillageId") int nVillageNewsId, @Field("page") int page);

    /**
     * 功能：小区介绍
     */
    @FormUrlEncoded
    @POST("appNeighborhood/getVillageIntroduce.do")
    Call<VillageDetailsInfo> getVillageDetails(@Field("nAreaId") int nAreaId, @Field("nVillageId") int nVillageNewsId);

    /**
     * 功能：小区建议-我的
     */
    @FormUrlEncoded
    @POST("appNeighborhood/mineSuggestion.do")
    Call<MineSuggestionInfo> mineSuggestion(@Field("page") int page);

    /**
     * 功能：我的报修
     */
    @FormUrlEncoded
    @POST("appNeighborhood/myRepair.do")
    Call<MyRepairInfo> myRepir(@Field("page") int page);

    /**
     * 功能：小区建议
     */
    @FormUrlEncoded
    @POST("appNeighborhood/submitSuggestion.do")
    Call<ServerResponse> submitSuggestion(@Field("nvillage") int villageId, @Field("vcAddress") String addess, @Field("vcLinkMan") String linkMan, @Field("vcLinkTel") String linkTel, @Field("suggestions") String theme, @Field("vcUrl") String imagesAddess, @Field("vcClass") int type);

    /**
     * 功能：app区域新闻
     */

    @GET("appAreaNews/getAreaTypeNews.do")
    Call<MoreNewsBean> getAreaTypeNews(@Query("nAreaId") int nAreaId, @Query("nClass") int nClass, @Query("page") int page, @Query("nSubAreaId") int nSubAreaId);

    /**
     * 功能：回复区域新闻
     */
    @FormUrlEncoded
    @POST("appAreaNews/reply.do")
    Call<ServerResponse> appAreaNews(@Field("nNewsId") int nNewsId, @Field("vcComment") String vcComment);

    /**
     * 功能：app区域新闻
     */
    @FormUrlEncoded
    @POST("appAreaNews/getAreaNews.do")
    Call<NewsInfo> getAreaNews(@Field("nAreaId") int nAreaId);


    @GET("appAreaNews/getAreaNewsType.do")
    Call<MoreNewsType> getAreaNewsType();

    /**
     * 功能：我的房屋
     */
    @FormUrlEncoded
    @POST("appNeighborhood/getBindVillageInfo.do")
    Call<GetBindVillageInfo> getBindVillageInfo(@Field("nAreaId") int nAreaId, @Field("nVillageId") int nVillageId);


    /**
     * 功能：模块分类
     */
    @FormUrlEncoded
    @POST("appModule/module_classify.do")
    Call<MoudleClassifyInfo> moduleClassify(@Field("nAreaId") int areaId);

    /**
     * 功能：获取商铺详情
     */
    @FormUrlEncoded
    @POST("appModule/getStoreDetailInfoById.do")
    Call<StoreModule> getStoreDetailInfoById(@Field("nStoreId") String id);


    /**
     * 功能：按模块，按商家类型检索商家
     */
    @FormUrlEncoded
    @POST("appModule/query_area_module_stores.do")
    Call<StoreModule> queryAreaModuleStores(@Field("nPage") int page, @Field("nSize") int size, @Field("nAreaId") int areaId,
                                            @Field("nModuleId") int moudleId, @Field("nTypeId") int typeId, @Field("orderby") String orderby,
                                            @Field("nSubAreaId") int subAreaId, @Field("lon") String lon, @Field("lat") String lat);

    /**
     * 根据商家名称/品牌检索商家
     */
    @FormUrlEncoded
    @POST("appModule/queryStoresByKey.do")
    Call<StoreModule> queryStoresByKey(@Field("nPage") int page, @Field("nSize") int size,
                                       @Field("key") String key, @Field("nAreaId") int nAreaId, @Field("nModuleId") int nModuleId);

    /**
     * 商铺--商家收藏
     */
    @FormUrlEncoded
    @POST("app_favorite/addFavorite.do")
    Call<ServerResponse> CollectShop(@Field("dataId") String dataId, @Field("dataType") String dataType);

    @POST("app_favorite/getFavorite.do")
    Call<StoreModule> getFavorite();

    /**
     * 保存推送ID
     */
    @FormUrlEncoded
    @POST("app_push/savePushId.do")
    Call<ServerResponse> SendJPushId(@Field("nUserId") String Uid, @Field("vcPhone") String vcPhone,
                                     @Field("vcPushId") String vcPushId, @Field("vcPlatForm") String vcPlatForm);

    /**
     * 全局--获取系统消息
     */
    @FormUrlEncoded
    @POST("app_push/getMyMsg.do")
    Call<GetMyMessageInfo> GetMyMessage(@Field("page") int page,@Field("rows") int rows,@Field("nSubAreaId") int nSubAreaId);

    /**
     * 牛惠头条
     */
    @FormUrlEncoded
    @POST("appArticle/getConArticle.do")
    Call<GetConArticleInfo> getConArticle(@Field("moduleId") String moduleId,@Field("page") int page,@Field("nSubAreaId") int nSubAreaId);

    /*
    * 牛惠：获取攻略分类
    * */
    @FormUrlEncoded
    @POST("appGuide/getGuideTypeInfo.do")
    Call<GetGuideTypeInfo> getGuideTypeInfo(@Field("page") int page);

    /*
    * 牛惠：获取攻略分类详情
    * */
    @FormUrlEncoded
    @POST("appGuide/getGuideDetailInfo.do")
    Call<GetGuideDetailInfo> getGuideTypeDetail(@Field("nGuideId") int nGuideId,@Field("page") int page);


    /**
     * POST to the appIntegral prefix with no fields and therefore no request body; only the
     * ServerResponse envelope comes back, so any outcome has to be read from it. The related
     * getTotalDetail call under the same prefix takes its page as a String. Most other paged
     * methods here take an int, so callers must convert the value before passing it.
     */
    @POST("appIntegral/signIn.do")
    Call<ServerResponse> SingIn();

    /**
     * 积分：获取总积分和明细
     */
    @FormUrlEncoded
    @POST("appIntegral/getTotalAndDetail.do")
    Call<GetTotalDetailInfo> getTotalDetail(@Field("page") String page);

    /**
     * 首页--活动
     */
    @FormUrlEncoded
    @POST("appServe/submitAction.do")
    Call<ServerResponse> SubmitAction(@Field("vcUserName") String vcUserName, @Field("nTypeId") int nTypeId,@Field("vcTitle") String vcTitle,
                                      @Field("vcContent") String vcContent,@Field("vcAddr") String vcAddr,@Field("vcImgUrl") String vcImgUrl,@Field("vcTel") String vcTel);

    /**
     * 首页--活动：获取活动类型和部门
     */
    @POST("appServe/actionTypAndDept.do")
    Call<ActionTypAndDeptInfo> GetActionTypeDept();

    /**
     * 首页--获取分类和模块
     */
    @FormUrlEncoded
    @POST("appServe/getClassAndModule.do")
    Call<GetClassAndModuleInfo> GetClassModule(@Field("nAreaId") int nAreaId);

    /**
     * 首页--活动 ：我的活动
     */
    @FormUrlEncoded
    @POST("appServe/mySubmitedAction.do")
    Call<MySubmitedActionInfo> MySubmitAction(@Field("page") int page);

    /* *
    *App-影片分类
    * */
    @FormUrlEncoded
    @POST("appWasu/catlogQuery.do")
    Call<FilmListClassifyInfo> catlogQuery(@Field("code") String code,@Field("pageIndex") int pageIndex,@Field("pageItem") int pageItem);

    /* *
    *App-影片列表
    * */
    @FormUrlEncoded
    @POST("appWasu/relativeContentQuery.do")
    Call<FilmListInfo> relativeContentQuery(@Field("code") String code,@Field("country") String country,@Field("onlineTime") String onlineTime,
                                              @Field("keyword") String keyword,@Field("largeItem") String largeItem,@Field("type") String type,@Field("orderType") int orderType,
                                              @Field("pageIndex") int pageIndex,@Field("pageItem") int pageItem);


    /* *
    *App-获取播放链接
    * */
    @FormUrlEncoded
    @POST("appWasu/validUrlQuery.do")
    Call<FlimUrl> validUrlQuery(@Field("channelId") String channelId,@Field("contentId") String contentId, @Field("username") String username,@Field("url") String url);

    /* *
    *App-获取点映片单+获取电影详情
    * */
    @FormUrlEncoded
    @POST("appWasu/contentQuery.do")
    Call<FlimInfo> contentQuery(@Field("code") String code, @Field("itemIndex") String channelId, @Field("folderCode") String folderCode);

    /* *
    * 生活缴费：获取缴费项目
    * */
    @FormUrlEncoded
    @POST("appLifePay/getAppLifeClass.do")
    Call<getAppLifeClassInfo> getAppLifeClass(@Field("nAreaId") int areaId);


    /* *
    * 生活缴费：缴费公司
    * */
    @FormUrlEncoded
    @POST("appLifePay/getAppLifeCompany.do")
    Call<getAppLifeCompanyInfo> getAppLifeCompany(@Field("nAreaId") String areaId,@Field("nClassId") String nClassId);

    /**
     * APP--公交
     */
    @FormUrlEncoded
    @POST("appRealTime/getBusByLine.do")
    Call<EveryBusNOInfo> getBusByLine(@Field("vcBusLine") String vcBusLine);


    /* *
    首页：获取广告图片
     * */
    @POST("app_advert/getFirstAdvert.do")
    Call<HomeAdvertBean> getFirstAdvert();

    /* *
     发送短信
     * */
    @FormUrlEncoded
    @POST("sendSMS.do")
    Call<ServerResponse> sendSMS(@Field("vcLinkTel") String vcLinkTel, @Field("vcIMEI") String vcIMEI,
                                 @Field("vcType") String vcType);

    @FormUrlEncoded
    @POST("appRealTime/busGPSPosition.do")
    Call<BusLocationInfo> busGPSPosition(@Field("vcBusLine") String vcBusLine, @Field("vcLineDirec") String vcLineDirec);

    /**
     * POST with no parameters and no body, returning BusLineInfo; it is the only bus endpoint here
     * that takes neither a line nor a direction. Nothing in the signature restricts which lines
     * are returned, so any filtering has to come from how the request is otherwise set up.
     */
    @POST("appRealTime/userGetLine.do")
    Call<BusLineInfo> userGetLine();

    @FormUrlEncoded
    @POST("appRealTime/userChooseStations.do")
    Call<BusStationInfo> userChooseStations(@Field("vcBusLine") String vcBusLine, @Field("vcLineDirec") String vcLineDirec);

    @FormUrlEncoded
    @POST("appRealTime/submitChoose.do")
    Call<ServerResponse> submitChoose(@Field("vcBusNo") String vcBusNo, @Field("vcBusLine") String vcBusLine,
                                      @Field("vcLineDirec") String vcLineDirec, @Field("vcBeginPoint") String vcBeginPoint, @Field("vcEndPoint") String vcEndPoint);

    @POST("app_qiniu/getUploadImagesTocken.do")
    Call<TokenInfo> getUploadImagesTocken();

    /* *
     获取区域子类
     * */
    @FormUrlEncoded
    @POST("app_subArea/getSubArea.do")
    Call<MoreNewsSubAreaInfo> getSubArea(@Field("nAreaId") int nAreaId, @Field("vcAll") String vcAll);

    /* *
     获取地点介绍列表
     * */
    @FormUrlEncoded
    @POST("app_placeIntro/getIntroList.do")
    Call<GetIntroListInfo> getIntroList(@Field("nAreaId") int nAreaId);

    /**
     * 镇江--区域信息
     */
    @POST("appCounty/getAreaInfo.do")
    Call<AreaInfo> getAreaInfo();

    /**
     * 镇江--信息消息
     */
    @FormUrlEncoded
    @POST("appCommon/getMainMessage.do")
    Call<MainMessageInfo> getMainMessage(@Field("page") int page, @Field("rows") String rows, @Field("nAreaId") String nAreaId);


    /**
     * 镇江--首页信息
     */
    @FormUrlEncoded
    @POST("appCommon/getMainInfo.do")
    Call<MainInfo> getMainInfo(@Field("page") int page, @Field("rows") int rows, @Field("nAreaId") int nAreaId);

    // ---------------------------------------------------圈子------------------------------------------------------------


    /**
     * 获取圈子分类信息
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/getCircleList.do")
    Call<MeCircleInfo> meCircle(@Field("nAreaId") String nAreaId);
    /**
     *  圈子模块信息
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/getArticleList.do")
    Call<meCircleListInfo> meCircleList(@Field("page") int page,@Field("rows") int rows, @Field("areaId") String areaId,@Field("circleId") String circleId,@Field("perfect") int perfect);
    /**
     *  我的帖子
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/getMyArticle.do")
    Call<MinePostInfo> mePost(@Field("page") int page,@Field("rows") int rows, @Field("userId") String userId);

    /**
     *  精品帖子
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/setPerfect.do")
    Call<ServerResponse> refinedPost(@Field("areaId") String areaId,@Field("circleId") String circleId, @Field("articleId") String articleId,@Field("type") int type);
    /**
     *  置顶帖子
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/setArticleTop.do")
    Call<ServerResponse> topPost(@Field("areaId") String areaId,@Field("circleId") String circleId, @Field("articleId") String articleId);

    /**
     *  发布文章
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/releaseArticle.do")
    Call<ServerResponse> commentPost(@Field("articleTitle") String articleTitle, @Field("articleTags") String articleTags,

                                     @Field("articleContent") String articleContent,@Field("articleType") int articleType, @Field("articleUA") String articleUA,
                                      @Field("articlePicUrl") String articlePicUrl,@Field("articleAnonymous") int articleAnonymous, @Field("circleId") String circleId,

                                     @Field("areaId") String areaId);


    /**
     *  圈子-热门帖子
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/getHotArticle.do")
    Call<HotPostInfo> hotPost(@Field("page") int page,@Field("rows") int rows,@Field("areaId") int areaId,@Field("orderType") String orderType);

    /**
     *  获取用户评论收藏列表
     */
    @POST("app_follow/getFavoriteList.do")
    Call<CollectionListInfo> getCollection();

    /**
     *  收藏某个动态资讯
     */
    @FormUrlEncoded
    @POST("app_follow/addFavorite.do")
    Call<ServerResponse> addFavorite(@Field("dataType") int dataType, @Field("dataId") String dataId);


    /**
     *  获取用户关注列表
     */
    @POST("app_follow/getFollowList.do")
    Call<getFollowListInfo> getFollowList();


    /**
     *  当前登录用户关注他人
     */
    @FormUrlEncoded
    @POST("app_follow/addFollow.do")
    Call<addFollowInfo> addFollow(@Field("followingType") int followingType,@Field("followingId") String followingId);

    /**
     *  当前登录用户取消关注他人
     */
    @FormUrlEncoded
    @POST("app_follow/delFollow.do")
    Call<ServerResponse> delFollow(@Field("followingType") int followingType, @Field("followingId") String followingId);

    /**
     *  当前登录用户取消资讯/评论
     */
    @FormUrlEncoded
    @POST("app_follow/delFavorite.do")
    Call<ServerResponse> delectFavorite(@Field("dataId") String dataId, @Field("dataType") String dataType);

    /**
     *  取消收藏商铺
     */
    @FormUrlEncoded
    @POST("app_favorite/delFavorite.do")
    Call<ServerResponse> DeleteMeFavShop(@Field("dataId") String dataId, @Field("dataType") String dataType);

    /**
     *  判断当前登录用户是否收藏资讯/评论
     */
    @FormUrlEncoded
    @POST("app_follow/isFavorite.do")
    Call<isFavorite> ISFavorite(@Field("articleId") String articleId);

    /**
     *  获取粉丝列表
     */
    @FormUrlEncoded
    @POST("app_follow/getLoveMeList.do")
    Call<getLoveMeListInfo> getLoveMeList(@Field("userId") String userId);

    /**
     *  判断当前登录用户是否关注他人
     */
    @FormUrlEncoded
    @POST("app_follow/isFollow.do")
    Call<IsFollowInfo> isFollow(@Field("followingType") int followingType,@Field("followingId") String followingId);

    /**
     *  检测用户是否登录
     */
    @POST("app_getLoginState.do")
    Call<ServerResponse> getLoginState();


    /**
     *  获取群列表
     */
    @POST("app_discuss/getUserDiscussList.do")
    Call<MessageGroupInfo> getUserDiscussList();

    /**
     *  获取群聊信息中群列表
     */
    @FormUrlEncoded
    @POST("app_discuss/getDiscussForId.do")
    Call<MessageGroupInfo> getDiscussForId(@Field("vcDiscussId") String vcDiscussId);

    /**
     *   获取群聊信息中群成员的资料
     */
    @FormUrlEncoded
    @POST("app_discuss/getDiscussUserForId.do")
    Call<MessageGroupUsers> getDiscussUserForId(@Field("vcDiscussId") String vcDiscussId,@Field("userId") String userId);

    /**
     *   获取群聊信息中群成员聊天时的资料
     */
    @FormUrlEncoded
    @POST("app_discuss/getDiscussUserForId2.do")
    Call<UserInfo> getDiscussUserForId2(@Field("userId") String userId);

    /**
     *    获取未加入群
     */
    @FormUrlEncoded
    @POST("app_discuss/getUnJoinDiscussList.do")
    Call<MessageGroupInfo> getUnJoinDiscussList(@Field("areaId") String areaId);

    /**
     *    加入讨论组
     */
    @FormUrlEncoded
    @POST("app_discuss/joinDiscuss.do")
    Call<ServerResponse> joinDiscuss(@Field("vcDiscussId") String vcDiscussId,@Field("vcDiscussName") String vcDiscussName);

    /**
     *    退出讨论组
     */
    @FormUrlEncoded
    @POST("app_discuss/quitDiscuss.do")
    Call<ServerResponse> quitDiscuss(@Field("userId") int userId,@Field("vcDiscussId") String vcDiscussId);

    /**
     *    获取群成员
     */
    @FormUrlEncoded
    @POST("app_discuss/getGroupUser.do")
    Call<MessageGroupUsers> getGroupUser(@Field("vcDiscussId") String vcDiscussId);

    /**
     *    获取被举报文章
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/getArticleReportType.do")
    Call<BeReportPostModel> BeReportPost(@Field("page") int page,@Field("rows") int rows,@Field("areaId") String areaId,@Field("circleId") String circleId);

    /**
     *    举报文章
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/submitReportArticle.do")
    Call<ServerResponse> ReportPost(@Field("vcArticleId") String vcArticleId, @Field("vcReportType") String vcReportType, @Field("vcReportDetail") String vcReportDetail);

    /**
     *    取消举报文章
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/cancelReport.do")
    Call<ServerResponse> CancleReport(@Field("areaId") String areaId,@Field("circleId") String circleId, @Field("articleId") String articleId);

    /**
     *    删除举报文章
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/delArticle.do")
    Call<ServerResponse> DeleteReportPost(@Field("areaId") String areaId,@Field("circleId") String circleId, @Field("articleId") String articleId);

    /**
     *    获取举报文章信息
     */
    @FormUrlEncoded
    @POST("app_bbs_circle/getArticleReport.do")
    Call<ReportPostInfoModel> getReportInfo(@Field("page") int page,@Field("rows") int rows, @Field("articleId") String articleId);
    // -------------------------------------------------- 商圈 ----------------------------------------------------------------

    /**
     * 获取商铺信息
     * 商铺类型，比如:家居建材，购物消费...
     * */  @FormUrlEncoded
    @POST("appStore/module_classify.do")
    Call<ApplyShopModel> getShopInfo(@Field("nAreaId") String areaId);

    /**
     *申请商铺
     * */
    @FormUrlEncoded
    @POST("appStore/appStoreReg.do")
    Call<ServerResponse> ApplyShop(@Field("vcName") String vcName,@Field("nAreaId") int nAreaId,
                                   @Field("vcSubAreaStr") String vcSubAreaStr,@Field("nModuleId") int nModuleId,
                                   @Field("vcModuleType") String vcModuleType,@Field("vcTypeStr") String vcTypeStr,
                                   @Field("vcTypeName") String vcTypeName, @Field("vcUserName") String vcUserName,
                                   @Field("vcLinkTel") String vcLinkTel, @Field("vcCarNo") String vcCarNo,
                                   @Field("vcDescribe") String vcDescribe, @Field("vcPosition") String vcPosition,
                                   @Field("vcImageUrls") String vcImageUrls, @Field("vcIcon") String vcIcon,
                                   @Field("vcOpeningTime") String vcOpeningTime, @Field("vcMapLon") String vcMapLon,
                                   @Field("vcMapLat") String vcMapLat, @Field("avgPrice") String avgPrice,
                                   @Field("IntroduceReason") String IntroduceReason, @Field("activityNote") String activityNote);

    /**
     *重新申请商铺
     * */
    @FormUrlEncoded
    @POST("appStore/appStoreReg.do")
    Call<ServerResponse> ChangeApplyShop(@Field("vcName") String vcName,@Field("nAreaId") int nAreaId,
                                         @Field("vcSubAreaStr") String vcSubAreaStr,@Field("nModuleId") int nModuleId,
                                         @Field("vcModuleType") String vcModuleType,@Field("vcTypeStr") String vcTypeStr,
                                         @Field("vcTypeName") String vcTypeName, @Field("vcUserName") String vcUserName,
                                         @Field("vcLinkTel") String vcLinkTel, @Field("vcCarNo") String vcCarNo,
                                         @Field("vcDescribe") String vcDescribe, @Field("vcPosition") String vcPosition,
                                         @Field("vcImageUrls") String vcImageUrls, @Field("vcIcon") String vcIcon,
                                         @Field("vcOpeningTime") String vcOpeningTime, @Field("vcMapLon") String vcMapLon,
                                         @Field("vcMapLat") String vcMapLat,@Field("nStoreId") int nStoreId,
                                         @Field("nId") int nId, @Field("avgPrice") String avgPrice,
                                         @Field("IntroduceReason") String IntroduceReason, @Field("activityNote") String activityNote);

    /**
     * 获取我的商铺
     */
    @POST("appStore/getMyStore.do")
    Call<MyShopInfo> getShopInfo();

    //商圈：商铺动态查询
    @FormUrlEncoded
    @POST("app_comment/getStoreDynamic.do")
    Call<StoreDynamic> getStoreDynamic( @Field("page") int page, @Field("rows") int rows, @Field("nStoreId") int nStoreId);

    //商铺：根据业务ID，获取商铺动态
    @FormUrlEncoded
    @POST("app_comment/getStoreDynamicForId.do")
    Call<StoreOneDynamic> getStoreDynamicForId(@Field("nDynamicId") String nDynamicId);

    //商圈：发布动态
    @FormUrlEncoded
    @POST("app_comment/addDynamic.do")
    Call<ServerResponse> PublicationDynamics(@Field("nStoreId") String nStoreId, @Field("tContent") String tContent, @Field("vcUrl") String vcUrl);

    //商铺：动态点赞
    @FormUrlEncoded
    @POST("app_comment/dynamicVote.do")
    Call<ServerResponse> dynamicVote(@Field("ndynamicId") int ndynamicId, @Field("nVote") int status);

    //商铺：点评
    @FormUrlEncoded
    @POST("app_comment/commentStore.do")
    Call<ServerResponse> commentStore(@Field("nStoreId") int nStoreId, @Field("fStar") float fStar,
                                      @Field("tContent") String tContent, @Field("commentStr") String commentStr);

    //商铺：获取点评详情
    @FormUrlEncoded
    @POST("app_comment/getStoreComment.do")
    Call<UserComment> getStoreComment( @Field("page") int page, @Field("rows") int rows, @Field("nStoreId") int nStoreId);

    //商铺：点评赞/踩
    @FormUrlEncoded
    @POST("app_comment/vote.do")
    Call<ServerResponse> commentVote(@Field("nCommentId") int nCommentId, @Field("nVote") int status);

    //商铺：动态评论
    @FormUrlEncoded
    @POST("app_comment/dynamicComment.do")
    Call<DynamicCommentInfo> dynamicComment(@Field("vcContent") String vcContent,
                                            @Field("nDynamicId") int nDynamicId);

    //商铺：获取动态评论列表
    @FormUrlEncoded
    @POST("app_comment/getDynamicComment.do")
    Call<DynamicComment> getDynamicComment( @Field("page") int page, @Field("rows") int rows,@Field("nDynamicId") int nDynamicId);

    //商铺：删除动态评论
    @FormUrlEncoded
    @POST("app_comment/delDynamicComment.do")
    Call<ServerResponse> delDynamicComment(@Field("nCommentId") int nCommentId);

    /*二次市场：发布二手商品*/
    @FormUrlEncoded
    @POST("app_forsale/addGoods.do")
    Call<ServerResponse> addGoods(@Field("vcAddress") String vcAddress, @Field("nAreaId") int nAreaId,
                                  @Field("nTypeId") int nTypeId, @Field("vcTitle") String vcTitle, @Field("vcDescribe") String vcDescribe
            , @Field("vcOrigPrice") double vcOrigPrice, @Field("vcSellPrice") double vcSellPrice, @Field("vcLinkTel") String vcLinkTel
            , @Field("vcPicUrl") String vcPicUrl, @Field("nSubAreaId") String nSubAreaId);

    /*二次市场：点赞*/
    @FormUrlEncoded
    @POST("app_forsale/vote.do")
    Call<ServerResponse> forsaleVote(@Field("nForsaleId") int nForsaleId, @Field("nVote") int isVote);

    /*二次市场：查询二手商品*/
    @FormUrlEncoded
    @POST("app_forsale/getForsaleGoods.do")
    Call<ForsaleGoods> getForsaleGoods(@Field("page") int page, @Field("rows") int rows, @Field("nAreaId") String nAreaId, @Field("nTypeId") String nTypeId
            , @Field("subAreaId") String subAreaId , @Field("orderBy") String orderBy);

    /*二次市场：查询特定商品*/
    @FormUrlEncoded
    @POST("app_forsale/getForsaleGoodsForId.do")
    Call<ForsaleGoods> getForsaleGoodsForId(@Field("nGoodsId") int nGoodsId);

    /*二次市场：删除商品*/
    @FormUrlEncoded
    @POST("app_forsale/delGoods.do")
    Call<ServerResponse> delGoods(@Field("nId") int nId);

    /*二次市场：获取留言建议列表*/
    @FormUrlEncoded
    @POST("app_forsale/getReply.do")
    Call<UsedReplyInfo> getReply(@Field("page") int page, @Field("rows") int rows, @Field("nForsaleId") int nForsaleId);

    /*二次市场：增加留言建议评论*/
    @FormUrlEncoded
    @POST("app_forsale/reply.do")
    Call<UsedReplyInfo> replyForsale(@Field("vcContent") String vcContent, @Field("nGoodsId") int nGoodsId);

    /*二次市场：删除留言建议评论*/
    @FormUrlEncoded
    @POST("app_forsale/delReply.do")
    Call<ServerResponse> delReply(@Field("nForsaleId") int nForsaleId, @Field("nReplyId") int nReplyId);

    //二次市场：获取我的商品
    @FormUrlEncoded
    @POST("app_forsale/getMyGoods.do")
    Call<ForsaleGoods> getMyGoods( @Field("page") int page, @Field("rows") int rows);

    //通行券：
    //获取个人通行券
    @FormUrlEncoded
    @POST("appCard/getPersonalCardInfo.do")
    Call<MyCouponInfo> getPersonalCardInfo( @Field("page") int page,@Field("rows") int rows, @Field("vcType") String vcType);

    //扫一扫后获取个人通行券
    @FormUrlEncoded
    @POST("appCard/getPersonalCard.do")
    Call<ServerResponse> getPersonalCard( @Field("vcCardNo") String vcCardNo);

    //商铺主扫描
    @FormUrlEncoded
    @POST("appCard/scanCard.do")
    Call<ServerResponse> scanCard( @Field("vcCardNo") String vcCardNo);

    //商铺主消费
    @FormUrlEncoded
    @POST("appCard/useCard.do")
    Call<ServerResponse> useCard( @Field("vcCardNo") String vcCardNo);

    //获取通行券类型
    @POST("appCard/getCardType.do")
    Call<CardTypeInfo> getCardType();

    //在商铺界面领取优惠券
    @FormUrlEncoded
    @POST("appCard/getCardInfo.do")
    Call<CardGroupInfo> getCardInfo(@Field("page") int page, @Field("rows") int rows, @Field("nType") int nType, @Field("nAreaId") int nAreaId);

    //扫描特定商铺，获取商家信息
    @FormUrlEncoded
    @POST("appCard/getCardForStoreId.do")
    Call<GetOneShopInfo> GetOneShopInfo( @Field("storeId") String storeId);

    //申请下线
    @FormUrlEncoded
    @POST("appStore/setStoreStatus.do")
    Call<ServerResponse> ReviseShopStatus(@Field("storeId") String storeId, @Field("status") String status);

    //删除我的商铺
    @FormUrlEncoded
    @POST("appStore/delMyStore.do")
    Call<ServerResponse> DeleteMyShop( @Field("id") String id, @Field("storeId") String storeId);
}
