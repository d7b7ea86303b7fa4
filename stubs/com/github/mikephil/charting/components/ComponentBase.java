/*
 * Stand-in for MPAndroidChart's components.ComponentBase (served by no registry here): a plain renderer stand-in
 * that keeps what the app hands it and draws nothing of its own.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean enabled = true;
    protected int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
