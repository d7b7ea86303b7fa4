/*
 * Stand-in for MPAndroidChart's components.XAxis (served by no registry here): a plain renderer stand-in
 * that keeps what the app hands it and draws nothing of its own.
 */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
