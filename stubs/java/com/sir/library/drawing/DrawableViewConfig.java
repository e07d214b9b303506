// Stand-in for com.sir.library.drawing.DrawableViewConfig (library not served): the pen (color, width) and the
// drawing canvas (size in canvas px, whether its bounds are outlined) of a DrawableView.
package com.sir.library.drawing;

public class DrawableViewConfig {
    private int strokeColor = 0xff000000;
    private float strokeWidth = 5f;
    private boolean showCanvasBounds;
    private int canvasWidth = 700, canvasHeight = 500;

    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }
    public boolean isShowCanvasBounds() { return showCanvasBounds; }
    public void setShowCanvasBounds(boolean showCanvasBounds) { this.showCanvasBounds = showCanvasBounds; }
    public int getCanvasWidth() { return canvasWidth; }
    public void setCanvasWidth(int canvasWidth) { this.canvasWidth = canvasWidth; }
    public int getCanvasHeight() { return canvasHeight; }
    public void setCanvasHeight(int canvasHeight) { this.canvasHeight = canvasHeight; }
}
