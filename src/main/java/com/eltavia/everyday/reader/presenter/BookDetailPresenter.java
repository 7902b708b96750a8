/*
 * Drives a book detail screen. loadBookDetails stores the book id and source and fetches the
 * details. When the details carry a model, three follow-up requests are chained: same-type books,
 * books looked up by author and title, and a STAR rating status. Most other methods fire one
 * repository request on the io scheduler, observe on the Android main thread and pass the result
 * to a view method. Each subscription is registered through addDisposable, either directly or in
 * SingleObserver.onSubscribe. Every failure reaches ErrorHandler after an optional view call, and
 * the stored bookSource is shared with addToShelf.
 */
package com.eltavia.everyday.reader.presenter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import com.eltavia.everyday.reader.contract.BookDetailsContract;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeListBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserActionStatusBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

import java.util.HashMap;

public class BookDetailPresenter extends BasePresenter<BookDetailsContract.View>
        implements BookDetailsContract.Presenter {
    private static final String TAG = "BookDetailPresenter";

    /**
     * Set only by loadBookDetails and read by loadBookDetail. It stays null until
     * loadBookDetails has run.
     */
    private String bookId;

    /**
     * Set together with bookId by loadBookDetails, and passed to both getBookDetails and
     * getBookChapters.
     */
    private String bookSource;
    /**
     * Both fields are stored before loadBookDetail runs because that method reads them instead of
     * taking parameters. A second call replaces the pair and starts another fetch without
     * cancelling the first.
     */
    @Override
    public void loadBookDetails(String bookId, String bookSource) {
        this.bookId = bookId;
        this.bookSource = bookSource;
        loadBookDetail();
    }

    /**
     * Fetches the chapters with the stored bookSource, not one from collBookBean. If
     * loadBookDetails has not run yet, null is passed as the source.
     */
    @Override
    public void addToShelf(final CollBookBean collBookBean) {
        // Subscription travels upstream: the outer subscribeOn(mainThread) makes doOnSubscribe,
        // and so showLoading, run on the main thread, while the inner subscribeOn(io) keeps the
        // chapter request on io. observeOn then returns the results to the main thread.
        addDisposable(RemoteRepository.getInstance().getBookChapters(collBookBean.getBookId(), bookSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(__ -> mView.showLoading())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookChapterBeen -> {
                    // The chapters are attached before the save so that the stored bean includes
                    // them.
                    collBookBean.setBookChapters(bookChapterBeen);
                    // 插入数据库
                    CollBookManager.getInstance().saveBookAsync(collBookBean);
                    if (mView != null) {
                        mView.showEmpty();
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                    ErrorHandler.handleError(throwable);
                }));
    }

    /**
     * For same-type recommendations, the type string is used as the search key of the category
     * query with page 1 and size 6. For example, typeId "t" gives getBookTypeListFiltered(1, 6,
     * "t").
     */
    @Override
    public void loadBookInfo(String type) {
        RemoteRepository.getInstance().getBookTypeListFiltered(1,6,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BookTypeListBean>(){
                          @Override
                          public void onSuccess(BookTypeListBean bean) {
                              onTypeListLoaded(bean);
                          }
                          @Override
                          public void onSubscribe(Disposable d) {
                              // The subscription is registered here because
                              // subscribe(SingleObserver) returns void, so there is no Disposable
                              // to take from the call itself.
                              addDisposable(d);
                          }
                          public void onTypeListLoaded(BookTypeListBean bean) {
                              if (mView != null) {
                                  mView.showRecommendBooks(bean.getModel());
                                  mView.complete();
                              }
                          }

                          // On failure only ErrorHandler runs; the view gets no complete call.
                          @Override
                          public void onError(Throwable e) {
                              ErrorHandler.handleError(e);
                          }
                      }
                );

    }

    /**
     * loadBookDetail passes the author name in the gender slot and the book name in the major
     * slot, with page 1 and size 5, to getBookShopListByRange. The results go to showSimilarBooks,
     * followed by complete.
     */
    @Override
    public void loadCommentsPage(String gender, String major, int pageNum, int pageSize) {
        RemoteRepository.getInstance().getBookShopListByRange(gender,major,pageNum,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BookShopListBean>(){
                          @Override
                          public void onSuccess(BookShopListBean bean) {
                              onSimilarLoaded(bean);
                          }
                          @Override
                          public void onSubscribe(Disposable d) {
                              addDisposable(d);
                          }
                          public void onSimilarLoaded(BookShopListBean bean) {
                              if (mView != null) {
                                  mView.showSimilarBooks(bean.getModel());
                                  mView.complete();
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              ErrorHandler.handleError(e);
                          }
                      }
                );
    }

    @Override
    public void loadSimilarBooks(String gender, String major, String minor, String tags) {

    }

    /**
     * onFinish is called only when a non-null bean reports true, so a false or null result leaves
     * the view unchanged.
     */
    @Override
    public void loadRecommendBooks(String bookId, String bookSource, String type, String key) {
        RemoteRepository.getInstance().getStatusBoolean(bookId,bookSource,type,key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusBooleanBean>(){
                          @Override
                          public void onSuccess(StatusBooleanBean bean) {
                              onRecommendStatus(bean);
                          }
                          @Override
                          public void onSubscribe(Disposable d) {
                              addDisposable(d);
                          }
                          public void onRecommendStatus(StatusBooleanBean bean) {
                              if (bean != null && bean.isModel()) {
                                  if (mView != null) {
                                      mView.onFinish();
                                  }
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              if (mView != null) {
                                  mView.showAddSuccess();
                              }
                              ErrorHandler.handleError(e);
                          }
                      }
                );
    }

    /**
     * loadBookDetail calls this with the book id, the source and "STAR", which reach
     * getUserActionStatus in the gender, major and type slots. The bean goes to showActionStatus
     * without a check.
     */
    @Override
    public void rateBook(String gender, String major, String type) {
        RemoteRepository.getInstance().getUserActionStatus(gender,major,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserActionStatusBean>(){
                          @Override
                          public void onSuccess(UserActionStatusBean bean) {
                              onRateLoaded(bean);
                          }
                          @Override
                          public void onSubscribe(Disposable d) {
                              addDisposable(d);
                          }
                          public void onRateLoaded(UserActionStatusBean bean) {
                              if (mView != null) {
                                  mView.showActionStatus(bean);
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              if (mView != null) {
                                  mView.onRefreshComplete();
                              }
                              ErrorHandler.handleError(e);
                          }
                      }
                );
    }

    /**
     * Sends the same getStatusBoolean request as loadRecommendBooks and loadAuthorBooks; only the
     * view reactions differ.
     */
    @Override
    public void loadReadHistory(String bookId, String bookSource, String type, String key) {
        RemoteRepository.getInstance().getStatusBoolean(bookId,bookSource,type,key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusBooleanBean>(){
                          @Override
                          public void onSuccess(StatusBooleanBean bean) {
                              onHistoryStatus(bean);
                          }
                          @Override
                          public void onSubscribe(Disposable d) {
                              addDisposable(d);
                          }
                          public void onHistoryStatus(StatusBooleanBean bean) {
                              if (bean != null && bean.isModel()) {
                                  if (mView != null) {
                                      mView.showError();
                                  }
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              if (mView != null) {
                                  mView.onRefresh();
                              }
                              ErrorHandler.handleError(e);
                          }
                      }
                );
    }

    /**
     * Reads bookId and bookSource from the fields, so it depends on loadBookDetails having set
     * them.
     */
    private void loadBookDetail(){
        RemoteRepository.getInstance().getBookDetails(bookId, bookSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BookDetailsBean>(){
                          @Override
                          public void onSuccess(BookDetailsBean bookDetailsBean) {
                              onBookDetailsLoaded(bookDetailsBean);
                          }
                          @Override
                          public void onSubscribe(Disposable d) {
                              addDisposable(d);
                          }
                          public void onBookDetailsLoaded(BookDetailsBean bean) {
                              // The three follow-ups run only when the model exists. Each is an
                              // independent request with its own callbacks, so one failing does
                              // not stop the others or the details display.
                              if (bean != null && bean.getModel() != null) {
                                  // 获取同类型的推荐图书
                                  loadBookInfo(bean.getModel().getTypeId());
                                  // 根据作者和书名获取相似图书
                                  loadCommentsPage(bean.getModel().getAuthorName(),
                                          bean.getModel().getBookName(),
                                          1,
                                          5);
                                  // 获取评价
                                  rateBook(bean.getModel().getBookId(),bean.getModel().getSource(),"STAR");
                              }
                              // Reached whether or not a model was present, so the view can also
                              // receive a null bean or one without a model.
                              if (mView != null) {
                                  mView.showBookDetails(bean);
                              }
                          }

                          // A failed details fetch starts none of the follow-up requests.
                          @Override
                          public void onError(Throwable e) {
                              if (mView != null) {
                                  mView.showLoadFailed();
                              }
                              ErrorHandler.handleError(e);
                          }
                      }
                );
    }

    /**
     * A true model is passed to showShelfStatus, while false or null shows nothing.
     */
    @Override
    public void loadAuthorBooks(String bookId, String bookSource, String type, String key) {
        RemoteRepository.getInstance().getStatusBoolean(bookId,bookSource,type,key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusBooleanBean>(){
                          @Override
                          public void onSuccess(StatusBooleanBean bean) {
                              onAuthorStatus(bean);
                          }
                          @Override
                          public void onSubscribe(Disposable d) {
                              addDisposable(d);
                          }
                          public void onAuthorStatus(StatusBooleanBean bean) {
                              if (bean != null && bean.isModel()) {
                                  if (mView != null) {
                                      mView.showShelfStatus(bean);
                                  }
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              if (mView != null) {
                                  mView.onRetryClick();
                              }
                              ErrorHandler.handleError(e);
                          }
                      }
                );
    }

    @Override
    public void loadBookComments(int pageNum, int pageSize, String bookId, String bookSource, String key) {
        // The paging values are boxed into the map next to the id and source, and key travels
        // separately to getBookComments. For example, page 1 and size 10 give {pageNum=1,
        // pageSize=10, bookId, bookSource}.
        HashMap<String,Object> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("bookId",bookId);
        params.put("bookSource",bookSource);

        addDisposable(RemoteRepository.getInstance().getBookComments(params,key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookCommentsBean -> {
                    // complete is called below even when the result is null. showComments is
                    // called only for a non-null result.
                    if (bookCommentsBean != null && mView != null) {
                        mView.showComments(bookCommentsBean.getModel());
                    }
                    if (mView != null) {
                        mView.complete();
                    }
                },throwable -> {
                    if (mView != null) {
                        mView.showRetry();
                    }
                    ErrorHandler.handleError(throwable);
                }));
    }

    @Override
    public void removeFromShelf(String type) {
        // The type string is the only input to getStatusIntegerByKey; success goes to
        // onStatusLoaded and failure to onStatusError.
        addDisposable(RemoteRepository.getInstance().getStatusIntegerByKey(type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(statusBean -> {
                    onStatusLoaded(statusBean);
                }, throwable -> onStatusError(throwable)));
    }

    private void onStatusLoaded(StatusIntegerBean statusBean) throws Exception {
        if (mView!=null) {
            // The status bean is handed over without a null check, followed by complete.
            mView.showRateStatus(statusBean);
            mView.complete();
        }
    }

    /**
     * Hides the retry control first, then reports the throwable even if no view is attached.
     */
    private void onStatusError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.hideRetry();
        }
        ErrorHandler.handleError(throwable);
    }
}
