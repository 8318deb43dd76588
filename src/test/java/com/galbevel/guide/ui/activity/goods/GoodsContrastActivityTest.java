/*
 * Robolectric tests add goods to the compare set from the goods page and open the compare screen.
 * They check its columns, the type tabs and hiding rows that are the same in every column. They
 * also open a goods from a column and remove a column after a confirm dialog. addToCompare goes
 * through the goods page's compare button and returns the DuibiDialog it shows, so each test
 * chooses to view the comparison or stay. Compare sets are kept on the backend per shop, so these
 * tests work in shops and with a guide that other tests leave alone. The column and row helpers
 * read the screen's lists in display order.
 */
package com.galbevel.guide.ui.activity.goods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.dialog.AlertDialog;
import com.galbevel.guide.ui.dialog.DuibiDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.goodsList;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.tapGoods;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Compare sets are kept per shop: only these tests compare in S0002 and S0003 (guide02).
 */
public class GoodsContrastActivityTest extends AppTestBase {

    static final String BINJIANG = "骑行生活馆(滨江店)";
    static final String XIHU = "骑行生活馆(西湖店)";

    /** Opens the goods from the list and taps its compare button: the compare question. */
    private static DuibiDialog addToCompare(GoodsListActivity list, String title) {
        tapGoods(list, title);
        GoodsActivity goods = follow(list);
        waitFor(() -> goods.findViewById(R.id.tv_goods_btn_compare).getVisibility() == View.VISIBLE);
        goods.findViewById(R.id.tv_goods_btn_compare).performClick();
        waitFor(() -> goods.getSupportFragmentManager().findFragmentByTag("DuibiDialog") != null);
        return (DuibiDialog) goods.getSupportFragmentManager().findFragmentByTag("DuibiDialog");
    }

