/*
 * Gives the film rating alarm receiver its OrderStore by a direct write to the receiver's public
 * orderStore field.
 */
package ratingreceiver;

import app.orders.repository.OrderStore;
import com.brinovan.multiplex.FilmRatingAlarmNotificationReceiver;

/** Sets the injected fields of {@link FilmRatingAlarmNotificationReceiver}. */
public final class RatingReceiverInjector {

    public static void injectOrderStore(FilmRatingAlarmNotificationReceiver instance, OrderStore orderStore) {
        instance.orderStore = orderStore;
    }
}
