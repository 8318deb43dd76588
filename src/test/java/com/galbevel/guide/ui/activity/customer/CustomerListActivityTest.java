/*
 * Robolectric tests drive the customer list and the add-customer form by clicks and typing, and
 * check the result both on screen and on the backend. The public static helpers are reused by
 * other tests. They open the list through store entry, then the Mine screen, then the list entry.
 * They hold its ActivityController so the list can be paused and stopped under a screen started on
 * top, and brought back afterwards. server() posts form calls straight to the backend to seed or
 * look up customers apart from the UI. newPhone keeps a static counter that all tests in one JVM
 * share.
 */
package com.galbevel.guide.ui.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.main.MainActivity;
import com.galbevel.guide.ui.activity.mine.MineActivity;
import com.galbevel.guide.ui.dialog.SelectCustomerDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.requestsUnderWay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerListActivityTest extends AppTestBase {

    /**
     * Tests that open BINJIANG check the backend with shopno S0002, so those two must name the
     * same shop.
     */
    public static final String ZHONGSHAN = "骑行生活馆(中山路店)";
    public static final String BINJIANG = "骑行生活馆(滨江店)";

    @Test
    public void listShowsTheShopsCustomersWithTheTotalAndPullingUpLoadsTheNextPage() {
        // The controller is kept, not just the activity, because the test later pauses, stops and
        // resumes the list around the add form.
        ActivityController<CustomerListActivity> controller = customerListController("guide01", ZHONGSHAN);
        CustomerListActivity list = controller.get();

        // The total label shows 25 while only the first page of 20 rows is loaded, so the label
        // comes from the server's total and not from the adapter.
        assertEquals("25", text(list, R.id.tv_custom_list_num));
        assertEquals(20, rowCount(list));
        assertFalse(rows(list).contains("张伟"));

        // Pulling up fetches the second page, which adds 25 - 20 = 5 rows; the footer appears once
        // all 25 are loaded.
        pullUp(list);
        waitFor(() -> rowCount(list) == 25);
        assertTrue(rows(list).contains("张伟"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_more_ll).getVisibility());

        // back from the add form: the first page again, each row once
        list.findViewById(R.id.tv_icon_btn_right).performClick();
        // The add form is closed without saving, so the only effect of coming back is the list's
        // own reload.
        leaveFor(controller).finish();
        // The request set is taken before the list resumes, so waiting for it to empty covers the
        // reload that resuming sends.
        Set<Request<?>> underWay = requestsUnderWay();
        comeBack(controller);
        waitFor(underWay::isEmpty);
        // 20 and not 25 or 40: the reload replaces the rows with page one instead of appending to
        // them.
        assertEquals(20, rowCount(list));
    }

    @Test
    public void searchingByNameAndChoosingAPeriodNarrowTheList() {
        CustomerListActivity list = openCustomerList("guide01", ZHONGSHAN);

        search(list, "李芳");
        waitFor(() -> rowCount(list) == 1);
        assertTrue(rows(list).contains("13800000002"));
        // The total label follows the search result, not the shop's full count.
        assertEquals("1", text(list, R.id.tv_custom_list_num));

        search(list, "");
        waitFor(() -> rowCount(list) == 20);
        // each period shows its label
        Set<Request<?>> underWay = requestsUnderWay();
        // The options are chosen in this order so the last one, param1, leaves only today's
        // customers for the checks below.
        int[] options = {R.id.param2_tv, R.id.param3_tv, R.id.param4_tv, R.id.param1_tv};
        String[] labels = {"三天", "一个月", "全部", "今日"};
        for (int i = 0; i < options.length; i++) {
            choosePeriod(list, options[i]);
            waitFor(underWay::isEmpty);
            assertEquals(labels[i], text(list, R.id.search_type_tv));
        }
        // today's customers only
        assertTrue(rows(list).contains("张伟"));
        assertFalse(rows(list).contains("李芳"));
        // This equality holds only while today's customers fit on one page, since the label is a
        // total and rowCount counts loaded rows.
        assertEquals(String.valueOf(rowCount(list)), text(list, R.id.tv_custom_list_num));
    }


    @Test
    public void aValidFormFromTheAddButtonSavesTheCustomerAndTheListShowsIt() {
        ActivityController<CustomerListActivity> list = customerListController("guide01", BINJIANG);
        // The count is read from the label before adding, so the test works whatever customers
        // earlier runs left in the shop.
        int before = Integer.parseInt(text(list.get(), R.id.tv_custom_list_num));
        String phone = newPhone();

        list.get().findViewById(R.id.tv_icon_btn_right).performClick();
        CustomerEditActivity edit = leaveFor(list);
        // Male is preselected; the click switches to female, which the backend stores as sex "2"
        // (checked below).
        assertTrue(edit.findViewById(R.id.tv_customer_gender_male).isSelected());
        edit.findViewById(R.id.tv_customer_gender_female).performClick();
        type(edit, R.id.et_customer_name, "新顾客");
        type(edit, R.id.et_customer_height, "165");
        type(edit, R.id.et_customer_weight, "50");
        type(edit, R.id.et_customer_phone, phone);
        edit.findViewById(R.id.tv_guide_btn_save).performClick();
        // A successful save finishes the form by itself; a failed one leaves it open.
        waitFor(edit::isFinishing);

        // Resuming the list reloads it, and the new customer's phone appears among the rows.
        comeBack(list);
        waitFor(() -> rows(list.get()).contains(phone));
        assertEquals(String.valueOf(before + 1), text(list.get(), R.id.tv_custom_list_num));
        // before + 1 rows holds only while this shop has fewer customers than one page.
        assertEquals(before + 1, rowCount(list.get()));
        // The saved record is read back from the backend, so this checks what was stored, not only
        // what the list shows.
        JSONObject saved = customerByPhone("S0002", phone);
        assertEquals("新顾客", saved.optString("name"));
        assertEquals("2", saved.optString("sex"));
        assertEquals("165", saved.optString("height"));
    }

    @Test
    public void anEmptyNameOrAWrongPhoneShowsTheMessageAndSendsNothing() {
        ActivityController<CustomerListActivity> list = customerListController("guide01", BINJIANG);
        list.get().findViewById(R.id.tv_icon_btn_right).performClick();
        CustomerEditActivity edit = leaveFor(list);
        String phone = newPhone();
        type(edit, R.id.et_customer_phone, phone);

        // The phone is already valid, so the first message comes from the empty name, which is
        // checked before the phone.
        edit.findViewById(R.id.tv_guide_btn_save).performClick();
        assertEquals("请输入客户姓氏", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.et_customer_name, "新顾客");
        // Seven digits fail the phone check even with a name present.
        type(edit, R.id.et_customer_phone, "1380000");
        edit.findViewById(R.id.tv_guide_btn_save).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Idling gives any request the form might have sent time to land before the backend is
        // checked.
        idleFor(1000);
        assertFalse(edit.isFinishing());
        assertEquals(null, customerByPhone("S0002", phone));
        assertEquals(null, customerByPhone("S0002", "1380000"));
    }

    @Test
    public void deletingFromTheSwipeMenuRemovesTheCustomerFromTheListAndTheServer() {
        String phone = newPhone();
        // The customer is created through the backend, so this test depends only on the swipe-menu
        // delete path.
        server("add_new_user", "shopno", "S0002", "type", "1", "name", "待删顾客", "phone", phone, "sex", "1");
        CustomerListActivity list = openCustomerList("guide01", BINJIANG);
        int before = Integer.parseInt(text(list, R.id.tv_custom_list_num));

        // viewWithText returns the TextView that shows the label; the click goes to its parent,
        // which holds the click handler.
        View delete = viewWithText(row(list, phone), "删除");
        ((View) delete.getParent()).performClick();
        waitFor(() -> !rows(list).contains(phone));

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before - 1), text(list, R.id.tv_custom_list_num));
        assertEquals(null, customerByPhone("S0002", phone));
    }

    // ---- helpers shared by the customer tests

    public static MineActivity openMine(String user, String store) {
        MainActivity main = enterStore(user, store);
        main.findViewById(R.id.tv_main_btn_mine).performClick();
        return follow(main);
    }

    public static CustomerListActivity openCustomerList(String user, String store) {
        return customerListController(user, store).get();
    }

    public static RecyclerView listView(FragmentActivity activity) {
        return activity.findViewById(R.id.list_view);
    }

    /**
     * Counts adapter items, so rows that are not laid out on screen are included, unlike row() and
     * rows().
     */
    public static int rowCount(FragmentActivity activity) {
        return listView(activity).getAdapter().getItemCount();
    }

    /**
     * The same count for a RecyclerView with another id, on any Activity.
     */
    public static int rowCount(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The shown rows' texts. */
    public static String rows(FragmentActivity activity) {
        return texts(listView(activity));
    }

    /** The row view that shows the given text. */
    public static View row(FragmentActivity activity, String shown) {
        return row(listView(activity), shown);
    }

    /**
     * Only laid-out children are searched, so a row scrolled out of view is not found. A failure
     * lists all visible text to show what was there instead.
     */
    public static View row(RecyclerView rows, String shown) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(shown)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row shows " + shown + " in\n" + texts(rows));
    }

    /**
     * The view must be a TextView or the cast throws.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The customer list, reached as openCustomerList does, with its controller to pause and resume it. */
    public static ActivityController<CustomerListActivity> customerListController(String user, String store) {
        // Waiting for the first rows means callers get a loaded list; a shop with no customers
        // never meets this condition.
        MineActivity mine = openMine(user, store);
        mine.findViewById(R.id.ll_customer_list).performClick();
        ActivityController<CustomerListActivity> list = followController(mine);
        waitFor(() -> rowCount(list.get()) > 0);
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> followController(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Null means the preceding click started no activity.
        if (next == null) throw new AssertionError("no activity was started by " + from);
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens what the screen started, with the screen paused and stopped below it, as Android does. */
    public static <T extends Activity> T leaveFor(ActivityController<? extends Activity> below) {
        // Pause, then stop, as Android does when another screen covers this one; restart in
        // comeBack expects the stopped state.
        below.pause().stop();
        return follow(below.get());
    }

    /** The screen on top has finished: the one below comes back to the front. */
    public static void comeBack(ActivityController<? extends Activity> below) {
        // Restart, then resume runs onRestart, onStart and onResume, which is where the list
        // reloads.
        below.restart().resume();
    }

    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Counts the numbers handed out in this JVM; it is never reset between tests.
     */
    private static int phones = 0;

    /** A mobile number no other test uses. */
    public static String newPhone() {
        // The number is "135", then four digits from microseconds mod 10000, then four from the
        // counter. For example, nanoTime/1000 = 123456789 gives 6789, and the first call gives
        // 0001, so "13567890001", 11 digits.
        return String.format("135%04d%04d", (int) (System.nanoTime() / 1000 % 10000), ++phones);
    }

    /** The customer of that store with that phone, as the server lists it, or null. */
    public static JSONObject customerByPhone(String shopno, String phone) {
        // Fetches page 1 with up to 100 customers of type 1, filtered by the phone as keyword;
        // type "1" matches the type used when seeding in the delete test.
        JSONObject data = server("user_lists", "shopno", shopno, "type", "1", "page", "1", "offset", "100",
                "keywords", phone).optJSONObject("data");
        JSONArray lists = data.optJSONArray("lists");
        // The keyword search can return more than the exact phone, so only an exact phone match is
        // returned.
        for (int i = 0; i < lists.length(); i++) {
            if (phone.equals(lists.optJSONObject(i).optString("phone"))) return lists.optJSONObject(i);
        }
        return null;
    }

    /** Types the key into the search box and presses Enter, as the keyboard does. */
    public static void search(FragmentActivity activity, String key) {
        EditText box = activity.findViewById(R.id.et_edit_text_search);
        box.setText(key);
        // Only the ENTER key-down is sent; the test relies on the search reacting to that event
        // alone.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    public static void choosePeriod(FragmentActivity activity, int option) {
        // The tap opens SelectCustomerDialog as a fragment; the idle lets its transaction commit
        // so findFragmentByTag can see it.
        activity.findViewById(R.id.search_type_ll).performClick();
        idleFor(100);
        SelectCustomerDialog dialog = (SelectCustomerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("SelectCustomerDialog");
        dialog.getView().findViewById(option).performClick();
        // The second idle lets the dialog close and the list start its request before the caller
        // waits.
        idleFor(100);
    }

    /** Finds the clickable view that shows the text under the root. */
    public static View viewWithText(View root, String shown) {
        // contentEquals compares with the CharSequence as it is, Spannable or not; the search is
        // depth first and returns the first match in child order.
        if (root instanceof TextView && shown.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), shown);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Calls the stand-in server directly (shop host, app calls), to set up or check its data. */
    public static JSONObject server(String call, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8")).append('&');
            }
            // guide.server must end with a slash, since the path is appended directly.
            URL url = new URL(System.getProperty("guide.server") + "yugou/api.php/app/" + call);
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop; the buffer is
                // never empty, so 0 does not occur.
                for (int n; (n = in.read(buf)) > 0; ) read.write(buf, 0, n);
            }
            return new JSONObject(new String(read.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
