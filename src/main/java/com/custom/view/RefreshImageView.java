/*
 * Shows an image clipped to a rounded-corner outline with separate radii for each corner.
 * initAttributes reads a shared radius and four corner radii from the layout attributes, and any
 * corner left at the default takes the shared value. onLayout caches the view size. onDraw builds
 * a closed path with curved corners from those values and clips the canvas to it before the image
 * is drawn, but only when the view is large enough for the radii.
 */
package com.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RefreshImageView extends AppCompatImageView {
    public float viewWidth;//控件宽度
    public float viewHeight;//控件高度
    /**
     * Zero marks a corner as not set, so a corner given exactly 0 also takes the shared radius.
     */
    public int defaultRadius = 0;//圆角默认值
    public int radius;//代表四个圆角半径值
    public int leftTopRadius;//左上圆角半径
    public int rightTopRadius;//右上圆角半径
    public int rightBottomRadius;//右下圆角半径
    public int leftBottomRadius;//左下圆角半径

    public RefreshImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public RefreshImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        initAttributes(context, attributeSet);
    }

    public RefreshImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet);
    }

    /**
     * Both shorter constructors chain to the three-argument one and then call this again, so it
     * can run more than once; each run rewrites the same fields.
     */
    public final void initAttributes(Context context, AttributeSet attributeSet) {
        //自定义属性
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.Custom_Round_Image_View);
        // getDimensionPixelOffset converts the dimension to whole pixels by truncating.
        radius = styledAttributes.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius, defaultRadius);
        leftTopRadius = styledAttributes.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, defaultRadius);
        rightTopRadius = styledAttributes.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, defaultRadius);
        rightBottomRadius = styledAttributes.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, defaultRadius);
        leftBottomRadius = styledAttributes.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, defaultRadius);
        // E.g. with radius 20px, a left-top value of 8px stays 8, while an unset left-top becomes
        // 20.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        if (null != styledAttributes) {
            styledAttributes.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With left-top 10, left-bottom 20, right-top 30 and right-bottom 5, the required width is
        // 20 + 30 = 50 and the required height is 30 + 20 = 50.
        int widthMax = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int heightMax = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
        // If the view is smaller than that, no clip is applied and the corners stay square; width
        // may equal its limit but height must exceed it.
        if (viewWidth >= widthMax && viewHeight > heightMax) {
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            // The control point sits on the view's corner, so each corner becomes a quadratic
            // curve between the two edge points.
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            // The clip must come before super.onDraw so the image is painted only inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw reads these cached sizes; before the first layout they are 0, so no clip is
        // applied.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
