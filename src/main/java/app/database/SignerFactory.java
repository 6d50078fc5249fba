/*
 * Binds SendUserFeedbackUseCase by passing a FeedbackApi to
 * NetworkModule.provideSendUserFeedbackUseCase. The FeedbackApi is resolved from the stored
 * provider on each get call.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.brinovan.multiplex.network.api_client.FeedbackApi;

import app.feedback.SendUserFeedbackUseCase;

public final class SignerFactory implements Factory<SendUserFeedbackUseCase> {
    private final NetworkModule module;
    /**
     * Supplies the FeedbackApi the use case is built from, and is queried only inside get.
     */
    private final Provider<FeedbackApi> clientProvider;

    public SignerFactory(
            NetworkModule module, Provider<FeedbackApi> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static SignerFactory create(
            NetworkModule module, Provider<FeedbackApi> clientProvider) {
        return new SignerFactory(module, clientProvider);
    }

    /**
     * Static form for an already resolved FeedbackApi. The module result is null-checked, and a
     * null throws a NullPointerException.
     */
    public static SendUserFeedbackUseCase provideSigner(
            NetworkModule module, FeedbackApi client) {
        return Preconditions.checkNotNullFromProvides(module.provideSendUserFeedbackUseCase(client));
    }

    @Override
    public SendUserFeedbackUseCase get() {
        return provideSigner(module, clientProvider.get());
    }
}
