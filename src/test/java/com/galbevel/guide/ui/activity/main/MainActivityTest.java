/*
 * Drives the main screen of an entered store: the category grid, the panel that a grid cell opens,
 * the search path into the goods list, and the agreement dialog that appears only on the first
 * start. Each test starts by entering a store, then taps through the screens. It checks either the
 * intent of the next started activity or a fragment looked up by its tag. Fragments are looked up
 * only after idleFor has let pending work run, so that their transaction has committed.
 */
package com.galbevel.guide.ui.activity.main;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.activity.goods.GoodsListActivityTest;
import com.galbevel.guide.ui.dialog.GoodsTypeDialog;
import com.galbevel.guide.ui.dialog.UserAgreeDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void categoryOpensItsPanelAndAnEntryOpensThatCategorysGoods() {
        // The store name passed here is both the store that is chosen and the title the toolbar
        // must show.
        MainActivity main = enterStore("guide01", "骑行生活馆(滨江店)");
        assertTrue(texts(main.findViewById(R.id.mtb_main_toolbar)).contains("骑行生活馆(滨江店)"));
        // startsWith is used rather than equals because only the rows the RecyclerView has laid
        // out are its children, so later rows may not appear in the text.
        RecyclerView grid = main.findViewById(R.id.list_view);
        // top categories as titles, their children two to a row
        assertTrue(texts(grid).startsWith("自行车\n山地车\n公路车\n城市车\n"));
        // a cell's image arrives
        SimpleDraweeView image = grid.getChildAt(1).findViewById(R.id.logo_iv);
        waitFor(() -> image.getHierarchy().hasImage());

        // Tapping the left half of that row picks its first category, 山地车, as the header check
        // below confirms.
        grid.getChildAt(1).findViewById(R.id.left_ll).performClick();
        idleFor(500);
        // A null here means the panel was not shown under that tag, and the next line would throw.
        GoodsTypeDialog panel = (GoodsTypeDialog) main.getSupportFragmentManager().findFragmentByTag("GoodsTypeDialog");
        RecyclerView entries = panel.getView().findViewById(R.id.rv_subcategory_list);
        assertEquals("山地车", ((TextView) panel.getView().findViewById(R.id.tv_logo_title)).getText().toString());
        // its sub-categories as headers, each followed by its own entries (as far as the panel shows)
        assertTrue(texts(entries).startsWith("硬尾山地车\n入门款\n进阶款\n软尾山地车\n入门款\n"));

        // The entries run 硬尾山地车 at 0, 入门款 at 1 and 进阶款 at 2, so this taps 进阶款, whose id must
        // arrive as the goods list's "id" extra.
        entries.getChildAt(2).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1112", goods.getStringExtra("id"));
    }

    @Test
    public void searchEnterOpensTheGoodsListWithTheKeyword() {
        // This reuses GoodsListActivityTest's helper for the search path, and only checks the
        // keyword carried in the started intent.
        GoodsListActivity list = GoodsListActivityTest.openGoodsList("guide01", "骑行生活馆(中山路店)", "公路");
        assertEquals("公路", list.getIntent().getStringExtra("searchKeyword"));
    }

    @Test
    public void agreementDialogShowsOnTheFirstStartOnly() {
        MainActivity main = enterStore("guide01", "骑行生活馆(中山路店)");
        // The wait lets the dialog, which is added after the activity starts, commit before it is
        // looked up.
        idleFor(500);
        UserAgreeDialog dialog = (UserAgreeDialog) main.getSupportFragmentManager().findFragmentByTag("UserAgreeDialog");
        assertNotNull("first start shows the agreement", dialog);
        // granted already, so confirming asks for nothing (AndPermission's bridge service can't bind here)
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        // Confirming records the agreement, and the second start below depends on that record.
        dialog.getView().findViewById(R.id.submit_btn).performClick();
        idleFor(500);

        // A second MainActivity in the same test shares the app's stored state, which is what the
        // null check relies on.
        MainActivity again = open(MainActivity.class, new Intent());
        idleFor(500);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("UserAgreeDialog"));
    }
}
