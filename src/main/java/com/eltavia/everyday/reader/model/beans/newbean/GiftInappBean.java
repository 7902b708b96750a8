package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Reply of /promotions/inapp.
 */
public class GiftInappBean extends BaseBean {
}
