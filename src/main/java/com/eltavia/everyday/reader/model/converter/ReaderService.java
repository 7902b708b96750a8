package com.eltavia.everyday.reader.model.converter;

import c.a.af;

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

import d.ad;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReaderService {
    /**
     * No Authorization header. Like /userInfo, /label/list and /guide/new/gp, this path is outside
     * /auth and can be called before a token exists.
     */
    @GET("/promotions/inapp")
    af<GiftInappBean> getInappGifts();

    /**
     * 获取用户信息
     */
    @GET("/userInfo/{gaId}")
    af<LoginUserBean> getUserInfo(@Path("gaId") String gaId);

    /**
     * 设置性别
     */
    @POST("/auth/user/gender")
    af<LoginSituationBean> setUserGender(@Header("Authorization") String token,
                                                    @Query("gender") int gender);

    /**
     * 图书馆最新页接口
     */
    @POST("/auth/library/new")
    af<BookShopListBean> getNewLibraryBooks(@Header("Authorization") String token,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize);

    /**
     * 按类型和完结状态获取书籍
     */
    @POST("/auth/book/bookStatus")
    af<BookShopListBean> getBooksByStatus(@Header("Authorization") String token,
                                               @Query("typeId") int typeId,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize,
                                               @Query("endStatus") boolean endStatus);

    /**
     * 根据ID获取图书馆 不同类型数据列表
     */
    @POST("/auth/book/recommendByTypeId")
    af<BookTypeListBean> getRecommendBooksByType(@Header("Authorization") String token,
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
    af<BookTypeListBean> getClassifiedBooks(@Header("Authorization") String token,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("typeId") String typeId,
                                                     @Query("endBook") int endBook,
                                                     @Query("orderBy") String orderBy);

    /**
     * 购买单个章节
     */
    @POST("/auth/consume/buy/single")
    af<BuyChapterBean> buySingleChapter(@Header("Authorization") String token,
                                               @Body ad adBody);

    /**
     * 视频解锁章节
     */
    @POST("/auth/chapter/unlock/video")
    af<BuyChaptersBean> unlockChaptersByVideo(@Header("Authorization") String token,
                                                      @Body ad adBody,
                                                      @Query("r") String r);

    /**
     * 查询某类型的GP商品列表
     */
    @POST("/auth/bill/skuList/{skuType}")
    af<GPCommodityBean> getSkuList(@Header("Authorization") String token,
                                            @Path("skuType") String skuType);

    /**
     * 免费书籍
     */
    @POST("/auth/book/free")
    af<BookTypeListBean> getFreeBooksByType(@Header("Authorization") String token,
                                                     @Query("typeId") String typeId,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize);

    /**
     * Shares /auth/book/free with getFreeBooksByType. This variant adds gender, sends typeId as an
     * int and parses the reply as BookShopListBean instead of BookTypeListBean. Changing the path
     * of one does not move the other.
     */
    @POST("/auth/book/free")
    af<BookShopListBean> getFreeBooks(@Header("Authorization") String token,
                                           @Query("gender") String gender,
                                           @Query("pageNum") int pageNum,
                                           @Query("pageSize") int pageSize,
                                           @Query("typeId") int typeId);

    /**
     * rankingType is sent as plain text with no check on this side, and a null rankingType is left
     * out of the query entirely.
     */
    @POST("/auth/book/sort")
    af<BookShopListBean> getSortedBooks(@Header("Authorization") String token,
                                             @Query("gender") String gender,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize,
                                             @Query("rankingType") String rankingType);

    /**
     * 验证商品
     */
    @POST("/auth/bill/verifyProduct")
    af<LoginUserBean> verifyProduct(@Header("Authorization") String token,
                                                  @Query("a") String a,
                                                  @Query("b") String b);

    /**
     * 按作者查询书籍
     */
    @POST("/auth/book/byAuthor")
    af<BookShopListBean> getBooksByAuthor(@Header("Authorization") String token,
                                            @Query("authorName") String authorName,
                                            @Query("bookName") String bookName,
                                            @Query("pageNum") int pageNum,
                                            @Query("pageSize") int pageSize);

    /**
     * 验证授权登录
     */
    @POST("/auth/oAuth/login")
    af<LoginUserBean> oauthLogin(@Header("Authorization") String token,
                                             @Query("a") String a,
                                             @Query("b") String b,
                                             @Query("loginSituation") int loginSituation,
                                             @Query("oauthProvider") String oauthProvider);

    /**
     * 上传用户登录信息
     */
    @POST("/auth/login/situation")
    af<LoginSituationBean> getLoginSituation(@Header("Authorization") String token,
                                                          @Query("a") String a,
                                                          @Query("b") String b,
                                                          @Query("provider") String provider);

    /**
     * 用户关注书籍
     */
    @POST("/auth/userAction/operate")
    af<StatusBooleanBean> operateUserAction(@Header("Authorization") String token,
                                                     @Query("bookIdStr") String bookIdStr,
                                                     @Query("bookSource") String bookSource,
                                                     @Query("operate") String operate,
                                                     @Query("userAction") String userAction);

    /**
     * 操作漫画用户动作
     */
    @POST("/auth/comics/user/action")
    af<StatusIntegerBean> operateComicsUserAction(@Header("Authorization") String token,
                                                        @Query("comicsId") String comicsId,
                                                        @Query("source") String source,
                                                        @Query("notCancel") boolean notCancel,
                                                        @Query("actionType") String actionType);

    /**
     * 获取标签列表
     */
    @GET("/label/list")
    af<UserChooseTypeBean> getLabelList();

    /**
     * 查询用户下所有GP订阅商品
     */
    @POST("/auth/bill/subscribed")
    af<GPSubscribedBean> getSubscribedGoods(@Header("Authorization") String token);

    /**
     * 最近阅读
     */
    @POST("/auth/book/recentRead")
    af<BookShopListBean> getRecentReadBooks(@Header("Authorization") String token,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize);

    /**
     * 获取漫画带分类标签的列表
     */
    @GET("/auth/comics/typed/list")
    af<ComicsListsBean> getTypedComicsList(@Header("Authorization") String token,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize,
                                                @Query("typeId") int typeId,
                                                @Query("freeComics") boolean freeComics);

    /**
     * 按用户行为获取书籍列表
     */
    @POST("/auth/book/userActionList")
    af<BookShopListBean> getUserActionBooks(@Header("Authorization") String token,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("userAction") String userAction);

    /**
     * 发表书籍评论
     */
    @POST("/auth/comment/insert")
    af<StatusIntegerBean> insertComment(@Header("Authorization") String token,
                                                  @Body ad adBody);

    /**
     * 书籍评论列表
     */
    @POST("/auth/comment/list")
    af<BookCommentsBean> getComments(@Header("Authorization") String token,
                                           @Body ad adBody,
                                           @Query("orderBy") String orderBy);

    /**
     * 获取签到礼品列表
     */
    @POST("/auth/gift/list/{giftType}")
    af<WelfareCenterSignBean> getGiftSignList(@Header("Authorization") String token,
                                                        @Path("giftType") String giftType);

    /**
     * 日热门
     */
    @POST("/auth/book/dayHot")
    af<BookShopListBean> getDayHotBooks(@Header("Authorization") String token,
                                             @Query("gender") String gender,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);

    /**
     * 验证订阅
     */
    @POST("/auth/bill/verifySubscription")
    af<StatusBooleanBean> verifySubscription(@Header("Authorization") String token,
                                                      @Query("a") String a,
                                                      @Query("b") String b);

    /**
     * 用户设备信息
     * androidVersion : android版本号
     * deviceBrand : 设备品牌
     * deviceModel : 设备型号
     */
    @POST("/auth/user/deviceInfo")
    af<UserReportTypeBean> reportDeviceInfo(@Header("Authorization") String token,
                                                       @Query("androidVersion") String androidVersion,
                                                       @Query("deviceBrand") String deviceBrand,
                                                       @Query("deviceModel") String deviceModel);

    /**
     * 获取引导数据
     */
    @GET("/guide/new/gp")
    af<DrainageBean> getGuideGp();

    /**
     * 查看今日签到状态
     */
    @POST("/auth/gift/check/todaySign")
    af<TodaySignBean> checkTodaySign(@Header("Authorization") String token);

    /**
     * 获取用户漫画列表
     */
    @GET("/auth/comics/user/action/list")
    af<ComicsListsBean> getComicsActionList(@Header("Authorization") String token,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("actionType") String actionType);

    /**
     * 获取抽奖礼品列表
     */
    @POST("/auth/gift/list/{giftType}")
    af<WelfareCenterLotteryBean> getGiftLotteryList(@Header("Authorization") String token,
                                                              @Path("giftType") String giftType);
    /**
     * 编辑推荐
     */
    @POST(" /auth/book/editorPick")
    af<BookShopListBean> getEditorPickBooks(@Header("Authorization") String token,
                                                 @Query("gender") String gender,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize);

    /**
     * 领取任务奖励
     */
    @POST("/auth/gift/reward/task")
    af<LoginUserBean> rewardTask(@Header("Authorization") String token,
                                             @Query("a") String a,
                                            @Query("giftId") String giftId);

    /**
     * 获取某本书某一章的内容详情
     */
    @POST("/auth/chapter/content")
    af<BookChappInforBean> getChapterContent(@Header("Authorization") String token,
                                             @Query("bookId") String bookId,
                                              @Query("chapterId") String chapterId,
                                              @Query("source") String source);

    /**
     * 领取双倍签到奖励
     */
    @POST("/auth/gift/reward/sign/double")
    af<LoginUserBean> rewardDoubleSign(@Header("Authorization") String token);

    /**
     * 转盘抽奖并领取奖励
     */
    @POST("/auth/gift/roulette_and_reward")
    af<WelfareRouletteBean> rouletteAndReward(@Header("Authorization") String token,
                                                        @Query("a") String a);

    /**
     * 星标最多的书籍
     */
    @POST("/auth/book/mostStar")
    af<BookShopListBean> getMostStarBooks(@Header("Authorization") String token,
                                               @Query("gender") String gender,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize);

    /**
     * 领取转盘奖励
     */
    @POST("/auth/gift/reward/roulette")
    af<LoginUserBean> rewardRoulette(@Header("Authorization") String token,
                                             @Query("a") String a,
                                             @Query("giftId") String giftId);

    /**
     * 查询书籍状态
     */
    @POST("/auth/userAction/getStatus")
    af<UserActionStatusBean> getUserActionStatus(@Header("Authorization") String token,
                                                          @Query("bookIdStr") String bookIdStr,
                                                          @Query("bookSource") String bookSource,
                                                          @Query("userAction") String userAction);

    /**
     * 获取云控信息
     */
    @GET("/auth/cc")
    af<DataBeanNew> getControlData(@Header("Authorization") String token);

    /**
     * 获取任务礼品列表
     */
    @POST("/auth/gift/list/{giftType}")
    af<WelfareCenterTaskBean> getGiftTaskList(@Header("Authorization") String token,
                                                        @Path("giftType") String giftType);

    /**
     * 为你推荐
     */
    @POST("/auth/book/recommendForU")
    af<BookShopListBean> getRecommendedBooks(@Header("Authorization") String token,
                                                  @Query("gender") String gender,
                                                  @Query("pageNum") int pageNum,
                                                  @Query("pageSize") int pageSize);

    /**
     * 退出登录
     */
    @POST("/auth/oAuth/logout")
    af<LoginUserBean> logout(@Header("Authorization") String token,
                                         @Query("provider") String provider,
                                         @Query("userId") String userId);

    /**
     * 上报阅读到的章节
     * chapterId : 阅读到的章节id
     */
    @POST("/auth/statistic/chapterRead")
    af<UserActionStatusBean> reportChapterRead(@Header("Authorization") String token,
                                                            @Query("bookId") String bookId,
                                                            @Query("bookSource") String bookSource,
                                                            @Query("chapterId") String chapterId);

    /**
     * 获取数据控制配置
     */
    @GET("/auth/data")
    af<DataCtroBean> getDataCtro(@Header("Authorization") String token);

    /**
     * 领取分享奖励
     */
    @POST("/auth/gift/reward/share")
    af<StatusIntegerBean> shareReward(@Header("Authorization") String token,
                                                @Query("a") String a);

    /**
     * 数据流书
     */
    @POST("/auth/book/stream")
    af<BookShopListBean> getStreamBooks(@Header("Authorization") String token,
                                             @Query("gender") String gender,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);

    /**
     * 查询某本书的所有章节
     */
    @POST("/auth/chapter/allchapter")
    af<BookChappBean> getAllChapters(@Header("Authorization") String token,
                                     @Query("bookId") String bookId,
                                      @Query("source") String source);

    /**
     * 上报漫画信息
     * comicsId : 漫画ID
     * chapterId : 对应章节ID
     */
    @POST("/auth/comics/statistic")
    af<ShopComicsBean> reportComicsStatistic(@Header("Authorization") String token,
                                                        @Query("comicsId") String comicsId,
                                                      @Query("source") String source,
                                                        @Query("chapterId") String chapterId);

    /**
     * 广告配置信息
     */
    @GET("/auth/ad/config")
    af<AdCtroBean> getAdConfig(@Header("Authorization") String token);

    /**
     * 上报分享结果
     */
    @POST("/auth/gift/report/share")
    af<StatusIntegerBean> reportShare(@Header("Authorization") String token,
                                                @Query("a") String a);

    /**
     * 周热门
     */
    @POST("/auth/book/weekHot")
    af<BookShopListBean> getWeekHotBooks(@Header("Authorization") String token,
                                              @Query("gender") String gender,
                                              @Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);

    /**
     * 购买章节（批量购买）
     */
    @POST("/auth/consume/buyChapter")
    af<BuyChapterBean> buyChapter(@Header("Authorization") String token,
                                            @Query("bookId") String bookId,
                                            @Query("chapterIdConcat") String chapterIdConcat);

    /**
     * 获取某一章节的漫画内容
     */
    @GET("/auth/comics/chapter/img")
    af<ComicsChapterInforListBean> getComicsChapterImages(@Header("Authorization") String token,
                                                                   @Query("comicsId") String comicsId,
                                                                   @Query("source") String source,
                                                                   @Query("chapterId") String chapterId);

    /**
     * 图书馆-顶部标签
     */
    @POST("/auth/library/top/label")
    af<UserChooseTypeBean> getTopLabels(@Header("Authorization") String token);

    /**
     * 获取次数信息
     */
    @POST("/auth/gift/chance/count")
    af<CloudControlBean> getChanceCount(@Header("Authorization") String token,
                                                     @Query("countType") String countType);

    /**
     * 搜索书籍
     * search : 搜索的内容
     */
    @POST("/auth/book/search")
    af<BookShopListBean> searchBooks(@Header("Authorization") String token,
                                         @Query("search") String search,
                                          @Query("pageNum") int pageNum,
                                          @Query("pageSize") int pageSize);

    /**
     * 购买整本书
     */
    @POST("/auth/consume/allChaptersOfBook")
    af<BuyChapterBean> buyAllChapters(@Header("Authorization") String token,
                                                @Query("bookId") String bookId,
                                                @Query("bookSource") String bookSource);

    /**
     * 查询用户对某一漫画的状态
     */
    @GET("/auth/comics/user/action/status")
    af<StatusIntegerBean> getComicsActionStatus(@Header("Authorization") String token,
                                                          @Query("comicsId") String comicsId,
                                                          @Query("source") String source,
                                                          @Query("actionType") String actionType);

    /**
     * 免费分类
     */
    @POST("/auth/bookType/freeNavigator")
    af<BookTypeBean> getFreeNavigator(@Header("Authorization") String token);

    /**
     * 领取签到奖励
     */
    @POST("/auth/gift/reward/sign")
    af<LoginUserBean> rewardSign(@Header("Authorization") String token,
                                             @Query("a") String a);

    /**
     * 最新书籍
     */
    @POST("/auth/book/newest")
    af<BookShopListBean> getNewestBooks(@Header("Authorization") String token,
                                             @Query("gender") String gender,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);

    /**
     * 获取单本书籍详情信息
     */
    @POST("/auth/book/singleBook")
    af<BookDetailsBean> getBookDetails(@Header("Authorization") String token,
                                            @Query("bookId") String bookId,
                                            @Query("source") String source);

    /**
     * 购买漫画章节
     */
    @POST("/auth/comics/chapter/purchase")
    af<StatusIntegerBean> purchaseComicsChapter(@Header("Authorization") String token,
                                                          @Query("comicsId") String comicsId,
                                                          @Query("chapterId") String chapterId,
                                                          @Query("source") String source);

    /**
     * 获取热门搜索书籍
     */
    @POST("/auth/book/hot/search")
    af<BookShopListBean> getHotSearch(@Header("Authorization") String token);

    /**
     * 领取广告奖励
     */
    @POST("/auth/gift/reward/ad")
    af<StatusIntegerBean> rewardAd(@Header("Authorization") String token,
                                             @Query("a") String a);

    /**
     * VIP免费
     */
    @POST("/auth/book/vipFree")
    af<BookShopListBean> getVipFreeBooks(@Header("Authorization") String token,
                                              @Query("gender") String gender,
                                              @Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);

    /**
     * 上报书籍的点击
     */
    @POST("/auth/statistic/bookClick")
    af<UserActionStatusBean> reportBookClick(@Header("Authorization") String token,
                                                          @Query("bookId") String bookId,
                                                          @Query("bookSource") String bookSource);

    /**
     * 获得热搜关键词列表
     */
    @POST("/auth/search/hotSearchWord")
    af<SearchHotBean> getHotSearchWords(@Header("Authorization") String token);

    /**
     * 领取视频奖励
     */
    @POST("/auth/gift/reward/video")
    af<StatusIntegerBean> rewardVideo(@Header("Authorization") String token,
                                                @Query("a") String a);

    /**
     * 限时免费
     */
    @POST("/auth/book/freeLimit")
    af<BookShopListBean> getFreeLimitBooks(@Header("Authorization") String token,
                                                @Query("gender") String gender,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize);

    /**
     * 查询某本漫画的信息
     */
    @GET("/auth/comics/single")
    af<ComicsDetailsBean> getComicsDetails(@Header("Authorization") String token,
                                                    @Query("comicsId") String comicsId,
                                                    @Query("source") String source);

    /**
     * 查询部分章节优惠
     */
    @POST("/auth/consume/discountPartial")
    af<BuyBookDiscountBean> getPartialDiscount(@Header("Authorization") String token);

    /**
     * 提交偏好标签
     */
    @POST("/auth/prefer/label")
    af<UserReportTypeBean> submitPreferLabels(@Header("Authorization") String token,
                                                         @Query("chosenLabelConcat") String chosenLabelConcat);

    /**
     * 搜索漫画书籍列表
     */
    @GET("/auth/comics/search")
    af<ComicsListsBean> searchComics(@Header("Authorization") String token,
                                          @Query("input") String input,
                                          @Query("pageNum") int pageNum,
                                          @Query("pageSize") int pageSize);

    /**
     * 漫画章节目录列表
     * comicsId : 漫画ID
     */
    @GET("/auth/comics/chapter/list")
    af<ComicsChapterListBean> getComicsChapterList(@Header("Authorization") String token,
                                                            @Query("comicsId") String comicsId,
                                                            @Query("source") String source);

    /**
     * 查询全部章节折扣
     */
    @POST("/auth/consume/discountAll")
    af<BuyBookDiscountBean> getAllDiscount(@Header("Authorization") String token);

    /**
     * 图书馆-标签相关的书籍
     */
    @POST("/auth/library/labelBook")
    af<BookShopLabelBean> getLabelBooks(@Header("Authorization") String token,
                                             @Query("label") String label);

    /**
     * 获取漫画城列表
     */
    @GET("/auth/comics/list/city")
    af<ShopComicsBean> getCityComics(@Header("Authorization") String token);

    /**
     * 获取对应性别下的分类
     */
    @POST("/auth/bookType/gender")
    af<BookTypeBean> getGenderBookTypes(@Header("Authorization") String token,
                                             @Query("gender") String gender);

    /**
     * 獲取漫畫分類
     */
    @GET("/auth/comics/type")
    af<ComicsTypeBean> getComicsTypes(@Header("Authorization") String token);

    /**
     * 图书馆轮播图
     */
    @POST("/auth/library/banner")
    af<BookShopListBean> getBanners(@Header("Authorization") String token,
                                         @Query("label") String label);

    /**
     * 书籍专题
     */
    @POST("/auth/book/topic")
    af<ShopTopicBean> getTopics(@Header("Authorization") String token,
                                     @Query("gender") String gender);

    /**
     * 图书馆-标签相关的所有书籍
     */
    @POST("/auth/library/label/allBook")
    af<BookShopListBean> getLabelAllBooks(@Header("Authorization") String token,
                                               @Query("label") String label);

    /**
     * 评论点赞
     */
    @POST("/auth/comment/like")
    af<StatusIntegerBean> likeComment(@Header("Authorization") String token,
                                                @Query("bookCommentPk") String bookCommentPk);
}
