/*
 * Base for the app's DialogFragments. A subclass supplies a layout id and fills in initData and
 * bindListener, and the base inflates the layout, binds it with ButterKnife and sizes the window.
 * The three private fields set by the setters are read only in onStart, which applies them to the
 * dialog window each time the dialog starts.
 */
package com.galbevel.guide.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.galbevel.guide.ui.action.InitViews;

/**
 * Dialog counterpart of BaseFragment. onCreateView inflates getLayoutId, binds views, then runs
 * initData and bindListener in that order. The window settings (gravity, dim, animation, touch
 * outside) are applied in onStart, so the setters must be called before the dialog is shown.
 */
public abstract class BaseDialog extends DialogFragment implements InitViews, View.OnClickListener {
    /**
     * The host activity, set in onCreate so it is ready before initData runs.
     */
    protected Activity mContext;
    //点击外部是否关闭
    private boolean outCancel = true;
    //背景暗度
    private float dimAmount = 0.5f;
    //动画
    private int animStyle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // STYLE_NO_TITLE drops the platform title bar, and a theme of 0 lets DialogFragment pick
        // its default theme for that style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // initData runs after binding, so the views injected by ButterKnife are already set when
        // it reads them; bindListener follows it.
        initData();
        bindListener();
        return view;
    }

    /**
     * Full width, content height and a transparent background, so the layout draws its own
     * panel. Gravity comes from getGravity.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            lp.gravity = getGravity();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // setAttributes is what makes the window apply the changed dim, gravity and size.
            window.setAttributes(lp);
            // 0 means setAnimStyle was never called, so the window keeps the default animations of
            // its theme.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
        }
        // This runs on every start, so a later setOutCancel takes effect the next time the dialog
        // starts.
        getDialog().setCanceledOnTouchOutside(outCancel);
    }

    /**
     * 弹窗位置，默认居中
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 显示弹窗
     */
    public void show(FragmentManager manager) {
        // The simple class name serves as the fragment tag, so every dialog of one class shares
        // the same tag.
        show(manager, getClass().getSimpleName());
    }

    /**
     * 点击外部是否关闭
     */
    public void setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
    }

    /**
     * 背景暗度，0为不变暗，1为全黑
     */
    public void setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    /**
     * 弹窗的进出动画
     */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }
}
