/*
 * Compares two record sets by their skill score detail as floats, ascending, with 0 as the
 * fallback value.
 */
package unnamed

object SkillScoreComparator : (RecordSet, RecordSet) -> Int {
    override fun invoke(a: RecordSet, b: RecordSet) = a.detail.getOrDefault(SemanticsSettings.skillScore) { 0f }.toFloat().compareTo(b.detail.getOrDefault(SemanticsSettings.skillScore) { 0f }.toFloat())
}
