package unnamed

import io.objectbox.Box
import io.objectbox.Property
import io.objectbox.query.Query

/**
 * Builds a box's query on one string property's value (SmartCardKeysCleaner's lookup of a user's keys).
 */
object QueryFactory {
    fun <T> buildEqualQuery(property: Property<T>, value: String, box: Box<T>): Query<T> =
        box.query(property.equal(value)).build()
}
