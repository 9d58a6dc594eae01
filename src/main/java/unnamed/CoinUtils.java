package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Coin and money arithmetic in decimal, so that amounts such as 0.1 x 3 stay exact.
 */
public class CoinUtils {

    public static double multiply(double a, double b) {
        // valueOf goes through the double's shortest decimal string, so 0.1 is taken as exactly
        // 0.1.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a / b rounded half up to scale decimals, e.g. coins over the coins per unit of money.
     */
    public static double divide(double a, double b, int scale) {
        // For example, divide(1050, 100, 2) is 10.5; b of 0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Coins gained: the new total less the old one.
     */
    public static int subtract(int newTotal, int oldTotal) {
        return newTotal - oldTotal;
    }

    /**
     * Two decimals at most, without trailing zeros: 12.5 gives "12.5", 3.456 gives "3.46".
     */
    public static String format(double amount) {
        // 10.0 gives "10": toPlainString avoids the "1E+1" that stripTrailingZeros leaves.
        BigDecimal value = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.toPlainString();
    }
}
