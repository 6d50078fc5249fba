package app.http

import java.io.IOException

class StreamResetException(
    val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
