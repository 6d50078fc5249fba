/*
 * A dagger Factory giving a new OrderRepository on every get().
 */
package orderstore;

import app.orders.repository.OrderRepository;
import dagger.internal.Factory;

public final class OrderStoreFactory {

    public static Factory<OrderRepository> create() {
        return () -> new OrderRepository();
    }
}
