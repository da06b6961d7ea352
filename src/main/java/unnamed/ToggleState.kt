/*
 * Three toggle states; Indeterminate is the one that is neither On nor Off.
 */
package unnamed

enum class ToggleState {
	On,
	Off,
	Indeterminate
}
