package unnamed

/**
 * Describes the weight of the glyphs in a font.
 *
 * The following predefined values are provided:
 * * [Normal]
 * * [Medium]
 * * [SemiBold]
 * * [Bold]
 * * [Black]
 *
 * @param weight an integer value in the range between `1` and `1000`, inclusive
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {

    /**
     * Rejects values outside 1..1000 with IllegalArgumentException, for example FontWeight(0) or
     * FontWeight(1001).
     */
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Orders by the numeric weight, so W400 sorts before W700.
     */
    override fun compareTo(other: FontWeight): Int = this.weight.compareTo(other.weight)

    /**
     * Equality and hashCode use only weight, which matches compareTo, so FontWeight(400) equals
     * Normal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        /**
         * W400/Regular
         */
        val W400 = FontWeight(400)

        /**
         * W500/Medium
         */
        val W500 = FontWeight(500)

        /**
         * W600/SemiBold
         */
        val W600 = FontWeight(600)

        /**
         * W700/Bold
         */
        val W700 = FontWeight(700)

        /**
         * W900/Black
         */
        val W900 = FontWeight(900)

        /**
         * Normal 400 weight
         */
        val Normal = W400

        /**
         * Medium 500 weight
         */
        val Medium = W500

        /**
         * Semi-bold 600 weight
         */
        val SemiBold = W600

        /**
         * Bold 700 weight
         */
        val Bold = W700

        /**
         * Black 900 weight
         */
        val Black = W900

        /**
         * Nine weights from 100 to 900 in ascending order; the named constants are reused here
         * rather than recreated.
         */
        internal val AllWeights = listOf(
            FontWeight(100), FontWeight(200), FontWeight(300),
            Normal, Medium, SemiBold, Bold, FontWeight(800), Black
        )
    }
}
