/* Stand-in for MPAndroidChart 2.x's PieChart (com.github.mikephil.charting.charts), a library no registry here serves:
   a plain view that keeps its data and draws each entry's share as a slice, a hole and the centre text. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private String centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private int holeColor = Color.WHITE;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void setCenterTextSize(float centerTextSize) {
        this.centerTextSize = centerTextSize;
        invalidate();
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        invalidate();
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Unlike MPAndroidChart, which animates the chart in over the given time, this stub ignores
     * durationMillis and only redraws.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * Only slices, hole and centre text are drawn; unlike MPAndroidChart, no legend, slice labels
     * or values appear, whatever the legend's setting.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (data != null) {
            PieDataSet dataSet = data.getDataSet();
            float total = 0;
            for (Entry entry : dataSet.getYVals()) {
                total += entry.getVal();
            }
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float angle = 270f;
            for (int i = 0; i < dataSet.getYVals().size() && total > 0; i++) {
                float sweep = 360f * dataSet.getYVals().get(i).getVal() / total;
                paint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius / 2f, paint);
        paint.setColor(centerTextColor);
        paint.setTextSize(centerTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText, cx, cy, paint);
    }
}
