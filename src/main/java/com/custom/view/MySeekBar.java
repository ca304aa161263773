/*
 * Draws a horizontal slider whose evenly spaced ticks come from the labels list, and reports which
 * label the user lands on. onDraw lays the track out between 15dp insets, then draws the line, one
 * dot and caption per tick, and a thumb. The thumb sits on selectedIndex, or at thumbX while a
 * finger is down. onTouchEvent moves thumbX, recomputes the nearest tick, then snaps back and
 * notifies valueListener on release. Touch handling reads drawWidth, which only onDraw sets, so it
 * relies on an earlier draw.
 */
package com.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MySeekBar extends View {
    /**
     * Track length in px, recomputed on each draw as measured width minus 30dp; touch clamping
     * uses the value from the last draw.
     */
    public float drawWidth;
    public Paint paint;
    /**
     * Finger x while dragging, clamped to the track ends; drawn only while snapToIndex is false.
     */
    public float thumbX;
    public OnValueListener valueListener;
    public List<String>labels = new ArrayList<String>(){{
        add("10岁");
        add("20岁");
        add("50岁");
        add("70岁");
    }};
    /**
     * When true the thumb is drawn on selectedIndex's tick; it is false from finger down until
     * release.
     */
    public boolean snapToIndex=true;
    public int maxIndex;
    public int selectedIndex;
    public Context context;

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Derives maxIndex from the four default labels and selects index 0; this call uses no
        // paint, so it can run before paint is built.
        setLabelsAndIndex(labels,0);
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dpToPx(context,5));
        paint.setTextSize(spToPx(context,13));
    }

    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 5dp at density 2.75 gives 13.75 + 0.5
        // = 14.25, so 14.
        return (int) (dp * density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity also includes the user's font-size setting, so text follows it.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density + 0.5f);
    }

    public void setLabelsAndIndex(List<String> labels, int index) {
        this.labels = labels;
        this.maxIndex = labels.size() - 1;
        // Clamps into range: with four labels, index 7 becomes 3 and -1 becomes 0.
        selectedIndex = Math.max(0, Math.min(index, maxIndex));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getMeasuredHeight();
        // E.g. a 330px wide view at density 1 gives drawWidth 300, so four labels put ticks 100px
        // apart.
        drawWidth = getMeasuredWidth() - dpToPx(context,30);

        //画背景线

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#808080"));
        canvas.drawLine(dpToPx(context,15),height/2,drawWidth+dpToPx(context,15),height/2,paint);



        // 画所有小圆点

        for (int i = 0; i <= maxIndex; i++) {
            paint.setColor(Color.parseColor("#808080"));
            // Tick i is centred at 15dp + i * drawWidth / maxIndex, which in that example gives x
            // = 15, 115, 215 and 315.
            canvas.drawCircle(drawWidth/maxIndex*i+dpToPx(context,15),height/2,dpToPx(context,5),paint);
            paint.setColor(Color.parseColor("#FFFFFF"));
            // Caption text starts 10dp from the left edge for the first tick, at drawWidth minus
            // 10dp for the last, and 15dp left of the tick centre for the others, all 25dp below
            // the track.
            if (i==0){
                canvas.drawText(labels.get(i),dpToPx(context,10),dpToPx(context,25)+height/2,paint);
            }else if (i==maxIndex){
                canvas.drawText(labels.get(i),drawWidth-dpToPx(context,10),dpToPx(context,25)+height/2,paint);
            }else {
                canvas.drawText(labels.get(i),drawWidth/maxIndex*i,dpToPx(context,25)+height/2,paint);
            }
        }


        if (snapToIndex) {//未拖动：滑块停在选中的刻度上

            //画大圆点
            paint.setColor(Color.parseColor("#FFFFFF"));
            // The inner 5dp circle is drawn after the 10dp one so it stays visible on top.
            canvas.drawCircle(drawWidth/maxIndex*selectedIndex+dpToPx(context,15),height/2,dpToPx(context,10),paint);

            //画小圆点
            paint.setColor(Color.parseColor("#FF2380"));
            canvas.drawCircle(drawWidth/maxIndex*selectedIndex+dpToPx(context,15),height/2,dpToPx(context,5),paint);

        } else {//拖动中：滑块跟随手指位置

            //画大圆点
            paint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawCircle(thumbX, height / 2, dpToPx(context, 10), paint);

            //画小圆点
            paint.setColor(Color.parseColor("#FF2380"));
            canvas.drawCircle(thumbX, height / 2, dpToPx(context, 5), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture so the MOVE and UP events follow; nothing is
                // redrawn until the first move.
                snapToIndex = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                thumbX = event.getX();
                // Keeping thumbX between the first and last tick keeps the index loop below inside
                // 0..maxIndex.
                if (thumbX < dpToPx(context, 15)) {
                    thumbX = dpToPx(context, 15);
                }
                if (thumbX > drawWidth + dpToPx(context, 15)) {
                    thumbX = drawWidth + dpToPx(context, 15);
                }
                // Picks the tick nearest thumbX: the highest i whose point halfway back to the
                // tick before lies below thumbX. With a 100px step, thumbX 170 selects index 2.
                for (int i = 0; i <= maxIndex; i++) {
                    if (thumbX > drawWidth / maxIndex * (i - 0.5f) + dpToPx(context, 15)) {
                        selectedIndex = i;

                    }

                }


                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release and cancel both snap the thumb back to the chosen tick and report its
                // label, even if the index did not change.
                snapToIndex = true;
                if (valueListener != null) {

                    valueListener.onValueSelected(labels.get(selectedIndex));

                }
                break;
            default:
                // Other actions return without redrawing.
                return true;

        }
        invalidate();
        return true;
    }

    public void setOnValueListener(OnValueListener listener) {
        this.valueListener = listener;
    }

    /**
     * Receives the label of the tick chosen when a drag ends.
     */
    public interface OnValueListener {
        void onValueSelected(String value);
    }
}
