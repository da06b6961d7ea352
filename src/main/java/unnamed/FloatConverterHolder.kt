/*
 * Implements ConvertibleValue<Float> by passing convert to a ConverterWrapper around a
 * ConverterAdapter built from the density.
 */
package unnamed

internal class FloatConverterHolder(density: DensityScope): ConvertibleValue<Float>{

    private val converter = ConverterWrapper(ConverterAdapter(density))

    override fun <V: AnimationVector2?> convert(typeConverter: MapKeyMapper<Float, V>): ConvertedResult<V> = converter.convert(typeConverter)
}
