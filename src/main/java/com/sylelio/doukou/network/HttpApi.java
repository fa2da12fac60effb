/*
 * Declares the app's backend endpoints as a Retrofit interface, turned into a live client by
 * RetrofitHelper.getApi and called by presenters such as CouponPresenter. Each method maps to one
 * HTTP call: @Query values become URL query parameters, @Path values fill the braces in the path,
 * and @Body RequestBody objects are sent exactly as the caller built them. Most results come
 * wrapped in HttpResponse, while the two update-check methods decode their JSON straight into
 * their own types. Every method returns an RxJava Observable, so nothing is sent until it is
 * subscribed, and the caller picks the threads.
 */
package com.sylelio.doukou.network;

import com.sylelio.doukou.mvp.model.AccountBindingResponse;
import com.sylelio.doukou.mvp.model.AddressInfo;
import com.sylelio.doukou.mvp.model.AfterClassBean;
import com.sylelio.doukou.mvp.model.BankCardBean;
import com.sylelio.doukou.mvp.model.BenefitRecordBean;
import com.sylelio.doukou.mvp.model.CampusBean;
import com.sylelio.doukou.mvp.model.ClassListBean;
import com.sylelio.doukou.mvp.model.CollectListBean;
import com.sylelio.doukou.mvp.model.CollectListBean2;
import com.sylelio.doukou.mvp.model.CouponListBean;
import com.sylelio.doukou.mvp.model.CourseDetail;
import com.sylelio.doukou.mvp.model.CourseListBean;
import com.sylelio.doukou.mvp.model.CourseType;
import com.sylelio.doukou.mvp.model.CreateReelsCallback;
import com.sylelio.doukou.mvp.model.EvaluateListBean;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.mvp.model.GoodsList;
import com.sylelio.doukou.mvp.model.HistoryBean;
import com.sylelio.doukou.mvp.model.IncomeBean;
import com.sylelio.doukou.mvp.model.IncomeListBean;
import com.sylelio.doukou.mvp.model.LogisticsCompanyBean;
import com.sylelio.doukou.mvp.model.LogisticsDetail;
import com.sylelio.doukou.mvp.model.MallHomeContent;
import com.sylelio.doukou.mvp.model.MsgBean;
import com.sylelio.doukou.mvp.model.MsgListBean;
import com.sylelio.doukou.mvp.model.NoticeProductListBean;
import com.sylelio.doukou.mvp.model.OrderAllBean;
import com.sylelio.doukou.mvp.model.OrderDetailBean;
import com.sylelio.doukou.mvp.model.OrderInfo;
import com.sylelio.doukou.mvp.model.OrderInfoBean;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.mvp.model.OssBean;
import com.sylelio.doukou.mvp.model.PayProductBean;
import com.sylelio.doukou.mvp.model.RecommendListBean;
import com.sylelio.doukou.mvp.model.RefundDetailBean;
import com.sylelio.doukou.mvp.model.TeacherInfo;
import com.sylelio.doukou.mvp.model.ThirdUserInfo;
import com.sylelio.doukou.mvp.model.TokenBean;
import com.sylelio.doukou.mvp.model.UserInfoBean;
import com.sylelio.doukou.mvp.model.VersionBean;
import com.sylelio.doukou.mvp.model.VersionInfo;
import com.sylelio.doukou.mvp.model.WithdrawRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The RxJava2 adapter serves every method here: each subscription runs a fresh HTTP call on the
 * subscribing thread, and a non-2xx status arrives as an error rather than as an HttpResponse.
 * Paths that start with a slash resolve from the host root instead of from the base URL's path.
 */
public interface HttpApi {

    /*登录*/
    @POST("sso/login")
    Observable<HttpResponse<TokenBean>> login(@Body RequestBody body);

    /**
     * Sends the phone number as the telephone query parameter. The data part of the reply is typed
     * as Object, so Gson builds a generic structure and no typed payload is expected.
     */
    @GET("sso/getAuthCode")
    Observable<HttpResponse<Object>> getMsgCode(@Query("telephone") String phone);

    /**
     * Takes no arguments. The only user-identifying data sent is the Authorization header that
     * RetrofitHelper's interceptor adds to every request, so this call depends on a token already
     * being stored.
     */
    @GET("sso/info")
    Observable<HttpResponse<UserInfoBean>> getUserInfo();

