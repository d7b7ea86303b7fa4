/*
 * Stand-in for MPAndroidChart's components.Description (served by no registry here): a plain renderer stand-in
 * that keeps what the app hands it and draws nothing of its own.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
