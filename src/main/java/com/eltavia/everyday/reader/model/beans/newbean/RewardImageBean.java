package com.eltavia.everyday.reader.model.beans.newbean;

/**
 * A reward picture shown in the welfare screens.
 */
public class RewardImageBean {
}
