package com.galbevel.guide.config;

/**
 * @descriptio 组织机构常量 映射表
 */
public interface NatureCode {

    /**
     * Lowercase codes; a natureCode from the server matches only with identical spelling and case.
     */
    String MASTER = "master"; //集团
    String DEALER = "dealer";//经销商
    String STORE = "store";//门店
    String SBU = "sbu";//品牌
}
