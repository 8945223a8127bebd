/*
 * Declares the app's server endpoints as a Retrofit service interface. Every method is an HTTP
 * POST to the path in its annotation, and every one returns an RxJava Observable of BaseResponse
 * wrapping that endpoint's payload type. A method with a parameter sends it as the request body
 * through @Body, serialized by whatever converter the Retrofit instance was built with. Methods
 * without one post an empty body. A Retrofit instance with an RxJava call adapter must create the
 * implementation, and the interface itself holds no state.
 */
package unnamed;

import cn.zz.facade.req.AccountDetailReq;
import cn.zz.facade.req.AddBlockReq;
import cn.zz.facade.req.AddCommentComplaintReq;
import cn.zz.facade.req.AddCommentReq;
import cn.zz.facade.req.AddFavoriteReq;
import cn.zz.facade.req.AddFeedComplaintReq;
import cn.zz.facade.req.AlipayBindReq;
import cn.zz.facade.req.AppVersionReq;
import cn.zz.facade.req.ChooseCourtReq;
import cn.zz.facade.req.CommentThumbUpReq;
import cn.zz.facade.req.CourtApplyReq;
import cn.zz.facade.req.CourtNeighborReq;
import cn.zz.facade.req.CourtReq;
import cn.zz.facade.req.DynamicsReq;
import cn.zz.facade.req.FavoriteListReq;
import cn.zz.facade.req.FeedDetailReq;
import cn.zz.facade.req.FeedPublishReq;
import cn.zz.facade.req.FeedThumbUpReq;
import cn.zz.facade.req.FindWithdrawsReq;
import cn.zz.facade.req.GetCityReq;
import cn.zz.facade.req.GetCountryReq;
import cn.zz.facade.req.HeadImgUploadReq;
import cn.zz.facade.req.LaunchAdvertReq;
import cn.zz.facade.req.LoginReq;
import cn.zz.facade.req.NearbyCourtReq;
import cn.zz.facade.req.OtherDynamicsReq;
import cn.zz.facade.req.OtherInfoReq;
import cn.zz.facade.req.PoiDetailReq;
import cn.zz.facade.req.RegisterReq;
import cn.zz.facade.req.ResetPasswordReq;
import cn.zz.facade.req.SearchCourtReq;
import cn.zz.facade.req.SendSmsReq;
import cn.zz.facade.req.SetBirthdayReq;
import cn.zz.facade.req.SetGenderReq;
import cn.zz.facade.req.SetNickNameReq;
import cn.zz.facade.req.SetOccupationReq;
import cn.zz.facade.req.SetPushInfoReq;
import cn.zz.facade.req.SetReceiveAddressReq;
import cn.zz.facade.req.ShareFeedReq;
import cn.zz.facade.req.SignCourtReq;
import cn.zz.facade.req.ThirdLoginReq;
import cn.zz.facade.req.WithdrawReq;
import cn.zz.facade.req.WxBindReq;
import cn.zz.facade.resp.AccountDetailResp;
import cn.zz.facade.resp.AllWithdrawMoneyResp;
import cn.zz.facade.resp.AppVersionResp;
import cn.zz.facade.resp.CanShareResp;
import cn.zz.facade.resp.CommentResp;
import cn.zz.facade.resp.CourtDetailResp;
import cn.zz.facade.resp.CourtResp;
import cn.zz.facade.resp.FeedDetailResp;
import cn.zz.facade.resp.HeadImgUploadResp;
import cn.zz.facade.resp.LoginResp;
import cn.zz.facade.resp.OtherInfoResp;
import cn.zz.facade.resp.Page;
import cn.zz.facade.resp.PoiDetailResp;
import cn.zz.facade.resp.SearchCourtResp;
import cn.zz.facade.resp.SignCourtResp;
import cn.zz.facade.resp.ValidateCourtResp;

