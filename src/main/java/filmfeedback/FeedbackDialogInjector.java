/*
 * Static injection setters that place the friends API client and the order store into a
 * FilmFeedbackDialogFragment. The OrderStore is stored in the field named ordersRepository.
 */
package filmfeedback;

import app.orders.repository.OrderStore;
import com.brinovan.multiplex.dialogs.FilmFeedbackDialogFragment;
import com.brinovan.multiplex.network.api_client.FriendsApiClient;

/** Sets the injected fields of {@link FilmFeedbackDialogFragment}. */
public final class FeedbackDialogInjector {

    public static void injectFriendsApiClient(FilmFeedbackDialogFragment instance, FriendsApiClient friendsApiClient) {
        instance.friendsApiClient = friendsApiClient;
    }

    public static void injectOrderStore(FilmFeedbackDialogFragment instance, OrderStore ordersRepository) {
        instance.ordersRepository = ordersRepository;
    }
}
