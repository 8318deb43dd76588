/*
 * Tests of the guide form and the guided goods list. A customer is first registered on the test
 * server; the form's field checks are then tried one at a time, and a valid form starts a guided
 * goods list whose header shows the customer. Opening a goods and tapping compare are then checked
 * against the server's trace and compare count. The class also holds helpers that other guide
 * tests reuse: opening the form from a store, following a screen that is started later, and
 * clicking a view by its text.
 */
package com.galbevel.guide.ui.activity.guide;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.goods.GoodsActivity;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.BINJIANG;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.newPhone;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.server;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.type;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GuideActivityTest extends AppTestBase {

    @Test
    public void theFormChecksItsFieldsAndNextStartsTheGuideThatRecordsWhatTheCustomerViewsAndCompares() {
        // A fresh phone gives a new customer on every run; the returned userid is later used to
        // query that customer's goods trace.
        String phone = newPhone();
        String customerId = server("add_new_user", "shopno", "S0002", "type", "1", "name", "林", "phone", phone,
                "sex", "2").optJSONObject("data").optString("userid");
        GuideActivity guide = openGuide("guide01", BINJIANG);

        // The checks run one at a time: height first, then weight, then phone. Each bad value is
        // fixed before the next one is tried.
        type(guide, R.id.et_guide_height, "210");
        guide.findViewById(R.id.ll_guide_next_btn).performClick();
        assertEquals("身高要求在120-200CM之间", ShadowToast.getTextOfLatestToast());
        type(guide, R.id.et_guide_height, "165");
        type(guide, R.id.et_guide_weight, "20");
        guide.findViewById(R.id.ll_guide_next_btn).performClick();
        assertEquals("体重要求在30-120KG之间", ShadowToast.getTextOfLatestToast());
        type(guide, R.id.et_guide_weight, "50");
        type(guide, R.id.et_guide_phone, "1370000");
        guide.findViewById(R.id.ll_guide_next_btn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Leaves time for any delayed start, so the null check below really shows that the bad
        // form started nothing.
        idleFor(1000);
        assertNull(shadowOf(guide).getNextStartedActivity());

        type(guide, R.id.et_guide_name, "林");
        guide.findViewById(R.id.tv_guide_gender_female).performClick();
        type(guide, R.id.et_guide_phone, phone);
        guide.findViewById(R.id.ll_guide_next_btn).performClick();
        // The guided list starts only after the form's request answers, hence the wait.
        GoodsListActivity guided = followWhenStarted(guide);

        GuidanceHeadView head = guided.findViewById(R.id.ghv_headview_guidance);
        assertEquals(View.VISIBLE, head.getVisibility());
        // Sex 2 makes the header show the female form of address and the female colour.
        assertEquals("林女士", head.tvUserName.getText().toString());
        assertEquals(guided.getColor(R.color.main_color_female), ((ColorDrawable) head.llHeadViewMain.getBackground()).getColor());
        // While a guide is running, the corner mark that starts a guide is hidden.
        assertEquals(View.INVISIBLE, guided.findViewById(R.id.ll_corner_mark_guide).getVisibility());

        // Read after the guide has started; the compare count below is queried by this id.
        String guideId = AppApplication.getGuideInfo().getId();
        waitFor(() -> ((RecyclerView) guided.findViewById(R.id.list_view)).getChildCount() > 0);
        clickText(guided.findViewById(R.id.list_view), "山径 XC 300 硬尾山地车");
        GoodsActivity goods = follow(guided);
        // Polls the server until goods 1001 shows up in the customer's trace.
        waitFor(() -> goodsIds(server("user_goods_trace", "type", "1", "userid", customerId)).contains("1001"));
        goods.findViewById(R.id.tv_goods_btn_compare).performClick();
        // One compare has been recorded for this guide.
        waitFor(() -> server("get_compare_count", "shopno", "S0002", "u_type", "2", "guide_id", guideId)
                .optJSONObject("data").optInt("num") == 1);
    }

    // ---- helpers shared by the guide tests

    /** Category home → toolbar search (Enter, no keyword) → goods list → the guide corner mark → the guide form. */
    public static GuideActivity guideFrom(MainActivity main) {
        EditText search = main.findViewById(R.id.et_search_text);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        GoodsListActivity goods = follow(main);
        // Waits for the first rows so the corner mark's screen is ready before it is tapped.
        waitFor(() -> ((RecyclerView) goods.findViewById(R.id.list_view)).getChildCount() > 0);
        goods.findViewById(R.id.ll_corner_mark_guide).performClick();
        return follow(goods);
    }

    public static GuideActivity openGuide(String user, String store) {
        return guideFrom(enterStore(user, store));
    }

    public static <T extends android.app.Activity> T followWhenStarted(android.app.Activity from) {
        // Peeks instead of taking the intent, so that follow can still take it from the queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Clicks the nearest clickable view around the text. */
    public static void clickText(View root, String shown) {
        View view = viewWithText(root, shown);
        if (view == null) throw new AssertionError(shown + " is not shown in\n" + texts(root));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    static String goodsIds(org.json.JSONObject reply) {
        JSONArray items = reply.optJSONArray("data");
        StringBuilder ids = new StringBuilder();
        // A reply with no data array gives an empty string. Otherwise each goods_id is followed by
        // a newline.
        for (int i = 0; items != null && i < items.length(); i++) {
            ids.append(items.optJSONObject(i).optString("goods_id")).append('\n');
        }
        return ids.toString();
    }
}
