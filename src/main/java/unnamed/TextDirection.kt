package unnamed

// Direction of text: left-to-right or right-to-left
enum class TextDirection {
    Ltr,
    Rtl
}
