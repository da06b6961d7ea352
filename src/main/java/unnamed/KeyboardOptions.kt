/*
 * Holds keyboard settings whose unset values are chosen by a bitmask, and turns them into
 * ImeOptions by replacing each unset value with a concrete fallback. Besides fixed capitalization
 * values, equality, hashing and text output look only at autoCorrectEnabled, keyboardType and
 * imeAction.
 */
package unnamed

class KeyboardOptions(imeAction: Int, defaultsMask: Int) {
    // Bits set in defaultsMask select the default value of the matching property
    val autoCorrectEnabled: Boolean? = if ((defaultsMask and 2) != 0) null else false
    /**
     * Bit 4 stores the unset type 0 and otherwise 3. The constructor's imeAction argument is kept
     * only when bit 8 is clear, since bit 8 stores -1.
     */
    val keyboardType: Int = if ((defaultsMask and 4) != 0) 0 else 3
    val imeAction: Int = if ((defaultsMask and 8) != 0) -1 else imeAction

    fun toImeOptions(singleLine: Boolean): ImeOptions {
        val capitalization = KeyboardCapitalization(0)
        val capitalizationUnspecified = KeyboardCapitalization.isEqual(-1, -1)
        val capitalizationValue = if ((if (capitalizationUnspecified) null else capitalization) != null) -1 else 0
        // An unset keyboardType of 0 becomes null, so the value falls back to 1; likewise an
        // imeAction of -1 falls back to 1 below.
        val keyboardTypeValue =
            (if (KeyboardType.isEqual(keyboardType, 0)) null else KeyboardType(keyboardType))?.value ?: 1
        val imeActionValue =
            (if (!ImeAction.isEqual(imeAction, -1)) ImeAction(imeAction) else null)?.value ?: 1
        // A null autoCorrectEnabled is passed as true.
        return ImeOptions(
            singleLine = singleLine,
            capitalization = capitalizationValue,
            autoCorrectEnabled = autoCorrectEnabled ?: true,
            keyboardType = keyboardTypeValue,
            imeAction = imeActionValue,
            hintLocales = LocaleHints.Default
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        if (!KeyboardCapitalization.isEqual(-1, -1)) return false
        if (autoCorrectEnabled != other.autoCorrectEnabled) return false
        if (!KeyboardType.isEqual(keyboardType, other.keyboardType)) return false
        if (!ImeAction.isEqual(imeAction, other.imeAction)) return false
        if (null != null) return false
        if (null != null) return false
        if (null != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = (-1).hashCode() * 31
        result = (result + (autoCorrectEnabled?.hashCode() ?: 0)) * 31
        result = HashCombiner.combine(keyboardType, result, 31)
        return HashCombiner.combine(imeAction, result, 29791)
    }

    override fun toString(): String =
        "KeyboardOptions(" +
            "capitalization=${KeyboardCapitalization.describe(-1)}, " +
            "autoCorrectEnabled=$autoCorrectEnabled, " +
            "keyboardType=${KeyboardType.describe(keyboardType)}, " +
            "imeAction=${ImeAction.describe(imeAction)}, " +
            "platformImeOptions=null, " +
            "showKeyboardOnFocus=null, " +
            "hintLocales=null" +
            ")"

    companion object {
        /**
         * Mask 127 sets bits 2, 4 and 8, so Default has autoCorrectEnabled null, keyboardType 0
         * and imeAction -1, and toImeOptions turns these into true, 1 and 1.
         */
        val Default = KeyboardOptions(0, 127)
    }
}
