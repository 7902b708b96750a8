/*
 * Holds status fields that response beans such as AdCtroBean inherit: a public ok flag read
 * directly, plus msg, rCode and timestamp behind plain accessors.
 */
package com.eltavia.everyday.reader.model.beans;

public class BaseBean<T> {

    public boolean ok;
    private String msg;
    private String rCode;
    private long timestamp;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getRCode() {
        return rCode;
    }

    public void setRCode(String rCode) {
        this.rCode = rCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
