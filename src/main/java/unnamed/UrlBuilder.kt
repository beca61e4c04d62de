package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Builds an HttpUrl from text, resolved against a base url when one is given. */
class UrlBuilder {
    private var url: HttpUrl? = null

    /** Throws IllegalArgumentException when input is no http or https url. */
    fun parse(base: HttpUrl?, input: String): UrlBuilder {
        url = base?.resolve(input) ?: input.toHttpUrl()
        return this
    }

    fun build(): HttpUrl = url ?: throw IllegalStateException("url == null")
}
