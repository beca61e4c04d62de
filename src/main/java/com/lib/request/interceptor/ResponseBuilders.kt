package com.lib.request.interceptor

import okhttp3.Response
import okio.Buffer

// The call forms the interceptor writes: the new body set as a property of the response builder,
// and a range of a string written to a buffer with the range first.

/** The builder's body; only set here (reading gives null). */
var Response.Builder.body: okhttp3.ResponseBody?
    get() = null
    set(value) {
        body(value)
    }

/** Writes the characters beginIndex until endIndex of string as UTF-8. */
fun Buffer.writeUtf8(beginIndex: Int, endIndex: Int, string: String): Buffer = writeUtf8(string, beginIndex, endIndex)
