/*
 * Write-only authorisation entry. The ids are boxed Longs, so they can be null, and typeId is a
 * string; no getters exist here.
 */
package com.galbevel.guide.model.vo;

/**
 * @descriptio Authorization (one _auth entry)
 */

public class UserAuthVO {
    private Long id;
    private String roleCode; //	角色编号
    private String typeId;
    private Long userId;

    public void setId(Long id) {
        this.id = id;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
