/*
 * Top level of a three-level category picker: it holds an id, the name shown on the wheel and the
 * GoodsType2 children for the next column.
 */
package com.galbevel.guide.model.options;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Level-1 option of the goods category picker.
 */
public class GoodsType1 implements IPickerViewData {
    /**
     * id can be set but cannot be read back through this class.
     */
    private String id;
    private String name;
    private List<GoodsType2> goodsType2List;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGoodsType2List(List<GoodsType2> goodsType2List) {
        this.goodsType2List = goodsType2List;
    }

    /**
     * The text the picker wheel shows.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