import com.norronex.walker.bean.Address;
import com.norronex.walker.bean.AdvertBean;
import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.bean.City;
import com.norronex.walker.bean.Country;
import com.norronex.walker.bean.DynamicsResp;
import com.norronex.walker.bean.NewRegisterReq;
import com.norronex.walker.bean.Province;
import com.norronex.walker.bean.ShareBean;
import com.norronex.walker.bean.UserFeedDynamicsResp;
import com.norronex.walker.bean.ValidateSmsCodeReq;
import com.norronex.walker.bean.WithDrawBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A leading slash in each path makes Retrofit resolve it against the host of the base URL,
 * dropping any path segments the base URL carries.
 */
public interface WalkerApi {

    /**
     * Interface fields, so both channel codes are implicitly public, static and final.
     */
    String CHANNEL_CODE_1 = "CHL0001";
    String CHANNEL_CODE_2 = "CHL0002";

    /**
     * 验证会所
     */
    @POST("/api/userInfo/validateCourt")
    Observable<BaseResponse<ValidateCourtResp>> validateCourt();

    /**
     * Like validateCourt and canShare, this takes no argument and so sends no request body. The
     * province list arrives as the BaseResponse data.
     */
    @POST("/api/userInfo/getProvince")
    Observable<BaseResponse<List<Province>>> getProvince();

    @POST("/api/userInfo/canShare")
    Observable<BaseResponse<CanShareResp>> canShare();

    /**
     * Takes an AccountDetailReq body and returns a typed AccountDetailResp. It is separate from
     * allWithdrawMoney, which takes no body.
     */
    @POST("/api/userInfo/accountDetail")
    Observable<BaseResponse<AccountDetailResp>> accountDetail(@Body AccountDetailReq accountDetailReq);

    /**
     * Like the other BaseResponse<String> endpoints, this yields a plain string payload rather
     * than a typed object.
     */
    @POST("/api/userFeed/addBlock")
    Observable<BaseResponse<String>> addBlock(@Body AddBlockReq addBlockReq);

    @POST("/api/userFeed/addCommentComplaint")
    Observable<BaseResponse<String>> addCommentComplaint(@Body AddCommentComplaintReq addCommentComplaintReq);

    /**
     * Among the comment actions, only adding a comment returns a typed CommentResp. Complaints and
     * thumb-ups return strings.
     */
    @POST("/api/userFeed/addComment")
    Observable<BaseResponse<CommentResp>> addComment(@Body AddCommentReq addCommentReq);

    @POST("/api/userFeed/addFavorite")
    Observable<BaseResponse<String>> addFavorite(@Body AddFavoriteReq addFavoriteReq);

    @POST("/api/userFeed/addFeedComplaint")
    Observable<BaseResponse<String>> addFeedComplaint(@Body AddFeedComplaintReq addFeedComplaintReq);

    /**
     * Account binding endpoints (alipayBind here, wxBind further down) each take their own request
     * type and return a string payload.
     */
    @POST("/api/userInfo/alipayBind")
    Observable<BaseResponse<String>> alipayBind(@Body AlipayBindReq alipayBindReq);

    @POST("/api/user/appVersion")
    Observable<BaseResponse<AppVersionResp>> appVersion(@Body AppVersionReq appVersionReq);

    @POST("/api/userInfo/chooseCourt")
    Observable<BaseResponse<String>> chooseCourt(@Body ChooseCourtReq chooseCourtReq);

    /**
     * Shares CommentThumbUpReq with commentThumbUp, so the same request type serves both liking
     * and unliking a comment.
     */
    @POST("/api/userFeed/cancelCommentThumbUp")
    Observable<BaseResponse<String>> cancelCommentThumbUp(@Body CommentThumbUpReq commentThumbUpReq);

    @POST("/api/userInfo/courtApply")
    Observable<BaseResponse<String>> courtApply(@Body CourtApplyReq courtApplyReq);

    /**
     * Returns OtherInfoResp, the same payload type as otherInfo, but takes a CourtNeighborReq and
     * posts to a different path.
     */
    @POST("/api/userFeed/courtNeighborInfo")
    Observable<BaseResponse<OtherInfoResp>> courtNeighborInfo(@Body CourtNeighborReq courtNeighborReq);

    @POST("/api/userFeed/court")
    Observable<BaseResponse<CourtResp>> court(@Body CourtReq courtReq);

