package unnamed

import okhttp3.MediaType.Companion.toMediaType

// OkHttp's and Okio's types under the names the request library's interceptor imports them by.
typealias Interceptor = okhttp3.Interceptor
typealias Chain = okhttp3.Interceptor.Chain
typealias Response = okhttp3.Response
typealias ResponseBuilder = okhttp3.Response.Builder
typealias MediaType = okhttp3.MediaType
typealias BufferedSource = okio.BufferedSource
typealias Buffer = okio.Buffer

/** Reads a media type such as "application/json; charset=utf-8"; a malformed one throws IllegalArgumentException. */
object MediaTypeParser {
    @JvmStatic
    fun parse(text: String): MediaType = text.toMediaType()
}

object Strings {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}

/** A response body of the given type and byte length, read from source. */
class ResponseBody(private val type: MediaType?, private val length: Long, private val source: BufferedSource) :
    okhttp3.ResponseBody() {
    override fun contentType(): MediaType? = type

    override fun contentLength(): Long = length

    override fun source(): BufferedSource = source
}
