package app.database;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.OrdersApiClient;

public final class TransportFactory implements di.InstanceProvider<OrdersApiClient> {
    private final AppModule module;

    public TransportFactory(AppModule module) {
        this.module = module;
    }

    public static TransportFactory create(AppModule module) {
        return new TransportFactory(module);
    }

    public static OrdersApiClient provideTransport(AppModule module) {
        return NullChecks.checkProvided(module.provideOrdersApiClient());
    }

    @Override
    public OrdersApiClient get() {
        return provideTransport(module);
    }
}
