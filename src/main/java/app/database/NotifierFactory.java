package app.database;

import checks.NullChecks;

import app.orders.repository.OrderRepository;
import app.orders.repository.OrderStore;

public final class NotifierFactory implements di.InstanceProvider<OrderStore> {
    private final AppModule module;
    private final di.InstanceProvider<OrderRepository> entityProvider;

    public NotifierFactory(
            AppModule module, di.InstanceProvider<OrderRepository> entityProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
    }

    public static NotifierFactory create(
            AppModule module, di.InstanceProvider<OrderRepository> entityProvider) {
        return new NotifierFactory(module, entityProvider);
    }

    public static OrderStore provideNotifier(
            AppModule module, OrderRepository entity) {
        return NullChecks.checkProvided(module.provideOrderStore(entity));
    }

    @Override
    public OrderStore get() {
        return provideNotifier(module, entityProvider.get());
    }
}
