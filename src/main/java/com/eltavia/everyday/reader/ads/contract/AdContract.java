/*
 * Declares two nested contracts: one is told through onAdReady when an ad is ready and is typed on
 * the other, which offers loadAd and releaseAd.
 */
package com.eltavia.everyday.reader.ads.contract;

import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface AdContract {

    interface AdView2 extends BaseContract.BasePresenter<AdPresenter> {

        void onAdReady();
    }

    interface AdPresenter extends BaseContract.BasePresenter2 {

        void loadAd();

        void releaseAd();
    }

}
