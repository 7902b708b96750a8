/*
 * Declares only an empty nested ModelBean and no fields of its own.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Store topics.
 */
public class ShopTopicBean extends BaseBean {
    public static class ModelBean {
    }
}
