/*
 * Maps a float separately along the x and y axes.
 */
package unnamed;

public interface FloatMapper3 {
    float scaleX(float value);

    float scaleY(float value);
}
