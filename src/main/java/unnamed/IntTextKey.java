/*
 * Value key of an int plus optional text; equality and hashing use the text's string form, so any
 * CharSequence with the same characters matches.
 */
package unnamed;

import java.util.Arrays;

public final class IntTextKey {
    public final int key;
    public final CharSequence text;

    public IntTextKey(int i, CharSequence charSequence) {
        this.key = i;
        this.text = charSequence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntTextKey)) {
            return false;
        }
        IntTextKey intTextKey = (IntTextKey) obj;
        if (this.key != intTextKey.key) {
            return false;
        }
        CharSequence charSequence = intTextKey.text;
        CharSequence charSequence2 = this.text;
        // CharSequence has no content equality, so both sides go through toString: a StringBuilder
        // "ab" equals a String "ab", and two null texts also match.
        String charSequence3 = charSequence2 != null ? charSequence2.toString() : null;
        String charSequence4 = charSequence != null ? charSequence.toString() : null;
        return (charSequence3 == null && charSequence4 == null) || (charSequence3 != null && charSequence3.equals(charSequence4));
    }

    @Override
    public final int hashCode() {
        Integer valueOf = Integer.valueOf(this.key);
        CharSequence charSequence = this.text;
        // Hashes the same string form that equals compares, so equal keys hash alike.
        return Arrays.hashCode(new Object[]{valueOf, charSequence != null ? charSequence.toString() : null});
    }
}