    /**
     * dynamics returns its own DynamicsResp, while favoriteList and otherDynamics return
     * UserFeedDynamicsResp items wrapped in Page.
     */
    @POST("/api/userFeed/dynamics")
    Observable<BaseResponse<DynamicsResp>> dynamics(@Body DynamicsReq dynamicsReq);

    /**
     * Paged results come wrapped in Page. favoriteList, otherDynamics and findWithdraws use it,
     * whereas list endpoints such as getCity return a bare List.
     */
    @POST("/api/userFeed/favoriteList")
    Observable<BaseResponse<Page<UserFeedDynamicsResp>>> favoriteList(@Body FavoriteListReq favoriteListReq);

    /**
     * Posts a FeedDetailReq to the commentList path and returns a FeedDetailResp.
     */
    @POST("/api/userFeed/commentList")
    Observable<BaseResponse<FeedDetailResp>> commentList(@Body FeedDetailReq feedDetailReq);

    @POST("/api/userFeed/feedPublish")
    Observable<BaseResponse<String>> feedPublish(@Body FeedPublishReq feedPublishReq);

    /**
     * Shares FeedThumbUpReq with feedThumbUp, so liking and unliking a feed use one request type.
     */
    @POST("/api/userFeed/cancelFeedThumbUp")
    Observable<BaseResponse<String>> cancelFeedThumbUp(@Body FeedThumbUpReq feedThumbUpReq);

    @POST("/api/userInfo/findWithdraws")
    Observable<BaseResponse<Page<WithDrawBean>>> findWithdraws(@Body FindWithdrawsReq findWithdrawsReq);

    /**
     * getCity and getCountry each take a request body, whereas getProvince takes none. All three
     * return bare lists.
     */
    @POST("/api/userInfo/getCity")
    Observable<BaseResponse<List<City>>> getCity(@Body GetCityReq getCityReq);

    @POST("/api/userInfo/getCountry")
    Observable<BaseResponse<List<Country>>> getCountry(@Body GetCountryReq getCountryReq);

    @POST("/api/userInfo/headImgUpload")
    Observable<BaseResponse<HeadImgUploadResp>> headImgUpload(@Body HeadImgUploadReq headImgUploadReq);

    /**
     * Returns a plain list of AdvertBean, not a Page.
     */
    @POST("/api/user/launchAdvert")
    Observable<BaseResponse<List<AdvertBean>>> launchAdvert(@Body LaunchAdvertReq launchAdvertReq);

    /**
     * login and thirdLogin both return LoginResp, so either sign-in path yields the same payload
     * type.
     */
    @POST("/api/user/login")
    Observable<BaseResponse<LoginResp>> login(@Body LoginReq loginReq);

    /**
     * nearbyCourt and searchCourt share the List<SearchCourtResp> payload and differ only in
     * request type and path.
     */
    @POST("/api/userInfo/nearbyCourt")
    Observable<BaseResponse<List<SearchCourtResp>>> nearbyCourt(@Body NearbyCourtReq nearbyCourtReq);

    @POST("/api/userFeed/otherDynamics")
    Observable<BaseResponse<Page<UserFeedDynamicsResp>>> otherDynamics(@Body OtherDynamicsReq otherDynamicsReq);

    @POST("/api/userInfo/otherInfo")
    Observable<BaseResponse<OtherInfoResp>> otherInfo(@Body OtherInfoReq otherInfoReq);

    @POST("/api/userFeed/poiDetail")
    Observable<BaseResponse<PoiDetailResp>> poiDetail(@Body PoiDetailReq poiDetailReq);

    /**
     * register takes a RegisterReq, while newRegister posts a NewRegisterReq from the app's bean
     * package to a separate path.
     */
    @POST("/api/user/register")
    Observable<BaseResponse<String>> register(@Body RegisterReq registerReq);

    @POST("/api/user/resetPassword")
    Observable<BaseResponse<String>> resetPassword(@Body ResetPasswordReq resetPasswordReq);

    @POST("/api/userInfo/searchCourt")
    Observable<BaseResponse<List<SearchCourtResp>>> searchCourt(@Body SearchCourtReq searchCourtReq);

