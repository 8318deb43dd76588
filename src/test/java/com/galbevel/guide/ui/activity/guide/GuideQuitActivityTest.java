/*
 * Tests the guide's quit screen. A customer is registered, and a guide is started by skipping the
 * form, which opens the guided list even with a height of 300 typed in. Continuing only closes the
 * quit screen and keeps guide mode on. Quitting starts the home screen with a cleared task, turns
 * guide mode off, hides the guidance header, and gives the customer's latest guide record an end
 * time on the server.
 */
package com.galbevel.guide.ui.activity.guide;

import android.content.Intent;
import android.view.View;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;

import org.json.JSONObject;
import org.junit.Test;

import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.BINJIANG;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.newPhone;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.server;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.type;
import static com.galbevel.guide.ui.activity.guide.GuideActivityTest.followWhenStarted;
import static com.galbevel.guide.ui.activity.guide.GuideActivityTest.openGuide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideQuitActivityTest extends AppTestBase {

    @Test
    public void continuingGoesBackAndQuittingEndsTheRecordAndReturnsHomeWithoutGuideMode() {
        String phone = newPhone();
        // Sex 1 gives the male form of address asserted below.
        String customerId = server("add_new_user", "shopno", "S0002", "type", "1", "name", "周", "phone", phone,
                "sex", "1").optJSONObject("data").optString("userid");
        GuideActivity guide = openGuide("guide01", BINJIANG);
        type(guide, R.id.et_guide_phone, phone);
        // An out-of-range height, which skip does not check.
        type(guide, R.id.et_guide_height, "300");
        guide.findViewById(R.id.ll_guide_skip_btn).performClick();
        GoodsListActivity guided = followWhenStarted(guide);
        assertEquals("周先生", ((GuidanceHeadView) guided.findViewById(R.id.ghv_headview_guidance)).tvUserName.getText().toString());
        // A guide that is still running has an empty end time.
        assertEquals("", lastGuide(customerId).optString("endtime"));

        guided.findViewById(R.id.tv_guidance_btn_close).performClick();
        GuideQuitActivity quit = follow(guided);
        quit.findViewById(R.id.ll_guide_continue_btn).performClick();
        // Continue finishes the quit screen and leaves guide mode on, so the same close button can
        // be used again.
        assertTrue(quit.isFinishing());
        assertTrue(AppApplication.isGuideMode());

        guided.findViewById(R.id.tv_guidance_btn_close).performClick();
        GuideQuitActivity again = follow(guided);
        again.findViewById(R.id.ll_guide_quit_btn).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent home = shadowOf(again).peekNextStartedActivity();
        // Masks the flags, so only these two are checked and any others may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        MainActivity main = follow(again);
        assertFalse(AppApplication.isGuideMode());
        assertEquals(View.GONE, main.findViewById(R.id.ghv_headview_guidance).getVisibility());
        assertFalse(lastGuide(customerId).optString("endtime").isEmpty());
    }

    private static JSONObject lastGuide(String customerId) {
        // Takes the first entry of page 1, 20 to a page, of the customer's guide records; a new
        // customer has only this guide.
        return server("user_shopping_guide", "userid", customerId, "page", "1", "offset", "20")
                .optJSONArray("data").optJSONObject(0);
    }
}
