package com.eltavia.everyday.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pridario.book.reader.free.R;

/**
 * Wraps a screen's content (its XML children) with loading, empty and error views; only one of
 * the four shows at a time. A tap on the error view shows loading and calls the reload listener.
 */
public class RefreshLayout extends FrameLayout {
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View mContentView;
    private OnReloadingListener mListener;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mLoadingView = inflater.inflate(R.layout.view_refresh_loading, this, false);
        mEmptyView = inflater.inflate(R.layout.view_refresh_empty, this, false);
        mErrorView = inflater.inflate(R.layout.view_refresh_error, this, false);
        addView(mLoadingView);
        addView(mEmptyView);
        addView(mErrorView);
        mErrorView.setOnClickListener(v -> {
            showLoading();
            if (mListener != null) mListener.onReload();
        });
        showLoading();
    }

    private void show(View shown) {
        for (View v : new View[]{mLoadingView, mEmptyView, mErrorView, mContentView}) {
            if (v != null) v.setVisibility(v == shown ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    /** Ends loading with the content; an empty or error view that the answer showed stays. */
    public void showFinish() {
        if (mLoadingView.getVisibility() == VISIBLE) show(mContentView);
    }

    public void setOnReloadingListener(OnReloadingListener listener) {
        mListener = listener;
    }

    public interface OnReloadingListener {
        void onReload();
    }
}
