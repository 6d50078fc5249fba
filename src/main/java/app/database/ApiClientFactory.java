package app.database;

import com.brinovan.multiplex.network.api_client.ReferenceDataClient;

import ef.b_2;

public final class ApiClientFactory implements rf.a_2 {
    private final AppModule module;

    public ApiClientFactory(AppModule module) {
        this.module = module;
    }

    public static ApiClientFactory create(AppModule module) {
        return new ApiClientFactory(module);
    }

    public static ReferenceDataClient provideReferenceDataClient(AppModule module) {
        return b_2.d(module.getApiClient());
    }

    @Override
    public ReferenceDataClient get() {
        return provideReferenceDataClient(module);
    }
}
