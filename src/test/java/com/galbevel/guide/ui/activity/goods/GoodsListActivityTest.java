/*
 * Robolectric tests of the goods list screen, reached by pressing Enter in the store home's search
 * box. The helpers open the list, read the goods titles from the laid-out rows (two goods to a
 * row), tap a goods by its title, and track the app's Volley requests through a request event
 * listener so a test can wait until every request it caused has answered. The tests cover paging
 * on pull up, keyword search, the sort dialog, and the filter screen. The filter screen's result
 * is handed back to the list by hand with receiveResult, paired with the intent that started it.
 */
package com.galbevel.guide.ui.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.main.MainActivity;
import com.galbevel.guide.ui.dialog.SelectGoodsTypeDialog;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsListActivityTest extends AppTestBase {

    /**
     * Store name that every test here passes to enterStore.
     */
    static final String ZHONGSHAN = "骑行生活馆(中山路店)";

    /** The category home's search box: a keyword and a hardware Enter open the goods list. */
    public static GoodsListActivity openGoodsList(String user, String store, String keyword) {
        // The controller has already been through setup, so get() returns a resumed activity that
        // already shows at least one title.
        return goodsList(user, store, keyword).get();
    }

    /** The same, kept alive for later pauses and resumes. */
    public static ActivityController<GoodsListActivity> goodsList(String user, String store, String keyword) {
        // The keyword is typed into the home search box, and Enter makes MainActivity start the
        // list.
        MainActivity main = enterStore(user, store);
        EditText search = main.findViewById(R.id.et_search_text);
        search.setText(keyword);
        pressEnter(search);
        // getNextStartedActivity takes the intent off the started queue, so a later check on main
        // does not see it again; setup runs the new activity through create, start and resume.
        ActivityController<GoodsListActivity> list = Robolectric.buildActivity(GoodsListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Waits for the first reply, so callers never see an empty list that is only still
        // loading.
        waitFor(() -> titles(list.get()).size() > 0);
        return list;
    }

    /** The app's requests sent from now on that have not answered yet. */
    public static Set<Request<?>> requestsUnderWay() {
        // A concurrent set, since the listener's adds and removes and the test's isEmpty checks
        // may come from different threads.
        Set<Request<?>> underWay = ConcurrentHashMap.newKeySet();
        // The listener is never removed and sees only requests queued after this call; a request
        // that was already under way is never in the set, and its finish removes nothing.
        AppApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) underWay.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) underWay.remove(request);
        });
        return underWay;
    }

    public static void pressEnter(View view) {
        // Only a down event is sent, with no up event; that is enough for the search boxes these
        // tests press it on.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The shown goods titles in list order, left before right in each row. */
    public static List<String> titles(Activity list) {
        RecyclerView rows = list.findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        // Only the children the RecyclerView has laid out are read, not the whole adapter. For
        // example, a first page of 10 goods gives 5 rows and 10 titles.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            // A row whose right half is hidden adds only its left title, so an odd total such as
            // 25 is counted exactly.
            if (row.findViewById(R.id.ll_right).getVisibility() == View.VISIBLE) {
                out.add(((TextView) row.findViewById(R.id.title_tv3)).getText().toString());
            }
        }
        return out;
    }

    /** Taps the goods of that title: its half of the row. */
    public static void tapGoods(Activity list, String title) {
        RecyclerView rows = list.findViewById(R.id.list_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The left half is checked before the right, and the first match wins, so of two goods
            // with the same title the earlier one is tapped.
            if (((TextView) row.findViewById(R.id.title_tv)).getText().toString().equals(title)) {
                row.findViewById(R.id.ll_left).performClick();
                return;
            }
            if (((TextView) row.findViewById(R.id.title_tv3)).getText().toString().equals(title)) {
                row.findViewById(R.id.ll_right).performClick();
                return;
            }
        }
        // The message lists the titles that are shown, so a failing test shows what the list held.
        throw new AssertionError("no goods " + title + " in " + titles(list));
    }

    private static int noMore(Activity list) {
        // Returns the footer's visibility constant, which the tests compare with View.GONE and
        // View.VISIBLE.
        return list.findViewById(R.id.no_more_ll).getVisibility();
    }

    @Test
    public void opensWithTheShopsGoodsTwoToARowAndPullUpLoadsTheNextPages() {
        // S0001 has 25 goods. Pages of 10 give 10, then 20, then 25, and the no-more footer shows
        // only after the short last page.
        GoodsListActivity list = openGoodsList("guide01", ZHONGSHAN, "");
        waitFor(() -> titles(list).size() == 10);
        assertEquals(5, ((RecyclerView) list.findViewById(R.id.list_view)).getChildCount());
        assertEquals(View.GONE, noMore(list));

        pullUp(list);
        waitFor(() -> titles(list).size() == 20);
        assertEquals(View.GONE, noMore(list));

        pullUp(list);
        waitFor(() -> titles(list).size() == 25);
        // If a page repeated goods, the set would hold fewer than 25 distinct titles.
        assertEquals("S0001 has 25 goods, each once", 25, new HashSet<>(titles(list)).size());
        assertEquals(View.VISIBLE, noMore(list));
    }

    @Test
    public void searchShowsOnlyMatchingGoods() {
        GoodsListActivity list = openGoodsList("guide01", ZHONGSHAN, "");
        EditText search = list.findViewById(R.id.search_et);
        search.setText("山径");
        pressEnter(search);
        // Fewer than 10 titles means the search reply has replaced the full first page.
        waitFor(() -> titles(list).size() < 10);

        // Compared as sets, because this test does not fix the order of the search results.
        assertEquals(new HashSet<>(Arrays.asList("山径 XC 300 硬尾山地车", "山径 XC 500 硬尾山地车", "山径 XC 700 硬尾山地车",
                "山径 E+ 1 电助力山地车", "山径 E+ 2 电助力山地车")),
                new HashSet<>(titles(list)));
        // A reply shorter than a page also shows the no-more footer.
        assertEquals(View.VISIBLE, noMore(list));
    }

    @Test
    public void eachSortChoiceShowsItsLabelAndTheCheapestFirstReordersTheList() {
        GoodsListActivity list = openGoodsList("guide01", ZHONGSHAN, "");
        TextView label = list.findViewById(R.id.search_type_tv);
        // The label shown before any choice is made.
        assertEquals("人气", label.getText().toString());
        int[] choices = {R.id.xiaoliang_tv, R.id.xinpin_tv, R.id.jiangxu_tv, R.id.renqi_tv, R.id.shengxu_tv};
        String[] labels = {"销量", "新品", "价格降序", "人气", "价格升序"};
        // Made before the loop, so the request of every sort choice is caught.
        Set<Request<?>> underWay = requestsUnderWay();
        // The choices run in the order of the choices array, and the last one is the ascending
        // price sort, so the list ends cheapest first.
        for (int i = 0; i < choices.length; i++) {
            list.findViewById(R.id.search_type_ll).performClick();
            // Gives the dialog fragment time to be added before it is looked up by its tag.
            idleFor(100);
            SelectGoodsTypeDialog dialog = (SelectGoodsTypeDialog) list.getSupportFragmentManager()
                    .findFragmentByTag("SelectGoodsTypeDialog");
            dialog.getView().findViewById(choices[i]).performClick();
            // Waits for each sort's reply before checking the label, so two sort requests never
            // overlap.
            waitFor(underWay::isEmpty);
            assertEquals(labels[i], label.getText().toString());
        }
        // the cheapest (1299.00) first
        assertEquals("漫游 L 100 休闲车", titles(list).get(0));
        assertEquals(10, titles(list).size());
    }

    @Test
    public void filterOfflineSaysSo() {
        // Enters a store first, so the filter screen has a session; only then is the network
        // turned off and the screen opened directly.
        enterStore("guide01", ZHONGSHAN);
        online(false);
        open(GoodsFiltrateActivity.class, new Intent());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterByCategoryAndPriceShowsOnlyThoseGoodsAndTappingAgainClearsIt() {
        GoodsListActivity list = openGoodsList("guide01", ZHONGSHAN, "");
        waitFor(() -> titles(list).size() == 10);
        list.findViewById(R.id.ll_goods_filtrate).performClick();
        // peek leaves the intent in the queue; the request code 10000 is what receiveResult later
        // answers.
        assertEquals(10000, shadowOf(list).peekNextStartedActivityForResult().requestCode);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsFiltrateActivity.class.getName(), started.getComponent().getClassName());
        GoodsFiltrateActivity filter = open(GoodsFiltrateActivity.class, started);

        // the category picker, opened again until the categories have come: three wheels, each
        // filled from the level above
        waitFor(() -> {
            filter.findViewById(R.id.tv_goods_filtrate_classify).performClick();
            if (wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView())[0].getDisplayedValues().length > 1) {
                return true;
            }
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        NumberPicker[] wheels = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertArrayEquals(new String[]{"自行车", "电动车"}, wheels[0].getDisplayedValues());
        assertArrayEquals(new String[]{"山地车", "公路车", "城市车"}, wheels[1].getDisplayedValues());
        assertArrayEquals(new String[]{"硬尾山地车", "软尾山地车"}, wheels[2].getDisplayedValues());
        // Selects the third entry of the middle wheel. Its listener refills the third wheel, so
        // the confirmed path ends in the goods type asserted below and not in the one shown before
        // the turn.
        turn(wheels[1], 2);
        confirm(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("自行车-城市车-通勤车",
                ((TextView) filter.findViewById(R.id.tv_goods_filtrate_classify)).getText().toString());

        // the price slider: 30..40 of 100 falls on the buckets 2000 and 3000
        RangeSeekBar price = filter.findViewById(R.id.rs_goods_filtrate_price);
        // A touch lifted on the same spot at 40 sets one end, and a drag from 10 to 30 moves the
        // other, which leaves the 30..40 range.
        drag(price, 40, 40);
        drag(price, 10, 30);

        filter.findViewById(R.id.tv_goods_filtrate_btn).performClick();
        // The confirm button finishes the filter screen with a result.
        assertTrue(filter.isFinishing());
        // The filter's result code and intent go back to the list by hand, with the same intent
        // the list started it with.
        shadowOf(list).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // 通勤车 has 城行 C 300 (2299), C 100 (1899) and C 500 (3999)
        waitFor(() -> titles(list).size() < 10);
        // Of the three goods of that type, only the one at 2299 lies in 2000..3000, so a single
        // title remains.
        assertEquals(Arrays.asList("城行 C 300 通勤车"), titles(list));
        int on = list.getResources().getColor(R.color.main_color);
        assertEquals(on, ((TextView) list.findViewById(R.id.tv_lbl_goods_filtrate)).getCurrentTextColor());

        list.findViewById(R.id.ll_goods_filtrate).performClick();
        // With a filter set, the second tap starts no screen; it clears the filter, reloads the
        // first page and turns the label back to its plain colour.
        assertNull("a set filter is cleared, not edited", shadowOf(list).getNextStartedActivity());
        waitFor(() -> titles(list).size() == 10);
        assertEquals(list.getResources().getColor(R.color.black_dark),
                ((TextView) list.findViewById(R.id.tv_lbl_goods_filtrate)).getCurrentTextColor());
    }

    @Test
    public void clearingAFilterAfterAPullUpShowsTheFirstPageAgain() {
        GoodsListActivity list = openGoodsList("guide01", ZHONGSHAN, "");
        list.findViewById(R.id.ll_goods_filtrate).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        GoodsFiltrateActivity filter = open(GoodsFiltrateActivity.class, started);
        // a price range only, 0 to no bound: every goods, in pages
        drag(filter.findViewById(R.id.rs_goods_filtrate_price), 0, 100);
        filter.findViewById(R.id.tv_goods_filtrate_btn).performClick();
        // Made before the result is delivered, so the filtered reload is awaited too.
        Set<Request<?>> underWay = requestsUnderWay();
        shadowOf(list).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(underWay::isEmpty);
        pullUp(list);
        waitFor(() -> titles(list).size() == 20);

        list.findViewById(R.id.ll_goods_filtrate).performClick();
        // Clearing starts again from page one: 10 titles, not the 20 shown after the pull up.
        waitFor(underWay::isEmpty);
        assertEquals(10, titles(list).size());
    }

    private static NumberPicker[] wheels(View root) {
        List<NumberPicker> found = new ArrayList<>();
        collect(root, NumberPicker.class, found);
        return found.toArray(new NumberPicker[0]);
    }

    /**
     * Depth-first in child order. The search stops at a match without going into its children, so
     * a NumberPicker's own inner views are never collected.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }

    /** Turns a wheel to the position as a finger would: the value changes and its listener hears it. */
    private static void turn(NumberPicker wheel, int position) {
        // NumberPicker.setValue does not call the value change listener, so the listener is called
        // here by hand with the old and the new value.
        int old = wheel.getValue();
        wheel.setValue(position);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, position);
    }

    private static void confirm(View root) {
        List<android.widget.Button> buttons = new ArrayList<>();
        collect(root, android.widget.Button.class, buttons);
        // The first Button in the dialog's tree is taken as the confirm button.
        buttons.get(0).performClick();
    }

    /** Touches the slider at one point (percent of its track) and lifts at another. */
    private static void drag(RangeSeekBar bar, float fromPercent, float toPercent) {
        // Assumes a thumb radius of 12dp; the track leaves out the padding and one radius at each
        // end. For example, a width of 1000 with no padding at density 2 gives a radius of 24 and
        // a track of 952, so 40 percent falls at x = 24 + 380.8 = 404.8.
        float radius = 12 * bar.getResources().getDisplayMetrics().density;
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - 2 * radius;
        float from = bar.getPaddingLeft() + radius + track * fromPercent / 100;
        float to = bar.getPaddingLeft() + radius + track * toPercent / 100;
        long now = SystemClock.uptimeMillis();
        // All three events share the same down time, 10 ms apart, at a fixed y of 5 with no meta
        // state.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, to, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, to, 5, 0));
    }
}
