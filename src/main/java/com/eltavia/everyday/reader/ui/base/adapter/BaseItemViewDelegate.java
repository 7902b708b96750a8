/*
 * Base for item delegates that inflate the layout given by the subclass's getLayoutId and keep
 * that root view and its context, so subclasses can look up child views with findView once
 * createView has run; recycle does nothing by default.
 */
package com.eltavia.everyday.reader.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItemViewDelegate<T> implements ItemViewDelegate<T> {
    private Context context;
    private View rootView;

    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false because the list container adds the returned view itself.
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        context = parent.getContext();
        return rootView;
    }

    @Override
    public void recycle() {
        //do nothing
    }

    /**
     * It must be override
     *
     * @return resource id
     */
    protected abstract int getLayoutId();

    protected <V extends View> V findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    protected Context getContext() {
        return context;
    }

    protected View getRootView() {
        return rootView;
    }
}