    //当前用户购买过的课程
    @GET("order/list")
    Observable<HttpResponse<ClassListBean>> getOrderList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("type") int type);


    //获取课程列表
    @GET("home/get/course/group/list")
    Observable<HttpResponse<List<CourseType>>> getCourseList();

    //screen课程分类筛选详情列表
    @GET("home/get/course/group/connte/list")
    Observable<HttpResponse<CourseListBean>> getCourseDetailList(@Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("searchType") String searchType,
                                                                 @Query("optionId") String optionId);

    //课程分组列表
    @GET("/home/get/group/connte/list")
    Observable<HttpResponse<CourseListBean>> getCourseGroupDetailList(@Query("groupId") long groupId, @Query("pageNum") int pageNum);

    //获取oss上传凭证
    @GET("aliyun/oss/token")
    Observable<HttpResponse<OssBean>> getOssToken();

    //上传课后作品
    @POST("class/member/upload/picture")
    Observable<HttpResponse<Object>> addPicture(@Body RequestBody body);

    //删除课后作品图片
    @GET("class/member/del/picture")
    Observable<HttpResponse<Object>> deletePicture(@Query("afterClassId") String id,
                                                   @Query("picture") String deletePic);

    //推荐列表
    @GET("home/homeByAppSet/list")
    Observable<HttpResponse<List<RecommendListBean>>> getRecommendList();

    //获取校区列表
    @GET("home/get/campus/list")
    Observable<HttpResponse<List<CampusBean>>> getCampusList(@Query("courseId") String courseId,
                                                             @Query("lonLat") String lonLat);

    //获取老师列表
    @GET("home/get/teacher/list")
    Observable<HttpResponse<List<CourseDetail.TeacherCampusListBean>>> getTeacherList(@Query("lonLat") String lonLat);

    //获取课后内容
    @GET("home/getAfterClass/{orderId}")
    Observable<HttpResponse<AfterClassBean>> getAfterClass(@Path("orderId") String id);

    //获取老师详情
    @GET("teacher/get/teacher/{id}")
    Observable<HttpResponse<TeacherInfo>> getTeacherDetail(@Path("id") String id);

    //获取客服电话
    @GET("home/get/connte/phone")
    Observable<HttpResponse<String>> getServicePhone();

    //获取课程详情
    @GET("home/getCourseBasisById/{id}")
    Observable<HttpResponse<CourseDetail>> getCourseDetail(@Path("id") String id);

    //获取课程详情
    @GET("home/getcourse/")
    Observable<HttpResponse<CourseDetail>> getCourseDetail2(@Query("id") String id,
                                                            @Query("lonLat") String lonLat);

    //获取课程
    @GET("home/getCourseBasisByCourseId/{id}")
    Observable<HttpResponse<CourseDetail>> getCourseBasisByCourseId(@Path("id") String id);

    /**
     * Fills {courseId} from the argument and decodes the data as a list of the course type nested
     * in ClassListBean. Because getOrderList returns ClassListBean, both calls share one course
     * model.
     */
    @GET("home/getCourseIn/{courseId}")
    Observable<HttpResponse<List<ClassListBean.ListBean.CoursesBean>>> getCourseIn(@Path("courseId") String courseId);

    /**
     * Posts a caller-built JSON body and decodes an OrderInfoBean. This is separate from the goods
     * order calls payGoods and payMoreGoods, which decode OrderInfo.
     */
    @POST("order/pay")
    Observable<HttpResponse<OrderInfoBean>> payOrder(@Body RequestBody body);

    /**
     * Takes no parameters. The data is a plain string taken as-is from the wrapper.
     */
    @GET("home/reminderPayment/info")
    Observable<HttpResponse<String>> getPaymentInfo();

    //课程搜索
    @GET("home/courseBasis/list")
    Observable<HttpResponse<CourseListBean>> searchProduct(@Query("courseTitle") String content,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize);

    //创建记录
    @POST("sample/reel/add")
    Observable<HttpResponse<CreateReelsCallback>> addReel(@Body RequestBody requestBody);

    //课程收藏
    @GET("member/collection/listProduct")
    Observable<HttpResponse<CollectListBean>> CollectClassList(@Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("relationType") int relationType);

    //商品收藏
    @GET("member/collection/listProduct")
    Observable<HttpResponse<CollectListBean2>> CollectCommodityList(@Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("relationType") int relationType);

    //课程浏览历史
    @GET("member/readHistory/list")
    Observable<HttpResponse<HistoryBean>> getHistory(@Query("pageSize") int pageSize,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("relationType") int relationType);

    /**
     * The leading slash means the path is taken from the host root. The body is whatever JSON the
     * caller serialized, and no typed data comes back. Avatar and nickname have their own
     * endpoints further down.
     */
    @POST("/sso/updateInfo")
    Observable<HttpResponse<Object>> updateUserInfo(@Body RequestBody body);

    /**
     * Address writes (add, update and delete) all go out as POST with a JSON body, while reading
     * the addresses is a GET.
     */
    @POST("member/address/add")
    Observable<HttpResponse<Object>> addAddress(@Body RequestBody body);

    /**
     * Returns every saved address in one list, because there are no paging parameters.
     */
    @GET("member/address/list")
    Observable<HttpResponse<List<AddressInfo>>> getAddressList();

    /**
     * Takes the same kind of caller-built body as add. Any identifier for the address being
     * changed can only travel inside that body, since the path and query carry none.
     */
    @POST("member/address/update")
    Observable<HttpResponse<Object>> updateAddress(@Body RequestBody body);

    /**
     * Deletion is a POST with a body, not a GET with a query parameter like the collection and
     * history deletions.
     */
    @POST("member/address/delete")
    Observable<HttpResponse<Object>> deleteAddress(@Body RequestBody body);

    /**
     * Fetches one page of coupons filtered by useStatus. CouponPresenter passes page 1 with a page
     * size of 200, so only the first 200 coupons ever reach its view.
     */
    @GET("my/coupon/list")
    Observable<HttpResponse<List<CouponListBean>>> couponList(@Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("useStatus") int useStatus);

    /**
     * Sends the amount as a string in repayMoney and returns a single coupon of the type nested in
     * PayProductBean, which confirmProduct and confirmMoreProducts also return.
     */
    @GET("my/coupon/use/coupon")
    Observable<HttpResponse<PayProductBean.CouponBean>> useCouponList(@Query("repayMoney") String repayMoney);

    /**
     * Posts to the third-party pay path. The data comes back untyped as Object, so callers have to
     * pick fields out of the generic structure Gson builds.
     */
    @POST("order/third/pay")
    Observable<HttpResponse<Object>> getThirdInfo(@Body RequestBody body);

    @POST("sso/bindphoneloginone")
    Observable<HttpResponse<AccountBindingResponse>> bindPhoneLoginOne(@Body RequestBody body);

    /**
     * Returns a TokenBean like login, so its data has the same shape as a normal login result.
     */
    @POST("sso/bindphonelogintwo")
    Observable<HttpResponse<TokenBean>> bindPhoneLoginTwo(@Body RequestBody body);

    /**
     * Uses a leading-slash path. The reply data is decoded as an Integer, so a non-numeric data
     * field fails deserialization and reaches the subscriber as an error.
     */
    @POST("/sso/bundlingwx")
    Observable<HttpResponse<Integer>> bindWechatInfo(@Body RequestBody requestBody);

    //删除课程独立收藏
    @GET("member/collection/deleteProduct")
    Observable<HttpResponse<Object>> deleteCollection(@Query("productId") String productId,
                                                      @Query("relationType") int relationType);

    @POST("sso/getBankCard")
    Observable<HttpResponse<BankCardBean>> getBankCardInfo();

    /**
     * Adding and editing a card use separate paths with caller-built JSON bodies, and neither
     * returns typed data.
     */
    @POST("sso/addBankCard")
    Observable<HttpResponse<Object>> addBankCard(@Body RequestBody requestBody);

    /**
     * Takes a caller-built body like addBankCard, and the reply data is untyped.
     */
    @POST("sso/editBankCard")
    Observable<HttpResponse<Object>> updateBankCard(@Body RequestBody requestBody);

    //删除历史浏览课程
    @GET("member/readHistory/delete")
    Observable<HttpResponse<Object>> deleteHistory(@Query("ids") String ids,
                                                   @Query("relationType") int relationType);

    //删除所有历史浏览课程
    @GET("member/readHistory/deleteall")
    Observable<HttpResponse<Object>> deleteAllHistory(@Query("relationType") int relationType);

    //删除收藏的课程
    @GET("member/collection/deleteAllProduct")
    Observable<HttpResponse<Object>> deleteCollect(@Query("ids") String ids,
                                                   @Query("relationType") int relationType);

    //删除过期课程收藏
    @GET("member/collection/delete/disable")
    Observable<HttpResponse<Object>> deleteDueCollect(@Query("relationType") int relationType);

    //提交课程评论
    @POST("comment/course/save")
    Observable<HttpResponse<Object>> addCourseEvaluate(@Body RequestBody requestBody);

    //课程评论列表
    @GET("comment/course/list")
    Observable<HttpResponse<EvaluateListBean>> loadCourseCommentList(@Query("productId") String courseId,
                                                                     @Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize);

    //商品评论列表
    @GET("comment/list")
    Observable<HttpResponse<EvaluateListBean>> commentList(@Query("productId") String productId,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize);
    /*--------------------升级---------------------*/
    @GET("update.json")
    Observable<VersionInfo> getUpdateInfo();

    /**
     * Like getUpdateInfo, this reads version.json relative to the base URL and decodes it straight
     * into VersionBean with no HttpResponse wrapper, so the wrapper's status fields do not apply.
     */
    @GET("version.json")
    Observable<VersionBean> updateVersion();

    /*更新用户头像*/
    @POST("/sso/updateIcon")
    Observable<HttpResponse<Object>> updateUserAvatar(@Body RequestBody requestBody);

    /*更新用户名*/
    @POST("/sso/updateNickname")
    Observable<HttpResponse<Object>> updateUserNickname(@Body RequestBody requestBody);

    /*商城接口*/
    /**
     * 首页
     *
     * @return
     */
    @GET("mall/home")
    Observable<HttpResponse<MallHomeContent>> mallHome();

    /**
     * 商品-分页查询-模块使用-排序
     *
     * @return
     */
    @GET("mall/product/module")
    Observable<HttpResponse<GoodsList>> mallModule(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                   @Query("moduleCode") String moduleCode,
                                                   @Query("orderField") String orderField,
                                                   @Query("orderType") String orderType);

    /**
     * 商品-分页查询-分类使用-排序
     *
     * @return
     */
    @GET("mall/product/category")
    Observable<HttpResponse<GoodsList>> mallCategory(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                     @Query("categoryId") String categoryId,
                                                     @Query("orderField") String orderField,
                                                     @Query("orderType") String orderType);

    /**
     * 商品-分页查询-多个分类使用-排序
     *
     * @return
     */
    @GET("mall/product/group")
    Observable<HttpResponse<GoodsList>> mallGroup(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                  @Query("groupId") String groupId, @Query("orderField") String orderField,
                                                  @Query("orderType") String orderType);

    /**
     * 商品-详情
     *
     * @return
     */
    @GET("producthome/getdetail/{id}")
    Observable<HttpResponse<GoodsDetail>> getGoodsDetail(@Path("id") String productId);

    /**
     * 商品-添加到购物车
     *
     * @return
     */
    @POST("cart/add")
    Observable<HttpResponse<Object>> cartAdd(@Body RequestBody request);

    /**
     * 购物车商品列表
     *
     * @return
     */
    @GET("cart/list/product")
    Observable<HttpResponse<OrderListBean>> getCartList();

    /**
     * 删除购物车中商品-清空
     *
     * @return
     */
    @POST("cart/delete")
    Observable<HttpResponse<Object>> cartDelete(@Body RequestBody request);

    /**
     * 修改购物车数量
     *
     * @return
     */
    @POST("cart/update/quantity")
    Observable<HttpResponse<Object>> modifyQuantity(@Body RequestBody request);

    /**
     * 购物车商品移入收藏
     *
     * @return
     */
    @POST("cart/collection")
    Observable<HttpResponse<Object>> moveCollection(@Body RequestBody request);

    /**
     * 购物车-单个商品-确认信息
     *
     * @return
     */
    @POST("cart/pay/product")
    Observable<HttpResponse<PayProductBean>> confirmProduct(@Body RequestBody request);

    /**
     * 购物车-多个商品-确认信息
     *
     * @return
     */
    @POST("cart/pay/products")
    Observable<HttpResponse<PayProductBean>> confirmMoreProducts(@Body RequestBody request);

    /**
     * 创建订单-单个商品-确认信息
     *
     * @return
     */
    @POST("order/product/pay")
    Observable<HttpResponse<OrderInfo>> payGoods(@Body RequestBody request);

    /**
     * 创建订单-多个商品-确认信息
     *
     * @return
     */
    @POST("order/product/pays")
    Observable<HttpResponse<List<OrderInfo>>> payMoreGoods(@Body RequestBody request);

    /**
     * The status value filters the goods orders. The page comes back inside an OrderListBean, the
     * same type getCartList returns.
     */
    @GET("member/order/list")
    Observable<HttpResponse<OrderListBean>> getGoodsOrderList(@Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("status") int status);

    /**
     * Decodes a single ListBean, the element type of the order list, so an order's detail and its
     * list row share one model.
     */
    @GET("member/order/detail")
    Observable<HttpResponse<OrderListBean.ListBean>> getGoodsOrderDetail(@Query("orderId") String orderId);

    /**
     * The path is the same for every order action, so which operation runs can only be decided by
     * the content of the caller's JSON body.
     */
    @POST("member/order/operate")
    Observable<HttpResponse<Object>> operateOrder(@Body RequestBody request);

    /**
     * Receipt confirmation is a GET that carries only the orderId in the query.
     */
    @GET("member/order/receive")
    Observable<HttpResponse<Object>> confirmReceive(@Query("orderId") String orderId);

    /**
     * Saves a goods review. Course reviews go to a separate course path through addCourseEvaluate.
     */
    @POST("comment/save")
    Observable<HttpResponse<Object>> sendEvaluate(@Body RequestBody request);

    /**
     * relationType goes alongside productId. CollectClassList and CollectCommodityList share one
     * list path and differ only in the bean Gson fills, so the caller's relationType and its
     * choice of method have to agree.
     */
    @GET("member/collection/addProduct")
    Observable<HttpResponse<Object>> addCollection(@Query("productId") String productId,
                                                   @Query("relationType") int relationType);

    /**
     * 物流公司列表
     *
     * @return
     */
    @GET("/logistics/all")
    Observable<HttpResponse<List<LogisticsCompanyBean>>> loadLogisticsCompanyList();

    /**
     * 退换货申请提交
     *
     * @param request
     * @return
     */
    @POST("/return/apply/create")
    Observable<HttpResponse<Object>> addApplyRefund(@Body RequestBody request);

    /**
     * 退换货详情
     *
     * @param orderId
     * @return
     */
    @GET("/return/apply/detail")
    Observable<HttpResponse<RefundDetailBean>> loadRefundDetail(@Query("orderId") String orderId);

    /**
     * 退换货申请修改
     *
     * @param request
     * @return
     */
    @POST("/return/apply/update")
    Observable<HttpResponse<Object>> updateApplyRefund(@Body RequestBody request);

    /**
     * 退换货填写快递单号
     *
     * @param request
     * @return
     */
    @POST("/return/apply/goods/form")
    Observable<HttpResponse<Object>> inputRefundFormNum(@Body RequestBody request);

    /**
     * 退换货申请取消
     *
     * @param request
     * @return
     */
    @POST("/return/apply/cancel")
    Observable<HttpResponse<Object>> cancelCurRefund(@Body RequestBody request);

    /*无秘登录*/
    @POST("/no/secret/login")
    Observable<HttpResponse<TokenBean>> noSecretLogin(@Body RequestBody body);

    /**
     * 物流信息
     * @param deliverySn
     * @return
     */
    @GET("logistics/detail/{deliverySn}")
    Observable<HttpResponse<LogisticsDetail>> getLogisticsDetail(@Path("deliverySn") String deliverySn);

    /**
     * Posts share parameters in the body and gets the data back as a plain String.
     */
    @POST("/share/sc")
    Observable<HttpResponse<String>> createCourseShare(@Body RequestBody body);

    //--------------------注册---------------------------------------------
    @POST("/sso/callAlipay")
    Observable<HttpResponse<String>> loadAlipayOauthCode();

    /**
     * Decodes ThirdUserInfo, the same type getWxUserInfo returns, so the Alipay and WeChat
     * sign-ins hand back one model. The string this call needs from loadAlipayOauthCode is fetched
     * with a POST that sends no body.
     */
    @POST("/sso/loginByAlipay")
    Observable<HttpResponse<ThirdUserInfo>> startToLoginAlipay(@Body RequestBody body);

    /*更新手机号*/
    @POST("/sso/updatePhone")
    Observable<HttpResponse<TokenBean>> updateUserPhone(@Body RequestBody body);

    /**
     * 获取微信用户信息
     * @return
     */
    @POST("sso/getwxuserinfo")
    Observable<HttpResponse<ThirdUserInfo>> getWxUserInfo(@Body RequestBody requestBody);
    //-----------------------分销接口---------------------------------------

    //分销收入
    @GET("my/profit/income")
    Observable<HttpResponse<IncomeBean>> getIncome(@Query("month") int month);

    //分销订单
    @GET("my/profit/order")
    Observable<HttpResponse<OrderAllBean>> getOrderDetail(@Query("month") int month);

    //分销订单列表
    @GET("my/profit/order/list")
    Observable<HttpResponse<OrderDetailBean>> getOrderList(@Query("pageSize") int pageSize,
                                                           @Query("pageNum") int pageNum);

    /**
     * Takes no parameters. The pending income arrives as a String rather than a number, so any
     * arithmetic needs the caller to parse it first.
     */
    @GET("my/profit/wait/income")
    Observable<HttpResponse<String>> getWaitIncome();

    //收入列表
    @GET("my/profit/income/list")
    Observable<HttpResponse<IncomeListBean>> getIncomeList(@Query("pageSize") int pageSize,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("keyword") String keyword);

    //通知消息 notice/list/notice
    @GET("notice/list/notice")
    Observable<HttpResponse<MsgListBean>> msgDetails(@Query("type") String type,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize);


    //通知中心notice/list/noticeTotal
    @GET("notice/list/noticeTotal")
    Observable<HttpResponse<List<MsgBean>>> msgList();

    //课程排行列表
    @GET("home/courseBasisByAppSet/list")
    Observable<HttpResponse<CourseListBean>> getCourseRankList(@Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("appTitle") int appTitle);

