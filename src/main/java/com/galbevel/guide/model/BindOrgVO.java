/*
 * Holds the organization an account is bound to: its id, its code, and its nature id and code.
 * UserVO.buildData sets the id from the _ssoOrg JSON and copies the other three from the OrgVO
 * whose id matches it.
 */
package com.galbevel.guide.model;

public class BindOrgVO {
    private String orgCode;
    private Long natureId;
    private String natureCode;
    private Integer orgId;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public Long getNatureId() {
        return natureId;
    }

    public void setNatureId(Long natureId) {
        this.natureId = natureId;
    }

    public String getNatureCode() {
        return natureCode;
    }

    public void setNatureCode(String natureCode) {
        this.natureCode = natureCode;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }
}
