/*
 * Supplies a FeedbackApi by passing one OkHttpClient to AppModule.provideFeedbackApi. The field
 * named gsonProvider carries that OkHttpClient, not a Gson, and it is resolved on each get call.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.brinovan.multiplex.network.api_client.FeedbackApi;

public final class ConverterFactory implements Factory<FeedbackApi> {
    private final AppModule module;
    private final Provider<okhttp3.OkHttpClient> gsonProvider;

    public ConverterFactory(AppModule module, Provider<okhttp3.OkHttpClient> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static ConverterFactory create(AppModule module, Provider<okhttp3.OkHttpClient> gsonProvider) {
        return new ConverterFactory(module, gsonProvider);
    }

    /**
     * The parameter named gson is the OkHttpClient. The module's result is null-checked, and a
     * null becomes a NullPointerException.
     */
    public static FeedbackApi provideConverter(
            AppModule module, okhttp3.OkHttpClient gson) {
        return Preconditions.checkNotNullFromProvides(module.provideFeedbackApi(gson));
    }

    @Override
    public FeedbackApi get() {
        return provideConverter(module, gsonProvider.get());
    }
}