/*-------------------------------------  提现 -----------------------------------------------*/

    /**
     * 获取我的收益汇总
     * @return
     */
    @GET("/my/profit/max")
    Observable<HttpResponse<Float>> loadMyTotalBenefit();

    /**
     * Hits the same income-list path as getIncomeList but sends no keyword and decodes the data as
     * a bare list of BenefitRecordBean. For this method the reply has to be an array, whereas
     * getIncomeList expects an object.
     */
    @GET("/my/profit/income/list")
    Observable<HttpResponse<List<BenefitRecordBean>>> loadMyBenefitList(@Query("pageSize") int pageSize,
                                                                        @Query("pageNum") int pageNum);

    /**
     * Pages through withdrawal records with pageSize before pageNum. The data is a bare list with
     * no total, so an empty or short page is the only sign that the end has been reached.
     */
    @GET("/my/profit/withdraw/list")
    Observable<HttpResponse<List<WithdrawRecordBean>>> loadMyWithdrawRecordList(@Query("pageSize") int pageSize,
                                                                                @Query("pageNum") int pageNum);

    /**
     * 开始提现
     * @param body
     * @return
     */
    @POST("/my/profit/withdraw")
    Observable<HttpResponse<Object>> startWithdraw(@Body RequestBody body);

    /**
     * A leading-slash POST whose reply data is a String.
     */
    @POST("/sso/bundlingAlipay")
    Observable<HttpResponse<String>> toBindingAlipay(@Body RequestBody body);

    //-----------------------------------------------------------------

    /**
     * 搜索课程
     * @param pageSize
     * @param pageNum
     * @param keyword
     * @param orderType
     * @return
     */
    @GET("/search/course")
    Observable<HttpResponse<CourseListBean>> loadSearchCourseList(@Query("pageSize") int pageSize,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("keyword") String keyword,
                                                                  @Query("sort") int orderType);

    /**
     * 搜索商品
     * @param pageSize
     * @param pageNum
     * @param keyword
     * @param type
     * @return
     */
    @GET("/search/product")
    Observable<HttpResponse<GoodsList>> loadSearchProductList(@Query("pageSize") int pageSize,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("keyword") String keyword,
                                                              @Query("sort") int type);

    /**
     * Returns paged notice products, taking pageNum before pageSize, the reverse of the benefit
     * and withdrawal list methods.
     */
    @GET("/notice/list/notice/product")
    Observable<HttpResponse<NoticeProductListBean>> loadNoticeProductList(@Query("pageNum") int pageNum,
                                                                          @Query("pageSize") int pageSize);

}
