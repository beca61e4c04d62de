/*
 * Passes each request through the chain and rewrites only responses whose Za-Res-Type header
 * equals "zip". For those, it buffers the whole body and writes it to a uniquely named temporary
 * archive under the external files directory's res folder. After PrefUtils.unzip runs on that
 * archive, it reads the file named by the archive's first entry from res/<version> as text. It
 * returns a copy of the response whose body is that text, typed as UTF-8 JSON. The temporary
 * archive is always deleted, the extract directory after a read, and any failure during this work
 * surfaces as an IOException.
 */
package com.lib.request.interceptor

import android.content.Context
import com.lib.request.PrefUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.text.DateFormat
import java.util.UUID
import java.util.zip.ZipFile
import kotlin.DeprecationLevel
import unnamed.Buffer
import unnamed.BufferedSource
import unnamed.Chain
import unnamed.Interceptor
import unnamed.MediaType
import unnamed.MediaTypeParser
import unnamed.Response
import unnamed.ResponseBody
import unnamed.ResponseBuilder
import unnamed.Strings

@Deprecated(
    "use com.lib.request.scaffold.NetworkClientBuilder, will be internal in phase 2",
    level = DeprecationLevel.WARNING
)
class UnzipInterceptor : Interceptor {
    /**
     * Must be assigned before the first intercept; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    public override fun intercept(chain: Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        if (body != null && response.headers.get("Za-Res-Type") == "zip") {
            val source: BufferedSource = body.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.

            // Stays empty when the archive has no entries or the entry path falls outside the
            // extract directory, which gives an empty body.
            var unzip: String = ""
            run {
                val byteArrayInputStream =
                    ByteArrayInputStream(source.readByteArray())

                // If this is null, the !! below throws, and the catch rethrows that as an
                // IOException.
                val externalFilesDir = context.getExternalFilesDir(null)
                // The formatted time plus a random suffix names both the temporary archive
                // res/<version>.zip and its extract directory res/<version>.
                val version = DateFormat.getTimeInstance().format(System.currentTimeMillis()) + "-" + UUID.randomUUID()

                val res = File(externalFilesDir, "res")
                val file = File(res, Strings.concat(version, ".zip"))

                // Deleting and recreating ensures a leftover file with the same name is replaced,
                // not appended to.
                if (file.exists()) file.delete()
                file.parentFile?.mkdirs()
                file.createNewFile()
                try {
                    PrefUtils.copyStream(
                        byteArrayInputStream,
                        FileOutputStream(file)
                    )

                    PrefUtils.unzip(file)

                    // use closes the ZipFile even when the block returns early.
                    ZipFile(file).use { zipFile ->
                    run withContext@{
                        val entries = zipFile.entries()
                        if (!entries.hasMoreElements()) {
                            // An empty archive returns here, before deleteDir, so no extract
                            // directory is removed in that case.
                            return@withContext
                        }

                        // Only the first entry is read; any further entries are ignored.
                        val zipEntryName: String = entries.nextElement().name


                        val dest = externalFilesDir!!.path + "/res/" + version
                        val extractDir = File(dest)

                        val entryFile = File(extractDir, zipEntryName)
                        // For an extract directory /x/res/v, an entry "../a" resolves to /x/res/a,
                        // which lacks the "/x/res/v/" prefix, so it is not read.
                        if (entryFile.canonicalPath.startsWith(extractDir.canonicalPath + File.separator)) {
                            unzip = String(PrefUtils.readFile(entryFile).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
                        }

                        PrefUtils.deleteDir(extractDir)
                    }
                    }

                } catch (e: Exception) {
                    // Any failure, including a missing external directory, is wrapped with its
                    // cause so callers see a single IOException type.
                    throw IOException("Unable to unzip response body", e)
                } finally {
                    // Runs on success and failure, so the archive never outlives the call.
                    PrefUtils.deleteFile(file)
                }
            }

            val builder: ResponseBuilder = response.newBuilder()
            val bodyString = unzip
            val mediaType: MediaType = MediaTypeParser.parse("application/json; charset=utf-8")

            run {
                val resolvedCharset: Charset? = mediaType.charset(null)
                val charset = resolvedCharset ?: Charsets.UTF_8
                // Without a declared charset, append an explicit UTF-8 parameter to the type.
                @Suppress("NAME_SHADOWING") val mediaType: MediaType? =
                    if (resolvedCharset != null) {
                        mediaType
                    } else {
                        try {
                            // If the extended type fails to parse, the new body carries a null
                            // media type.
                            MediaTypeParser.parse("$mediaType; charset=utf-8")
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }

                Buffer().let {
                    // length is the whole string, so both checks always pass and the full text is
                    // written.
                    val length = bodyString.length
                    require(length >= 0) { "endIndex < beginIndex: $length < 0" }
                    require(length <= bodyString.length) { "endIndex > string.length: $length > ${bodyString.length}" }
                    // UTF-8 text is written directly; any other charset is first encoded to bytes.
                    if (charset == Charsets.UTF_8) {
                        it.writeUtf8(0, length, bodyString)
                    } else {
                        val bytes = bodyString.substring(0, length).toByteArray(charset)
                        it.write(bytes, 0, bytes.size)
                    }
                    // The length is the buffer size in bytes, not characters: a text of "é" is 1
                    // character but 2 bytes.
                    return@run ResponseBody(mediaType, it.size.toLong(), it)
                }

            }.let {
                // Only the body is replaced on a builder derived from the original response.
                builder.body = it
                return builder.build()
            }
        }
        return response
    }

    companion object
}
