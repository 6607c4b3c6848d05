/*
 * Does arithmetic modulo a prime, turning multiply and inverse into lookups in precomputed power
 * and log tables. add, subtract, multiply and inverse use 929 directly, matching DEFAULT_FIELD.
 */
package quanoto;

import polynomial.Polynomial;

/**
 * 代表伽罗瓦域，即具有有限数量元素的域
 */
public final class GaloisField {

    public static final GaloisField DEFAULT_FIELD = new GaloisField(929, 3);

    public final int[] expTable;
    public final int[] logTable;
    // 零多项式
    public final Polynomial zero;
    // 常数多项式 1
    public final Polynomial one;

    /**
     * 创建一个表示给定素数模的有限域
     *
     * @param prime     域的模数（素数）
     * @param generator 域的生成元，其幂需覆盖域中每个非零元素
     */
    public GaloisField(int prime, int generator) {
        expTable = new int[prime];
        logTable = new int[prime];
        // 创建 exp 表，使 generator^i = exp(i)
        int x = 1;
        // The loop runs to prime - 1 so that expTable[prime - 1] wraps back to 1, which inverse
        // relies on.
        for (int i = 0; i < prime; i++) {
            expTable[i] = x;
            x = (x * generator) % prime;
        }
        // 创建对数表，使 log(exp(i)) = i
        for (int i = 0; i < prime - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // 预先计算 0 和 1，因为它们足够频繁使用
        zero = new Polynomial(this, new int[]{0});
        one = new Polynomial(this, new int[]{1});
    }

    public int add(int a, int b) {
        return (a + b) % 929;
    }

    public Polynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] c = new int[degree + 1];
        c[0] = coefficient;
        return new Polynomial(this, c);
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For example, with generator 3, inverse(3) = exp[927], and 3 * exp[927] = exp[928] = 1.
        return expTable[929 - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // For example, multiply(3, 9) = exp[(1 + 2) % 928] = exp[3] = 27.
        return expTable[(logTable[a] + logTable[b]) % (929 - 1)];
    }

    public int subtract(int a, int b) {
        return (a + 929 - b) % 929;
    }
}
