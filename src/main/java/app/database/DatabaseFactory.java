/*
 * Supplies an OrdersView by passing an OrdersPresenter2 from its provider to
 * RepositoryModule.bindOrdersView, so the view type is satisfied by whatever that method returns
 * for the presenter. get() pulls the presenter anew on each call. A null result makes
 * checkNotNullFromProvides throw a NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.orders2.OrdersPresenter2;
import app.orders2.OrdersView;

public final class DatabaseFactory implements Factory<OrdersView> {
    private final RepositoryModule module;
    private final Provider<OrdersPresenter2> presenterProvider;

    public DatabaseFactory(RepositoryModule module, Provider<OrdersPresenter2> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static DatabaseFactory create(RepositoryModule module, Provider<OrdersPresenter2> presenterProvider){
        return new DatabaseFactory(module, presenterProvider);

    }

    public static OrdersView provideOrdersView(RepositoryModule module, OrdersPresenter2 presenter) {

        return Preconditions.checkNotNullFromProvides(module.bindOrdersView(presenter));
    }

    @Override
    public OrdersView get(){
        return provideOrdersView(module, presenterProvider.get());
    }
}