    /**
     * sendSms and validateSmsCode are separate calls with their own request types, and both return
     * a string payload.
     */
    @POST("/api/user/sendSms")
    Observable<BaseResponse<String>> sendSms(@Body SendSmsReq sendSmsReq);

    /**
     * The profile setters (birthday, gender, nickname, occupation, push info, receive address)
     * each post their own request type and return a string payload.
     */
    @POST("/api/userInfo/setBirthday")
    Observable<BaseResponse<String>> setBirthday(@Body SetBirthdayReq setBirthdayReq);

    @POST("/api/userInfo/setGender")
    Observable<BaseResponse<String>> setGender(@Body SetGenderReq setGenderReq);

    @POST("/api/userInfo/setNickName")
    Observable<BaseResponse<String>> setNickName(@Body SetNickNameReq setNickNameReq);

    @POST("/api/userInfo/setOccupation")
    Observable<BaseResponse<String>> setOccupation(@Body SetOccupationReq setOccupationReq);

    @POST("/api/userInfo/setPushInfo")
    Observable<BaseResponse<String>> setPushInfo(@Body SetPushInfoReq setPushInfoReq);

    @POST("/api/userInfo/setReceiveAddress")
    Observable<BaseResponse<String>> setReceiveAddress(@Body SetReceiveAddressReq setReceiveAddressReq);

    @POST("/api/userFeed/shareFeed")
    Observable<BaseResponse<String>> shareFeed(@Body ShareFeedReq shareFeedReq);

    /**
     * signCourt returns a typed SignCourtResp, while chooseCourt and courtApply return strings.
     */
    @POST("/api/userInfo/signCourt")
    Observable<BaseResponse<SignCourtResp>> signCourt(@Body SignCourtReq signCourtReq);

    @POST("/api/user/thirdLogin")
    Observable<BaseResponse<LoginResp>> thirdLogin(@Body ThirdLoginReq thirdLoginReq);

    /**
     * withdraw returns a string payload; withdrawal history comes from findWithdraws as a Page of
     * WithDrawBean.
     */
    @POST("/api/userInfo/withdraw")
    Observable<BaseResponse<String>> withdraw(@Body WithdrawReq withdrawReq);

    @POST("/api/user/wxBind")
    Observable<BaseResponse<String>> wxBind(@Body WxBindReq wxBind);

    /**
     * 用户注册生成账号
     *
     * @param newRegisterReq 注册所需信息
     * @return 注册结果
     */
    @POST("/api/user/newRegister")
    Observable<BaseResponse<String>> newRegister(@Body NewRegisterReq newRegisterReq);

    /**
     * 验证验证码
     *
     * @param validateSmsCodeReq 验证验证码需要的相关信息
     * @return 验证验证码结果
     */
    @POST("/api/user/validateSmsCode")
    Observable<BaseResponse<String>> validateSmsCode(@Body ValidateSmsCodeReq validateSmsCodeReq);

    /**
     * 获取分享提现规则文字
     */
    @POST("/api/userInfo/getShare")
    Observable<BaseResponse<List<ShareBean>>> getShare();

    /**
     * 获取账户的提现金额
     */
    @POST("/api/userInfo/allWithdrawMoney")
    Observable<BaseResponse<AllWithdrawMoneyResp>> allWithdrawMoney();

    /**
     * 点赞评论
     */
    @POST("/api/userFeed/commentThumbUp")
    Observable<BaseResponse<String>> commentThumbUp(@Body CommentThumbUpReq commentThumbUpReq);

    /**
     * 点赞动态
     */
    @POST("/api/userFeed/feedThumbUp")
    Observable<BaseResponse<String>> feedThumbUp(@Body FeedThumbUpReq feedThumbUpReq);

    /**
     * 获取收件地址
     */
    @POST("/api/userInfo/getReceiveAddress")
    Observable<BaseResponse<Address>> getReceiveAddress();

    /**
     * 用户退出
     */
    @POST("/api/userInfo/loginOut")
    Observable<BaseResponse<String>> loginOut();

    /**
     * 会所详情
     */
    @POST("/api/userFeed/courtDetail")
    Observable<BaseResponse<CourtDetailResp>> courtDetail();
}
