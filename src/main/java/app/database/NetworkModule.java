/*
 * Dagger-style provider methods. Three of them hand back an injected implementation as the
 * interface callers ask for, and the other four build use cases from their dependencies.
 * RefundOrderUseCase takes the SendUserFeedbackUseCase that this module also makes, so that one
 * must be available to the graph first.
 */
package app.database;

import app.cinemas.CinemasRepository;
import app.feedback.SendUserFeedbackUseCase;
import app.orders.repository.OrderStore;
import app.orders.usecase.GetAllOrdersUseCase;
import app.orders.usecase.RefundOrderUseCase;
import app.repository.ChallengeSource;
import app.repository.GameScoreSource;
import app.repository.OrderSource;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.FeedbackApi;
import com.brinovan.multiplex.network.api_client.FriendsApiClient;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import feedback.FormattedPhoneNumberUseCase;
import repository.ChallengeRepository;
import repository.GameRepository;
import datasource.OrderSourceImpl;

/**
 * Makes the use cases and data sources that read the servers.
 */
public class NetworkModule {

    /**
     * OrderSourceImpl arrives fully built; this method only widens its type.
     */
    public OrderSource provideOrderSource(OrderSourceImpl source) {
        return source;
    }

    public SendUserFeedbackUseCase provideSendUserFeedbackUseCase(FeedbackApi feedbackApi) {
        return new SendUserFeedbackUseCase(feedbackApi);
    }

    /**
     * Each call makes a new use case, and nothing in this class keeps one.
     */
    public FormattedPhoneNumberUseCase provideFormattedPhoneNumberUseCase(AppPreferences prefs) {
        return new FormattedPhoneNumberUseCase(prefs);
    }

    public RefundOrderUseCase provideRefundOrderUseCase(OrdersApiClient ordersApiClient, OrderStore orderStore,
            CinemasRepository cinemasRepository, AppPreferences prefs, SendUserFeedbackUseCase sendUserFeedbackUseCase) {
        return new RefundOrderUseCase(ordersApiClient, orderStore, cinemasRepository, prefs, sendUserFeedbackUseCase);
    }

    public GetAllOrdersUseCase provideGetAllOrdersUseCase(AppPreferences prefs, FriendsApiClient friendsApiClient,
            OrderStore orderStore) {
        return new GetAllOrdersUseCase(prefs, friendsApiClient, orderStore);
    }

    /**
     * GameRepository must implement GameScoreSource for this to compile, and the same holds for
     * ChallengeRepository below.
     */
    public GameScoreSource provideGameScoreSource(GameRepository source) {
        return source;
    }

    public ChallengeSource provideChallengeSource(ChallengeRepository source) {
        return source;
    }
}
