/*
 * Exercises the mine screen of a logged-in guide. It checks the store name and three counts
 * against the server's my_store answer, the entries that open the customer, footprint and
 * unrelated lists, cache clearing, logout and account deletion. openMine waits until the customer
 * count is no longer 0, so each test begins after the counts have arrived. confirm looks up the
 * AlertDialog by tag once it has committed and taps its confirm button. Tests that end the session
 * check AppApplication.isLogin afterwards.
 */
package com.galbevel.guide.ui.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.customer.CustomerListActivity;
import com.galbevel.guide.ui.activity.customer.CustomerListActivityTest;
import com.galbevel.guide.ui.activity.main.LoginActivity;
import com.galbevel.guide.ui.dialog.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.server;
import static com.galbevel.guide.ui.activity.customer.CustomerListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineActivityTest extends AppTestBase {

    private static MineActivity openMine(String user, String store) {
        MineActivity mine = CustomerListActivityTest.openMine(user, store);
        // The count reads "0" until the server answer is shown, so this helper needs a store whose
        // customer count is not 0.
        waitFor(() -> !"0".equals(text(mine, R.id.tv_guide_user_count)));
        return mine;
    }

    /** Taps the confirm button of the AlertDialog the mine page opened. */
    private static void confirm(MineActivity mine) {
        // Lets the dialog fragment's commit run. Without this, findFragmentByTag returns null and
        // getView throws.
        idleFor(500);
        AlertDialog dialog = (AlertDialog) mine.getSupportFragmentManager().findFragmentByTag("AlertDialog");
        dialog.getView().findViewById(R.id.submit_bt).performClick();
    }

    @Test
    public void showsTheStoreAndItsCountsAndOpensTheLists() throws Exception {
        // Asks the server itself for the store's counts, so the expected values are not written
        // into the test.
        JSONObject counts = server("my_store", "shopno", "S0001").getJSONObject("data");
        MineActivity mine = openMine("guide01", "骑行生活馆(中山路店)");

        assertEquals("骑行生活馆(中山路店)", text(mine, R.id.tv_mine_store_name));
        assertEquals(counts.getString("g_num"), text(mine, R.id.tv_guide_num));
        assertEquals(counts.getString("u_num"), text(mine, R.id.tv_guide_user_count));
        assertEquals(counts.getString("n_num"), text(mine, R.id.tv_guide_unrelate_count));

        mine.findViewById(R.id.ll_customer_list).performClick();
        assertEquals(CustomerListActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        mine.findViewById(R.id.ll_footmark_list).performClick();
        Intent footmarks = shadowOf(mine).getNextStartedActivity();
        assertEquals(FootmarkListActivity.class.getName(), footmarks.getComponent().getClassName());
        // Type "2" is the same value the footprint list carries when it is opened from the goods
        // list.
        assertEquals("2", footmarks.getStringExtra("type"));

        mine.findViewById(R.id.ll_unrelate_list).performClick();
        UnrelatedListActivity unrelated = follow(mine);
        RecyclerView rows = unrelated.findViewById(R.id.list_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Both the shown count and the length of the unrelated list are compared to the same
        // n_num.
        assertEquals(counts.getInt("n_num"), rows.getAdapter().getItemCount());
    }

    @Test
    public void clearingTheCacheRefreshesTheShownSize() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (OutputStream out = new FileOutputStream(junk)) {
            // Writing 200 × 1024 bytes makes the shown size at least 200.0KB, which has three
            // digits before the point and so fits the pattern checked below.
            out.write(new byte[200 * 1024]);
        }
        // the main page's logos would go on landing in Fresco's disk cache, in the same dir, while it is cleared
        Fresco.getImagePipeline().pause();
        MineActivity mine = openMine("guide01", "骑行生活馆(中山路店)");
        assertTrue(text(mine, R.id.tv_cache_data_size), text(mine, R.id.tv_cache_data_size).matches("\\d{3}\\.\\dKB"));

        // Clearing first asks for confirmation, and confirm taps it.
        mine.findViewById(R.id.ll_cache_data_btn).performClick();
        confirm(mine);

        // The size shown is recomputed after clearing, and the junk file must be gone from disk.
        assertEquals("0.0KB", text(mine, R.id.tv_cache_data_size));
        assertFalse(junk.exists());
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheSession() {
        MineActivity mine = openMine("guide01", "骑行生活馆(中山路店)");
        mine.findViewById(R.id.tv_mine_btn_close).performClick();

        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags are expected: login starts in a new task and the old back stack
        // is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(mine.isFinishing());
        assertFalse(AppApplication.isLogin());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        // cancel01 is the account that gets deleted, so the guide01 account used by the other
        // tests is left in place.
        MineActivity mine = openMine("cancel01", "骑行生活馆(中山路店)");
        mine.findViewById(R.id.ll_del_account_btn).performClick();
        confirm(mine);
        // The deletion goes to the server first, and the login screen is started only after it
        // answers, hence the wait.
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppApplication.isLogin());
        // Reset so that the toast checked next comes from the new login attempt.
        ShadowToast.reset();
        LoginActivity again = login("cancel01", "123456");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The deleted account's old password is now refused, and login starts nothing.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
