package com.eltavia.everyday.reader.ui.base;

/**
 * BaseFragment with a presenter: created by providePresenter (by default createPresenter) and
 * attached before the data hooks; detached with the view.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseMVPFragment<T extends BaseContract.BasePresenter> extends BaseFragment {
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
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) mPresenter.detach();
    }
}
