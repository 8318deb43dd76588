/*
 * Tests the list of guide records that are not yet linked to a customer, reached from the mine
 * screen. The first test creates such a record by guiding a walk-in and quitting, then saves the
 * record as a new customer and checks the server and both lists. The second test links a record to
 * a customer created through the server API. ActivityController holds the mine and list screens so
 * they can be paused, stopped and brought back, which makes them reload and lets counts be
 * compared with the value read before. Expected row counts are capped at 20, the size of the first
 * page.
 */
package com.galbevel.guide.ui.activity.mine;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.customer.CustomerEditActivity;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.activity.guide.GuideActivity;
import com.galbevel.guide.ui.activity.guide.GuideQuitActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.BINJIANG;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.comeBack;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.customerByPhone;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.followController;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.leaveFor;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.newPhone;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.row;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.server;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.text;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.type;
import static com.galbevel.guide.ui.activity.guide.GuideActivityTest.followWhenStarted;
import static com.galbevel.guide.ui.activity.guide.GuideActivityTest.guideFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UnrelatedListActivityTest extends AppTestBase {

    @Test
    public void aWalkInsGuideIsListedAndSavingItAsANewCustomerCreatesTheCustomerFromTheRecord() {
        MainActivity main = enterStore("guide01", BINJIANG);
        // A fresh phone number means the lookup by phone can only find the customer made here.
        String phone = newPhone();
        GuideActivity guide = guideFrom(main);
        // The name, the female choice, the height 160 and the phone entered here must reappear
        // prefilled in the customer form later.
        type(guide, R.id.et_guide_name, "吴");
        guide.findViewById(R.id.tv_guide_gender_female).performClick();
        type(guide, R.id.et_guide_height, "160");
        type(guide, R.id.et_guide_phone, phone);
        guide.findViewById(R.id.ll_guide_next_btn).performClick();
        GoodsListActivity guided = followWhenStarted(guide);
        guided.findViewById(R.id.tv_guidance_btn_close).performClick();
        GuideQuitActivity quit = follow(guided);
        // Quitting the guidance without a customer leaves the record unrelated.
        quit.findViewById(R.id.ll_guide_quit_btn).performClick();
        MainActivity home = followWhenStarted(quit);

        ActivityController<MineActivity> mine = mine(home);
        // This count is read before the list opens: the list must match it, and it must drop by
        // one once the record is saved.
        int before = unrelatedCount(mine);
        ActivityController<UnrelatedListActivity> list = unrelatedList(mine);
        waitFor(() -> rowCount(list) == Math.min(before, 20));
        String first = texts(list(list).getChildAt(0));
        // The newest record, this one, is first, and it shows today's date in the yyyy-MM-dd form
        // that LocalDate prints.
        assertTrue(first, first.contains(java.time.LocalDate.now().toString()));

        list(list).getChildAt(0).findViewById(R.id.ll_unrelated_btn_save).performClick();
        // A short idle lets the bottom dialog commit before dialog looks it up by tag.
        idleFor(100);
        dialog(list, "BottomPopUpOperateDialog").getView().findViewById(R.id.tv_customer_save_btn).performClick();
        CustomerEditActivity edit = leaveFor(list);
        // The form is filled from the record asynchronously, so the test waits on the name before
        // reading the other fields.
        waitFor(() -> "吴".equals(text(edit, R.id.et_customer_name)));
        assertEquals(phone, text(edit, R.id.et_customer_phone));
        assertEquals("160", text(edit, R.id.et_customer_height));
        assertTrue(edit.findViewById(R.id.tv_customer_gender_female).isSelected());
        edit.findViewById(R.id.tv_guide_btn_save).performClick();
        waitFor(edit::isFinishing);

        JSONObject customer = customerByPhone("S0002", phone);
        assertEquals("吴", customer.optString("name"));
        // The server stores sex "2" for the female choice made during guidance.
        assertEquals("2", customer.optString("sex"));
        // Exactly one guide record is now tied to the new customer, and it is this record.
        assertEquals(1, server("user_shopping_guide", "userid", customer.optString("id"), "page", "1", "offset", "20")
                .optJSONArray("data").length());
        comeBack(list);
        // Coming back reloads the list, which is now one row shorter, still capped at 20.
        waitFor(() -> rowCount(list) == Math.min(before - 1, 20));
        // The list is stopped first, so that only the mine screen resumes and reloads its count.
        list.pause().stop();
        comeBack(mine);
        waitFor(() -> unrelatedCount(mine) == before - 1);
    }

    @Test
    public void pickingAnExistingCustomerLinksTheRecordToIt() {
        String phone = newPhone();
        // The customer to link is created through the server, and its userid is kept for the final
        // check.
        String customerId = server("add_new_user", "shopno", "S0002", "type", "1", "name", "关联顾客", "phone", phone,
                "sex", "1").optJSONObject("data").optString("userid");
        // Creates on the server the blank walk-in record for S0002 that row 0 is expected to be.
        server("app_user_check", "shopno", "S0002", "name", "", "phone", "", "sex", "1", "height", "", "weight", "");
        ActivityController<MineActivity> mine = mine(enterStore("guide01", BINJIANG));
        int before = unrelatedCount(mine);
        ActivityController<UnrelatedListActivity> list = unrelatedList(mine);
        waitFor(() -> rowCount(list) == Math.min(before, 20));

        list(list).getChildAt(0).findViewById(R.id.ll_unrelated_btn_save).performClick();
        idleFor(100);
        dialog(list, "BottomPopUpOperateDialog").getView().findViewById(R.id.tv_customer_select_btn).performClick();
        idleFor(100);
        DialogFragment customers = dialog(list, "BottomPopUpCustomerDialog");
        // The picker loads asynchronously, so the test waits until the new customer's phone
        // appears in it.
        waitFor(() -> texts(customers.getView().findViewById(R.id.list_view)).contains(phone));
        // offline, a pull-down on the picker fails and its spinner stops
        online(false);
        pullDown(customers.getView());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(spinning(customers.getView()));
        online(true);
        // row finds the picker row by phone, so the customer's position in the picker does not
        // matter.
        row((RecyclerView) customers.getView().findViewById(R.id.list_view), phone).findViewById(R.id.rl_customer_detail).performClick();
        idleFor(100);
        DialogFragment confirm = dialog(list, "AlertDialog");
        confirm.getView().findViewById(R.id.submit_bt).performClick();
        waitFor(() -> "关联成功".equals(ShadowToast.getTextOfLatestToast()));

        // There is no reload here: the linked row is dropped from the shown list at once, leaving
        // one fewer than before.
        assertEquals(Math.min(before, 20) - 1, rowCount(list));
        // The picker dialog is dismissed once the link succeeds.
        assertEquals(null, list.get().getSupportFragmentManager().findFragmentByTag("BottomPopUpCustomerDialog"));
        assertEquals(1, server("user_shopping_guide", "userid", customerId, "page", "1", "offset", "20")
                .optJSONArray("data").length());
        list.pause().stop();
        comeBack(mine);
        waitFor(() -> unrelatedCount(mine) == before - 1);
    }

    /**
     * Like openMine in MineActivityTest, this waits for the counts, but it returns the controller
     * so the screen can be stopped and resumed.
     */
    private static ActivityController<MineActivity> mine(MainActivity main) {
        main.findViewById(R.id.tv_main_btn_mine).performClick();
        ActivityController<MineActivity> mine = followController(main);
        waitFor(() -> !"0".equals(text(mine.get(), R.id.tv_guide_user_count)));
        return mine;
    }

    private static int unrelatedCount(ActivityController<MineActivity> mine) {
        return Integer.parseInt(text(mine.get(), R.id.tv_guide_unrelate_count));
    }

    private static ActivityController<UnrelatedListActivity> unrelatedList(ActivityController<MineActivity> mine) {
        mine.get().findViewById(R.id.ll_unrelate_list).performClick();
        // Stopping mine here lets comeBack resume it later, and the resume is what shows the new
        // count.
        mine.pause().stop();
        return followController(mine.get());
    }

    private static RecyclerView list(ActivityController<UnrelatedListActivity> list) {
        return list.get().findViewById(R.id.list_view);
    }

    private static int rowCount(ActivityController<UnrelatedListActivity> list) {
        return list(list).getAdapter().getItemCount();
    }

    private static DialogFragment dialog(ActivityController<UnrelatedListActivity> list, String tag) {
        DialogFragment dialog = (DialogFragment) list.get().getSupportFragmentManager().findFragmentByTag(tag);
        // Fails with the tag named, instead of a bare NullPointerException at getView.
        if (dialog == null) throw new AssertionError(tag + " is not shown");
        return dialog;
    }
}
