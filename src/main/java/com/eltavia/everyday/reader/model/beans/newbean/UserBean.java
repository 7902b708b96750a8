/*
 * Holds a user's account values as plain fields: identifier and display strings, the vip and
 * platinumVip ints, a long platinumVipExpireDateTime and several int counters. It can be filled in
 * one step through the fifteen-argument constructor, or built empty and set field by field.
 * Getters and setters pass values straight through with no checks. Unlike the sibling result
 * beans, it does not extend BaseBean.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

public class UserBean {

    private String token;
    private String userId;
    private String userStatus;
    /**
     * This is an int, not a boolean, and any value is accepted; the class gives no meaning to
     * particular values.
     */
    private int disable;
    private String nickName;
    private String userCover;
    private int vip;
    private int platinumVip;
    /**
     * This is a long rather than an int, so the constructor and setter accept values beyond the
     * int range; no unit is applied or checked here.
     */
    private long platinumVipExpireDateTime;
    private int readChapterNum;
    private int favoriteBookNum;
    private int starBookNum;
    private int currency;
    private int lotteryNum;
    private String param;

    /**
     * Arguments are positional and follow the field order. Many neighbouring parameters are ints
     * (vip and platinumVip, then readChapterNum through lotteryNum), so swapping two of them still
     * compiles and silently stores the wrong values. References are stored as passed, so null
     * strings are kept.
     */
    public UserBean(String token, String userId, String userStatus, int disable,
                    String nickName, String userCover, int vip, int platinumVip,
                    long platinumVipExpireDateTime, int readChapterNum, int favoriteBookNum,
                    int starBookNum, int currency, int lotteryNum, String param) {
        this.token = token;
        this.userId = userId;
        this.userStatus = userStatus;
        this.disable = disable;
        this.nickName = nickName;
        this.userCover = userCover;
        this.vip = vip;
        this.platinumVip = platinumVip;
        this.platinumVipExpireDateTime = platinumVipExpireDateTime;
        this.readChapterNum = readChapterNum;
        this.favoriteBookNum = favoriteBookNum;
        this.starBookNum = starBookNum;
        this.currency = currency;
        this.lotteryNum = lotteryNum;
        this.param = param;
    }

    /**
     * Leaves every String null and every number zero, so callers must set each field they later
     * read; for example, getToken() on a fresh instance returns null.
     */
    public UserBean() {
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public int getDisable() {
        return disable;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserCover() {
        return userCover;
    }

    public void setUserCover(String userCover) {
        this.userCover = userCover;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getPlatinumVip() {
        return platinumVip;
    }

    public void setPlatinumVip(int platinumVip) {
        this.platinumVip = platinumVip;
    }

    public long getPlatinumVipExpireDateTime() {
        return platinumVipExpireDateTime;
    }

    public void setPlatinumVipExpireDateTime(long platinumVipExpireDateTime) {
        this.platinumVipExpireDateTime = platinumVipExpireDateTime;
    }

    public int getReadChapterNum() {
        return readChapterNum;
    }

    public void setReadChapterNum(int readChapterNum) {
        this.readChapterNum = readChapterNum;
    }

    public int getFavoriteBookNum() {
        return favoriteBookNum;
    }

    public void setFavoriteBookNum(int favoriteBookNum) {
        this.favoriteBookNum = favoriteBookNum;
    }

    public int getStarBookNum() {
        return starBookNum;
    }

    public void setStarBookNum(int starBookNum) {
        this.starBookNum = starBookNum;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getLotteryNum() {
        return lotteryNum;
    }

    public void setLotteryNum(int lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

}
