/*
 * A single test of the guide helper screen. Outside guide mode the home screen hides the helper
 * button. The test enters guide mode by skipping the guide form, goes home from the guided list
 * with the flags that clear the task, and checks that guide mode survives the guide screen ending.
 * It then checks the helper's mutually exclusive choices and that its two entries open the goods
 * list and the categories home.
 */
package com.galbevel.guide.ui.activity.guide;

import android.content.Intent;
import android.view.View;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.pressEnter;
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
        pressEnter(main.findViewById(R.id.et_search_text));
        GoodsListActivity goods = follow(main);
        goods.findViewById(R.id.ll_corner_mark_guide).performClick();
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class,
                shadowOf(goods).getNextStartedActivity()).setup();
        // Skip starts the guided list without filling in the form.
        guide.get().findViewById(R.id.ll_guide_skip_btn).performClick();
        waitFor(() -> shadowOf(guide.get()).peekNextStartedActivity() != null);
        GoodsListActivity guided = follow(guide.get());
        guided.findViewById(R.id.ll_corner_goback_home).performClick();
        Intent goHome = shadowOf(guided).getNextStartedActivity();
        // Exact equality, so no other flag may be set on the go-home intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, goHome.getFlags());
        // CLEAR_TASK ends the guide screen below: the guide goes on, and the go-home mark is used once
        guide.pause().stop().destroy();
        assertTrue(AppApplication.isGuideMode());
        assertFalse(AppApplication.isGoHome());
        MainActivity home = open(MainActivity.class, goHome);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ghv_headview_guidance).getVisibility());

        home.findViewById(R.id.tv_main_btn_guide_helper).performClick();
        GuideHelperActivity helper = follow(home);
        View bicycle = helper.findViewById(R.id.tv_guide_help_bicycle);
        View electrocar = helper.findViewById(R.id.tv_guide_help_electrocar);
        View male = helper.findViewById(R.id.tv_guide_help_gender_male);
        View female = helper.findViewById(R.id.tv_guide_help_gender_female);
        View teenager = helper.findViewById(R.id.tv_guide_help_gender_teenager);
        // Bicycle and male are the choices selected when the helper opens.
        assertTrue(bicycle.isSelected() && male.isSelected());
        electrocar.performClick();
        teenager.performClick();
        // Within each group only one choice stays selected: picking electrocar unselects bicycle,
        // and picking teenager unselects male and female.
        assertTrue(electrocar.isSelected() && teenager.isSelected());
        assertFalse(bicycle.isSelected() || male.isSelected() || female.isSelected());

        helper.findViewById(R.id.ll_guide_helper_goods_list).performClick();
        // Only the class of the started screen is checked for the goods list entry.
        assertEquals(GoodsListActivity.class.getName(), shadowOf(helper).getNextStartedActivity().getComponent().getClassName());
        helper.findViewById(R.id.ll_guide_helper_category_list).performClick();
        MainActivity categories = follow(helper);
        // The categories home opened from the helper is still in guide mode, so it shows the
        // helper button.
        assertEquals(View.VISIBLE, categories.findViewById(R.id.tv_main_btn_guide_helper).getVisibility());
    }
}
