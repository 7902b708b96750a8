/*
 * Declares the app's HTTP API as a Retrofit interface, with each method mapped to one endpoint.
 * Retrofit generates the implementation, which fills the URL from @Path and @Query arguments, puts
 * the token argument into the Authorization header and parses the reply into the declared bean.
 * Every method returns an RxJava Single, so no request goes out until it is subscribed, and the
 * single result or failure arrives through that Single. Most calls take the token first;
 * getInappGifts, getUserInfo, getLabelList and getGuideGp take none. The comment, single-chapter
 * purchase and video-unlock calls take a ready-made RequestBody from the caller.
 */
package com.eltavia.everyday.reader.model.converter;

import io.reactivex.Single;

import com.eltavia.everyday.reader.model.beans.AdCtroBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookChappBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookChappInforBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookCommentsBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopLabelBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeListBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyBookDiscountBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChaptersBean;
import com.eltavia.everyday.reader.model.beans.newbean.CloudControlBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterInforListBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterListBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsListsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsTypeBean;
import com.eltavia.everyday.reader.model.beans.newbean.DataBeanNew;
import com.eltavia.everyday.reader.model.beans.newbean.DataCtroBean;
import com.eltavia.everyday.reader.model.beans.newbean.DrainageBean;
import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.model.beans.newbean.GPSubscribedBean;
import com.eltavia.everyday.reader.model.beans.newbean.GiftInappBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginSituationBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.SearchHotBean;
import com.eltavia.everyday.reader.model.beans.newbean.ShopComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ShopTopicBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.TodaySignBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserActionStatusBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserChooseTypeBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserReportTypeBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterLotteryBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterSignBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterTaskBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareRouletteBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReaderService {
    /**
     * Takes no token and no parameters, so the request is a bare GET to the host plus
     * /promotions/inapp, with no body. The converter registered on the Retrofit builder parses the
     * reply into GiftInappBean. A non-2xx status reaches the subscriber as an error instead of a
     * bean, and each new subscription sends the request again.
     */
    @GET("/promotions/inapp")
    Single<GiftInappBean> getInappGifts();

    /**
     * 获取用户信息
     */
    @GET("/userInfo/{gaId}")
    Single<LoginUserBean> getUserInfo(@Path("gaId") String gaId);

    /**
     * 设置性别
     */
    @POST("/auth/user/gender")
    Single<LoginSituationBean> setUserGender(@Header("Authorization") String token,
                                                    @Query("gender") int gender);

    /**
     * 图书馆最新页接口
     */
    @POST("/auth/library/new")
    Single<BookShopListBean> getNewLibraryBooks(@Header("Authorization") String token,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize);

    /**
     * 按类型和完结状态获取书籍
     */
    @POST("/auth/book/bookStatus")
    Single<BookShopListBean> getBooksByStatus(@Header("Authorization") String token,
                                               @Query("typeId") int typeId,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize,
                                               @Query("endStatus") boolean endStatus);

    /**
     * 根据ID获取图书馆 不同类型数据列表
     */
    @POST("/auth/book/recommendByTypeId")
    Single<BookTypeListBean> getRecommendBooksByType(@Header("Authorization") String token,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("typeId") String typeId);

    /**
     * 按照分类 书籍列表接口,根据typeId获取不同类型的书籍列表
     * <p>
     * typeId : 类型Id
     * orderBy : 排序类型
     * pageNum : 页数
     * pageSize : 页尺寸
     * endBook : 连载 / 完结
     */
    @POST("/auth/book/classified/list")
    Single<BookTypeListBean> getClassifiedBooks(@Header("Authorization") String token,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("typeId") String typeId,
                                                     @Query("endBook") int endBook,
                                                     @Query("orderBy") String orderBy);

    /**
     * 购买单个章节
     */
    @POST("/auth/consume/buy/single")
    Single<BuyChapterBean> buySingleChapter(@Header("Authorization") String token,
                                               @Body RequestBody adBody);

    /**
     * 视频解锁章节
     */
    @POST("/auth/chapter/unlock/video")
    Single<BuyChaptersBean> unlockChaptersByVideo(@Header("Authorization") String token,
                                                      @Body RequestBody adBody,
                                                      @Query("r") String r);

    /**
     * 查询某类型的GP商品列表
     */
    @POST("/auth/bill/skuList/{skuType}")
    Single<GPCommodityBean> getSkuList(@Header("Authorization") String token,
                                            @Path("skuType") String skuType);

    /**
     * 免费书籍
     */
    @POST("/auth/book/free")
    Single<BookTypeListBean> getFreeBooksByType(@Header("Authorization") String token,
                                                     @Query("typeId") String typeId,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize);

    /**
     * Shares /auth/book/free with getFreeBooksByType, but it sends gender and an int typeId and
     * reads the reply as BookShopListBean instead of BookTypeListBean. The method the caller picks
     * therefore decides how the same endpoint's reply is parsed. Query parameters follow
     * declaration order: with pageNum 1, pageSize 20 and typeId 3, the URL ends in
     * ?gender=<g>&pageNum=1&pageSize=20&typeId=3. A null gender drops that pair entirely. The int
     * typeId is written as the same text a String "3" would give.
     */
    @POST("/auth/book/free")
    Single<BookShopListBean> getFreeBooks(@Header("Authorization") String token,
                                           @Query("gender") String gender,
                                           @Query("pageNum") int pageNum,
                                           @Query("pageSize") int pageSize,
                                           @Query("typeId") int typeId);

    /**
     * One of the gender-and-paging book lists; this one adds rankingType as the last query
     * parameter, and only the server gives its value meaning. For gender g, pageNum 2, pageSize 10
     * and rankingType r, the request is POST
     * /auth/book/sort?gender=g&pageNum=2&pageSize=10&rankingType=r. Retrofit URL-encodes both
     * strings, so a space or ampersand in them cannot split into extra parameters. The paging
     * values are sent unchecked, so zero or negative numbers reach the server as written.
     */
    @POST("/auth/book/sort")
    Single<BookShopListBean> getSortedBooks(@Header("Authorization") String token,
                                             @Query("gender") String gender,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize,
                                             @Query("rankingType") String rankingType);

    /**
     * 验证商品
     */
    @POST("/auth/bill/verifyProduct")
    Single<LoginUserBean> verifyProduct(@Header("Authorization") String token,
                                                  @Query("a") String a,
                                                  @Query("b") String b);

    /**
     * 按作者查询书籍
     */
    @POST("/auth/book/byAuthor")
    Single<BookShopListBean> getBooksByAuthor(@Header("Authorization") String token,
                                            @Query("authorName") String authorName,
                                            @Query("bookName") String bookName,
                                            @Query("pageNum") int pageNum,
                                            @Query("pageSize") int pageSize);

    /**
     * 验证授权登录
     */
    @POST("/auth/oAuth/login")
    Single<LoginUserBean> oauthLogin(@Header("Authorization") String token,
                                             @Query("a") String a,
                                             @Query("b") String b,
                                             @Query("loginSituation") int loginSituation,
                                             @Query("oauthProvider") String oauthProvider);

    /**
     * 上传用户登录信息
     */
    @POST("/auth/login/situation")
    Single<LoginSituationBean> getLoginSituation(@Header("Authorization") String token,
                                                          @Query("a") String a,
                                                          @Query("b") String b,
                                                          @Query("provider") String provider);

    /**
     * 用户关注书籍
     */
    @POST("/auth/userAction/operate")
    Single<StatusBooleanBean> operateUserAction(@Header("Authorization") String token,
                                                     @Query("bookIdStr") String bookIdStr,
                                                     @Query("bookSource") String bookSource,
                                                     @Query("operate") String operate,
                                                     @Query("userAction") String userAction);

    /**
     * 操作漫画用户动作
     */
    @POST("/auth/comics/user/action")
    Single<StatusIntegerBean> operateComicsUserAction(@Header("Authorization") String token,
                                                        @Query("comicsId") String comicsId,
                                                        @Query("source") String source,
                                                        @Query("notCancel") boolean notCancel,
                                                        @Query("actionType") String actionType);

    /**
     * 获取标签列表
     */
    @GET("/label/list")
    Single<UserChooseTypeBean> getLabelList();

    /**
     * 查询用户下所有GP订阅商品
     */
    @POST("/auth/bill/subscribed")
    Single<GPSubscribedBean> getSubscribedGoods(@Header("Authorization") String token);

    /**
     * 最近阅读
     */
    @POST("/auth/book/recentRead")
    Single<BookShopListBean> getRecentReadBooks(@Header("Authorization") String token,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize);

    /**
     * 获取漫画带分类标签的列表
     */
    @GET("/auth/comics/typed/list")
    Single<ComicsListsBean> getTypedComicsList(@Header("Authorization") String token,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize,
                                                @Query("typeId") int typeId,
                                                @Query("freeComics") boolean freeComics);

    /**
     * 按用户行为获取书籍列表
     */
    @POST("/auth/book/userActionList")
    Single<BookShopListBean> getUserActionBooks(@Header("Authorization") String token,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("userAction") String userAction);

    /**
     * 发表书籍评论
     */
    @POST("/auth/comment/insert")
    Single<StatusIntegerBean> insertComment(@Header("Authorization") String token,
                                                  @Body RequestBody adBody);

    /**
     * 书籍评论列表
     */
    @POST("/auth/comment/list")
    Single<BookCommentsBean> getComments(@Header("Authorization") String token,
                                           @Body RequestBody adBody,
                                           @Query("orderBy") String orderBy);

    /**
     * 获取签到礼品列表
     */
    @POST("/auth/gift/list/{giftType}")
    Single<WelfareCenterSignBean> getGiftSignList(@Header("Authorization") String token,
                                                        @Path("giftType") String giftType);

    /**
     * 日热门
     */
    @POST("/auth/book/dayHot")
    Single<BookShopListBean> getDayHotBooks(@Header("Authorization") String token,
                                             @Query("gender") String gender,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);

    /**
     * 验证订阅
     */
    @POST("/auth/bill/verifySubscription")
    Single<StatusBooleanBean> verifySubscription(@Header("Authorization") String token,
                                                      @Query("a") String a,
                                                      @Query("b") String b);

    /**
     * 用户设备信息
     * androidVersion : android版本号
     * deviceBrand : 设备品牌
     * deviceModel : 设备型号
     */
    @POST("/auth/user/deviceInfo")
    Single<UserReportTypeBean> reportDeviceInfo(@Header("Authorization") String token,
                                                       @Query("androidVersion") String androidVersion,
                                                       @Query("deviceBrand") String deviceBrand,
                                                       @Query("deviceModel") String deviceModel);

    /**
     * 获取引导数据
     */
    @GET("/guide/new/gp")
    Single<DrainageBean> getGuideGp();

    /**
     * 查看今日签到状态
     */
    @POST("/auth/gift/check/todaySign")
    Single<TodaySignBean> checkTodaySign(@Header("Authorization") String token);

    /**
     * 获取用户漫画列表
     */
    @GET("/auth/comics/user/action/list")
    Single<ComicsListsBean> getComicsActionList(@Header("Authorization") String token,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("actionType") String actionType);

    /**
     * 获取抽奖礼品列表
     */
    @POST("/auth/gift/list/{giftType}")
    Single<WelfareCenterLotteryBean> getGiftLotteryList(@Header("Authorization") String token,
                                                              @Path("giftType") String giftType);
    /**
     * 编辑推荐
     */
    @POST(" /auth/book/editorPick")
    Single<BookShopListBean> getEditorPickBooks(@Header("Authorization") String token,
                                                 @Query("gender") String gender,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize);

    /**
     * 领取任务奖励
     */
    @POST("/auth/gift/reward/task")
    Single<LoginUserBean> rewardTask(@Header("Authorization") String token,
                                             @Query("a") String a,
                                            @Query("giftId") String giftId);

    /**
     * 获取某本书某一章的内容详情
     */
    @POST("/auth/chapter/content")
    Single<BookChappInforBean> getChapterContent(@Header("Authorization") String token,
                                             @Query("bookId") String bookId,
                                              @Query("chapterId") String chapterId,
                                              @Query("source") String source);

    /**
     * 领取双倍签到奖励
     */
    @POST("/auth/gift/reward/sign/double")
    Single<LoginUserBean> rewardDoubleSign(@Header("Authorization") String token);

    /**
     * 转盘抽奖并领取奖励
     */
    @POST("/auth/gift/roulette_and_reward")
    Single<WelfareRouletteBean> rouletteAndReward(@Header("Authorization") String token,
                                                        @Query("a") String a);

    /**
     * 星标最多的书籍
     */
    @POST("/auth/book/mostStar")
    Single<BookShopListBean> getMostStarBooks(@Header("Authorization") String token,
                                               @Query("gender") String gender,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize);

    /**
     * 领取转盘奖励
     */
    @POST("/auth/gift/reward/roulette")
    Single<LoginUserBean> rewardRoulette(@Header("Authorization") String token,
                                             @Query("a") String a,
                                             @Query("giftId") String giftId);

    /**
     * 查询书籍状态
     */
    @POST("/auth/userAction/getStatus")
    Single<UserActionStatusBean> getUserActionStatus(@Header("Authorization") String token,
                                                          @Query("bookIdStr") String bookIdStr,
                                                          @Query("bookSource") String bookSource,
                                                          @Query("userAction") String userAction);

    /**
     * 获取云控信息
     */
    @GET("/auth/cc")
    Single<DataBeanNew> getControlData(@Header("Authorization") String token);

    /**
     * 获取任务礼品列表
     */
    @POST("/auth/gift/list/{giftType}")
    Single<WelfareCenterTaskBean> getGiftTaskList(@Header("Authorization") String token,
                                                        @Path("giftType") String giftType);

    /**
     * 为你推荐
     */
    @POST("/auth/book/recommendForU")
    Single<BookShopListBean> getRecommendedBooks(@Header("Authorization") String token,
                                                  @Query("gender") String gender,
                                                  @Query("pageNum") int pageNum,
                                                  @Query("pageSize") int pageSize);

    /**
     * 退出登录
     */
    @POST("/auth/oAuth/logout")
    Single<LoginUserBean> logout(@Header("Authorization") String token,
                                         @Query("provider") String provider,
                                         @Query("userId") String userId);

    /**
     * 上报阅读到的章节
     * chapterId : 阅读到的章节id
     */
    @POST("/auth/statistic/chapterRead")
    Single<UserActionStatusBean> reportChapterRead(@Header("Authorization") String token,
                                                            @Query("bookId") String bookId,
                                                            @Query("bookSource") String bookSource,
                                                            @Query("chapterId") String chapterId);

    /**
     * 获取数据控制配置
     */
    @GET("/auth/data")
    Single<DataCtroBean> getDataCtro(@Header("Authorization") String token);

    /**
     * 领取分享奖励
     */
    @POST("/auth/gift/reward/share")
    Single<StatusIntegerBean> shareReward(@Header("Authorization") String token,
                                                @Query("a") String a);

    /**
     * 数据流书
     */
    @POST("/auth/book/stream")
    Single<BookShopListBean> getStreamBooks(@Header("Authorization") String token,
                                             @Query("gender") String gender,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);

    /**
     * 查询某本书的所有章节
     */
    @POST("/auth/chapter/allchapter")
    Single<BookChappBean> getAllChapters(@Header("Authorization") String token,
                                     @Query("bookId") String bookId,
                                      @Query("source") String source);

    /**
     * 上报漫画信息
     * comicsId : 漫画ID
     * chapterId : 对应章节ID
     */
    @POST("/auth/comics/statistic")
    Single<ShopComicsBean> reportComicsStatistic(@Header("Authorization") String token,
                                                        @Query("comicsId") String comicsId,
                                                      @Query("source") String source,
                                                        @Query("chapterId") String chapterId);

    /**
     * 广告配置信息
     */
    @GET("/auth/ad/config")
    Single<AdCtroBean> getAdConfig(@Header("Authorization") String token);

    /**
     * 上报分享结果
     */
    @POST("/auth/gift/report/share")
    Single<StatusIntegerBean> reportShare(@Header("Authorization") String token,
                                                @Query("a") String a);

    /**
     * 周热门
     */
    @POST("/auth/book/weekHot")
    Single<BookShopListBean> getWeekHotBooks(@Header("Authorization") String token,
                                              @Query("gender") String gender,
                                              @Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);

    /**
     * 购买章节（批量购买）
     */
    @POST("/auth/consume/buyChapter")
    Single<BuyChapterBean> buyChapter(@Header("Authorization") String token,
                                            @Query("bookId") String bookId,
                                            @Query("chapterIdConcat") String chapterIdConcat);

    /**
     * 获取某一章节的漫画内容
     */
    @GET("/auth/comics/chapter/img")
    Single<ComicsChapterInforListBean> getComicsChapterImages(@Header("Authorization") String token,
                                                                   @Query("comicsId") String comicsId,
                                                                   @Query("source") String source,
                                                                   @Query("chapterId") String chapterId);

    /**
     * 图书馆-顶部标签
     */
    @POST("/auth/library/top/label")
    Single<UserChooseTypeBean> getTopLabels(@Header("Authorization") String token);

    /**
     * 获取次数信息
     */
    @POST("/auth/gift/chance/count")
    Single<CloudControlBean> getChanceCount(@Header("Authorization") String token,
                                                     @Query("countType") String countType);

    /**
     * 搜索书籍
     * search : 搜索的内容
     */
    @POST("/auth/book/search")
    Single<BookShopListBean> searchBooks(@Header("Authorization") String token,
                                         @Query("search") String search,
                                          @Query("pageNum") int pageNum,
                                          @Query("pageSize") int pageSize);

    /**
     * 购买整本书
     */
    @POST("/auth/consume/allChaptersOfBook")
    Single<BuyChapterBean> buyAllChapters(@Header("Authorization") String token,
                                                @Query("bookId") String bookId,
                                                @Query("bookSource") String bookSource);

    /**
     * 查询用户对某一漫画的状态
     */
    @GET("/auth/comics/user/action/status")
    Single<StatusIntegerBean> getComicsActionStatus(@Header("Authorization") String token,
                                                          @Query("comicsId") String comicsId,
                                                          @Query("source") String source,
                                                          @Query("actionType") String actionType);

    /**
     * 免费分类
     */
    @POST("/auth/bookType/freeNavigator")
    Single<BookTypeBean> getFreeNavigator(@Header("Authorization") String token);

    /**
     * 领取签到奖励
     */
    @POST("/auth/gift/reward/sign")
    Single<LoginUserBean> rewardSign(@Header("Authorization") String token,
                                             @Query("a") String a);

    /**
     * 最新书籍
     */
    @POST("/auth/book/newest")
    Single<BookShopListBean> getNewestBooks(@Header("Authorization") String token,
                                             @Query("gender") String gender,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);

    /**
     * 获取单本书籍详情信息
     */
    @POST("/auth/book/singleBook")
    Single<BookDetailsBean> getBookDetails(@Header("Authorization") String token,
                                            @Query("bookId") String bookId,
                                            @Query("source") String source);

    /**
     * 购买漫画章节
     */
    @POST("/auth/comics/chapter/purchase")
    Single<StatusIntegerBean> purchaseComicsChapter(@Header("Authorization") String token,
                                                          @Query("comicsId") String comicsId,
                                                          @Query("chapterId") String chapterId,
                                                          @Query("source") String source);

    /**
     * 获取热门搜索书籍
     */
    @POST("/auth/book/hot/search")
    Single<BookShopListBean> getHotSearch(@Header("Authorization") String token);

    /**
     * 领取广告奖励
     */
    @POST("/auth/gift/reward/ad")
    Single<StatusIntegerBean> rewardAd(@Header("Authorization") String token,
                                             @Query("a") String a);

    /**
     * VIP免费
     */
    @POST("/auth/book/vipFree")
    Single<BookShopListBean> getVipFreeBooks(@Header("Authorization") String token,
                                              @Query("gender") String gender,
                                              @Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);

    /**
     * 上报书籍的点击
     */
    @POST("/auth/statistic/bookClick")
    Single<UserActionStatusBean> reportBookClick(@Header("Authorization") String token,
                                                          @Query("bookId") String bookId,
                                                          @Query("bookSource") String bookSource);

    /**
     * 获得热搜关键词列表
     */
    @POST("/auth/search/hotSearchWord")
    Single<SearchHotBean> getHotSearchWords(@Header("Authorization") String token);

    /**
     * 领取视频奖励
     */
    @POST("/auth/gift/reward/video")
    Single<StatusIntegerBean> rewardVideo(@Header("Authorization") String token,
                                                @Query("a") String a);

    /**
     * 限时免费
     */
    @POST("/auth/book/freeLimit")
    Single<BookShopListBean> getFreeLimitBooks(@Header("Authorization") String token,
                                                @Query("gender") String gender,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize);

    /**
     * 查询某本漫画的信息
     */
    @GET("/auth/comics/single")
    Single<ComicsDetailsBean> getComicsDetails(@Header("Authorization") String token,
                                                    @Query("comicsId") String comicsId,
                                                    @Query("source") String source);

    /**
     * 查询部分章节优惠
     */
    @POST("/auth/consume/discountPartial")
    Single<BuyBookDiscountBean> getPartialDiscount(@Header("Authorization") String token);

    /**
     * 提交偏好标签
     */
    @POST("/auth/prefer/label")
    Single<UserReportTypeBean> submitPreferLabels(@Header("Authorization") String token,
                                                         @Query("chosenLabelConcat") String chosenLabelConcat);

    /**
     * 搜索漫画书籍列表
     */
    @GET("/auth/comics/search")
    Single<ComicsListsBean> searchComics(@Header("Authorization") String token,
                                          @Query("input") String input,
                                          @Query("pageNum") int pageNum,
                                          @Query("pageSize") int pageSize);

    /**
     * 漫画章节目录列表
     * comicsId : 漫画ID
     */
    @GET("/auth/comics/chapter/list")
    Single<ComicsChapterListBean> getComicsChapterList(@Header("Authorization") String token,
                                                            @Query("comicsId") String comicsId,
                                                            @Query("source") String source);

    /**
     * 查询全部章节折扣
     */
    @POST("/auth/consume/discountAll")
    Single<BuyBookDiscountBean> getAllDiscount(@Header("Authorization") String token);

    /**
     * 图书馆-标签相关的书籍
     */
    @POST("/auth/library/labelBook")
    Single<BookShopLabelBean> getLabelBooks(@Header("Authorization") String token,
                                             @Query("label") String label);

    /**
     * 获取漫画城列表
     */
    @GET("/auth/comics/list/city")
    Single<ShopComicsBean> getCityComics(@Header("Authorization") String token);

    /**
     * 获取对应性别下的分类
     */
    @POST("/auth/bookType/gender")
    Single<BookTypeBean> getGenderBookTypes(@Header("Authorization") String token,
                                             @Query("gender") String gender);

    /**
     * 獲取漫畫分類
     */
    @GET("/auth/comics/type")
    Single<ComicsTypeBean> getComicsTypes(@Header("Authorization") String token);

    /**
     * 图书馆轮播图
     */
    @POST("/auth/library/banner")
    Single<BookShopListBean> getBanners(@Header("Authorization") String token,
                                         @Query("label") String label);

    /**
     * 书籍专题
     */
    @POST("/auth/book/topic")
    Single<ShopTopicBean> getTopics(@Header("Authorization") String token,
                                     @Query("gender") String gender);

    /**
     * 图书馆-标签相关的所有书籍
     */
    @POST("/auth/library/label/allBook")
    Single<BookShopListBean> getLabelAllBooks(@Header("Authorization") String token,
                                               @Query("label") String label);

    /**
     * 评论点赞
     */
    @POST("/auth/comment/like")
    Single<StatusIntegerBean> likeComment(@Header("Authorization") String token,
                                                @Query("bookCommentPk") String bookCommentPk);
}
