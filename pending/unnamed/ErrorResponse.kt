/*
 * Carries an API error's code, message and domain, read from the JSON keys Code, Message and
 * Domain, and exposes them through read-only accessors.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("Code")
    private val code: Int,
    @SerializedName("Message")
    private val message: String,
    @SerializedName("Domain")
    private val domain: String
) : ApiResponse() {

    fun errorCode(): Int? = code

    fun errorDomain(): String = domain

    fun errorMessage(): String = message

    // Serialized as JSON through Gson
    override fun toString(): String {
        val builder = GsonBuilder()
        builder.c()
        builder.g = true
        return builder.a().h(this)
    }
}
