/*
 * Piecewise rational curve split at pivot, with shape scaling the bend, plus its matching
 * derivative.
 */
package unnamed;

public final class CurveFunction extends DoubleFunction {

    public double shape;

    public double pivot;

    @Override
    public double apply(double x) {
        // Example: with shape 1, pivot 0.5 and x 0.25, this gives 0.125 / 0.5 = 0.25, so with
        // shape 1 this branch returns x.
        if (x < pivot) {
            return pivot * x / ((pivot - x) * shape + x);
        } else {
            return (x - 1) * (1 - pivot) / (1 - x - (pivot - x) * shape);
        }
    }

    @Override
    public double derivative(double x) {
        if (x < pivot) {
            double div = (pivot - x) * shape + x;
            return shape * pivot * pivot / (div * div);
        } else {
            double mul = pivot - 1;
            double div = (pivot - x) * -shape - x + 1.0;
            return mul * shape * mul / (div * div);
        }
    }

}
