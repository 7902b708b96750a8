package com.eltavia.everyday.reader.ui.base;

/**
 * BaseActivity with a presenter: created by providePresenter (by default createPresenter) and
 * attached to this screen before the data hooks; detached on destroy.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseMVPActivity<T extends BaseContract.BasePresenter> extends BaseActivity {
    protected T mPresenter;
    protected T presenter;

    protected T createPresenter() {
        return null;
    }

    protected BaseContract.BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    void onViewsBound() {
        mPresenter = (T) providePresenter();
        presenter = mPresenter;
        if (mPresenter != null) mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detach();
    }
}
