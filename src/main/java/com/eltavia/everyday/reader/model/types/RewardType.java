/*
 * Four constants with no fields or methods beyond those of any enum.
 */
package com.eltavia.everyday.reader.model.types;

public enum RewardType {
    sign, roulette, task, dailyTask;
}
