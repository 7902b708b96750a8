package com.eltavia.everyday.reader.ui.base;

/** BaseMVPActivity whose loading state (showLoading3) is shown before loadData runs. */
@SuppressWarnings("rawtypes")
public abstract class BaseMVPStatusActivity<T extends BaseContract.BasePresenter> extends BaseMVPActivity<T> {
    @Override
    protected void loadData() {
        showLoading3();
    }

    protected void showLoading3() {
    }
}
