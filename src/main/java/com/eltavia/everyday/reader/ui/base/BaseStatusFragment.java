/*
 * Inflates the fragment's layout as BaseFragment does, then sets the root view's height to
 * getLayoutHeight, which is match-parent unless a subclass overrides it.
 */
package com.eltavia.everyday.reader.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** BaseFragment whose root view takes the height getLayoutHeight gives. */
public abstract class BaseStatusFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Layout params exist only when the inflater was given a container; with no container the
        // height is left unchanged.
        if (view.getLayoutParams() != null) view.getLayoutParams().height = getLayoutHeight();
        return view;
    }

    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getStatusViewLayoutId() {
        return 0;
    }
}
