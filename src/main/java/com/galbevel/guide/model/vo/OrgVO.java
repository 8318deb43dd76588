/*
 * One organisation entry, read-only except for the select flag used by the role list. The boxed id
 * and natureId stay null when the reply omits them, rather than becoming 0.
 */
package com.galbevel.guide.model.vo;

/**
 * @descriptio Organization structure (one _org entry, filled by Gson)
 */

public class OrgVO {
    private Integer id;
    private Long natureId;
    private String code; //	组织编号，门店时即门店编号
    private String natureCode; //	组织性质，门店为 "store"
    private String name; //	组织名称
    private String userImage;
    /**
     * UI flag of the role list; Gson also saves it with the selected org.
     */
    private boolean select;

    public Integer getId() {
        return id;
    }

    public Long getNatureId() {
        return natureId;
    }

    public String getCode() {
        return code;
    }

    public String getNatureCode() {
        return natureCode;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes the flag on this instance only; unselecting any other entries is left to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
