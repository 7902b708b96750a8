package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Reply of /auth/consume/discountPartial and discountAll.
 */
public class BuyBookDiscountBean extends BaseBean {
}
