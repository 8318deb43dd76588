/*
 * Shows a bottom sheet for one goods item with its picture, a split price, a list of spec options
 * and a stock status, and lets the user pick a SKU. initData fills the header from the Builder's
 * Goods and calls fetchSkuGoods. That method posts a spec request, turns the reply's sku_json into
 * the skus list, groups their spec items into one SkuKindList per spec name, and gives those
 * groups to the adapter. The adapter calls onSkuItemSelect back, which hands the first SKU that
 * agrees with the current picks to selectSku. selectSku shows that SKU's picture and price and
 * posts a stock lookup. Selection finds SKUs only after the spec reply has filled skus.
 */
package com.galbevel.guide.ui.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.SkuListAdapter;
import com.galbevel.guide.listener.SkuSelectListener;
import com.galbevel.guide.model.Goods;
import com.galbevel.guide.model.Sku;
import com.galbevel.guide.model.SkuItem;
import com.galbevel.guide.model.SkuKindList;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.utils.StringUtils;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own SkuSelectListener, so the adapter created in fetchSkuGoods reports picks
 * straight back into onSkuItemSelect.
 */
public class BottomPopUpGoodsInfoDialog extends BottomBaseDialog implements SkuSelectListener{
    /**
     * This and the other view fields are package-private so the generated binder in the same
     * package can assign and clear them.
     */
    TextView danweiTv;
    TextView tvGoodsStoreBtnClone;
    RelativeLayout bpvBottomView;
    RelativeLayout rlGoodsStoreBtnClose;
    SimpleDraweeView sdvGoodsLogo;
    TextView tvGoodsBottomPrice;
    TextView tvGoodsBottomPrice2;
    RecyclerView skuListView;
    TextView tvGoodsBottomStatus;
    AVLoadingIndicatorView avi;
    RelativeLayout rlBgView;
    /**
     * Set only by getInstance; initData and selectSku read goods from it, so the dialog must be
     * created through getInstance or Builder.create.
     */
    private Builder mBuilder;


