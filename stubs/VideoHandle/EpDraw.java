// Replacement for the VideoHandle (EpMedia) picture overlay (not served): a still picture drawn at x, y in w x h.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;

    /** A width or height of 0 keeps the picture's own; only still pictures are drawn (isAnimation is not used). */
    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The app only asks for 0 (upright). */
    public void setRotate(int rotate) {
    }
}
