/*
 * Leaf level of the category picker: an id and a name, with the name shown on the wheel. Unlike
 * the upper levels, its id can be read back.
 */
package com.galbevel.guide.model.options;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Level-3 option of the goods category picker.
 */
public class GoodsType3 implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The text the picker wheel shows.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
