/*
 * Stand-in for MPAndroidChart's data.LineDataSet (served by no registry here): a plain renderer stand-in
 * that keeps what the app hands it and draws nothing of its own.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private boolean drawCircleHole;
    private float valueTextSize;
    private int valueTextColor;

    /**
     * Only keeps the entries. Unlike MPAndroidChart, this stub computes no min or max.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
