package com.eltavia.everyday.reader.ui.base;

/** Shell screens (tab host) on the BaseActivity hooks. */
public abstract class BaseStatusActivity extends BaseActivity {
}
