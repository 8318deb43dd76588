/*
 * A button that turns into a circular loading spinner and back. buttonClickAnimation clears the
 * text, shrinks the background GradientDrawable to a centered square and rounds it into a circle,
 * then calls showArc. The animator in showArc drives startAngle, so onDraw spins a white arc while
 * isMorphing is true. buttonCancelAnimation reverses the shape, and gotoNew hides the button. Both
 * expect buttonClickAnimation to have run first, since they cancel the animator it creates.
 */
package com.galbevel.guide.ui.widget.button;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.galbevel.guide.R;
import com.galbevel.guide.utils.DensityUtil;

/**
 * <pre>
 *     <p>
 *         desc   : 自定义按钮效果
 *     </p>
 * </pre>
 */
public class NbButton extends AppCompatButton {

    private boolean isMorphing;
    private GradientDrawable backDrawable;
    private Context mContext;
    private Paint paint;
    private int startAngle;
    private ValueAnimator arcValueAnimator;

    public NbButton(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public NbButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public NbButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // The view's background must be a GradientDrawable, or this cast throws; its bounds and
        // corner radius are what the animations change.
        backDrawable = (GradientDrawable) this.getBackground();

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(2);
    }

    /**
     * 进入动画
     */
    public void buttonClickAnimation() {
        setText("");
        isMorphing = true;
        ValueAnimator widthAnimation = ValueAnimator.ofInt(getWidth(), getHeight());
        widthAnimation.addUpdateListener(animation -> {
            int currentWidth = Integer.valueOf(animation.getAnimatedValue().toString());
            // Example: for a 600 by 100 view, a currentWidth of 100 gives leftOffset (600 - 100) /
            // 2 = 250 and rightOffset 350, a centered 100 by 100 square.
            int leftOffset = (getWidth() - currentWidth) / 2;
            int rightOffset = getWidth() - leftOffset;
            backDrawable.setBounds(leftOffset, 0, rightOffset, getHeight());
        });
        // 从圆角矩形到圆形
        ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat(backDrawable, "cornerRadius"
                , DensityUtil.dip2px(mContext, 30), getHeight() / 2);

        // 绘制动画
        AnimatorSet set = new AnimatorSet();
        // The 500 ms set on the AnimatorSet applies to both animators, so width and corner radius
        // finish together. A radius of half the height turns the square into a circle.
        set.setDuration(500);
        set.playTogether(widthAnimation, cornerAnimation);// 同时播放动画
        set.start();
        // The spinner starts at once, while the shape is still shrinking.
        showArc();
    }

    public void buttonCancelAnimation() {
        setText("登录");
        // onDraw stops drawing the arc, and the spinner started by buttonClickAnimation stops.
        isMorphing = false;
        arcValueAnimator.cancel();
        ValueAnimator widthAnimation = ValueAnimator.ofInt(getHeight(), getWidth());
        widthAnimation.addUpdateListener(animation -> {
            int currentWidth = Integer.valueOf(animation.getAnimatedValue().toString());
            int leftOffset = (getWidth() - currentWidth) / 2;
            int rightOffset = getWidth() - leftOffset;
            backDrawable.setBounds(leftOffset, 0, rightOffset, getHeight());
        });
        // 从圆形到圆角矩形
        ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat(backDrawable, "cornerRadius"
                , getHeight() / 2, DensityUtil.dip2px(mContext, 30));

        // 绘制动画
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(widthAnimation, cornerAnimation);// 同时播放动画
        set.start();
    }

    /**
     * 展示加载动画
     */
    private void showArc() {
        // 0 to 1080 degrees is three turns per 3000 ms cycle, linear and repeating until
        // cancelled, so the arc turns 360 degrees a second.
        arcValueAnimator = ValueAnimator.ofInt(0, 1080);
        arcValueAnimator.addUpdateListener(animation -> {
            startAngle = (int) animation.getAnimatedValue();
            invalidate();
        });
        arcValueAnimator.setInterpolator(new LinearInterpolator());
        arcValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        arcValueAnimator.setDuration(3000);
        arcValueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isMorphing) {
            // 圆弧的大小
            int left = getWidth() * 9 / 20;
            int top = getHeight() / 7;
            int right = getWidth() * 11 / 20;
            int bottom = getHeight() * 6 / 7;
            int ArcDiameter = bottom - top;
            // The oval is a square of side ArcDiameter centered in the view. Example, width 600
            // and height 140: left 270, right 330, top 20, bottom 120, ArcDiameter 100. Widening
            // each side by (100 - 60) / 2 = 20 gives 250 to 350.
            RectF oval = new RectF(left - (ArcDiameter - (right - left)) / 2f, top, right + (ArcDiameter - (right - left)) / 2f, bottom);
            // A 270 degree sweep leaves a 90 degree gap, which rotates as startAngle changes.
            canvas.drawArc(oval, startAngle, 270, false, paint); // 绘制圆弧
        }
    }

    /**
     * 回归原来按钮的样式
     */
    public void gotoNew() {
        isMorphing = false;
        arcValueAnimator.cancel();
        // Restores the corner radius at once instead of animating it, then takes the button out of
        // the layout with GONE.
        backDrawable.setCornerRadius(DensityUtil.dip2px(mContext, 30));
        setVisibility(GONE);
    }
}
