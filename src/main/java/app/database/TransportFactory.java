/*
 * Supplies an OrdersApiClient from AppModule.provideOrdersApiClient, which takes no arguments.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brinovan.multiplex.network.api_client.OrdersApiClient;

public final class TransportFactory implements Factory<OrdersApiClient> {
    private final AppModule module;

    public TransportFactory(AppModule module) {
        this.module = module;
    }

    public static TransportFactory create(AppModule module) {
        return new TransportFactory(module);
    }

    /**
     * A null client from the module raises a NullPointerException. get calls this on each request
     * and stores nothing.
     */
    public static OrdersApiClient provideTransport(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideOrdersApiClient());
    }

    @Override
    public OrdersApiClient get() {
        return provideTransport(module);
    }
}
