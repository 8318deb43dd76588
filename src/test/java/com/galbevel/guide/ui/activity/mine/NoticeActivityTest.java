/*
 * Tests the notice list opened from the main screen: notices grouped under two headers, paging
 * that ends with a no-more footer, and the spinners after failed loads. A row that has a title_tv
 * view counts as a header, and any other row is read as a notice. openWestLakeNotices enters
 * guide02's store, whose notices fill one page and then a short second page.
 */
package com.galbevel.guide.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class NoticeActivityTest extends AppTestBase {

    @Test
    @Config(qualifiers = "h2000dp")
    public void noticesAreListedUnderLatestAndOlderHeaders() {
        MainActivity main = enterStore("guide01", "骑行生活馆(中山路店)");
        main.findViewById(R.id.ll_main_btn_notice).performClick();
        NoticeActivity notices = follow(main);
        RecyclerView list = notices.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() > 0);

        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.title_tv);
            TextView title = row.findViewById(R.id.tv_notice_title);
            // A header row is written with a "# " prefix so headers and notices can be told apart
            // in the one expected string.
            rows.append(header != null ? "# " + header.getText() : title.getText()).append('\n');
        }
        assertEquals("# 最新消息\n新品到店：山径 E+ 1 电助力山地车\n本周末骑行活动报名\n门店库存盘点通知\n导购培训安排\n"
                + "# 一周前消息\n春季促销活动开始\n售后政策更新\n门店营业时间调整\n", rows.toString());
    }

    /** The notices of guide02's store, which has a full first page and a short second one. */
    private static NoticeActivity openWestLakeNotices() {
        MainActivity main = enterStore("guide02", "骑行生活馆(西湖店)");
        main.findViewById(R.id.ll_main_btn_notice).performClick();
        NoticeActivity notices = follow(main);
        waitFor(() -> ((RecyclerView) notices.findViewById(R.id.list_view)).getAdapter().getItemCount() > 0);
        return notices;
    }

    @Test
    public void aShortPageEndsTheListWithNoMore() {
        NoticeActivity notices = openWestLakeNotices();
        RecyclerView list = notices.findViewById(R.id.list_view);
        View noMore = notices.findViewById(R.id.no_more_ll);
        // The footer stays hidden at first, because a full page gives no sign that the list has
        // ended.
        assertEquals("a full page may have more", View.GONE, noMore.getVisibility());

        // pulling up at the end of the list loads the next, short page
        pullUp(notices);
        waitFor(() -> noMore.getVisibility() == View.VISIBLE);
        // 23 adapter items means 21 notices plus the two header items.
        assertEquals("21 notices under their two headers", 23, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadStopsTheSpinner() {
        NoticeActivity notices = openWestLakeNotices();
        RecyclerView list = notices.findViewById(R.id.list_view);
        // Going offline after the first page makes only the load-more fail.
        online(false);

        pullUp(notices);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse("load-more ended", spinning(notices));
        // back online, the next pull-up asks for the page that failed
        online(true);
        pullUp(notices);
        waitFor(() -> !spinning(notices));
        // The count is still 23, so the retried page was added exactly once.
        assertEquals(23, list.getAdapter().getItemCount());

        online(false);
        pullDown(notices);
        // A failing refresh must also leave no spinner, and this is checked right after the pull
        // with no wait.
        assertFalse("refresh ended", spinning(notices));
    }
}
