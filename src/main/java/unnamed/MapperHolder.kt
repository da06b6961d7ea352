/*
 * Exposes BindingMapper as a plain function value that maps a ColorSpace to a color converter.
 */
package unnamed

object MapperHolder {
    val mapper: (ColorSpace) -> TypeConverter<Color3, AnimationVector3D> = BindingMapper
}
