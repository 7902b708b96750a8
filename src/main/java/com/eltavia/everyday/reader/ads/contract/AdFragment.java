/*
 * Binds AdContract's view side to BasePresenter; onAdReady is empty, so a ready ad causes no
 * action here.
 */
package com.eltavia.everyday.reader.ads.contract;

import com.eltavia.everyday.reader.ui.base.BasePresenter;

public class AdFragment extends BasePresenter<AdContract.AdPresenter> implements AdContract.AdView2 {

    @Override
    public void onAdReady () {

    }
}
