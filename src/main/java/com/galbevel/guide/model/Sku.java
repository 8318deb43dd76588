/*
 * Holds one purchasable variant of a goods item: its spec options, SKU number, price, image, stock
 * and buy count. Spec is a list of SkuItem, and skuItemMap keys SkuItem by String. Both start as
 * empty collections, so their getters return a non-null value unless a setter passes null. The
 * class has no logic of its own; callers fill and read the fields.
 */
package com.galbevel.guide.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sku {

    private List<SkuItem> spec = new ArrayList<>();
    private String sku_no;
    private String price;
    private String img;
    private String aa;
    /**
     * Quantity chosen for this variant; as an int it starts at 0.
     */
    private int buyNum;

    /**
     * Kept as an int flag; no values are checked here.
     */
    private int is_have;

    private int stock;
    /**
     * Built empty and swapped whole by setSkuItemMap, not merged.
     */
    private Map<String, SkuItem> skuItemMap = new HashMap<>();

    public Map<String, SkuItem> getSkuItemMap() {
        return skuItemMap;
    }

    public void setSkuItemMap(Map<String, SkuItem> skuItemMap) {
        this.skuItemMap = skuItemMap;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getIs_have() {
        return is_have;
    }

    public void setIs_have(int is_have) {
        this.is_have = is_have;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getSku_no() {
        return sku_no;
    }

    public void setSku_no(String sku_no) {
        this.sku_no = sku_no;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAa() {
        return aa;
    }

    public void setAa(String aa) {
        this.aa = aa;
    }

    public List<SkuItem> getSpec() {
        return spec;
    }

    public void setSpec(List<SkuItem> spec) {
        this.spec = spec;
    }
}
