package app.database;

import ef.b_2;

import app.orders2.OrdersPresenter2;
import app.orders2.OrdersView;

public final class DatabaseFactory implements rf.a_2 {
    private final RepositoryModule module;
    private final rf.a_2<OrdersPresenter2> presenterProvider;

    public DatabaseFactory(RepositoryModule module, rf.a_2<OrdersPresenter2> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static DatabaseFactory create(RepositoryModule module, rf.a_2<OrdersPresenter2> presenterProvider){
        return new DatabaseFactory(module, presenterProvider);

    }

    public static OrdersView provideOrdersView(RepositoryModule module, OrdersPresenter2 presenter) {

        return b_2.d(module.bindOrdersView(presenter));
    }

    @Override
    public OrdersView get(){
        return provideOrdersView(module, presenterProvider.get());
    }
}
