/*
 * Checks the field in DEFAULT_FIELD, modulo 929, against hand-worked sums, differences, products
 * and inverses, and checks how buildMonomial lays out coefficients.
 */
package quanoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Arithmetic mod 929, checked against values worked by hand. */
public class GaloisFieldTest {

    private final GaloisField field = GaloisField.DEFAULT_FIELD;

    @Test
    public void arithmeticMod929() {
        // 900 + 40 = 940, and 940 − 929 = 11.
        assertEquals(11, field.add(900, 40));
        assertEquals(926, field.subtract(2, 5));
        assertEquals(71, field.multiply(100, 10));
        assertEquals(0, field.multiply(0, 7));
        // 3 · 310 = 930 = 929 + 1, so 310 is the inverse of 3.
        assertEquals(310, field.inverse(3));
        assertThrows(ArithmeticException.class, () -> field.inverse(0));
    }

    @Test
    public void monomials() {
        // Highest degree first: 5x² is {5, 0, 0}.
        assertArrayEquals(new int[]{5, 0, 0}, field.buildMonomial(2, 5).coefficients);
        // A zero coefficient returns the field's shared zero instance, not a new polynomial.
        assertSame(field.zero, field.buildMonomial(4, 0));
        assertArrayEquals(new int[]{1}, field.one.coefficients);
        assertThrows(IllegalArgumentException.class, () -> field.buildMonomial(-1, 1));
    }
}
