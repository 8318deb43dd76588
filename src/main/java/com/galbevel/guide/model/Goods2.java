/*
 * One entry of the goods list, read-only except for the hot-sale flag; the price is a string as
 * received.
 */
package com.galbevel.guide.model;

/**
 * Goods list item. Gson fills it from goods_lists; rexiao is set locally.
 */
public class Goods2 {
    private String goods_id;
    private String title;
    private String subtitle;
    private String cover;
    private String sell_price;
    /**
     * This key is not in the reply, so it is false after deserialisation until setRexiao marks it.
     */
    private boolean rexiao;// 热销

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCover() {
        return cover;
    }

    public String getSell_price() {
        return sell_price;
    }

    public boolean isRexiao() {
        return rexiao;
    }

    public void setRexiao(boolean rexiao) {
        this.rexiao = rexiao;
    }
}
