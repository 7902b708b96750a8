package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Minimal reply envelope the response converter parses first.
 */
public class StatusVo extends BaseBean {
}
