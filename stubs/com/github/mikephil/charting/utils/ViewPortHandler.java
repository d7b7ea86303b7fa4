/*
 * Stand-in for MPAndroidChart's utils.ViewPortHandler (served by no registry here): a plain renderer stand-in
 * that keeps what the app hands it and draws nothing of its own.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }
}
