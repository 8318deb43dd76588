/*
 * Tests the customer detail screen against the stub server, reaching it from the customer list as
 * a user would. Most tests create their own customer through server(...) with a newPhone number
 * and find its row by that number. The detail tests use 张伟, whom the server already holds. Each
 * part of the page loads separately, so tests waitFor the field or row they need before asserting.
 * Tests that return to an earlier screen keep its ActivityController so comeBack can resume it.
 */
package com.galbevel.guide.ui.activity.customer;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.mine.FootmarkListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;

import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.BINJIANG;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.ZHONGSHAN;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.comeBack;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.customerListController;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.followController;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.leaveFor;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.newPhone;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.openCustomerList;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.row;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.rows;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.search;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.server;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.text;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.type;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerActivityTest extends AppTestBase {

    @Test
    public void pageShowsTheCustomersDetailsTagsFootprintsAndGuideHistory() {
        CustomerActivity page = openZhangWei();
        // The guide history and the other list come from their own requests, so both are waited
        // for before any assertion.
        waitFor(() -> CustomerListActivityTest.rowCount(page, R.id.list_view_3) == 2
                && CustomerListActivityTest.rowCount(page, R.id.list_view_2) > 0);

        // The name carries a suffix taken from the gender, "先生" for a man; the editing test shows
        // "女士" for a woman.
        assertEquals("张伟先生", text(page, R.id.tv_customer_name));
        assertEquals("13800000001", text(page, R.id.tv_customer_phone));
        assertEquals("男", text(page, R.id.tv_customer_gender));
        assertEquals("161 CM", text(page, R.id.tv_customer_height));
        assertEquals("51 KG", text(page, R.id.tv_customer_weight));
        String tags = texts(page.findViewById(R.id.list_view));
        assertTrue(tags, tags.contains("山地车爱好者") && tags.contains("预算3000"));
        String footprints = texts(page.findViewById(R.id.ll_footmark_container));
        assertTrue(footprints, footprints.contains("山径 XC 700 硬尾山地车") && footprints.contains("￥9499.00"));
        assertEquals(4, CustomerListActivityTest.rowCount(page, R.id.list_view_2));
        String history = texts(page.findViewById(R.id.list_view_3));
        assertTrue(history, history.contains("25分0秒") && history.contains("40分0秒"));
    }

    @Test
    public void offlineTheGuideHistoryStopsItsSpinnerAndTheEditFormSaysSo() {
        CustomerActivity page = openZhangWei();
        waitFor(() -> CustomerListActivityTest.rowCount(page, R.id.list_view_3) == 2);
        // Going offline after the first load makes the pull-down's request fail before it is sent,
        // and the spinner must still come down.
        online(false);
        pullDown(page);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(spinning(page));

        // Clearing the toasts makes the next assertion prove that the edit screen raised its own
        // notice, not that the old one is still there.
        ShadowToast.reset();
        page.findViewById(R.id.tv_icon_btn_edit).performClick();
        // follow builds the edit screen, whose own load also fails offline.
        follow(page);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinningChangesTheLabelAndStarAndPutsTheCustomerFirstInTheList() {
        String older = newPhone();
        server("add_new_user", "shopno", "S0002", "type", "1", "name", "置顶顾客", "phone", older, "sex", "1");
        String newer = newPhone();
        // The second customer is created after the first, and that order is what makes it the
        // newer one.
        server("add_new_user", "shopno", "S0002", "type", "1", "name", "新来顾客", "phone", newer, "sex", "2");
        ActivityController<CustomerListActivity> list = customerListController("guide01", BINJIANG);
        assertTrue(rows(list.get()).indexOf(newer) < rows(list.get()).indexOf(older));

        // The list's controller stays alive so comeBack can resume the list and its new order can
        // be checked.
        CustomerActivity page = openFromList(list, older);
        assertEquals("置顶", text(page, R.id.tv_customer_stick));
        page.findViewById(R.id.ll_customer_stick).performClick();
        waitFor(() -> "已置顶".equals(text(page, R.id.tv_customer_stick)));
        assertEquals(page.getColor(R.color.golden), ((TextView) page.findViewById(R.id.tv_icon_btn_star)).getCurrentTextColor());
        page.findViewById(R.id.tv_icon_btn_back).performClick();
        // The order is waited for after comeBack, once the resumed list has had time to reload.
        comeBack(list);
        waitFor(() -> rows(list.get()).indexOf(older) < rows(list.get()).indexOf(newer));

        CustomerActivity again = openFromList(list, older);
        // A page opened fresh from the list shows that the pin was stored on the server, not only
        // on the first page.
        assertEquals("已置顶", text(again, R.id.tv_customer_stick));
        again.findViewById(R.id.ll_customer_stick).performClick();
        waitFor(() -> "置顶".equals(text(again, R.id.tv_customer_stick)));
        assertEquals(again.getColor(R.color.white), ((TextView) again.findViewById(R.id.tv_icon_btn_star)).getCurrentTextColor());
        again.findViewById(R.id.tv_icon_btn_back).performClick();
        comeBack(list);
        waitFor(() -> rows(list.get()).indexOf(newer) < rows(list.get()).indexOf(older));
    }

    @Test
    public void aTagTypedInTheInputDialogShowsAmongTheTags() {
        String phone = newPhone();
        server("add_new_user", "shopno", "S0002", "type", "1", "name", "标签顾客", "phone", phone, "sex", "2");
        CustomerActivity page = openFromList(customerListController("guide01", BINJIANG), phone);

        page.findViewById(R.id.tv_customer_tag_add).performClick();
        // The tag input is the latest dialog shown, and its confirm button is found by its label.
        Dialog input = ShadowDialog.getLatestDialog();
        viewWithText(input.getWindow().getDecorView(), "确认").performClick();
        assertEquals("请输入用户标签", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());

        EditText field = findEditText(input);
        field.setText("试骑过公路车");
        viewWithText(input.getWindow().getDecorView(), "确认").performClick();
        waitFor(() -> texts(page.findViewById(R.id.list_view)).contains("试骑过公路车"));
        assertFalse(input.isShowing());
        assertEquals("用户标签保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCallStartsWithThePermissionAndIsAskedForWithoutIt() {
        CustomerActivity page = openZhangWei();

        page.findViewById(R.id.ll_customer_phone).performClick();
        // Without the permission, the tap only asks for CALL_PHONE: whatever it starts is not a
        // call, and nothing follows it.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        Intent asked = shadowOf(page).getNextStartedActivity();
        assertNotEquals(Intent.ACTION_CALL, asked.getAction());
        assertNull(shadowOf(page).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // granted in the system dialog: Android hands the answer back and the call goes out
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The granted result alone starts the call to the customer's number, without another tap.
        assertEquals("tel:13800000001", shadowOf(page).getNextStartedActivity().getDataString());

        // With the permission already held, a second tap calls straight away with ACTION_CALL.
        page.findViewById(R.id.ll_customer_phone).performClick();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void editingOpensTheFilledFormAndSavingChangesTheCustomerAndThePage() {
        String phone = newPhone();
        server("add_new_user", "shopno", "S0002", "type", "1", "name", "编辑前", "phone", phone, "sex", "1",
                "height", "170", "weight", "60", "remark", "老客户");
        // The controller is kept instead of the activity so the page can be resumed after the edit
        // screen closes.
        ActivityController<CustomerActivity> page = openControllerFromList(phone);

        page.get().findViewById(R.id.tv_icon_btn_edit).performClick();
        CustomerEditActivity edit = leaveFor(page);
        // The form fills from its own request, so the name field is waited for first.
        waitFor(() -> "编辑前".equals(text(edit, R.id.et_customer_name)));
        assertEquals(phone, text(edit, R.id.et_customer_phone));
        assertEquals("170", text(edit, R.id.et_customer_height));
        assertEquals("60", text(edit, R.id.et_customer_weight));
        assertEquals("老客户", text(edit, R.id.et_customer_remark));
        // Sex "1" from the server shows as the male choice being selected.
        assertTrue(edit.findViewById(R.id.tv_customer_gender_male).isSelected());

        type(edit, R.id.et_customer_name, "编辑后");
        type(edit, R.id.et_customer_height, "168");
        edit.findViewById(R.id.tv_customer_gender_female).performClick();
        edit.findViewById(R.id.tv_guide_btn_save).performClick();
        // Only once the edit screen is finishing is the detail page resumed.
        waitFor(edit::isFinishing);
        comeBack(page);

        // The changes are checked twice: on the resumed page, and in the server's record fetched
        // by the customerId extra the page was opened with.
        assertEquals("编辑后女士", text(page.get(), R.id.tv_customer_name));
        assertEquals("女", text(page.get(), R.id.tv_customer_gender));
        assertEquals("168 CM", text(page.get(), R.id.tv_customer_height));
        JSONObject saved = server("get_user_detail", "type", "1", "userid", page.get().getIntent().getStringExtra("customerId"))
                .optJSONObject("data");
        assertEquals("编辑后", saved.optString("name"));
        assertEquals("2", saved.optString("sex"));
        assertEquals("168", saved.optString("height"));
        assertEquals(phone, saved.optString("phone"));
    }

    @Test
    public void moreOpensAllTheCustomersFootprints() {
        CustomerActivity page = openZhangWei();

        page.findViewById(R.id.tv_customer_footmark_more).performClick();
        FootmarkListActivity footprints = follow(page);
        // The full list loads on its own, so the test waits for one known product before reading
        // the rest.
        waitFor(() -> texts(footprints.findViewById(R.id.list_view)).contains("山径 XC 700 硬尾山地车"));
        String shown = texts(footprints.findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("山径 XC 300 硬尾山地车") && shown.contains("山径 E+ 1 电助力山地车")
                && shown.contains("山径 XC 500 硬尾山地车"));
    }

    /** 张伟 (2001, S0001) is on the list's second page, so he is found by the search. */
    private static CustomerActivity openZhangWei() {
        CustomerListActivity list = openCustomerList("guide01", ZHONGSHAN);
        search(list, "张伟");
        // The search narrows the list to a single row before it is tapped.
        waitFor(() -> CustomerListActivityTest.rowCount(list) == 1);
        row(list, "张伟").findViewById(R.id.rl_customer_detail).performClick();
        CustomerActivity page = follow(list);
        // The phone number appearing marks the detail request as answered.
        waitFor(() -> "13800000001".equals(text(page, R.id.tv_customer_phone)));
        return page;
    }

    /**
     * Taking the list's controller lets the caller return to that list later; the page is ready
     * once it shows the given phone.
     */
    private static CustomerActivity openFromList(ActivityController<CustomerListActivity> list, String phone) {
        row(list.get(), phone).findViewById(R.id.rl_customer_detail).performClick();
        CustomerActivity page = leaveFor(list);
        waitFor(() -> phone.equals(text(page, R.id.tv_customer_phone)));
        return page;
    }

    /**
     * Opens a fresh BINJIANG list and returns the page's controller, not the page, for tests that
     * resume it.
     */
    private static ActivityController<CustomerActivity> openControllerFromList(String phone) {
        CustomerListActivity list = openCustomerList("guide01", BINJIANG);
        row(list, phone).findViewById(R.id.rl_customer_detail).performClick();
        ActivityController<CustomerActivity> page = followController(list);
        waitFor(() -> phone.equals(text(page.get(), R.id.tv_customer_phone)));
        return page;
    }

    private static EditText findEditText(Dialog dialog) {
        // Searches the dialog's window breadth-first and returns the first EditText met; a dialog
        // without one fails the test.
        ArrayDeque<View> todo = new ArrayDeque<>();
        todo.add(dialog.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View view = todo.poll();
            if (view instanceof EditText) return (EditText) view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) todo.add(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no text field in the dialog");
    }
}
