package com.eltavia.everyday.reader.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Inflates getLayoutId, binds the views, then calls initData(Bundle) with the saved state,
 * initView(Bundle), initListeners and loadData; onLazyLoad runs on the first resume.
 * initEvent is left to the subclass to call. Requests added with addDisposable end with the view.
 */
public abstract class BaseFragment extends Fragment {
    protected CompositeDisposable mDisposable = new CompositeDisposable();
    private Unbinder mUnbinder;
    private boolean isLazyLoaded;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        onViewsBound();
        initData(savedInstanceState);
        initView(savedInstanceState);
        initListeners();
        loadData();
    }

    /** Runs right after binding, before the data hooks (MVP bases attach the presenter here). */
    void onViewsBound() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLazyLoaded) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }

    protected void addDisposable(Disposable d) {
        mDisposable.add(d);
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    protected void onLazyLoad() {
    }

    protected void initEvent() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDisposable.clear();
        isLazyLoaded = false;
        if (mUnbinder != null) mUnbinder.unbind();
    }
}
