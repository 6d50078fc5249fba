/*
 * Adds a "Connection: close" header to every outgoing request, asking that each connection be
 * closed after its response rather than kept for reuse.
 */
package com.brinovan.multiplex.network.api_client

import okhttp3.Interceptor
import okhttp3.Response

class ConnectionCloseInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request().newBuilder().header("Connection", "close").build())
    }

}
