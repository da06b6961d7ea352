package unnamed

class JsonFieldAdapter : ValueProvider3 {
    // Reads the current value from the shared configuration supplier
    public override fun get(): Any? {
        // The supplier must return a ValueHolder, or the cast throws ClassCastException.
        val configHolder = ConfigHolder.supplier.get() as ValueHolder
        return configHolder.value()
    }

    // throwMissingField — throws MissingFieldException with JSON path
    companion object {
        @JvmStatic
        fun throwMissingField(reader: JsonReader2, fieldName: String) {
            val path = reader.currentPath()
            throw MissingFieldException(
                "Field '" + fieldName + "' is missing or null at path " + path,
                null
            )
        }
    }
}
