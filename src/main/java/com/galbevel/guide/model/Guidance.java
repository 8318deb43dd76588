/*
 * Holds the guided customer's identity, contact and body data, all as strings. Height, weight and
 * phone have setters only, so nothing in this class exposes them once set.
 */
package com.galbevel.guide.model;

/**
 * The customer being guided. Filled by hand from app_user_check data and kept in memory only.
 */
public class Guidance {
    /**
     * id and userId are separate fields, and neither is derived from the other.
     */
    private String id;
    private String userId;
    private String name;
    private String sex;//	"1:男，2:女"
    /**
     * Kept as text, with no unit or range check.
     */
    private String height;
    private String weight;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
