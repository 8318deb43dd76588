/*
 * Store and signed-in user details kept together: store code and name, plus the user's id, avatar
 * and real name. Phone has a setter but no getter, so it can only be read back by serialising the
 * whole object.
 */
package com.galbevel.guide.model;

/**
 * Current store. Saved as JSON in prefs "storeinfo"; "{}" gives an empty Store.
 */
public class Store {
    private String code;// 门店编号 (shopno)
    private String storeName;
    private String phone;
    private String userId;
    private String avatar;
    private String realName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * avatar and realName are stored exactly as given, with no checks.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
