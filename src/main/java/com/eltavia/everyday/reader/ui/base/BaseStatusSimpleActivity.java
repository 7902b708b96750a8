package com.eltavia.everyday.reader.ui.base;

import android.os.Bundle;

/** BaseActivity that starts its countdown once, after the hooks of onCreate. */
public abstract class BaseStatusSimpleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startCountdown();
    }

    protected void startCountdown() {
    }
}
