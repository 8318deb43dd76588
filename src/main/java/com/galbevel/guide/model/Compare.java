/*
 * Data for one compare column. id and goods are set after creation, list holds the raw attribute
 * values, and showList is the list the screen displays.
 */
package com.galbevel.guide.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of the compare screen: the compare entry id, its goods and the attribute values.
 */
public class Compare {
    private String id;
    private Goods goods;
    /**
     * Null until setList is called.
     */
    private List<String> list;
    /**
     * Starts empty, so callers can clear and fill it on a new object.
     */
    private List<String> showList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Returns the live list, so adding to it or clearing it changes this object directly.
     */
    public List<String> getShowList() {
        return showList;
    }
}
