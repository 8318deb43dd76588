/*
 * Category node read from the reply, nested to any depth through son_c. Two display-only fields
 * sit on top: level picks the row kind and rightGt pairs two items in one row.
 */
package com.galbevel.guide.model;

import java.util.List;

/**
 * Goods category, a tree through son_c. level and rightGt are local.
 */
public class GoodsType {
    private String id;
    private String name;
    private String img;
    /**
     * Null when the key is missing from the reply.
     */
    private List<GoodsType> son_c;
    /**
     * 0 = title row, 1 = item row.
     */
    private int level;
    /**
     * The right-hand item of a two-per-row list; transient so Gson neither reads nor writes it.
     */
    private transient GoodsType rightGt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<GoodsType> getSon_c() {
        return son_c;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Changes this shared instance, so the new row kind applies wherever the same object is
     * listed.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public GoodsType getRightGt() {
        return rightGt;
    }

    public void setRightGt(GoodsType rightGt) {
        this.rightGt = rightGt;
    }
}
