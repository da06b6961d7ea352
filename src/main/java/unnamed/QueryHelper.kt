package unnamed

import io.objectbox.Box
import io.objectbox.Property
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder.StringOrder

/**
 * Builds the reusable queries of the stores: one condition on a string property whose value the
 * caller rebinds with setParameter before each run.
 */
object QueryHelper {

    fun <T> createQuery(property: Property<T>, value: String, box: Box<T>): Query<T> =
        box.query(property.equal(value, StringOrder.CASE_SENSITIVE)).build()
}
