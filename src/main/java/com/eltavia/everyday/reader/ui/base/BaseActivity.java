package com.eltavia.everyday.reader.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pridario.book.reader.free.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the layout, binds the views, then calls the hooks in this order: initData(Bundle) with the
 * saved state, initData(), setupToolbar (when the layout has R.id.toolbar), initViews,
 * initListeners, loadData. Requests added with addDisposable end with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected CompositeDisposable mDisposable = new CompositeDisposable();
    /** A single request a screen may keep and end itself. */
    protected Disposable disposable;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        onViewsBound();
        initData(savedInstanceState);
        initData();
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setupToolbar(toolbar);
        }
        initViews();
        initListeners();
        loadData();
    }

    /** Runs right after binding, before the data hooks (MVP bases attach the presenter here). */
    void onViewsBound() {
    }

    protected void addDisposable(Disposable d) {
        mDisposable.add(d);
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void setupToolbar(Toolbar toolbar) {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
        if (mUnbinder != null) mUnbinder.unbind();
    }
}
