package unnamed

import com.zalnovik.learning.models.LearningObject

// Type 0 only consumes an Int; any other type returns the first item of a list.
class FirstItemMapper(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (type == 0) {
            p1 as Int
            return Unit
        }

        // An empty list yields null; a non-LearningObject first item throws ClassCastException.
        return (p1 as List<*>).firstOrNull() as LearningObject?
    }
}
