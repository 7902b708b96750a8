package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Reply of /auth/gift/roulette_and_reward.
 */
public class WelfareRouletteBean extends BaseBean {
}
