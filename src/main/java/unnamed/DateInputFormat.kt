/*
 * Describes a date input pattern and its delimiter, and derives the same pattern with every
 * delimiter removed; equality and hashing use only the two constructor values.
 */
package unnamed

internal class DateInputFormat(val patternWithDelimiters: String, val delimiter: Char) {
    /**
     * Every occurrence is removed: for example, "dd/MM/yyyy" with '/' gives "ddMMyyyy".
     */
    val patternWithoutDelimiters: String = patternWithDelimiters.replace(delimiter.toString(), "")

    override fun toString(): String {
        return "DateInputFormat(patternWithDelimiters=$patternWithDelimiters, delimiter=$delimiter)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateInputFormat) return false

        if (patternWithDelimiters != other.patternWithDelimiters) return false
        if (delimiter != other.delimiter) return false

        return true
    }

    /**
     * The derived pattern is left out here because it follows from the two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = patternWithDelimiters.hashCode()
        result = 31 * result + delimiter.hashCode()
        return result
    }
}
