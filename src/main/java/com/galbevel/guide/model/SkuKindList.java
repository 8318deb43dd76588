/*
 * Holds the options of one spec kind and the chosen one.
 */
package com.galbevel.guide.model;

import java.util.ArrayList;
import java.util.List;

public class SkuKindList {

    private List<SkuItem> list = new ArrayList<>();
    private SkuItem selectItem;

    public SkuItem getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(SkuItem selectItem) {
        // Compares by reference: only that exact object gets its flag set, so null or an item
        // outside the list clears every flag.
        for (SkuItem item : list) item.setSelect(item == selectItem);
        this.selectItem = selectItem;
    }

    public List<SkuItem> getList() {
        return list;
    }

    public void setList(List<SkuItem> list) {
        this.list = list;
    }
}
