package unnamed;

/**
 * Transfer curve that keeps the sign. It works on the magnitude, using a power curve above the
 * threshold and a plain linear scale below it, then copies the input's sign back onto the result.
 */
public final class SrgbEncoder implements TransferFunction {
    @Override
    public final double apply(double d) {
        double r = d < 0.0 ? -d : d;
        double divisor;
        if (r >= 0.0031308049535603718) {
            r = Math.pow(r, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            divisor = 0.07739938080495357;
        }
        return Math.copySign(r / divisor, d);
    }
}
