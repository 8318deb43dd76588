/*
 * Tests the footprint list of viewed goods. Opening goods from the goods list records them, and
 * the footprint list groups them under day headers with today first and older days after. rows
 * reduces each visible row to its first text line, so headers and goods titles can be compared as
 * one list. The second test goes offline after the first load, to show that a failed pull-down
 * refresh shows a toast and ends the refresh spinner.
 */
package com.galbevel.guide.ui.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.goods.GoodsActivity;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.openGoodsList;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.requestsUnderWay;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.tapGoods;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FootmarkListActivityTest extends AppTestBase {

    /** The first shown text of each row: a day header or a goods title. */
    private static List<String> rows(FootmarkListActivity footmarks) {
        RecyclerView list = footmarks.findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        // The first line is enough, because a header row shows its day and a goods row starts with
        // its title. A row with no text gives an empty string from split.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)).split("\n")[0]);
        return out;
    }

    @Test
    public void openedGoodsAppearByDayNewestFirstAndOpenTheirPage() {
        // S0003 was viewed yesterday (山径 XC 500) and three days ago (城行 C 700)
        GoodsListActivity list = openGoodsList("guide02", "骑行生活馆(西湖店)", "");
        // The set is taken before the taps, so the same set can be watched until it is empty after
        // each goods page opens.
        Set<Request<?>> underWay = requestsUnderWay();
        // guide02's store shows two goods, and both must be laid out before they can be tapped by
        // title.
        waitFor(() -> titles(list).size() == 2);
        // The order matters: C 700 is opened first and XC 500 last, which makes XC 500 the newest
        // entry under 今天.
        for (String title : new String[]{"城行 C 700 通勤车", "山径 XC 500 硬尾山地车"}) {
            tapGoods(list, title);
            follow(list);
            // Waiting for the requests to finish lets each view be recorded before the next one is
            // made.
            waitFor(underWay::isEmpty);
        }

        list.findViewById(R.id.ll_corner_mark_footmark).performClick();
        FootmarkListActivity footmarks = follow(list);
        assertEquals("2", footmarks.getIntent().getStringExtra("type"));
        // Seven rows are expected: today's header and two goods, then two older days with one
        // goods each.
        waitFor(() -> rows(footmarks).size() >= 7);
        List<String> rows = rows(footmarks);
        assertEquals(Arrays.asList("今天", "山径 XC 500 硬尾山地车", "城行 C 700 通勤车"), rows.subList(0, 3));
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        // 86400000 ms is one day, so now minus one day and now minus three days give the seeded
        // view dates, formatted as yyyy/MM/dd like the headers.
        assertEquals(Arrays.asList(day.format(new Date(now - 86400000L)), "山径 XC 500 硬尾山地车",
                day.format(new Date(now - 3 * 86400000L)), "城行 C 700 通勤车"), rows.subList(rows.size() - 4, rows.size()));

        ((RecyclerView) footmarks.findViewById(R.id.list_view)).getChildAt(1).findViewById(R.id.base_ll).performClick();
        // Child 1 is the newest goods row, XC 500, whose goods_id must be 1002.
        Intent opened = shadowOf(footmarks).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1002", opened.getStringExtra("goods_id"));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        GoodsListActivity list = openGoodsList("guide01", "骑行生活馆(中山路店)", "");
        list.findViewById(R.id.ll_corner_mark_footmark).performClick();
        FootmarkListActivity footmarks = follow(list);
        waitFor(() -> !rows(footmarks).isEmpty());
        // Going offline only after the first rows appear makes the refresh the only request that
        // fails.
        online(false);

        pullDown(footmarks);
        // The toast is read right after the pull, with no wait, so the failure has already been
        // reported by this point.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(spinning(footmarks));
    }
}
