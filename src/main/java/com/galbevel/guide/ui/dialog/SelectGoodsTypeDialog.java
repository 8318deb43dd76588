/*
 * Shows a top-anchored dialog with five choices coded 0 to 4, plus an rlBase area. The code chosen
 * at creation is highlighted when data is initialised. Tapping a choice reports its code to a
 * SearchListener and closes the dialog, while tapping rlBase only closes it. The view fields
 * filled by the generated binder are read in bindListener, initData and onClick, so they must be
 * bound before any of those run.
 */
package com.galbevel.guide.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbevel.guide.R;
import com.galbevel.guide.listener.SearchListener;

public class SelectGoodsTypeDialog extends BaseDialog {
    /**
     * Package-private so the generated binder can assign it. renqiTv, xiaoliangTv, xinpinTv,
     * shengxuTv and jiangxuTv map to codes 0, 1, 2, 3 and 4, the same in initData and in onClick.
     */
    TextView renqiTv;
    TextView xiaoliangTv;
    TextView xinpinTv;
    TextView shengxuTv;
    TextView jiangxuTv;
    RelativeLayout rlBase;

    /**
     * May be null. onClick checks it before every call and dismisses the dialog either way.
     */
    private SearchListener searchListener;

    /**
     * Currently selected code, set only through newInstance. No range check is made on it.
     */
    private int type;
    /**
     * @param type 0人气,1销量,2新品,3升序,4降序
     */
    public static SelectGoodsTypeDialog newInstance(int type, SearchListener searchListener) {
        // type and searchListener are written straight into private fields that have no setters,
        // so this factory is the only way to set them from outside.
        SelectGoodsTypeDialog selectGoodsTypeDialog = new SelectGoodsTypeDialog();
        selectGoodsTypeDialog.setOutCancel(true);
        selectGoodsTypeDialog.setDimAmout(0.8f);
        selectGoodsTypeDialog.type = type;
        selectGoodsTypeDialog.searchListener = searchListener;
        return selectGoodsTypeDialog;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_goods_type;
    }

    @Override
    public void bindListener() {
        // Passing this works because the dialog handles its own clicks in onClick, which routes on
        // view id. rlBase is registered too, so taps on it reach the dismiss case.
        renqiTv.setOnClickListener(this);
        xiaoliangTv.setOnClickListener(this);
        xinpinTv.setOnClickListener(this);
        shengxuTv.setOnClickListener(this);
        jiangxuTv.setOnClickListener(this);
        rlBase.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Exactly one of the five views gets white text on main_color, and the other four get
        // black2 text on noneColor. For example, type 3 highlights only shengxuTv. A type outside
        // 0 to 4 matches no case, so every view keeps the colours from its layout.
        switch (type) {
            case 0://0人气,1销量,2新品,3升序,4降序
                renqiTv.setTextColor(mContext.getResources().getColor(R.color.white));
                renqiTv.setBackgroundResource(R.color.main_color);
                xiaoliangTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                xiaoliangTv.setBackgroundResource(R.color.noneColor);
                xinpinTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                xinpinTv.setBackgroundResource(R.color.noneColor);
                shengxuTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                shengxuTv.setBackgroundResource(R.color.noneColor);
                jiangxuTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                jiangxuTv.setBackgroundResource(R.color.noneColor);
                break;
            case 1:
                renqiTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                renqiTv.setBackgroundResource(R.color.noneColor);
                xiaoliangTv.setTextColor(mContext.getResources().getColor(R.color.white));
                xiaoliangTv.setBackgroundResource(R.color.main_color);
                xinpinTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                xinpinTv.setBackgroundResource(R.color.noneColor);
                shengxuTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                shengxuTv.setBackgroundResource(R.color.noneColor);
                jiangxuTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                jiangxuTv.setBackgroundResource(R.color.noneColor);
                break;
            case 2:
                renqiTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                renqiTv.setBackgroundResource(R.color.noneColor);
                xiaoliangTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                xiaoliangTv.setBackgroundResource(R.color.noneColor);
                xinpinTv.setTextColor(mContext.getResources().getColor(R.color.white));
                xinpinTv.setBackgroundResource(R.color.main_color);
                shengxuTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                shengxuTv.setBackgroundResource(R.color.noneColor);
                jiangxuTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                jiangxuTv.setBackgroundResource(R.color.noneColor);
                break;
            case 3:
                renqiTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                renqiTv.setBackgroundResource(R.color.noneColor);
                xiaoliangTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                xiaoliangTv.setBackgroundResource(R.color.noneColor);
                xinpinTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                xinpinTv.setBackgroundResource(R.color.noneColor);
                shengxuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                shengxuTv.setBackgroundResource(R.color.main_color);
                jiangxuTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                jiangxuTv.setBackgroundResource(R.color.noneColor);
                break;
            case 4:
                renqiTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                renqiTv.setBackgroundResource(R.color.noneColor);
                xiaoliangTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                xiaoliangTv.setBackgroundResource(R.color.noneColor);
                xinpinTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                xinpinTv.setBackgroundResource(R.color.noneColor);
                shengxuTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                shengxuTv.setBackgroundResource(R.color.noneColor);
                jiangxuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                jiangxuTv.setBackgroundResource(R.color.main_color);
                break;

        }

    }

    @Override
    protected int getGravity() {
        // Differs from the CENTER returned by ToastLoadingDialog and UserAgreeDialog.
        return Gravity.TOP;
    }

    @Override
    public void onClick(View view) {
        // Each choice reports its code before dismiss, so the listener is called while the dialog
        // is still showing. With a null listener the tap still dismisses. Ids not listed here fall
        // through without doing anything.
        switch (view.getId()) {
            case R.id.renqi_tv:
                if (searchListener!=null){
                    searchListener.onSelectType(0);
                }
                dismiss();
                break;
            case R.id.xiaoliang_tv:
                if (searchListener!=null){
                    searchListener.onSelectType(1);
                }
                dismiss();
                break;
            case R.id.xinpin_tv:
                if (searchListener!=null){
                    searchListener.onSelectType(2);
                }
                dismiss();
                break;
            case R.id.shengxu_tv:
                if (searchListener!=null){
                    searchListener.onSelectType(3);
                }
                dismiss();
                break;
            case R.id.jiangxu_tv:
                if (searchListener!=null){
                    searchListener.onSelectType(4);
                }
                dismiss();
                break;
            // Closes the dialog without any onSelectType call.
            case R.id.rl_base:
                dismiss();
                break;
        }
    }
}
