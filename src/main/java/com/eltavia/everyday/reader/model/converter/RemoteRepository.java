/*
 * Gives the app one shared entry point to the remote reader API. A lazily created singleton builds
 * a ReaderService from the Retrofit instance that RetrofitClient provides. Its public methods each
 * forward their arguments, in order, to one service method and return that method's Single. Most
 * of them first read the saved "token" preference and pass it as a "Bearer "-prefixed header
 * string. Methods taking a HashMap turn it into a JSON request body through buildJsonBody, and the
 * chapter methods add a map step that unwraps the response bean's model.
 */
package com.eltavia.everyday.reader.model.converter;

import io.reactivex.Single;

import com.eltavia.everyday.reader.model.beans.AdCtroBean;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.ChapterInfoBean;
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
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterInforBean;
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
import com.eltavia.everyday.reader.utils.SharedPrefs;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class RemoteRepository {
    private static final String TAG = "RemoteRepository";
    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * repository, not a partly initialised reference.
     */
    private static volatile RemoteRepository instance;
    /**
     * Both fields are set once in the constructor and reused for every call, so whatever
     * converters that Retrofit was built with apply to every request made here.
     */
    private Retrofit retrofit;
    private ReaderService apiService;

    private RemoteRepository() {
        // The service interface is turned into an implementation once here rather than per
        // request; RetrofitClient must be able to hand out its Retrofit by the time the repository
        // is first requested.
        retrofit = RetrofitClient.getInstance().getRetrofit();
        apiService = retrofit.create(ReaderService.class);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each building a repository. The lock is the
     * RetrofitClient class object, so any other code synchronizing on that class contends with it.
     */
    public static RemoteRepository getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if(instance == null){
                    instance = new RemoteRepository();
                }
            }
        }
        return instance;
    }


    /**
     * 构建请求body
     *
     * @param map 请求数据hashmap
     * @return 请求body
     */
    private RequestBody buildJsonBody(HashMap<String, Object> map) {
        // A null map produces the body "{}". Each entry becomes a top-level JSON field, e.g.
        // {bookId="12", chapterId=3} becomes {"bookId":"12","chapterId":3}. Field order follows
        // the HashMap's iteration order, not the order in which entries were inserted.
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            Iterator<String> iterator = map.keySet().iterator();
            // The try wraps the whole loop, so if one put throws (JSONObject rejects a null key or
            // a NaN number, for example), the remaining entries are skipped and the error is only
            // printed. Fields added before that point are still sent, and an entry whose value is
            // null is simply left out.
            try {
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    jsonObject.put(s, map.get(s));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Callers always get a UTF-8 JSON body back, even when the map was null or copying stopped
        // early.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString().toString());
    }

    /**
     * 校验获取登录状态
     * @param gaid
     */
    public Single<LoginUserBean> getLoginUser(String gaid){
        // Sends only the gaid, with no bearer header, so this call does not depend on the saved
        // token.
        return apiService.getUserInfo(gaid);
    }

    /**
     * 查询当月签到
     * @param month
     */
    public Single<WelfareCenterSignBean> getWelfareSignIn(String month){
        // The header string is built when this method runs, not when the returned Single is
        // subscribed. A Single created before the token changes still carries the old one, and the
        // same holds for every method below that reads the token.
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getGiftSignList(token,month);
    }

    /**
     * 查询客户端福利中心配置
     */
    public Single<GiftInappBean> getGiftInapp(){
        // No header and no arguments are sent with this request.
        return apiService.getInappGifts();
    }


    /**
     * 查询今日签到，是否领取
     */
    public Single<TodaySignBean> getTodaySign(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.checkTodaySign(token);
    }

    public Single<LoginUserBean> getCurrentUser(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Issues the service's rewardDoubleSign request with only the header and returns the
        // LoginUserBean it yields.
        return apiService.rewardDoubleSign(token);
    }

    /**
     * 查询月中抽奖记录
     * @param month
     */
    public Single<WelfareCenterLotteryBean> getWelfareLottery(String month){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The month string reaches getGiftLotteryList unchanged; no format is checked here.
        return apiService.getGiftLotteryList(token,month);
    }

    public Single<WelfareRouletteBean> getWelfareRoulette(String gaid){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Sends the gaid alongside the header to the rouletteAndReward request.
        return apiService.rouletteAndReward(token,gaid);
    }

    public Single<WelfareCenterTaskBean> getWelfareTask(String month){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Forwards the month string unchanged to getGiftTaskList.
        return apiService.getGiftTaskList(token,month);
    }


    public Single<StatusIntegerBean> getSignStatus(String recordId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Issues shareReward with the given record id and returns its integer status bean.
        return apiService.shareReward(token,recordId);
    }

    public Single<StatusIntegerBean> getLotteryStatus(String recordId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Same shape as getSignStatus above, but issues reportShare with the record id.
        return apiService.reportShare(token,recordId);
    }

    /**
     * 查询广告配置
     */
    public Single<AdCtroBean> getAdConfig(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getAdConfig(token);
    }


    /**
     * 云控配置
     */
    public Single<CloudControlBean> getCloudControl(String start){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The start string is forwarded as the argument after the header to getChanceCount.
        return apiService.getChanceCount(token,start);
    }


    /**
     * 首页探索弹窗配置
     */
    public Single<DataCtroBean> getDataControl(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getDataCtro(token);
    }

    public Single<DataBeanNew> getNewData(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getControlData(token);
    }

    public Single<LoginUserBean> getUserById(String id){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Forwards the id to rewardSign and returns the user bean that request produces.
        return apiService.rewardSign(token,id);
    }


    public Single<LoginUserBean> getLoginUserByAccount(String id,String account){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Argument order is kept as header, id, account for rewardTask.
        return apiService.rewardTask(token,id,account);
    }

    /**
     * 福利任务 手机号绑定
     * @param id
     * @param mobile
     */
    public Single<LoginUserBean> getLoginUserByPhone(String id,String mobile){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The mobile string is passed as given to rewardRoulette; no validation happens here.
        return apiService.rewardRoulette(token,id,mobile);
    }

    public Single<StatusIntegerBean> getBindStatus(String id){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // getBindStatus and getUnbindStatus differ only in issuing rewardAd versus rewardVideo
        // with the same id.
        return apiService.rewardAd(token,id);
    }

    public Single<StatusIntegerBean> getUnbindStatus(String id){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.rewardVideo(token,id);
    }

    public Single<LoginSituationBean> getLoginSituation(int gender){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The gender value is sent as an int to setUserGender.
        return apiService.setUserGender(token,gender);
    }

    public Single<GPCommodityBean> getGpCommodity(String id){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Forwards the id to getSkuList and returns the commodity bean.
        return apiService.getSkuList(token,id);
    }





    /**
     * 校验谷歌订单
     * @param gaid
     * @param gpOrder
     */
    public Single<LoginUserBean> getLoginUserByToken(String gaid,String gpOrder){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Passes the gaid and the order string unchanged to verifyProduct.
        return apiService.verifyProduct(token,gaid,gpOrder);
    }


    /**
     * 校验谷歌订单
     * @param gaid
     * @param subscribeOrder
     */
    public Single<StatusBooleanBean> getBooleanStatus(String gaid,String subscribeOrder){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Same shape as the call above, but issues verifySubscription and returns a boolean status
        // bean instead of a user bean.
        return apiService.verifySubscription(token,gaid,subscribeOrder);
    }

    /**
     * 查询用户商品订阅
     */
    public Single<GPSubscribedBean> getGpSubscribed(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getSubscribedGoods(token);
    }

    /**
     * 正式登录
     *
     * @param phoneSystem
     * @param phoneModel
     * @param networkType
     * @param gaid
     */
    public Single<LoginUserBean> getLoginUserWithExtra(String phoneSystem,String phoneModel,int networkType,String gaid){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // networkType travels as an int between the two phone strings and before the gaid,
        // matching the oauthLogin parameter order.
        return apiService.oauthLogin(token,phoneSystem,phoneModel,networkType,gaid);
    }


    /**
     * 正式登录
     *
     * @param gaid
     * @param phoneSystem
     * @param phoneModel
     */
    public Single<LoginSituationBean> getLoginSituationByKey(String gaid,String phoneSystem,String phoneModel){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The argument order differs from the login method above: here the gaid comes first,
        // before the phone strings.
        return apiService.getLoginSituation(token,gaid,phoneSystem,phoneModel);
    }




    /**
     * 用户注销
     *
     * @param userId 用户id
     */
    public Single<LoginUserBean> getLoginUserWithUserId(String userId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Besides the caller's userId, the id saved under the "userId" preference is read and sent
        // as a separate argument, so both values reach the logout request.
        String id = SharedPrefs.getInstance().getString("userId");
        return apiService.logout(token,userId,id);
    }

    /**
     * 获取用户偏好主界面顶尖的标签
     */
    public Single<UserChooseTypeBean> getUserChooseType(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getTopLabels(token);
    }

    /**
     * 获取用户偏好展示的所有标签
     */
    public Single<UserChooseTypeBean> getUserChooseTypeAll(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getLabelList();
    }

    /**
     * 获取用户选择用户偏好的提交
     * @param type
     */
    public Single<UserReportTypeBean> getUserReportType(String type){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The type string is submitted as-is to submitPreferLabels.
        return apiService.submitPreferLabels(token,type);
    }


    public Single<BookShopLabelBean> getBookShopLabel(String label){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getLabelBooks(token,label);
    }
    /**
     * 按大分类id获取书籍列表
     * @param id
     * @param start
     * @param limit
     */
    public Single<BookTypeListBean> getBookTypeList(String id, int start, int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // start and limit are passed through for paging; no bounds are enforced here.
        return apiService.getFreeBooksByType(token,id,start,limit);
    }


    /**
     * 获取男生或女生的大分类
     */
    public Single<BookTypeBean> getBookType(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getFreeNavigator(token);
    }


    public Single<DrainageBean> getDrainage(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getGuideGp();
    }

    public Single<UserReportTypeBean> getUserReportTypeByKey(String clientId,String deviceCode,String userId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Three identifiers follow the header in the order clientId, deviceCode, userId.
        return apiService.reportDeviceInfo(token,clientId,deviceCode,userId);
    }


    /**
     * 获取男生或女生的大分类
     * @param version
     * @param isGay
     */
    public Single<BookTypeBean> getBookTypeByKey(String version,String isGay){
        // Sends version and isGay without any bearer header.
        return apiService.getGenderBookTypes(version,isGay);
    }


    /**
     * 按大小分类获取书籍列表
     * @param start
     * @param limit
     * @param sex
     * @param minor
     * @param type
     */
    public Single<BookTypeListBean> getBookTypeListPaged(int start, int limit, String sex, int minor,String type){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Arguments reach getClassifiedBooks in the order start, limit, sex, minor, type, matching
        // this method's own parameter order.
        return apiService.getClassifiedBooks(token,start,limit,sex,minor,type);
    }

    /**
     * 按大分类id获取书籍列表，并过滤
     * @param start
     * @param limit
     * @param id
     */
    public Single<BookTypeListBean> getBookTypeListFiltered(int start, int limit, String id){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getRecommendBooksByType(token,start,limit,id);
    }


    /**
     * 购买单章
     * @param buyChapterBody
     */
    public Single<BuyChapterBean> getBuyChapter(HashMap<String, Object> buyChapterBody){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // buildJsonBody never returns null, so this purchase request always has a body, "{}" when
        // the map was null.
        final RequestBody body = buildJsonBody(buyChapterBody);
        return apiService.buySingleChapter(token,body);
    }

    public Single<BuyChaptersBean> getBuyChapters(HashMap<String, Object> buyChaptersBody,String rule){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        final RequestBody body = buildJsonBody(buyChaptersBody);
        // The JSON body is sent together with the separate rule string to unlockChaptersByVideo.
        return apiService.unlockChaptersByVideo(token,body,rule);
    }


    public Single<BuyChapterBean> getBuyChapterByKey(String bookId,String hash){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // bookId and hash are forwarded as plain arguments to buyAllChapters; unlike the two
        // purchase methods above, nothing goes in a JSON body.
        return apiService.buyAllChapters(token,bookId,hash);
    }

    /**
     * 获取书籍的章节列表
     * @param chapterArg
     * @param bookId
     */
    public Single<List<BookChapterBean>> getBookChapters(String chapterArg, String bookId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The map step replaces the wrapper bean with its list, so subscribers see an empty list
        // rather than a missing value when the model is absent or empty.
        return apiService.getAllChapters(token,chapterArg,bookId).map(RemoteRepository::toChapterList);
    }


    /**
     * Returns the bean's own model list, so callers share that list instance. When the wrapper,
     * its model or the list itself is null or empty, it returns a fresh empty ArrayList instead;
     * e.g. a model of size 0 is swapped for a new empty list.
     */
    private static List<BookChapterBean> toChapterList(BookChappBean bookChap) throws Exception {
        if (bookChap == null || bookChap.getModel() == null || bookChap.getModel().size() == 0) {
            // 终结操作符不能返回null，下游不能接受null
            return new ArrayList<>(1);
        }
        return bookChap.getModel();
    }

    /**
     * 获取章节信息
     * @param bookId
     * @param channel
     * @param isSource
     */
    public Single<ChapterInfoBean> getChapterInfo(String bookId, String channel, String isSource){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Unwraps the response to its ChapterInfoBean through toChapterInfo before it reaches
        // subscribers.
        return apiService.getChapterContent(token,bookId,channel,isSource).map(RemoteRepository::toChapterInfo);
    }



    /**
     * Returns the wrapped model when both the wrapper and its model are present; otherwise it
     * returns null rather than an empty fallback object.
     */
    private static ChapterInfoBean toChapterInfo(BookChappInforBean bookChapterInfo) throws Exception{
        if (bookChapterInfo == null || bookChapterInfo.getModel() == null ) {
            return null;
        }
        return bookChapterInfo.getModel();

    }

    /**
     * 调用广告接口
     * @param gaid
     */
    public Single<BookShopListBean> getBookShopList(String gaid){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Forwards the gaid to getBanners with the header.
        return apiService.getBanners(token,gaid);
    }

    /**
     * 获取首页图书
     * @param start
     * @param size
     */
    public Single<BookShopListBean> getBookShopListPaged(int start, int size){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getNewLibraryBooks(token,start,size);
    }


    /**
     * 获取热门找书列表
     * @param err
     * @param pageIndex
     * @param pageSize
     */
    public Single<BookShopListBean> getBookShopListByKey(String err, int pageIndex, int pageSize){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // err is forwarded as the first value after the header, ahead of the page index and page
        // size.
        return apiService.getDayHotBooks(token,err,pageIndex,pageSize);
    }


    /**
     * 搜索
     */
    public Single<BookShopListBean> getBookShopListAll(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getHotSearch(token);
    }

    /**
     * 小编推荐
     * @param desc
     * @param start
     * @param limit
     */
    public Single<BookShopListBean> getBookShopListByCategory(String desc,int start,int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getEditorPickBooks(token,desc,start,limit);
    }

    /**
     * 点评排行
     * @param desc
     * @param start
     * @param limit
     */
    public Single<BookShopListBean> getBookShopListByRank(String desc,int start,int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Same desc, start, limit shape as getBookShopListByCategory, but issues getMostStarBooks.
        return apiService.getMostStarBooks(token,desc,start,limit);
    }


    /**
     * 标签下所有图书
     * @param labelId
     */
    public Single<BookShopListBean> getBookShopListByTag(String labelId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Unlike getBookShopListByLabel below, this request carries no paging values.
        return apiService.getLabelAllBooks(token,labelId);
    }


    /**
     * 根据标签id获取所有图书
     * @param labelId
     */
    public Single<BookShopListBean> getBookShopListByLabel(String labelId,int start,int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getStreamBooks(token,labelId,start,limit);
    }


    /**
     * 每周最热
     * @param desc
     * @param start
     * @param limit
     */
    public Single<BookShopListBean> getBookShopListBySort(String desc,int start,int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getWeekHotBooks(token,desc,start,limit);
    }

    /**
     * 搜索
     * @param start
     * @param limit
     */
    public Single<BookShopListBean> getBookShopListBySearch(int start,int limit,String key){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The order changes here: start and limit precede key when passed to getUserActionBooks.
        return apiService.getUserActionBooks(token,start,limit,key);
    }

    /**
     * 主页男生，女生标签获取图书网络请求
     * @param desc
     * @param start
     * @param limit
     */
    public Single<BookShopListBean> getBookShopListByGroup(String desc,int start,int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Issues searchBooks with desc, start and limit in that order.
        return apiService.searchBooks(token,desc,start,limit);
    }

    /**
     * 查询书籍详情
     * @param bookId 书籍id
     * @param userId 用户id
     */
    public Single<BookDetailsBean> getBookDetails(String bookId, String userId) {
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getBookDetails(token,bookId,userId);
    }

    /**
     * 提交评论
     * @param insertEvaluationBody
     */
    public Single<StatusIntegerBean> getStatusIntegerByBody(HashMap<String, Object> insertEvaluationBody){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The comment map becomes the JSON body for insertComment.
        final RequestBody body = buildJsonBody(insertEvaluationBody);
        return apiService.insertComment(token,body);
    }


    /**
     * 点赞评论
     * @param evaluationId
     */
    public Single<StatusIntegerBean> getStatusIntegerByKey(String evaluationId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.likeComment(token,evaluationId);
    }
    /**
     * 评论列表
     * @param getEvaluationListBody
     * @param userId
     */
    public Single<BookCommentsBean> getBookComments(HashMap<String, Object> getEvaluationListBody, String userId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // The userId travels as its own argument, separate from the JSON body built from the map.
        final RequestBody body = buildJsonBody(getEvaluationListBody);
        return apiService.getComments(token,body,userId);

    }







    /**
     * 按作者获取书籍
     * @param sex
     * @param author
     * @param start
     * @param size
     */
    public Single<BookShopListBean> getBookShopListByRange(String sex,String author,int start,int size){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // sex precedes author, followed by start and size.
        return apiService.getBooksByAuthor(token,sex,author,start,size);
    }

    /**
     * 按条件查书
     * @param minor
     * @param size
     * @param way
     * @param over
     */
    public Single<BookShopListBean> getBookShopListFiltered(int minor, int size, int way, boolean over){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // over is sent as a boolean after the three int values.
        return apiService.getBooksByStatus(token,minor,size,way,over);
    }

    /**
     * 更多限时免费
     * @param way
     * @param ads
     * @param start
     * @param limit
     */
    public Single<BookShopListBean> getBookShopListByLevel(String way,int ads,int start,int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // ads is an int placed between way and the two paging values.
        return apiService.getFreeBooks(token,way,ads,start,limit);
    }


    /**
     * 按排序方式获取限时免费书籍
     * @param way
     * @param start
     * @param limit
     */
    public Single<BookShopListBean> getBookShopListByPage(String way,int start,int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getFreeLimitBooks(token,way,start,limit);
    }

    /**
     * 靠搜索框查找图书
     * @param key
     * @param start
     * @param limit
     * @param desc
     */
    public Single<BookShopListBean> getBookShopListBySearchKey(String key,int start,int limit,String desc){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // desc comes last here, after the paging values.
        return apiService.getSortedBooks(token,key,start,limit,desc);
    }


    public Single<BookShopListBean> getBookShopListRecent( int start, int size){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getRecentReadBooks(token,start,size);
    }


    /**
     * 获取热搜
     */
    public Single<SearchHotBean> getSearchHot(int start,int limit){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getHotSearchWords(token);
    }


    /**
     * 提交点赞/评论等操作
     * @param operatorId
     * @param clientId
     * @param gender
     * @param deviceCode
     */
    public Single<StatusBooleanBean> getStatusBoolean(String operatorId,String clientId,String gender,String deviceCode){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Four strings follow the header in the order operatorId, clientId, gender, deviceCode.
        return apiService.operateUserAction(token,operatorId,clientId,gender,deviceCode);
    }



    /**
     * 获取云控配置折扣信息
     */
    public Single<BuyBookDiscountBean> getBuyBookDiscount(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getPartialDiscount(token);
    }
    /**
     * 获取云控配置折扣信息
     */
    public Single<BuyBookDiscountBean> getBuyBookDiscountAll(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Differs from getBuyBookDiscount only in issuing getAllDiscount instead of
        // getPartialDiscount.
        return apiService.getAllDiscount(token);
    }



    public Single<UserActionStatusBean> getUserActionStatus(String eventType,String userId,String bookId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        SharedPrefs.getInstance().getString("gaid");
        return apiService.getUserActionStatus(token,eventType,userId,bookId);
    }

    /**
     * 进入书籍
     * @param eventType
     * @param userId
     */
    public Single<UserActionStatusBean> getUserActionStatusByKey(String eventType,String userId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        SharedPrefs.getInstance().getString("gaid");

        return apiService.reportBookClick(token,eventType,userId);

    }

    /**
     * 上报点击事件
     * @param eventType
     * @param userId
     * @param bookId
     */
    public Single<UserActionStatusBean> getUserActionStatusByGroup(String eventType,String userId,String bookId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Forwards eventType, userId and bookId to reportChapterRead.
        return apiService.reportChapterRead(token,eventType,userId,bookId);

    }



    public Single<ShopComicsBean> getShopComics(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getCityComics(token);
    }

    /**
     * 漫画广告点击事件统计
     * @param eventType
     * @param userId
     */
    public Single<ShopComicsBean> getShopComicsByKey(String eventType,String userId,String equComcisId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // equComcisId is forwarded as the third value after the header.
        return apiService.reportComicsStatistic(token,eventType,userId,equComcisId);
    }

    /**
     * 查询漫画详情
     * @param comicsId
     * @param userId
     */
    public Single<ComicsDetailsBean> getComicsDetails(String comicsId,String userId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getComicsDetails(token,comicsId,userId);
    }

    /**
     * 获取漫画的章节列表
     * @param clientId
     * @param equComicsId
     */
    public Single<List<ComicsChapterBean>> getComicsChapters(String clientId, String equComicsId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Unwraps the comic chapter list with the same empty-list fallback that getBookChapters
        // uses.
        return apiService.getComicsChapterList(token,clientId,equComicsId).map(RemoteRepository::toComicsChapterList);
    }


    /**
     * Returns the model list itself, or a fresh empty ArrayList when the wrapper, its model or the
     * list is null or empty.
     */
    private static List<ComicsChapterBean> toComicsChapterList(ComicsChapterListBean bookChap) throws Exception {
        if (bookChap == null || bookChap.getModel() == null || bookChap.getModel().size() == 0) {
            // 终结操作符不能返回null，下游不能接受null
            return new ArrayList<>(1);
        }
        return bookChap.getModel();
    }


    public Single<List<ComicsChapterInforBean>> getComicsChapterInfos(String equChapterId, String clientId, String equComicsId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // equChapterId comes first, then clientId and equComicsId, all after the header.
        return apiService.getComicsChapterImages(token,equChapterId,clientId,equComicsId).map(RemoteRepository::toComicsChapterInfoList);
    }


    /**
     * Applies the same fallback rule as toComicsChapterList, here to the chapter image entries.
     */
    private static List<ComicsChapterInforBean> toComicsChapterInfoList(ComicsChapterInforListBean bookChapInfor) throws Exception {
        if (bookChapInfor == null || bookChapInfor.getModel() == null || bookChapInfor.getModel().size() == 0) {
            // 终结操作符不能返回null，下游不能接受null
            return new ArrayList<>(1);
        }
        return bookChapInfor.getModel();
    }


    /**
     * 漫画操作事件统计
     * @param eventType
     * @param clientId
     * @param eventStatus
     * @param operatorId
     */
    public Single<StatusIntegerBean> getStatusIntegerByFlag(String eventType,String clientId,boolean eventStatus,String operatorId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // eventStatus is sent as a boolean, third after the header, between clientId and
        // operatorId.
        return apiService.operateComicsUserAction(token,eventType,clientId,eventStatus,operatorId);
    }

    /**
     * 查询点赞收藏状态
     * @param eventType
     * @param clientId
     * @param equComicsId
     */
    public Single<StatusIntegerBean> getStatusIntegerByGroup(String eventType,String clientId,String equComicsId){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getComicsActionStatus(token,eventType,clientId,equComicsId);
    }


    public Single<ComicsTypeBean> getComicsType(){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.getComicsTypes(token);
    }

    /**
     * 根据大小分类查书（漫画）
     * @param start
     * @param limit
     * @param sex
     * @param minor
     */
    public Single<ComicsListsBean> getComicsLists(int start, int limit, int sex, boolean minor){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Here sex is an int and minor a boolean, unlike getBookTypeListPaged, where sex is a
        // String and minor an int.
        return apiService.getTypedComicsList(token,start,limit,sex,minor);
    }




    /**
     * 购买漫画
     * @param clientId
     * @param equComicsId
     * @param createTime
     */
    public Single<StatusIntegerBean> getStatusIntegerByRef(String clientId,String equComicsId,String createTime){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // createTime is forwarded as a string; no formatting is applied here.
        return apiService.purchaseComicsChapter(token,clientId,equComicsId,createTime);
    }


    /**
     * 搜索漫画
     * @param token
     * @param desc
     * @param equComicsId
     */
    public Single<ComicsListsBean> getComicsListsByKey(String token,int desc,int equComicsId){
        // The parameter named token is not the bearer header: the header is built separately into
        // token_. The caller's string is forwarded as the next argument, followed by the two ints.
        String token_ ="Bearer "+ SharedPrefs.getInstance().getString("token");
        return apiService.searchComics(token_,token,desc,equComicsId);
    }

    /**
     * 根据大小分类查书（漫画）
     * @param start
     * @param limit
     * @param sex
     */
    public Single<ComicsListsBean> getComicsListsBySearch(int start, int limit, String sex){
        String token ="Bearer "+ SharedPrefs.getInstance().getString("token");
        // Here sex is a String, passed after start and limit to getComicsActionList.
        return apiService.getComicsActionList(token,start,limit,sex);
    }





}
