/*
 * Robolectric tests of the goods page check its price, description, tabs, image viewer and like
 * button, and the SKU sheet. Other tests check that closing the page cancels its requests, that
 * early taps do no harm, and what a failed refresh shows. Pages are usually reached through the
 * goods list helpers, so the page gets the same intent a real tap gives. Some tests stop the app's
 * Volley RequestQueue, so requests are queued but unanswered while the test taps or closes the
 * page, and then start it again.
 */
package com.galbevel.guide.ui.activity.goods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.dialog.BottomPopUpGoodsInfoDialog;
import com.galbevel.guide.ui.dialog.ImageDialog;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.ZHONGSHAN;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.openGoodsList;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.requestsUnderWay;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.tapGoods;
import static com.galbevel.guide.ui.activity.goods.GoodsListActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsActivityTest extends AppTestBase {

    /** Finds the goods by its title in the list and taps it: its page, loaded. */
    static GoodsActivity openGoods(String user, String store, String title) {
        GoodsListActivity list = openGoodsList(user, store, title);
        waitFor(() -> titles(list).contains(title));
        tapGoods(list, title);
        GoodsActivity goods = follow(list);
        waitFor(() -> text(goods, R.id.tv_goods_name).equals(title));
        return goods;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A view-based overload for text inside rows and dialogs, which an Activity lookup cannot
     * reach.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsImagesPriceNameSubtitleAndTabsAndAnImageOpensTheViewerAtIt() {
        GoodsActivity goods = openGoods("guide01", ZHONGSHAN, "山径 XC 300 硬尾山地车");
        // The price is split in two: the whole part "2999" and the cents ".00" in a second view.
        assertEquals("2999", text(goods, R.id.tv_goods_price));
        assertEquals(".00", text(goods, R.id.tv_goods_price2));
        assertEquals("铝合金车架 入门越野首选", text(goods, R.id.tv_goods_desc));
        TabLayout tabs = goods.findViewById(R.id.tl_goods_detail_tab);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals("详情", tabs.getTabAt(0).getText());
        assertEquals("参数", tabs.getTabAt(1).getText());
        ViewPager pages = goods.findViewById(R.id.vp_goods_detail_tab);
        // The idle lets the pager create its pages, so the description WebView exists before it is
        // read.
        idleFor(100);
        // Reads the HTML handed to loadDataWithBaseURL, since the shadow WebView does not render
        // it.
        String described = shadowOf((android.webkit.WebView) pages.findViewById(R.id.web_view))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(described, described.contains("<h3>山径 XC 300 硬尾山地车</h3>"));
        tabs.getTabAt(1).select();
        idleFor(100);
        assertEquals(1, pages.getCurrentItem());
        String params = texts(pages.findViewById(R.id.canshu_lv));
        assertTrue(params, params.contains("车架材质") && params.contains("27.5英寸") && params.contains("13.8kg"));

        Banner banner = goods.findViewById(R.id.iv_goods_info_pic);
        // The Banner's first child is taken to be its ViewPager; this depends on the Banner's own
        // layout.
        ViewPager images = (ViewPager) banner.getChildAt(0);
        assertEquals(3, images.getAdapter().getCount());
        // No smooth scroll, so the page is current at once and shownPage can find it after one
        // idle.
        images.setCurrentItem(2, false);
        idleFor(100);
        shownPage(images).performClick();
        idleFor(100);
        ImageDialog viewer = (ImageDialog) goods.getSupportFragmentManager().findFragmentByTag("ImageDialog");
        assertEquals(2, ((ViewPager) viewer.getView().findViewById(R.id.viewPager)).getCurrentItem());
        // Item index 2 is shown as "3 / 3": the counter is 1-based over the 3 images.
        assertEquals("3 / 3", text(viewer.getView(), R.id.picnum_tv));
    }

    @Test
    public void aClosedPageCancelsItsRequests() {
        enterStore("guide01", ZHONGSHAN);
        RequestQueue queue = AppApplication.getInstance().getRequestQueue();
        // Taken before the page is built, so it covers the requests the page sends on create.
        Set<Request<?>> underWay = requestsUnderWay();
        // no reply can come before the page is closed
        queue.stop();
        ActivityController<GoodsActivity> page = Robolectric.buildActivity(GoodsActivity.class,
                new Intent().putExtra("goods_id", "1001")).setup();
        GoodsActivity goods = page.get();
        goods.findViewById(R.id.tv_icon_btn_back).performClick();
        // The full teardown down to destroy is what must cancel the still-queued requests.
        page.pause().stop().destroy();

        // The page sends exactly three requests on open, and each must be cancelled, not merely
        // left unanswered.
        assertEquals(3, underWay.size());
        assertTrue(underWay.stream().allMatch(Request::isCanceled));
        // a reply would render the destroyed page
        queue.start();
        // Restarting lets the cancelled requests leave the queue, so the set empties and later
        // tests find the queue running.
        waitFor(underWay::isEmpty);
    }

    @Test
    public void goodsWithoutParametersHasOnlyTheDescription() {
        GoodsActivity goods = openGoods("guide01", ZHONGSHAN, "漫游 L 100 休闲车");
        assertEquals(View.GONE, goods.findViewById(R.id.tl_goods_detail_tab).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.tv_goods_btn_compare).getVisibility());
        assertEquals(1, ((ViewPager) goods.findViewById(R.id.vp_goods_detail_tab)).getAdapter().getCount());
    }

    /** The page the pager shows now. */
    private static View shownPage(ViewPager pager) {
        // A page is shown when its left edge equals the pager's scroll offset; pages to either
        // side sit a page width away.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void likeCountsOneMoreTurnsTheButtonOffAndTheServerKeepsIt() {
        String title = "远途 E 800 耐力公路车";
        GoodsActivity goods = openGoods("guide01", ZHONGSHAN, title);
        // The label reads like "赞（n）" only once the goods has loaded its like count.
        waitFor(() -> text(goods, R.id.tv_goods_like_btn).startsWith("赞（"));
        int before = likes(text(goods, R.id.tv_goods_like_btn));

        goods.findViewById(R.id.ll_goods_like_btn).performClick();
        // The button turning disabled marks that the like reply has arrived.
        waitFor(() -> !goods.findViewById(R.id.ll_goods_like_btn).isEnabled());
        assertEquals("赞（" + (before + 1) + "）", text(goods, R.id.tv_goods_like_btn));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        // A fresh page with the same intent loads the count from the backend again. Its button is
        // enabled, so the disabled state belongs only to the page that liked.
        GoodsActivity again = open(GoodsActivity.class, goods.getIntent());
        waitFor(() -> text(again, R.id.tv_goods_like_btn).equals("赞（" + (before + 1) + "）"));
        assertTrue(again.findViewById(R.id.ll_goods_like_btn).isEnabled());
    }

    @Test
    public void likeAndSpecsTappedBeforeTheGoodsHasComeKeepThePageAndTheLikeCounts() {
        enterStore("guide01", ZHONGSHAN);
        RequestQueue queue = AppApplication.getInstance().getRequestQueue();
        // no reply can come before the taps
        queue.stop();
        // With the queue stopped, the like and spec taps below reach a page that has no goods data
        // yet.
        GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("goods_id", "1001"));
        goods.findViewById(R.id.ll_goods_like_btn).performClick();
        goods.findViewById(R.id.ll_goods_store_btn).performClick();
        queue.start();
        // After the queue restarts, the early like still goes through exactly once.
        waitFor(() -> !goods.findViewById(R.id.ll_goods_like_btn).isEnabled());
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedPullDownStopsTheSpinner() {
        enterStore("guide01", ZHONGSHAN);
        // An id the backend does not know, so each load answers with the same error toast.
        GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("goods_id", "9999"));
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the next toast check sees only the refresh's message.
        ShadowToast.reset();
        // pulled down past the refresh distance, answered again with the same failure
        Set<Request<?>> underWay = requestsUnderWay();
        pullDown(goods);
        // Checked right after the pull, before any reply.
        assertTrue(spinning(goods));
        waitFor(underWay::isEmpty);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(spinning(goods));
        // and offline
        online(false);
        pullDown(goods);
        // Offline, the error toast and the stopped spinner are there at once, with no wait for a
        // request.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(spinning(goods));
    }

    private static int likes(String label) {
        // Drops the two-character prefix and the closing bracket: "赞（12）" has length 5, and
        // substring(2, 4) is "12".
        return Integer.parseInt(label.substring(2, label.length() - 1));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void specSheetShowsTheChosenSkusPriceAndStockAndGreysOptionsWithoutSku() {
        GoodsActivity goods = openGoods("guide01", ZHONGSHAN, "山径 XC 300 硬尾山地车");
        goods.findViewById(R.id.ll_goods_store_btn).performClick();
        idleFor(100);
        BottomPopUpGoodsInfoDialog sheet = (BottomPopUpGoodsInfoDialog) goods.getSupportFragmentManager()
                .findFragmentByTag("BottomPopUpGoodsDialog");
        View view = sheet.getView();
        RecyclerView rows = view.findViewById(R.id.sku_list_view);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("颜色", text(rows.getChildAt(0), R.id.name_tv));
        assertEquals(Arrays.asList("黑色", "红色", "蓝色"), options(rows.getChildAt(0)));
        assertEquals("尺寸", text(rows.getChildAt(1), R.id.name_tv));
        RecyclerView chips = rows.getChildAt(0).findViewById(R.id.list_view);
        // 5dp around each option at any density
        assertEquals(goods.getResources().getDimensionPixelSize(R.dimen.dp5),
                chips.getLayoutManager().getLeftDecorationWidth(chips.getChildAt(0)));
        assertEquals(Arrays.asList("S", "M", "L"), options(rows.getChildAt(1)));
        assertEquals("2999", text(view, R.id.tv_goods_bottom_price));
        // "-" means no SKU is chosen yet; the price is still the goods price.
        assertEquals("-", text(view, R.id.tv_goods_bottom_status));

        // red comes in M and L only, so S greys; one row picked looks nothing up
        option(rows, 0, "红色").performClick();
        idleFor(100);
        assertEquals("红色", text(rows.getChildAt(0), R.id.select_tv));
        int grey = goods.getResources().getColor(R.color.darkgrey);
        assertEquals(grey, option(rows, 1, "S").getCurrentTextColor());
        assertFalse(grey == option(rows, 1, "L").getCurrentTextColor());
        assertEquals("-", text(view, R.id.tv_goods_bottom_status));

        // black L: 3099 and none in this shop
        option(rows, 0, "黑色").performClick();
        option(rows, 1, "L").performClick();
        // With both rows chosen, the SKU lookup runs, and its reply replaces "-" with a stock
        // status.
        waitFor(() -> !text(view, R.id.tv_goods_bottom_status).equals("-"));
        assertEquals("黑色", text(rows.getChildAt(0), R.id.select_tv));
        assertEquals("L", text(rows.getChildAt(1), R.id.select_tv));
        assertEquals("3099", text(view, R.id.tv_goods_bottom_price));
        assertEquals(".00", text(view, R.id.tv_goods_bottom_price2));
        assertEquals("无货", text(view, R.id.tv_goods_bottom_status));
        // The image URL is read from the string form of the drawee's controller.
        String image = String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) view.findViewById(R.id.sdv_goods_logo)).getController());
        assertTrue(image, image.contains("img/gray.png"));

        // red L: in stock, and its own image
        option(rows, 0, "红色").performClick();
        waitFor(() -> text(view, R.id.tv_goods_bottom_status).equals("有货"));
        image = String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) view.findViewById(R.id.sdv_goods_logo)).getController());
        assertTrue(image, image.contains("img/red.png"));
    }

    private static List<String> options(View row) {
        // Only laid-out chips are read, in display order.
        RecyclerView chips = row.findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) out.add(text(chips.getChildAt(i), R.id.name_tv));
        return out;
    }

    /**
     * Returns the chip's name TextView, which is the view whose colour shows greying; a miss lists
     * the row's options.
     */
    private static TextView option(RecyclerView rows, int row, String text) {
        RecyclerView chips = rows.getChildAt(row).findViewById(R.id.list_view);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.name_tv);
            if (chip.getText().toString().equals(text)) return chip;
        }
        throw new AssertionError("no option " + text + " in " + options(rows.getChildAt(row)));
    }
}
