package com.eltavia.everyday.reader.ui.base;

/** BaseMVPFragment with a title bar layout (none by default). */
@SuppressWarnings("rawtypes")
public abstract class BaseMVPStatusFragment<T extends BaseContract.BasePresenter> extends BaseMVPFragment<T> {
    protected int getTitleLayoutId() {
        return 0;
    }
}
