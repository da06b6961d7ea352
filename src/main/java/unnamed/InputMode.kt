/*
 * Names one of three input modes; the enum carries no behaviour itself.
 */
package unnamed

enum class InputMode {
    Default,
    UserInput,
    PreventUserInput
}
