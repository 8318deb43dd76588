/*
 * Draws up to four fixed-size drawables around the centered text or hint, one per side, and shifts
 * the text so that text and images sit centered together. The side constants are also indexes into
 * three parallel arrays, which setDrawable or setDrawables fill and onDraw reads. onDraw first
 * translates the canvas through translateText and lets the base class draw the text. It then
 * places each non-null drawable relative to the padded center, half the measured text width and
 * half the line height, all in that translated space.
 */
package com.galbevel.guide.ui.widget.editview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatEditText;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrawableEditView extends AppCompatEditText {

    /**
     * The four values are the indexes into drawables, widths and heights, so they must stay 0 to
     * 3.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    @IntDef({LEFT, TOP, RIGHT, BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawGravity {
    }

    /**
     * One slot per side; a null slot draws nothing and adds no text shift. widths and heights hold
     * the pixel size for the same slot.
     */
    private Drawable[] drawables;
    private int[] widths;
    private int[] heights;

    public DrawableEditView(Context context) {
        super(context);
        drawables = new Drawable[4];
        widths = new int[4];
        heights = new int[4];
    }

    public DrawableEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawables = new Drawable[4];
        widths = new int[4];
        heights = new int[4];
    }

    public DrawableEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawables = new Drawable[4];
        widths = new int[4];
        heights = new int[4];
    }

    /**
     * 设置图片
     */
    public void setDrawable(@DrawGravity int gravity, Drawable drawable, int width, int height) {
        // gravity indexes the arrays directly, so a value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException. postInvalidate lets callers on other threads request the
        // redraw.
        drawables[gravity] = drawable;
        widths[gravity] = width;
        heights[gravity] = height;
        postInvalidate();
    }

    /**
     * 设置图片
     */
    public void setDrawables(Drawable[] drawables, int[] widths, int[] heights) {
        // Null arrays or arrays shorter than four are ignored with no change. Accepted arrays are
        // kept by reference, so later writes by the caller show up on the next draw.
        if (drawables != null && drawables.length >= 4 &&
                widths != null && widths.length >= 4 &&
                heights != null && heights.length >= 4) {
            this.drawables = drawables;
            this.widths = widths;
            this.heights = heights;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int drawablePadding = getCompoundDrawablePadding();
        // The translation is never undone, so the drawables below are placed in the shifted space
        // too. With only a left image 40 wide and padding 8, the canvas moves 24 right and the
        // image starts 48 left of the text. Image and text together then stay centered about
        // middleX.
        translateText(canvas, drawablePadding);
        super.onDraw(canvas);

        // 获取中间位置x,y
        float middleX = (float) ((getWidth() + getPaddingLeft() - getPaddingRight()) / 2);
        float middleY = (float) ((getHeight() + getPaddingTop() - getPaddingBottom()) / 2);

        // With empty text the drawables are placed around the hint's width instead (none without a hint).
        String text = getText().toString().isEmpty() ? (getHint() == null ? "" : getHint().toString()) : getText().toString();
        // 获取文本长度的一半
        float textWidth = getPaint().measureText(text) / 2;
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = (metrics.descent - metrics.ascent) / 2;

        // 绘制左图
        if (drawables[LEFT] != null) {
            // The image's right edge sits drawablePadding to the left of the text's left edge.
            // heights[LEFT] / 2 is integer division, so vertical centering can be off by up to one
            // pixel.
            int startX = (int) (middleX - drawablePadding - textWidth - widths[LEFT]);
            int startY = (int) (middleY - heights[LEFT] / 2);
            drawables[LEFT].setBounds(startX, startY, startX + widths[LEFT], startY + heights[LEFT]);
            canvas.save();
            drawables[LEFT].draw(canvas);
            canvas.restore();
        }
        // 绘制右图
        if (drawables[RIGHT] != null) {
            int startX = (int) (middleX + textWidth + drawablePadding);
            int startY = (int) (middleY - heights[RIGHT] / 2);
            drawables[RIGHT].setBounds(startX, startY, startX + widths[RIGHT], startY + heights[RIGHT]);
            canvas.save();
            drawables[RIGHT].draw(canvas);
            canvas.restore();
        }
        // 绘制上图
        if (drawables[TOP] != null) {
            int startX = (int) (middleX - widths[TOP] / 2);
            int startY = (int) (middleY - textHeight - drawablePadding);
            // Here startY is the image's bottom edge, one padding above the top of the text line,
            // so the top bound subtracts the height.
            drawables[TOP].setBounds(startX, startY - heights[TOP], startX + widths[TOP], startY);
            canvas.save();
            drawables[TOP].draw(canvas);
            canvas.restore();
        }
        // 绘制下图
        if (drawables[BOTTOM] != null) {
            int startX = (int) (middleX - widths[BOTTOM] / 2);
            // Mirrors the top case: startY is the top edge, one padding below the bottom of the
            // text line.
            int startY = (int) (middleY + textHeight + drawablePadding);
            drawables[BOTTOM].setBounds(startX, startY, startX + widths[BOTTOM], startY + heights[BOTTOM]);
            canvas.save();
            drawables[BOTTOM].draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 根据绘制的图形重新设置text的位置
     */
    private void translateText(Canvas canvas, int drawablePadding) {
        // Each axis shifts by half of what the images add on that axis. With both sides set, the
        // shift is half their size difference: left 40 and right 20 give x = 10. A single side
        // also adds its padding, and a right or bottom image gives a negative shift.
        int x = 0;
        int y = 0;
        if (drawables[LEFT] != null && drawables[RIGHT] != null) {// 两边都有图
            x = (widths[LEFT] - widths[RIGHT]) / 2;
        } else if (drawables[LEFT] != null) {// 单边左有图
            x = (widths[LEFT] + drawablePadding) / 2;
        } else if (drawables[RIGHT] != null) {// 单边右有图
            x = -(widths[RIGHT] + drawablePadding) / 2;
        }

        if (drawables[TOP] != null && drawables[BOTTOM] != null) {
            y = (heights[TOP] - heights[BOTTOM]) / 2;
        } else if (drawables[TOP] != null) {
            y = (heights[TOP] + drawablePadding) / 2;
        } else if (drawables[BOTTOM] != null) {
            y = -(heights[BOTTOM] + drawablePadding) / 2;
        }
        canvas.translate(x, y);
    }
}
