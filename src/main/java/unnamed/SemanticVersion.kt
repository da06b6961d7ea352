/*
 * Parses and compares three-part versions with an optional suffix. Ordering uses a lazily built
 * BigInteger that packs major, minor and patch. Equality and hashing use only those three numbers
 * and ignore the description, so versions that differ only by suffix are equal and compare as 0.
 */
package unnamed

import java.math.BigInteger
import java.util.regex.Pattern

class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val description: String
) : Comparable<SemanticVersion> {
    /**
     * Packs the fields as major·2^64 + minor·2^32 + patch, so 1.2.3 becomes 18446744082299486211;
     * for non-negative fields, comparison runs major first, then minor, then patch.
     */
    private val bigInteger by lazy {
        BigInteger.valueOf(major.toLong())
            .shiftLeft(32)
            .or(BigInteger.valueOf(minor.toLong()))
            .shiftLeft(32)
            .or(BigInteger.valueOf(patch.toLong()))
    }

    object Parser {
        @JvmStatic
        fun parse(version: String?): SemanticVersion? {
            if (version == null || version.isBlank()) {
                return null
            }

            // Minor and patch are required and the whole string must match: "1.2" gives null,
            // while "1.2.3-rc.1" gives the description "rc.1".
            val pattern =
                Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
            val matcher = pattern.matcher(version)

            if (!matcher.matches()) {
                return null
            }

            // Digit runs beyond Int range make toInt throw NumberFormatException instead of
            // returning null.
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            val description = matcher.group(4) ?: ""

            return SemanticVersion(major, minor, patch, description)
        }
    }

    override fun compareTo(other: SemanticVersion): Int {
        return this.bigInteger.compareTo(other.bigInteger)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SemanticVersion) return false
        return this.major == other.major &&
            this.minor == other.minor &&
            this.patch == other.patch
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        val desc = if (!description.isBlank()) "-$description" else ""
        return "$major.$minor.$patch$desc"
    }

    companion object {
        init {
            SemanticVersion(0, 0, 0, "")
        }

        val DEFAULT = SemanticVersion(0, 1, 0, "")

        init {
            SemanticVersion(1, 0, 0, "")
        }
    }
}
