/*
 * Single-method interface that maps one float value to another.
 */
package unnamed;

public interface FloatMapper {
    float map(float value);
}
