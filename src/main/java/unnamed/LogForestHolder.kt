/*
 * Holds one forest that fans every log call out to each planted tree. Planting locks the mutable
 * list and republishes a copied array into a volatile field. Logging threads therefore read a
 * snapshot without locking, and a tree planted during a call is seen only by later calls.
 */
package unnamed

object LogForestHolder {

    val forest = LogForest()

    /**
     * Guarded by its own monitor. Only plant changes it.
     */
    private val trees = mutableListOf<LogTree>()

    /**
     * Replaced as a whole, never edited in place. Readers iterate whichever array was current when
     * they read the field.
     */
    @Volatile
    private var treeArray = emptyArray<LogTree>()

    /**
     * The internal constructor limits subclasses to this module.
     */
    abstract class LogTree internal constructor() {

        // Each thread sees its own value, which is null until that thread sets it.
        val tag = ThreadLocal<String>()

        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun verbose(t: Throwable?)

        abstract fun verbose(t: Throwable?, message: String?, vararg args: Any?)

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun debug(t: Throwable?)

        abstract fun debug(t: Throwable?, message: String?, vararg args: Any?)

        abstract fun info(message: String?, vararg args: Any?)

        abstract fun warn(message: String?, vararg args: Any?)

        abstract fun error(message: String?, vararg args: Any?)

    }

    /** Forwards every call to each tree in the current tree array. */
    class LogForest : LogTree() {

        /**
         * There is no duplicate check, so a tree planted twice receives every call twice.
         */
        fun plant(tree: LogTree) {
            synchronized(trees) {
                trees.add(tree)
                treeArray = trees.toTypedArray()
            }
        }

        /**
         * The spread operator passes the original arguments through to each tree as its own
         * vararg.
         */
        override fun verbose(message: String?, vararg args: Any?) {
            treeArray.forEach { tree ->
                tree.verbose(message, *args)
            }
        }

        override fun verbose(t: Throwable?) {
            treeArray.forEach { tree ->
                tree.verbose(t)
            }
        }

        override fun verbose(t: Throwable?, message: String?, vararg args: Any?) {
            treeArray.forEach { tree ->
                tree.verbose(t, message, *args)
            }

        }

        override fun debug(message: String?, vararg args: Any?) {
            treeArray.forEach { tree ->
                tree.debug(message, *args)
            }
        }

        override fun debug(t: Throwable?) {
            treeArray.forEach { tree ->
                tree.debug(t)
            }
        }

        override fun debug(t: Throwable?, message: String?, vararg args: Any?) {
            treeArray.forEach { tree ->
                tree.debug(t, message, *args)
            }
        }

        override fun info(message: String?, vararg args: Any?) {
            treeArray.forEach { tree ->
                tree.info(message, *args)
            }
        }

        override fun warn(message: String?, vararg args: Any?) {
            treeArray.forEach { tree ->
                tree.warn(message, *args)
            }
        }

        override fun error(message: String?, vararg args: Any?) {
            treeArray.forEach { tree ->
                tree.error(message, *args)
            }
        }


        /**
         * Sets the tag only for the calling thread and only on trees already planted. Trees
         * planted later start without it.
         */
        fun setTag(tag: String) {
            treeArray.forEach {logTree ->
                logTree.tag.set(tag)
            }
        }
    }
}
