package polynomial;

import quanoto.GaloisField;

/**
 * A polynomial over a Galois field; coefficients[0] is the one of the highest degree.
 */
public final class Polynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public Polynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
