/*
 * Middle level of the three-level category picker, between GoodsType1 and GoodsType3: an id, the
 * wheel text and the GoodsType3 children.
 */
package com.galbevel.guide.model.options;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Level-2 option of the goods category picker.
 */
public class GoodsType2 implements IPickerViewData {
    private String id;
    private String name;
    /**
     * Set through setGoodsType3List only; no getter reads it back here.
     */
    private List<GoodsType3> goodsType3List;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGoodsType3List(List<GoodsType3> goodsType3List) {
        this.goodsType3List = goodsType3List;
    }

    /**
     * The text the picker wheel shows.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
