/*
 * Comparator that puts buckets with more documents first.
 */
package unnamed

import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations

/**
 * Orders buckets by descending document count.
 */
internal class DocCountComparator : Comparator<Aggregations.Bucket> {
    override fun compare(firstItem: Aggregations.Bucket, secondItem: Aggregations.Bucket): Int {
        // The arguments are swapped to reverse the order: counts 3 versus 7 give a positive
        // result, so 7 sorts first.
        return compareValues(secondItem.docCount, firstItem.docCount)
    }
}
