/*
 * Read-only holder of the upgrade check reply; only getters exist, so its values come solely from
 * deserialisation.
 */
package com.galbevel.guide.model;

/**
 * Body of the upgrade reply; Gson fills it, so the field names are the JSON keys.
 */
public class AppData {
    /**
     * Stays false when the key is missing from the reply.
     */
    private boolean success;
    /**
     * 1 means a newer version is available.
     */
    private int isNew;
    private String log;// 更新说明
    private String url;// 安装包地址

    public boolean isSuccess() {
        return success;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getLog() {
        return log;
    }

    public String getUrl() {
        return url;
    }
}
