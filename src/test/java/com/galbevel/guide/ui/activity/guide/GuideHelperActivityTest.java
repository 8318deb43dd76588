package com.galbevel.guide.ui.activity.guide;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideHelperActivityTest extends AppTestBase {

    @Test
    public void reachedInGuideModeItsChoicesToggleAndItsEntriesOpenGoodsAndCategories() {
        MainActivity main = enterStore("guide02", "骑行生活馆(西湖店)");
        assertEquals(View.GONE, main.findViewById(R.id.tv_main_btn_guide_helper).getVisibility());

        // guide mode: goods list → start guide (skip the form) → back home from the guided goods list
        EditText search = main.findViewById(R.id.et_search_text);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        GoodsListActivity goods = follow(main);
        goods.findViewById(R.id.ll_corner_mark_guide).performClick();
        GuideActivity guide = follow(goods);
        guide.findViewById(R.id.ll_guide_skip_btn).performClick();
        waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        GoodsListActivity guided = follow(guide);
        guided.findViewById(R.id.ll_corner_goback_home).performClick();
        MainActivity home = follow(guided);

        home.findViewById(R.id.tv_main_btn_guide_helper).performClick();
        GuideHelperActivity helper = follow(home);
        View bicycle = helper.findViewById(R.id.tv_guide_help_bicycle);
        View electrocar = helper.findViewById(R.id.tv_guide_help_electrocar);
        View male = helper.findViewById(R.id.tv_guide_help_gender_male);
        View female = helper.findViewById(R.id.tv_guide_help_gender_female);
        View teenager = helper.findViewById(R.id.tv_guide_help_gender_teenager);
        assertTrue(bicycle.isSelected() && male.isSelected());
        electrocar.performClick();
        teenager.performClick();
        assertTrue(electrocar.isSelected() && teenager.isSelected());
        assertFalse(bicycle.isSelected() || male.isSelected() || female.isSelected());

        helper.findViewById(R.id.ll_guide_helper_goods_list).performClick();
        assertEquals(GoodsListActivity.class.getName(), shadowOf(helper).getNextStartedActivity().getComponent().getClassName());
        helper.findViewById(R.id.ll_guide_helper_category_list).performClick();
        MainActivity categories = follow(helper);
        assertEquals(View.VISIBLE, categories.findViewById(R.id.tv_main_btn_guide_helper).getVisibility());
    }
}
