/*
 * Wraps a Double, storing NaN when given null, and converts it to a boolean, to text, and to a
 * TextWrapper when toString is invoked by name. The text form spells out NaN and signed Infinity.
 * Otherwise it uses plain notation for decimal exponents from -6 to 20 and e-notation outside that
 * range.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements BindingContext {
    public final Double value;

    public NumberValue(Double d) {
        if (d == null) {
            this.value = Double.valueOf(Double.NaN);
        } else {
            this.value = d;
        }
    }

    @Override // unnamed.BindingContext
    public final BindingContext copy() {
        return new NumberValue(this.value);
    }

    @Override // unnamed.BindingContext
    public final Boolean toBoolean() {
        Double d = this.value;
        // NaN and zero, including -0.0, give false; every other value, infinities included, gives
        // true.
        return Boolean.valueOf((Double.isNaN(d.doubleValue()) || d.doubleValue() == 0.0d) ? false : true);
    }

    @Override // unnamed.BindingContext
    public final Double numberValue() {
        return this.value;
    }

    @Override // unnamed.BindingContext
    public final String stringValue() {
        Double d = this.value;
        if (Double.isNaN(d.doubleValue())) {
            return "NaN";
        }
        if (Double.isInfinite(d.doubleValue())) {
            return d > 0.0d ? "Infinity" : "-Infinity";
        }
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its exact
        // binary expansion. Trailing zeros are then stripped.
        BigDecimal decimal = BigDecimal.valueOf(d.doubleValue());
        BigDecimal stripped = decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros();
        DecimalFormat decimalFormat = new DecimalFormat("0E0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // With a positive scale, precision-1 fraction digits keep every digit; for example, 123.45
        // has precision 5 and formats as 1.2345E2.
        decimalFormat.setMinimumFractionDigits((stripped.scale() > 0 ? stripped.precision() : stripped.scale()) - 1);
        String formatted = decimalFormat.format(stripped);
        int exponentIndex = formatted.indexOf("E");
        if (exponentIndex > 0) {
            int exponent = Integer.parseInt(formatted.substring(exponentIndex + 1));
            // E-notation applies only for exponents below -6 or from 21 up. So 1e21 gives "1e+21",
            // 1e-7 gives "1e-7", and 123.45, with exponent 2, returns "123.45".
            if ((exponent >= 0 || exponent <= -7) && (exponent < 0 || exponent >= 21)) {
                return formatted.replace("E-", "e-").replace("E", "e+");
            }
            return stripped.toPlainString();
        }
        return formatted;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        // Double.equals treats NaN as equal to NaN but 0.0 as unequal to -0.0, consistent with
        // hashCode.
        return this.value.equals(((NumberValue) obj).value);
    }

    @Override
    public final Iterator<BindingContext> iterator() {
        return null;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // unnamed.BindingContext
    public final BindingContext invokeMethod(String str, Result2 result2, ArrayList arrayList) {
        if (!"toString".equals(str)) {
            // Only toString can be called; a value of 5 invoked with "foo" throws "5.foo is not a
            // function."
            throw new IllegalArgumentException(LabelFormatter.concat(stringValue(), ".", str, " is not a function."));
        }
        return new TextWrapper(stringValue());
    }

    public final String toString() {
        return stringValue();
    }
}