    /**
     * Each child of goods_lv is one compared goods, in display order.
     */
    private static List<View> columns(GoodsContrastActivity compare) {
        ViewGroup goods = compare.findViewById(R.id.goods_lv);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++) out.add(goods.getChildAt(i));
        return out;
    }

    private static List<String> columnTitles(GoodsContrastActivity compare) {
        List<String> out = new ArrayList<>();
        for (View column : columns(compare)) out.add(((TextView) column.findViewById(R.id.title_tv)).getText().toString());
        return out;
    }

    private static View column(GoodsContrastActivity compare, String title) {
        for (View column : columns(compare)) {
            if (((TextView) column.findViewById(R.id.title_tv)).getText().toString().equals(title)) return column;
        }
        throw new AssertionError("no column " + title + " in " + columnTitles(compare));
    }

    /** The texts of the content_tv rows under a view, in order. */
    private static List<String> rows(View parent) {
        List<String> out = new ArrayList<>();
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView row = group.getChildAt(i).findViewById(R.id.content_tv);
            if (row != null) out.add(row.getText().toString());
        }
        return out;
    }

    @Test
    public void aFailedLoadSaysSo() {
        enterStore("guide01", BINJIANG);
        // Going offline before opening makes the first load fail.
        online(false);
        open(GoodsContrastActivity.class, new Intent());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedGoodsShowsInItsTabAfterViewAndTheListBadgeCountsIt() {
        // An empty search lists every goods of the shop; XIHU has two.
        ActivityController<GoodsListActivity> list = goodsList("guide02", XIHU, "");
        waitFor(() -> titles(list.get()).size() == 2);
        DuibiDialog asked = addToCompare(list.get(), "城行 C 700 通勤车");
        assertEquals("已放入对比", ((TextView) asked.getView().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("是否查看对比？", ((TextView) asked.getView().findViewById(R.id.content_tv)).getText().toString());
        // Submit opens the comparison from the goods page, so follow reads the dialog's activity.
        asked.getView().findViewById(R.id.submit_bt).performClick();

        GoodsContrastActivity compare = follow(asked.getActivity());
        // showType 0 is the tab opened straight from a bike.
        assertEquals(0, compare.getIntent().getIntExtra("showType", -1));
        waitFor(() -> columns(compare).size() == 1);
        assertEquals(Arrays.asList("城行 C 700 通勤车"), columnTitles(compare));
        assertEquals("only bikes here, so no tabs", View.GONE, compare.findViewById(R.id.ll_select_type).getVisibility());

        // Pausing and resuming the list makes it reload the compare count for the badge.
        list.pause().resume();
        TextView badge = list.get().findViewById(R.id.tv_icon_compare_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void tabsSwitchTheTypeAndHideSameHidesExactlyTheRowsAllEqual() {
        ActivityController<GoodsListActivity> list = goodsList("guide02", BINJIANG, "");
        waitFor(() -> titles(list.get()).size() == 5);
        for (String title : new String[]{"疾风 R 900 竞赛公路车", "疾风 R 600 竞赛公路车", "山径 E+ 1 电助力山地车",
                "折叠 F 20 Pro 折叠电动车"}) {
            // Cancel keeps the goods in the compare set and stays on its page; two road bikes and
            // two e-bikes are added.
            addToCompare(list.get(), title).getView().findViewById(R.id.cancel_bt).performClick();
        }
        list.get().findViewById(R.id.ll_corner_mark_compare).performClick();
        GoodsContrastActivity compare = follow(list.get());
        // The first tab shows only the two road bikes; the e-bikes wait behind the other tab.
        waitFor(() -> columns(compare).size() == 2);
        assertEquals(View.VISIBLE, compare.findViewById(R.id.ll_select_type).getVisibility());
        assertEquals(Arrays.asList("疾风 R 900 竞赛公路车", "疾风 R 600 竞赛公路车"), columnTitles(compare));
        View titleColumn = compare.findViewById(R.id.title_lv);
        // The title column has the price row plus five parameter names, while canshu_lv holds only
        // the five parameter values.
        assertEquals(Arrays.asList("价格", "车架材质", "轮径", "变速", "刹车", "整车重量"), rows(titleColumn));
        assertEquals(Arrays.asList("碳纤维", "700C", "22速", "油压碟刹", "8.2kg"),
                rows(columns(compare).get(0).findViewById(R.id.canshu_lv)));

        // both bikes are 700C with 22 speeds; both e-bikes are aluminium
        compare.findViewById(R.id.cb_hide_same_spec).performClick();
        waitFor(() -> rows(titleColumn).size() < 6);
        assertEquals(Arrays.asList("价格", "车架材质", "刹车", "整车重量"), rows(titleColumn));
        assertEquals(Arrays.asList("碳纤维", "油压碟刹", "8.2kg"),
                rows(columns(compare).get(0).findViewById(R.id.canshu_lv)));
        assertEquals(Arrays.asList("铝合金", "卡钳刹", "8.9kg"),
                rows(columns(compare).get(1).findViewById(R.id.canshu_lv)));

        // Hide-same stays on across tabs, so the e-bike tab also lacks the frame row they share.
        compare.findViewById(R.id.electric_compare_tv).performClick();
        waitFor(() -> columnTitles(compare).contains("折叠 F 20 Pro 折叠电动车"));
        assertEquals(Arrays.asList("山径 E+ 1 电助力山地车", "折叠 F 20 Pro 折叠电动车"), columnTitles(compare));
        assertEquals(Arrays.asList("价格", "轮径", "电池容量", "续航里程", "电机"), rows(titleColumn));
        assertEquals(Arrays.asList("20英寸", "36V 14Ah", "85km", "后驱电机 250W"),
                rows(columns(compare).get(1).findViewById(R.id.canshu_lv)));

        compare.findViewById(R.id.bike_compare_tv).performClick();
        waitFor(() -> columnTitles(compare).contains("疾风 R 900 竞赛公路车"));
        // Back on the bike tab, hide-same still applies, so the same four rows return.
        assertEquals(Arrays.asList("价格", "车架材质", "刹车", "整车重量"), rows(titleColumn));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aColumnOpensItsGoodsAndRemovingItAfterConfirmingTakesItOffTheServer() {
        ActivityController<GoodsListActivity> list = goodsList("guide02", BINJIANG, "");
        waitFor(() -> titles(list.get()).size() == 5);
        for (String title : new String[]{"疾风 R 900 竞赛公路车", "山径 XC 300 硬尾山地车"}) {
            addToCompare(list.get(), title).getView().findViewById(R.id.cancel_bt).performClick();
        }
        list.get().findViewById(R.id.ll_corner_mark_compare).performClick();
        GoodsContrastActivity compare = follow(list.get());
        waitFor(() -> columnTitles(compare).contains("山径 XC 300 硬尾山地车"));
        // The count is taken as found, since this shop's compare set may keep columns from earlier
        // runs.
        int shown = columns(compare).size();

        View column = column(compare, "山径 XC 300 硬尾山地车");
        // Child 1 of the price list holds the price text and child 0 opens the goods.
        TextView price = ((ViewGroup) column.findViewById(R.id.jiage_lv)).getChildAt(1).findViewById(R.id.content_tv);
        // A 0.5 px tolerance allows for rounding between the dimension and the TextView's size.
        assertEquals("7sp at any density", compare.getResources().getDimension(R.dimen.sp7), price.getTextSize(), 0.5f);
        ((ViewGroup) column.findViewById(R.id.jiage_lv)).getChildAt(0).performClick();
        // The started intent is only inspected; the goods page is not opened.
        Intent opened = shadowOf(compare).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", opened.getStringExtra("goods_id"));

        column.findViewById(R.id.ll_icon_btn_remove).performClick();
        idleFor(100);
        AlertDialog confirm = (AlertDialog) compare.getSupportFragmentManager().findFragmentByTag("AlertDialog");
        assertEquals("确定把该商品移出对比么？", ((TextView) confirm.getView().findViewById(R.id.content_tv)).getText().toString());
        confirm.getView().findViewById(R.id.submit_bt).performClick();
        waitFor(() -> !columnTitles(compare).contains("山径 XC 300 硬尾山地车"));
        assertEquals(shown - 1, columns(compare).size());

        // A fresh compare screen loads from the backend, so the smaller count shows the removal
        // was stored.
        GoodsContrastActivity reloaded = open(GoodsContrastActivity.class, new Intent());
        waitFor(() -> columns(reloaded).size() == shown - 1);
        assertTrue(!columnTitles(reloaded).contains("山径 XC 300 硬尾山地车"));
    }
}
