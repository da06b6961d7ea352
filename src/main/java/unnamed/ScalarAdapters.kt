/*
 * Provides extension builders that wrap a JSON adapter as a nullable, object or list adapter, and
 * that wrap a nullable adapter as a present adapter. Also defines ready adapters for strings,
 * ints, doubles, booleans and arbitrary values, each with a nullable form. Each scalar adapter
 * reads with the matching reader call and writes through writer.value. The arbitrary-value adapter
 * instead reads a whole JSON value and writes through writeValue.
 */
package unnamed

// Wrappers built around an existing adapter.
@JvmName("-nullable")
fun <T> JsonAdapter<T>.nullable(): NullableAdapter<T> = NullableAdapter(this)

/**
 * present takes an adapter that is already nullable, so it is normally chained after nullable.
 */
@JvmName("-present")
fun NullableAdapter<*>.present(): CustomScalarWrapperAdapter<*> = CustomScalarWrapperAdapter(this)

/**
 * shouldBufferValue is passed to ObjectAdapter unchanged.
 */
@JvmName("-obj")
fun <T> JsonAdapter<T>.obj(shouldBufferValue: Boolean): ObjectAdapter<T> = ObjectAdapter(this, shouldBufferValue)

@JvmName("-list")
fun <T> JsonAdapter<T>.list(): ListAdapter<T> = ListAdapter(this)

// Predefined adapters for the built-in scalar types.
@JvmField
val stringAdapter: JsonAdapter<String> = object : JsonAdapter<String> {

    // The nextString result is asserted non-null, so a JSON null throws; nullableStringAdapter is
    // the form that accepts null.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.nextString()!!

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
        writer.value(value)
    }
}

@JvmField
val intAdapter: JsonAdapter<Int> = object : JsonAdapter<Int> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.nextInt()

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Int) {
        writer.value(value)
    }
}

private val doubleAdapter: JsonAdapter<Double> = object : JsonAdapter<Double> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.nextDouble()

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Double) {
        writer.value(value)
    }
}

@JvmField
val booleanAdapter: JsonAdapter<Boolean> = object : JsonAdapter<Boolean> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.nextBoolean()

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Boolean) {
        writer.value(value)
    }
}

@JvmField
val anyAdapter: JsonAdapter<Any> = object : JsonAdapter<Any> {

    // readJsonValue must return a non-null value; a JSON null throws here instead of being
    // returned.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.readJsonValue()!!

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, value)
    }
}

/**
 * Each nullable adapter is built once, when the file's top-level values are initialized, from the
 * base adapter above it.
 */
@JvmField
val nullableStringAdapter: NullableAdapter<String> = stringAdapter.nullable()

@Suppress("unused")
private val nullableDoubleAdapter: NullableAdapter<Double> = doubleAdapter.nullable()

@JvmField
val nullableIntAdapter: NullableAdapter<Int> = intAdapter.nullable()

@JvmField
val nullableBooleanAdapter: NullableAdapter<Boolean> = booleanAdapter.nullable()

@JvmField
val nullableAnyAdapter: NullableAdapter<Any> = anyAdapter.nullable()
