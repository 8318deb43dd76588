// Stand-in for the Android-PickerView interface OnOptionsSelectListener, written for this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView interface OnOptionsSelectListener: only the members this app
 * calls. Receives the picked position of each of the three wheels and the confirm button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
