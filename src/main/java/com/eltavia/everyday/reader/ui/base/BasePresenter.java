package com.eltavia.everyday.reader.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Holds the attached view (as mView, and as view for the presenters that use that name) and the requests to cancel on detach. */
public class BasePresenter<T> implements BaseContract.BasePresenter<T> {
    protected T mView;
    protected T view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(T view) {
        this.mView = view;
        this.view = view;
    }

    @Override
    public void detach() {
        mView = null;
        view = null;
        disposables.clear();
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
