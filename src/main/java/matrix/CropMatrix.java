package matrix;

/**
 * A 3x3 matrix in android.graphics.Matrix value order. The editor takes the image view's matrix
 * (bitmap pixels to view) and inverts it to carry view coordinates back into bitmap pixels.
 */
public class CropMatrix {

    private final float[] values;

    public CropMatrix(float[] values) {
        this.values = values.clone();
    }

    public float[] getValues() {
        return values.clone();
    }

    public float[] toValues() {
        return getValues();
    }

    public CropMatrix inverse() {
        float[] m = values;
        float det = m[0] * (m[4] * m[8] - m[5] * m[7]) - m[1] * (m[3] * m[8] - m[5] * m[6]) + m[2] * (m[3] * m[7] - m[4] * m[6]);
        float[] r = {
                (m[4] * m[8] - m[5] * m[7]) / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
                (m[5] * m[6] - m[3] * m[8]) / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
                (m[3] * m[7] - m[4] * m[6]) / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det};
        return new CropMatrix(r);
    }

    /** The inverse with its last entry scaled to 1, as Matrix.setValues expects of an affine matrix. */
    public CropMatrix normalize() {
        float[] r = inverse().values;
        float w = r[8];
        for (int i = 0; i < 9; i++) r[i] /= w;
        return new CropMatrix(r);
    }
}
