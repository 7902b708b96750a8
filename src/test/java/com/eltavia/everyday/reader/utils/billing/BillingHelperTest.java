package com.eltavia.everyday.reader.utils.billing;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingHelperTest {
    @Test
    public void unpaidPurchaseIsReportedAsFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = new BillingHelper(activity, "key");
        BillingResult[] setup = new BillingResult[1];
        helper.startSetup(new BillingHelper.SetupFinishedListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                setup[0] = result;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setup[0].isSuccess());

        Object[] outcome = new Object[2];
        helper.launchPurchaseFlow(activity, "4.99usd", 1001, new BillingHelper.PurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(IabResult result, IabPurchase purchase) {
                outcome[0] = result;
                outcome[1] = purchase;
            }
        }, "inapp");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((IabResult) outcome[0]).isFailure());
        assertNull(outcome[1]);
    }
}
