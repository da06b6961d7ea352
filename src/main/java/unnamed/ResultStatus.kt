package unnamed

/** The status a Resource carries. */
enum class ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}
