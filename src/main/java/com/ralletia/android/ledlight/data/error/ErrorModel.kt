package com.ralletia.android.ledlight.data.error

/**
 * The error every repository flow emits: an API error from a reply, or a local error from an
 * exception. Common errors (no internet, time-out) are handled in one place by the screens.
 */
sealed class ErrorModel : Exception() {

    abstract override val message: String?

    fun isCommon(): Boolean = this is LocalError &&
        (code == LocalErrorException.NO_INTERNET_EXCEPTION.code || code == LocalErrorException.REQUEST_TIME_OUT_EXCEPTION.code)

    sealed class Http : ErrorModel() {
        data class ApiError(val code: String?, override val message: String?, val url: String) : Http()
    }

    data class LocalError(override val message: String, val code: String) : ErrorModel()

    enum class LocalErrorException(val message: String, val code: String) {
        REQUEST_TIME_OUT_EXCEPTION("Request timed out", "1011"),
        NO_INTERNET_EXCEPTION("No internet connection", "1012"),
        UN_KNOW_EXCEPTION("Unknown error", "1013")
    }
}
