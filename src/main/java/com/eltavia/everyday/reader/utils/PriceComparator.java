/*
 * Orders GPCommodityBean.ModelBean items by price in micros, lowest first. Both arguments are cast
 * to ModelBean, so other element types cannot be compared.
 */
package com.eltavia.everyday.reader.utils;

import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;

import java.util.Comparator;

public class PriceComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        GPCommodityBean.ModelBean  a1 = (GPCommodityBean.ModelBean)o1;
        GPCommodityBean.ModelBean  a2 = (GPCommodityBean.ModelBean)o2;
        return (int) (a1.getPrice_amount_micros()-a2.getPrice_amount_micros());
    }
}
