package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Reply of /auth/data.
 */
public class CloudControlBean extends BaseBean {
}
