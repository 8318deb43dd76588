/*
 * Plain holder for one customer record that keeps every value as a string, numbers, flags and
 * times included, plus a string array of tags. Several fields have setters but no getters, so what
 * they hold cannot be read back through this class.
 */
package com.galbevel.guide.model;

/**
 * Customer. Filled by hand from a user_lists row; createtime is stored already formatted.
 */
public class Customer {
    private String id;
    private String shopno;
    private String name;
    private String phone;
    private String sex;//	"1:男，2:女"
    private String height;
    private String weight;
    /**
     * The top flag and top_time are kept as given, with no parsing or checks.
     */
    private String is_top;
    private String top_time;
    private String createtime;
    /**
     * Stored as given; nothing in this class filters out deleted records.
     */
    private String isdel;
    /**
     * A count kept as a string, so any arithmetic on it needs parsing first.
     */
    private String num;
    private String recently_time;
    /**
     * Null until setTag is called; getTag returns the same array, so changes to it show through.
     */
    private String[] tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopno(String shopno) {
        this.shopno = shopno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setTop_time(String top_time) {
        this.top_time = top_time;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRecently_time(String recently_time) {
        this.recently_time = recently_time;
    }

    public String[] getTag() {
        return tag;
    }

    public void setTag(String[] tag) {
        this.tag = tag;
    }
}
