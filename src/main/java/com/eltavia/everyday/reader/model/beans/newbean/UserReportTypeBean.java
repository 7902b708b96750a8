package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Reply to the device-info report (/auth/user/deviceInfo).
 */
public class UserReportTypeBean extends BaseBean {
}
