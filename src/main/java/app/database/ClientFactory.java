package app.database;

import checks.NullChecks;

import services.ClientService;

public final class ClientFactory implements di.InstanceProvider<ClientService> {
    private final AppModule module;
    private final di.InstanceProvider<com.google.gson.Gson> gsonProvider;
    private final di.InstanceProvider<http.HttpClient> clientProvider;

    public ClientFactory(
            AppModule module,
            di.InstanceProvider<com.google.gson.Gson> gsonProvider,
            di.InstanceProvider<http.HttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static ClientFactory create(
            AppModule module,
            di.InstanceProvider<com.google.gson.Gson> gsonProvider,
            di.InstanceProvider<http.HttpClient> clientProvider) {
        return new ClientFactory(module, gsonProvider, clientProvider);
    }

    public static ClientService provideClient(
            AppModule module, com.google.gson.Gson gson, http.HttpClient client) {
        return NullChecks.checkProvided(module.provideClientService(gson, client));
    }

    @Override
    public ClientService get() {
        return provideClient(module, gsonProvider.get(), clientProvider.get());
    }
}
