/*
 * loadShopComics fetches the shop comics from RemoteRepository on the io pool and, on the main
 * thread, passes the whole ShopComicsBean to the view followed by complete(). Failures set the
 * view's error state and go to ErrorHandler. The type argument is not passed to the request.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.ShopComicsBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.ShopComicsContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopComicsPresenter extends BasePresenter<ShopComicsContract.ShopComicsView> implements ShopComicsContract.ShopComicsPresenter {

    @Override
    public void loadShopComics(String type) {
        addDisposable(RemoteRepository.getInstance().getShopComics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showShopComics(bean),
                        throwable -> handleShopComicsError(throwable)));
    }

    /**
     * The bean is handed over whole, not its model, and showShopComics always runs before
     * complete(); neither is called when no view is attached.
     */
    private void showShopComics(ShopComicsBean data) throws Exception {
        if (view != null) {
            view.showShopComics(data);
            view.complete();
        }
    }

    private void handleShopComicsError(Throwable throwable) throws Exception {
        if (view != null) {
            view.showError();
        }
        ErrorHandler.handleError(throwable);
    }
}
