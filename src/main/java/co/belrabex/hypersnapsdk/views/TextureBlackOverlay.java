/*
 * Draws a filled disc in the center of the view and keeps its children inside it. Each draw pass
 * builds a circular path sized by getDiameter, clips the canvas to it, fills it with
 * backgroundColor, then draws the children. setOverlayBackground changes the color used from the
 * next pass on.
 */
package co.belrabex.hypersnapsdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hypersnapsdk.R;
import co.belrabex.hypersnapsdk.utils.UIUtils;

public class TextureBlackOverlay extends FrameLayout {
    Path clipPath;
    private int mStrokeWidth = 20;

    int backgroundColor = getResources().getColor(R.color.black_transparent);

    public TextureBlackOverlay(@NonNull Context context) {
        super(context);
    }

    public TextureBlackOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureBlackOverlay(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        float diameter = getDiameter();
        clipPath.addCircle(getWidth()/2,getHeight()/2, diameter/2.0F, Path.Direction.CW);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);

        // Clipping comes before both the fill and super.dispatchDraw, so children are cut off at
        // the circle's edge.
        canvas.clipPath(clipPath);
        canvas.drawPath(clipPath, paint);

        super.dispatchDraw(canvas);
    }

    public int getDiameter() {
        // Sized from the screen, not the view: a 1080 by 1920 screen with a margin of 80 gives a
        // diameter of 1000.
        float diameter = Math.min(UIUtils.getScreenWidth(), UIUtils.getScreenHeight()
        ) - UIUtils.getPercentageMargin(getContext());

        return (int) diameter;
    }
  
    public void setOverlayBackground(int color) {
        backgroundColor = color;
    }
}
