package unnamed

// Provider whose default value is false.
object FalseProviderHolder {
    /**
     * A single shared instance, so every caller gets the same LazyValue.
     */
    val falseProvider = LazyValue { false }
}
