/*
 * Write-only holder of a staff mobile number and an integer status; no getters exist.
 */
package com.galbevel.guide.model;

/**
 * _staff
 */
public class StaffInfoVO {
    private String mobile;
    private int status;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
