/*
 * Adapts a ResultMapper into a two-argument function that returns a GridItemSpan. The Int argument
 * is ignored, and the span is rebuilt from the mapper result's packedValue.
 */
package unnamed

class ResultMapperLambda(private val mapper: ResultMapper) : Function2<MapperInput, Int, GridItemSpan> {
    override fun invoke(input: MapperInput, i: Int): GridItemSpan {
        val span = mapper.invoke(input)
        return GridItemSpan(span.packedValue)
    }
}
