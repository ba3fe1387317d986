package nz.co.garlerex.android.framework.service.responses

/**
 * Base of the server's responses: the result code (0 for success) and an error text.
 */
open class Response(
    var Result: Int = 0,
    var ErrorDescription: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Response
        return Result == other.Result && ErrorDescription == other.ErrorDescription
    }

    override fun hashCode(): Int = 31 * Result + (ErrorDescription?.hashCode() ?: 0)
}
