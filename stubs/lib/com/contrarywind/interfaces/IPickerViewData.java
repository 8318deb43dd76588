// Stand-in for the Android-PickerView (WheelView) interface IPickerViewData, written for this app.
package com.contrarywind.interfaces;

/**
 * Stand-in for the Android-PickerView (WheelView) interface IPickerViewData: only the members this
 * app calls. An item that implements it shows getPickerViewText() on the wheel instead of toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
