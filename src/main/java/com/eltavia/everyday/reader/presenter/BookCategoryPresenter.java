/*
 * Loads book lists for a category screen and hands the results to the view. Both entry points
 * choose a repository request by comparing the bookType label with fixed strings, run it on the io
 * scheduler and deliver it on the Android main thread. The resulting Disposable is registered
 * through addDisposable. loadCollBooks reports through showCollBooks, complete and showError,
 * while refreshCollBooks reports through showRefreshedCollBooks and showEmpty. Every handler
 * checks mView for null first, so a result that arrives with no view attached only reaches
 * ErrorHandler or is dropped.
 */
package com.eltavia.everyday.reader.presenter;

import io.reactivex.disposables.Disposable;

import com.eltavia.everyday.reader.contract.CollBookContract;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BookCategoryPresenter extends BasePresenter<CollBookContract.View>
                                    implements CollBookContract.Presenter {

    /**
     * The label is matched exactly, and bookType must not be null because equals is called on it.
     * The labels "排行", "完本" and "连载", and any label that matches nothing, start no request, so the
     * view gets no callback at all. Example: "免费" with coloadType X, page 2 and size 20 calls
     * getBookShopListByPage(X, 2, 20); searchKey is used only by the "分类" branch.
     */
    @Override
    public void loadCollBooks(String bookType, String coloadType, int pageNum, int pageSize,String searchKey) {
        // Starts as null so that branches without a request fall through to the guarded
        // registration below.
        Disposable disposable=null;
        if (bookType.equals("分类")) {
            // subscribeOn moves the request to the io scheduler, and observeOn brings both
            // callbacks back to the Android main thread, where the view calls are made.
            disposable = RemoteRepository.getInstance().getBookTypeListFiltered(pageNum,pageSize,searchKey)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookTypeListBean -> {
                        // The consumer lambda is allowed to throw checked exceptions, which is why
                        // the private handlers can declare throws Exception.
                        onTypeListLoaded(bookTypeListBean);
                    },throwable -> {
                        onLoadError(throwable);
                    });
        }else if(bookType.equals("排行")){

        }else if(bookType.equals("完本")){

        }else if (bookType.equals("连载")){

        }else if (bookType.equals("免费")){
            disposable=RemoteRepository.getInstance().getBookShopListByPage(coloadType,pageNum,pageSize)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        onShopListLoaded(bookShopListBean);
                    },throwable -> {
                        onShopError(throwable);
                    });

        }else if (bookType.equals("新书")) {
            // The label itself, "新书", is sent as the tag; coloadType, paging and searchKey are not
            // used here.
            disposable=RemoteRepository.getInstance().getBookShopListByTag(bookType)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        onNewBookLoaded(bookShopListBean);
                    },throwable -> {
                        onNewBookError(throwable);
                    });

        }
        // Only a branch that started a request leaves a Disposable, and registering it lets the
        // base presenter track this subscription with its others.
        if (disposable!=null) {
            addDisposable(disposable);
        }
    }

    /**
     * A null model skips the update, so the current list stays. Unlike the other success handlers,
     * this one does not call complete.
     */
    private void onTypeListLoaded(BookTypeListBean bookTypeListBean) throws Exception {
        if (bookTypeListBean.getModel()!=null) {
            if (mView!=null) {
                mView.showCollBooks(bookTypeListBean.getModel());
            }
        }
    }

    /**
     * Shows the error state first, then passes the throwable to ErrorHandler even when no view is
     * attached.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showError();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Unlike onTypeListLoaded, the model is forwarded as it is, and complete follows.
     */
    private void onShopListLoaded(BookShopListBean bookShopListBean) throws Exception {
        if (mView!=null) {
            mView.showCollBooks(bookShopListBean.getModel());
            mView.complete();
        }
    }

    private void onShopError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showError();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Makes the same view calls as onShopListLoaded, but serves the "新书" request.
     */
    private void onNewBookLoaded(BookShopListBean bookShopListBean) throws Exception {
        if (mView!=null) {
            mView.showCollBooks(bookShopListBean.getModel());
            mView.complete();
        }
    }

    private void onNewBookError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showError();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Uses the same label dispatch as loadCollBooks. Results go to showRefreshedCollBooks, and
     * failures call showEmpty instead of showError.
     */
    @Override
    public void refreshCollBooks(String bookType, String coloadType, int pageNum, int pageSize,String searchKey) {
        Disposable disposable=null;
        if (bookType.equals("分类")) {
            disposable = RemoteRepository.getInstance().getBookTypeListFiltered(pageNum,pageSize,searchKey)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookTypeListBean -> {
                        onTypeListPage(bookTypeListBean);
                    },throwable -> {
                        onTypeError(throwable);
                    });
        }else if(bookType.equals("排行")){

        }else if(bookType.equals("完本")){

        }else if (bookType.equals("连载")){

        }else if (bookType.equals("免费")){
            disposable=RemoteRepository.getInstance().getBookShopListByPage(coloadType,pageNum,pageSize)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        onShopPage(bookShopListBean);
                    },throwable -> {
                        onShopPageError(throwable);
                    });
        }else if (bookType.equals("新书")) {
            // On refresh no request is made for "新书". An empty list is shown at once, so the
            // disposable stays null and nothing is registered.
            List<CollBookBean> collBookBeans = new ArrayList<>();
            if (mView!=null) {
                mView.showRefreshedCollBooks(collBookBeans);
            }
        }
        if (disposable!=null) {
            addDisposable(disposable);
        }
    }

    /**
     * Forwards the model without the null check that onTypeListLoaded uses, and does not call
     * complete.
     */
    private void onTypeListPage(BookTypeListBean bookTypeListBean)throws Exception {
        if (mView!=null) {
            mView.showRefreshedCollBooks(bookTypeListBean.getModel());
        }
    }

    /**
     * A failed refresh shows the empty state rather than the error state, then reports to
     * ErrorHandler.
     */
    private void onTypeError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }

    private void onShopPage(BookShopListBean bookShopListBean)throws Exception {
        if (mView!=null) {
            mView.showRefreshedCollBooks(bookShopListBean.getModel());
        }
    }

    private void onShopPageError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }
}
