/*
 * Read-only status and msg fields; an int status defaults to 0 when missing, and 0 is not success.
 */
package com.galbevel.guide.model.results;

/**
 * Common reply envelope: status 1 means success, msg is shown otherwise.
 */
public class BaseResults {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
