package app.database;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.FeedbackApi;

public final class ConverterFactory implements di.InstanceProvider<FeedbackApi> {
    private final AppModule module;
    private final di.InstanceProvider<http.HttpClient> gsonProvider;

    public ConverterFactory(AppModule module, di.InstanceProvider<http.HttpClient> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static ConverterFactory create(AppModule module, di.InstanceProvider<http.HttpClient> gsonProvider) {
        return new ConverterFactory(module, gsonProvider);
    }

    public static FeedbackApi provideConverter(
            AppModule module, http.HttpClient gson) {
        return NullChecks.checkProvided(module.provideFeedbackApi(gson));
    }

    @Override
    public FeedbackApi get() {
        return provideConverter(module, gsonProvider.get());
    }
}
