/*
 * Lists three modes: Default, UserInput and PreventUserInput.
 */
package unnamed

enum class TextInputMode {
    Default,
    UserInput,
    PreventUserInput
}
