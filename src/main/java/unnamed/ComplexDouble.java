/*
 * A mutable pair of doubles with value equality, a matching hash and a readable toString.
 */
package unnamed;

public final class ComplexDouble {
    public double _real;
    public double _imaginary;

    public ComplexDouble(double _real, double _imaginary) {
        this._real = _real;
        this._imaginary = _imaginary;
    }

    @Override
    public final boolean equals(Object obj) {
        double d;
        if (this == obj) {
            return true;
        }
        if (obj instanceof ComplexDouble) {
            ComplexDouble complexDouble = (ComplexDouble) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode.
            if (Double.compare(this._real, complexDouble._real) == 0) {
                d = complexDouble._imaginary;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return Double.compare(this._imaginary, d) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31*hash(real)+hash(imaginary), so swapping the two parts usually changes it.
        return Double.hashCode(this._imaginary) + (Double.hashCode(this._real) * 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, "ComplexDouble(_real=1.0, _imaginary=2.0)".
        StringBuilder stringBuilder = new StringBuilder("ComplexDouble(_real=");
        stringBuilder.append(this._real);
        stringBuilder.append(", _imaginary=");
        stringBuilder.append(this._imaginary);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
