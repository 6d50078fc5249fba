package app.database;

import checks.NullChecks;

import services.SyncService;

public final class SyncFactory implements di.InstanceProvider<SyncService> {
    private final AppModule module;
    private final di.InstanceProvider<com.google.gson.Gson> gsonProvider;
    private final di.InstanceProvider<http.HttpClient> clientProvider;

    public SyncFactory(
            AppModule module,
            di.InstanceProvider<com.google.gson.Gson> gsonProvider,
            di.InstanceProvider<http.HttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static SyncFactory create(
            AppModule module,
            di.InstanceProvider<com.google.gson.Gson> gsonProvider,
            di.InstanceProvider<http.HttpClient> clientProvider) {
        return new SyncFactory(module, gsonProvider, clientProvider);
    }

    public static SyncService provideSync(
            AppModule module, com.google.gson.Gson gson, http.HttpClient client) {
        return NullChecks.checkProvided(module.provideSyncService(gson, client));
    }

    @Override
    public SyncService get() {
        return provideSync(module, gsonProvider.get(), clientProvider.get());
    }
}
