// Stand-in for the ShadowLayout library class cn.enjoytoday.shadow.ShadowLayout, written for this app.
package cn.enjoytoday.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the ShadowLayout library class cn.enjoytoday.shadow.ShadowLayout: only the members
 * this app calls. A FrameLayout that draws a blurred shadow (Paint shadow layer) behind the bounds of
 * each visible child. Leave padding around the child so the shadow has room.
 */
public class ShadowLayout extends FrameLayout {
    private final ShadowConfig shadowConfig = new ShadowConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Shadow settings; every setter redraws the layout. */
    public class ShadowConfig {
        private float blurRadius;
        private float yOffset;
        private int color = Color.GRAY;

        public void setBlurRadius(float blurRadius) {
            this.blurRadius = blurRadius;
            invalidate();
        }

        public void setYOffset(float yOffset) {
            this.yOffset = yOffset;
            invalidate();
        }

        public void setShadowColorRes(int colorRes) {
            color = ContextCompat.getColor(getContext(), colorRes);
            invalidate();
        }
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shadow layers on shapes need a software layer before API 28.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
    }

    public ShadowConfig getShadowConfig() {
        return shadowConfig;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadowConfig.blurRadius > 0 && Color.alpha(shadowConfig.color) > 0) {
            paint.setShadowLayer(shadowConfig.blurRadius, 0, shadowConfig.yOffset, shadowConfig.color);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), paint);
                }
            }
        }
        super.dispatchDraw(canvas);
    }
}