    /**
     * Created in fetchSkuGoods; onSkuItemSelect reads its picks, so it exists only after initData
     * has run.
     */
    private SkuListAdapter adapter;
    /**
     * Holds only SKUs that came with a spec array, in reply order; onSkuItemSelect scans it in
     * that order, so an earlier SKU wins when several agree with the picks.
     */
    private List<Sku> skus = new ArrayList<>();
    /**
     * The SKU of the latest stock lookup; replies for earlier ones are ignored.
     */
    private Sku lookedUpSku;
    /**
     * Uses the bare constructor and attaches the builder afterwards, so the dialog carries its
     * data in a field rather than in fragment arguments.
     */
    public static BottomPopUpGoodsInfoDialog getInstance(Builder builder) {
        BottomPopUpGoodsInfoDialog dialog = new BottomPopUpGoodsInfoDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg_view:
                dismiss();
                break;
        }
    }

    @Override
    public void bindListener() {
        rlBgView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        rlGoodsStoreBtnClose.setOnClickListener(view -> {
            dismiss();
        });
        Goods model = mBuilder.goods;
        // Starts with the goods-level image and price; selectSku later replaces both with the
        // chosen SKU's values.
        sdvGoodsLogo.setImageURI(Uri.parse(mBuilder.goods.getImg()));
        showSkuGoodsPrice(model.getSell_price());
        // A dash stands for unknown stock until a stock lookup answers.
        tvGoodsBottomStatus.setText("-");
        fetchSkuGoods(model);

    }

    @Override
    public void onSkuItemSelect(int position) {
        // When the adapter's hasSelectSku is false, nothing is selected and no stock lookup is
        // sent.
        if (!adapter.hasSelectSku()) return;

        List<SkuItem> selectList = adapter.getSelectList();
        for (Sku skuEntity : skus) {
            boolean skuMatches = true;
            for (SkuItem skuInfo : skuEntity.getSpec()) {
                // a spec item conflicts when a selection of the same name has a different text
                boolean isMatch = true;
                for (SkuItem selectSkuInfo : selectList) {
                    if (selectSkuInfo.getName().equals(skuInfo.getName())
                            && !selectSkuInfo.getText().equals(skuInfo.getText())) {
                        isMatch = false;
                        break;
                    }
                }
                if (!isMatch) {
                    skuMatches = false;
                    break;
                }
            }
            if (skuMatches) {
                selectSku(skuEntity);
                break;
            }
        }
    }

    /**
     * Sets up the list and adapter first so the adapter exists before any reply arrives, then
     * posts the shop number and goods id. On success it hides the spinner and shows the server msg
     * when data is missing; otherwise it fills skus and builds the option groups.
     */
    private void fetchSkuGoods(Goods model) {
        // The list does not take part in nested scrolling, so it moves with the surrounding
        // layout.
        skuListView.setNestedScrollingEnabled(false);
        adapter = new SkuListAdapter(mContext);
        adapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        skuListView.setLayoutManager(linearLayoutManager);
        skuListView.setAdapter(adapter);


        HashMap params = new HashMap<>();
        params.put("shopno", AppApplication.getShopNo());
        params.put("goods_id", model.getId());
        // The spinner is hidden in both the success and the error callback.
        avi.show();
        getDataFromServer(Request.Method.POST, ServerUrl.GET_GOODS_SPEC, params, JSONObject.class, data -> {
            avi.hide();
            JSONObject dataObj = data.optJSONObject("data");
            if (dataObj == null) {
                showToast(data.optString("msg"));
                return;
            }
            try {
                // sku_json is a JSON string inside data, so it is parsed a second time; a
                // malformed string throws JSONException and leaves the adapter without a list.
                JSONArray skuInfos = new JSONArray(dataObj.optString("sku_json"));
                for (int index = 0; index < skuInfos.length(); index ++) {
                    JSONObject skuObject = skuInfos.optJSONObject(index);
                    Sku sku = new Sku();
                    sku.setSku_no(skuObject.optString("goods_no"));
                    sku.setImg(skuObject.optString("img"));
                    sku.setPrice(skuObject.optString("price"));
                    sku.setAa(skuObject.optString("aa"));
                    // Missing numeric fields read as 0 through optInt, and missing strings as
                    // empty text through optString.
                    sku.setStock(skuObject.optInt("stock"));
                    sku.setIs_have(skuObject.optInt("is_have"));
                    // SKUs without a spec array are never added to skus, so they cannot be
                    // shown or selected.
                    if (skuObject.has("spec")){
                        for (int subindex = 0; subindex < skuObject.optJSONArray("spec").length(); subindex ++) {
                            SkuItem skuInfo = new SkuItem();
                            skuInfo.setName(skuObject.optJSONArray("spec").optJSONObject(subindex).optString("name"));
                            skuInfo.setId(skuObject.optJSONArray("spec").optJSONObject(subindex).optString("id"));
                            skuInfo.setText(skuObject.optJSONArray("spec").optJSONObject(subindex).optString("spectext"));
                            sku.getSpec().add(skuInfo);
                        }
                        // Indexes spec items by name; Collectors.toMap throws
                        // IllegalStateException if one SKU lists the same spec name twice.
                        sku.setSkuItemMap(sku.getSpec().stream().collect(Collectors.toMap(SkuItem::getName, item -> item)));
                        skus.add(sku);
                    }
                }

                // Groups options by spec name. Groups are created only from the first SKU's spec
                // names, and later SKUs add options or SKU links to those groups, so a spec name
                // that only later SKUs use gets no group. A {Color: Red, Size: M} then B {Color:
                // Red, Size: L} gives Color [Red → A, B] and Size [M → A, L → B].
                List<SkuKindList> kindLists = new ArrayList<>();
                for (Sku sku : skus) {
                    if (kindLists.size() == 0) {
                        for (SkuItem skuInfo : sku.getSpec()) {
                            SkuKindList kindList = new SkuKindList();
                            // The Gson round trip gives each option its own SkuItem, so adding to
                            // its skuList does not touch the SKU's own spec item.
                            SkuItem info = new Gson().fromJson(new Gson().toJson(skuInfo), SkuItem.class); // 克隆一个
                            info.getSkuList().add(sku);
                            kindList.getList().add(info);
                            kindLists.add(kindList);
                        }
                    } else {
                        for (SkuItem skuInfo : sku.getSpec()) {
                            for (SkuKindList skuKind : kindLists) {
                                if (skuKind.getList().size() > 0) {
                                    // A group is identified by the name of its first option, since
                                    // every option added to a group shares that name.
                                    if (skuKind.getList().get(0).getName().equals(skuInfo.getName())) {
                                        boolean have = false;
                                        for (SkuItem option : skuKind.getList()) {
                                            // Options are matched by text; a match records this
                                            // SKU under the existing option instead of adding a
                                            // duplicate.
                                            if (option.getText().equals(skuInfo.getText())) {
                                                have = true;
                                                option.getSkuList().add(sku);
                                                break;
                                            }
                                        }
                                        if (!have) {
                                            SkuItem info = new Gson().fromJson(new Gson().toJson(skuInfo), SkuItem.class); // 克隆一个
                                            info.getSkuList().add(sku);
                                            skuKind.getList().add(info);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                adapter.setList(kindLists);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }, volleyError -> {
            // A network failure hides the spinner and shows a fixed network-error toast, leaving
            // skus unchanged.
            avi.hide();
            showToast("网络错误,请检查网络是否正常！");
        });
    }

    /**
     * The image and price switch to the SKU right away, while the stock status changes only when
     * the latest lookup answers with status 1.
     */
    private void selectSku(Sku sku) {
        // The loading view opens before the request and closes in the reply handler for the newest
        // lookup or in any error callback.
        showLoading("查询库存中");
        // Records this SKU as the newest lookup before posting, so a reply for an older pick sees
        // a different object and is dropped.
        lookedUpSku = sku;
        HashMap params = new HashMap<>();
        params.put("shopno", AppApplication.getShopNo());
        params.put("goods_id", mBuilder.goods.getId());
        params.put("goods_no", sku.getSku_no());
        getDataFromServer(Request.Method.POST, ServerUrl.GET_SKU_STOCK, params, JSONObject.class, response -> {
            // Compared by reference: when A and then B are looked up, A's reply returns here
            // without touching the status or the loading view, and B's reply then closes the
            // loading view.
            if (sku != lookedUpSku) return;
            closeLoadling();
            // Only status 1 updates stock; any other status leaves the status text as it was and
            // shows the server msg.
            if (response.optInt("status") == 1) {
                int stock = response.optJSONObject("data").optInt("stock");
                sku.setStock(stock);
                // Stock 0 sets the buy count to 0 and shows the no-stock text in red; any other
                // value sets it to 1 and shows the in-stock text in the black2 colour.
                if (stock == 0) {
                    sku.setBuyNum(0);
                    tvGoodsBottomStatus.setText("无货");
                    tvGoodsBottomStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    sku.setBuyNum(1);
                    tvGoodsBottomStatus.setText("有货");
                    tvGoodsBottomStatus.setTextColor(mContext.getResources().getColor(R.color.black2));
                }
            } else {
                showToast(response.optString("msg"));
            }
        }, volleyError -> {
            // The error path closes the loading view without checking lookedUpSku and leaves the
            // status unchanged.
            closeLoadling();
        });
        // These run right after posting, not in the reply, so picture and price change even when
        // the lookup fails.
        sdvGoodsLogo.setImageURI(Uri.parse(sku.getImg()));
        showSkuGoodsPrice(sku.getPrice());
    }

    /**
     * Splits on dots into whole and fraction parts. "12.50" shows "12" and ".50"; "12" shows "12"
     * with the fraction view hidden; "1.2.3" shows "1" and ".2", since only the first two pieces
     * are used. When StringUtils.isEmpty reports the price empty, the unit view is hidden and both
     * texts are blanked, but the fraction view keeps its visibility.
     */
    private void showSkuGoodsPrice(String price) {
        if (StringUtils.isEmpty(price)) {
            danweiTv.setVisibility(View.GONE);
            tvGoodsBottomPrice.setText("");
            tvGoodsBottomPrice2.setText("");
        } else {
            danweiTv.setVisibility(View.VISIBLE);
            String[] goodsMoney = price.split("\\.");
            if (goodsMoney.length >= 2) {
                tvGoodsBottomPrice.setText(goodsMoney[0]);
                tvGoodsBottomPrice2.setText("." + goodsMoney[1]);
                tvGoodsBottomPrice2.setVisibility(View.VISIBLE);
            } else {
                tvGoodsBottomPrice.setText(price);
                tvGoodsBottomPrice2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Names the layout that must contain every id the view binder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_goods_store;
    }


    /**
     * Collects the activity and goods before the dialog exists. create hands this same builder to
     * the dialog, so later changes to the builder are seen by the dialog.
     */
    public static class Builder {
        Activity activity;
        Goods goods;

        /**
         * Returns the builder itself so setDialogData and create can be chained.
         */
        public Builder setDialogData(Activity activity,
                                     Goods goods) {
            this.activity = activity;
            this.goods = goods;
            return this;
        }

        public BottomPopUpGoodsInfoDialog create() {
            return BottomPopUpGoodsInfoDialog.getInstance(this);
        }
    }
}
