/*
 * Goods detail record. It is Serializable, so it can be written into an Intent extra or Bundle
 * together with its Parameter list, which is Serializable too.
 */
package com.galbevel.guide.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods details. Gson fills it from goods_info data; category_name and parameters are set by hand.
 */
public class Goods implements Serializable {
    private String id;
    private String img;
    private List<String> imgs;
    /**
     * The price is kept as the string received, with no parsing here.
     */
    private String sell_price;
    private String name;
    private String subtitle;
    private String content;// 详情HTML
    /**
     * Write-only here, because no getter exists for it.
     */
    private String category_name;
    /**
     * Replaced as a whole by setParameters; getParameters returns the same list, not a copy.
     */
    private List<Parameter> parameters;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }
}
