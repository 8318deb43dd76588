// Stand-in for the Android-PickerView class OptionsPickerView, written for this app.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for the Android-PickerView class OptionsPickerView: only the members this app calls.
 * Three linked NumberPicker wheels in a Dialog: turning wheel 1 refills wheels 2 and 3, turning wheel
 * 2 refills wheel 3. The confirm button passes the three positions to the listener and dismisses; if
 * a used wheel is empty there is nothing to pick, so it only dismisses.
 */
public class OptionsPickerView<T> {
    private Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> list1;
    private List<List<T>> list2;
    private List<List<List<T>>> list3;

    /** Called by OptionsPickerBuilder.build(). */
    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int contentTextSizeSp) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout head = new LinearLayout(context);
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        head.addView(titleTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        // Only a confirm button, unlike the library, whose header also has a cancel button.
        head.addView(confirm);
        root.addView(head);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setWrapSelectorWheel(false);
            // Below API 29 the wheels keep the platform's text colour and size, unlike
            // Android-PickerView, whose own wheel view always applies textColorCenter and the
            // content text size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // NumberPicker has no public divider-colour setter, so dividerColor is not applied.
                wheels[i].setTextColor(textColorCenter);
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        contentTextSizeSp, context.getResources().getDisplayMetrics()));
            }
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fill2());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill3());
        confirm.setOnClickListener(v -> {
            if (current(0) != null && (list2 == null || current(1) != null) && (list3 == null || current(2) != null)) {
                listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), confirm);
            }
            dialog.dismiss();
        });
        // A plain centred Dialog, unlike the library, which by default slides the picker up from
        // the bottom over the activity's content and uses a Dialog only in its dialog mode.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    public void setPicker(List<T> l1, List<List<T>> l2, List<List<List<T>>> l3) {
        list1 = l1;
        list2 = l2;
        list3 = l3;
        fill(wheels[0], l1);
        fill2();
    }

    public void show() {
        dialog.show();
    }

    /** Items of the given wheel for the current positions of the wheels left of it, or null. */
    private List<T> items(int wheel) {
        int p1 = wheels[0].getValue();
        if (wheel == 0) {
            return list1;
        } else if (wheel == 1) {
            return list2 != null && p1 < list2.size() ? list2.get(p1) : null;
        }
        int p2 = wheels[1].getValue();
        return list3 != null && p1 < list3.size() && p2 < list3.get(p1).size() ? list3.get(p1).get(p2) : null;
    }

    private T current(int wheel) {
        List<T> items = items(wheel);
        int p = wheels[wheel].getValue();
        return items != null && p < items.size() ? items.get(p) : null;
    }

    private void fill2() {
        fill(wheels[1], items(1));
        fill3();
    }

    private void fill3() {
        fill(wheels[2], items(2));
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, n)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // Displayed values must be cleared before the range shrinks.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
