/*
 * One row of the browsing history list, either a goods entry or a date header, told apart by type.
 * Only create_time and type can be set; the goods values come solely from deserialisation.
 */
package com.galbevel.guide.model;

/**
 * Browsing history. Gson fills the goods rows; date header rows are built by hand with type 1.
 */
public class Footer {
    /**
     * Seconds since the epoch.
     */
    private long create_time;
    private String img;
    private String name;
    private String subtitle;
    private String goods_id;
    /**
     * 1 = date header, 0 = goods row.
     */
    private int type;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Defaults to 0 when the key is missing, so deserialised rows count as goods rows.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
