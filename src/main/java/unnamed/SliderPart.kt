/*
 * Names the two parts of a slider: its thumb and its track.
 */
package unnamed

enum class SliderPart { THUMB, TRACK }
