/*
 * Captures a finger-drawn signature. Each touch sequence builds a smoothed Path for the stroke in
 * progress, and onDraw paints the off-screen bitmap and then that live path. When the finger
 * lifts, the path is drawn into the bitmap through its Canvas. Meanwhile updateBounds keeps a
 * padded box around the stroke, and getResizeBitmap crops to that box. The bitmap and Canvas are
 * created in onSizeChanged, and drawn stays false, so export returns null, until a stroke has been
 * lifted.
 */
package cn.org.bjca.sdk.core.v3.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class DrawView extends View {

    private final Paint paint = new Paint();//画笔
    private final Path path = new Path();//保存Path路径
    private Bitmap bitmap;
    private Canvas canvas;
    private Context context;

    //有效笔画区域的边界
    float minX = -1;
    float minY = -1;
    float maxX = -1;
    float maxY = -1;

    private int paintWidth = 6;//笔画宽度
    private int paintColor = 0xff000000;//笔画颜色
    private int canvasColor = 0xffffffff;//画布颜色

    private boolean drawn = false;

    private float lastX, lastY;

    public DrawView(Context context) {
        super(context);
        initPaint(context);
    }

    private void initPaint(Context context) {
        this.context = context;
        paint.setAntiAlias(true);//抗锯齿
        paint.setStyle(Paint.Style.STROKE);//设置非填充
        paint.setStrokeCap(Paint.Cap.ROUND);//圆形笔头
        paint.setColor(paintColor);//设置默认笔触颜色为黑色
        paint.setStrokeWidth(paintWidth);//设置画笔宽度
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is recreated on every size change, so earlier strokes are lost and drawn and
        // the bounds are reset.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        canvas = new Canvas(bitmap);

        clear();
    }

    /**
     * 触摸事件回调
     */
    public interface Touch {
        void OnTouch(boolean touch);
    }

    private Touch touchListener;

    /**
     * The touch callback gets true for every event and an extra false on each move. Returning true
     * keeps the view receiving the rest of the gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.OnTouch(true);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchListener != null) {
                    touchListener.OnTouch(false);
                }
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                // Lifting commits the stroke: the path is drawn into the bitmap and reset. A point
                // is drawn at the lift position, so a tap with no movement still leaves a dot.
                drawn = true;
                canvas.drawPath(path, paint);
                path.reset();
                canvas.drawPoint(event.getX(), event.getY(), paint);

                updateBounds(event.getX(), event.getY());
                break;
        }
        invalidate();
        return true;
    }


    /**
     * 每次刷新界面时调用
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    //开始触屏
    private void touchDown(MotionEvent event) {
        path.reset();

        float x = event.getX(0);
        float y = event.getY(0);
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }

    //移动
    private void touchMove(MotionEvent event) {
        float x = event.getX(0);
        float y = event.getY(0);

        // Smooths the stroke with a quadratic curve whose control point is the last accepted
        // sample and whose end is the midpoint to the new sample. Example: last (10,10) and new
        // (16,12) give dx 6, so quadTo(10,10,13,11) runs and the last sample becomes (16,12).
        // Moves under 3 pixels on both axes are skipped without updating the last sample, so small
        // jitter adds up until it passes the threshold.
        float ctrlX = lastX;
        float ctrlY = lastY;
        float endX = (x + ctrlX) / 2;
        float endY = (y + ctrlY) / 2;
        float dx = Math.abs(x - ctrlX);
        float dy = Math.abs(y - ctrlY);
        if (dx >= 3 || dy >= 3) {
            path.quadTo(ctrlX, ctrlY, endX, endY);
            lastX = x;
            lastY = y;
        }

        // Bounds follow the last accepted sample, not the curve end point.
        updateBounds(lastX, lastY);
    }

    /**
     * 更新边界
     */
    public void updateBounds(float x, float y) {
        //手写宽度
        int width = canvas.getWidth();
        //手写高度
        int height = canvas.getHeight();

        // A bound of -1 means not yet set. Points outside the canvas are ignored, and the rest
        // widen the box by the stroke width, clamped to the canvas. With paintWidth 6, a first x
        // of 100 sets minX 94 and maxX 106, and a later x of 3 gives -3, clamped to 0.
        if (x >= 0 && x <= width) {
            //x最小值
            if (x - paintWidth < minX || minX == -1) {
                minX = x - paintWidth;
                if (minX < 0)
                    minX = 0;
            }
            //x最大值
            if (x + paintWidth > maxX || maxX == -1) {
                maxX = x + paintWidth;
                if (maxX > width)
                    maxX = width;
            }
        }

        if (y >= 0 && y <= height) {
            //y最小值
            if (y - paintWidth < minY || minY == -1) {
                minY = y - paintWidth;
                if (minY < 0)
                    minY = 0;
            }
            //y最大值
            if (y + paintWidth > maxY || maxY == -1) {
                maxY = y + paintWidth;
                if (maxY > height)
                    maxY = height;
            }
        }
    }

    /**
     * 设置笔画颜色
     */
    public void setPaintColor(int color) {
        paintColor = color;

        paint.setColor(paintColor);
    }

    /**
     * 设置笔画宽度
     */
    public void setPaintWidth(int width) {
        paintWidth = width;
        paint.setStrokeWidth(paintWidth);
    }

    /**
     * 设置画布颜色
     */
    public void setCanvasColor(int color) {
        canvasColor = color;
    }

    public void setBackgroundImage(int drawableId) {
        super.setBackgroundResource(drawableId);
    }

    /**
     * 清空画布
     */
    public void clear() {
        // Before the first size change there is no canvas, so nothing is reset. CLEAR mode wipes
        // the bitmap to fully transparent pixels.
        if (canvas != null) {
            drawn = false;
            minX = -1;
            minY = -1;
            maxX = -1;
            maxY = -1;

            paint.setColor(paintColor);
            paint.setStrokeWidth(paintWidth);
            canvas.drawColor(Color.parseColor("#00000000"), PorterDuff.Mode.CLEAR);
            invalidate();
        }
    }

    /**
     * 获取签名的位图
     */
    public Bitmap getBitmap() {
        // The backing bitmap itself is returned, so later strokes or a clear change what the
        // caller holds.
        if (drawn == false)
            return null;
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        this.setDrawingCacheEnabled(false);
        this.destroyDrawingCache();
        return bitmap;
    }

    public Bitmap getResizeBitmap() {
        Bitmap src = getBitmap();
        if (null == src)
            return null;

        Log.e("TAG", String.format("minX= %s\tminY= %s\tmaxX= %s\tmaxY= %s\t", minX, minY, maxX, maxY));
        // Bounds are truncated to int before subtracting, e.g. minX 94.5 and maxX 106.5 crop from
        // x 94 with width 12.
        Bitmap resizeBmp = Bitmap.createBitmap(src, (int) minX, (int) minY, (int) maxX - (int) minX, (int) maxY - (int) minY);

        return resizeBmp;
    }
}
