package com.eltavia.everyday.reader.presenter;

import c.a.c.c_2;

import com.eltavia.everyday.reader.contract.CollBookSyncContract;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

/**
 * Presenter for search results. Both public methods send the same request and differ only in which
 * view callbacks they use.
 */
public class BookShopPresenter extends BasePresenter<CollBookSyncContract.View>
        implements CollBookSyncContract.Presenter {

    @Override
    public void syncCollBooks(String searchKey, int pageNum, int pageSize, String type){
        c_2 disposable=null;
        disposable=RemoteRepository.getInstance().getBookShopListBySearchKey(searchKey,pageNum,pageSize,type)
                .b(c.a.l.a_2.b())
                .a(c.a.a.b.a_2.a())
                .a(bookShopListBean -> {
                    onShopListLoaded(bookShopListBean);
                },throwable -> {
                    onShopListError(throwable);
                });
        if (disposable!=null) {
            addDisposable(disposable);
        }
    }

    /**
     * First load: shows the books and then the content. Failure calls showLoadFailed.
     */
    private void onShopListLoaded(BookShopListBean bookShopListBean) throws Exception {
        if (mView!=null) {
            mView.showSyncedBooks(bookShopListBean.getModel());
            mView.showContent();
        }
    }

    private void onShopListError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showLoadFailed();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Refresh: results go to showRefreshedSync with no showContent call. Failure calls showEmpty.
     */
    @Override
    public void refreshSync(String searchKey, int pageNum, int pageSize, String type) {
        c_2 disposable=null;
        disposable=RemoteRepository.getInstance().getBookShopListBySearchKey(searchKey,pageNum,pageSize,type)
                .b(c.a.l.a_2.b())
                .a(c.a.a.b.a_2.a())
                .a(bookShopListBean -> {
                    onShopPageLoaded(bookShopListBean);
                },throwable -> {
                    onShopPageError(throwable);
                });
        if (disposable!=null) {
            addDisposable(disposable);
        }
    }

    private void onShopPageLoaded(BookShopListBean bookShopListBean) throws Exception {
        if (mView!=null) {
            mView.showRefreshedSync(bookShopListBean.getModel());
        }
    }

    private void onShopPageError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }
}
