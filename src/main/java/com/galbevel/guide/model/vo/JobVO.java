/*
 * Carries a job post: its id, name, code and the platform codes it belongs to, held as plain
 * fields with getters and setters.
 */
package com.galbevel.guide.model.vo;

import java.util.List;

/**
 * @descriptio 岗位
 */

public class JobVO {
    /**
     * Boxed, so an unset id stays null rather than 0.
     */
    private Integer id;
    private String jobpostName; //	岗位名称
    private String jobpostCode; //	岗位编号
    /**
     * Null until set, because no empty list is created here, unlike the lists in Sku.
     */
    private List<String> platformCode; //	平台编号

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJobpostName() {
        return jobpostName;
    }

    public void setJobpostName(String jobpostName) {
        this.jobpostName = jobpostName;
    }

    public String getJobpostCode() {
        return jobpostCode;
    }

    public void setJobpostCode(String jobpostCode) {
        this.jobpostCode = jobpostCode;
    }

    public List<String> getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(List<String> platformCode) {
        this.platformCode = platformCode;
    }
}
