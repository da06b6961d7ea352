package unnamed

// Only the factory call is kept; the resulting value is never read
private val enabledLocal =
    LocalFactory.create(TrueSupplier)

@JvmField
val defaultSizeLocal = ProvidedLocal(DefaultSettingsSupplier)
