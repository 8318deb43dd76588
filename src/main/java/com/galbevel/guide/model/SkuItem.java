/*
 * One spec value of a product SKU, linked back to the SKUs that carry it, with a select flag for
 * the chosen state.
 */
package com.galbevel.guide.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One spec value of a SKU, e.g. name "颜色" (color) and text "红色" (red).
 */
public class SkuItem {
    private String name;
    private String id;
    private String text;
    /**
     * The SKUs holding this value. Transient, so a Gson clone starts with its own empty list and
     * the Sku -> spec -> SkuItem chain is never serialised.
     */
    private transient List<Sku> skuList = new ArrayList<>();
    /**
     * Unlike skuList, this flag is read and written along with the other fields.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the live list. Because there is no setter, SKUs can only be added through this
     * reference.
     */
    public List<Sku> getSkuList() {
        return skuList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
