/*
 * I/O error for a reset stream, carrying its ErrorCode in the message.
 */
package app.http

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(
    val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
