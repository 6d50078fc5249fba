// Stand-in for com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide.integration.okhttp3;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpUrlLoader {
    private OkHttpUrlLoader() {
    }

    /** Downloads Glide's URLs with the given OkHttp client. */
    public static class Factory {
        private final Call.Factory client;

        public Factory(Call.Factory client) {
            this.client = client;
        }

        /** The body of the URL (used by the stand-in Glide). */
        public InputStream open(String url) throws IOException {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().byteStream();
        }
    }
}
