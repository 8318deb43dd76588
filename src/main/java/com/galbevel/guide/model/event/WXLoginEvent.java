/*
 * Immutable event carrying one string code, set at construction and only read afterwards.
 */
package com.galbevel.guide.model.event;

/**
 * Posted with the WeChat authorisation code after the WeChat login callback.
 */
public class WXLoginEvent {
    private String code;

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
