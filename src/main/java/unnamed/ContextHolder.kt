package unnamed

/**
 * Provides one instance the component was made with (the app, its BoxStore): the providers read it as instance.
 */
class ContextHolder(@JvmField val instance: Any) : InjectedProvider<Any> {
    override fun get(): Any = instance
}
