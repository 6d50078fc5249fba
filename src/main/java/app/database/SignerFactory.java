package app.database;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.FeedbackApi;

import userfeedback.SendUserFeedbackUseCase;

public final class SignerFactory implements di.InstanceProvider<SendUserFeedbackUseCase> {
    private final NetworkModule module;
    private final di.InstanceProvider<FeedbackApi> clientProvider;

    public SignerFactory(
            NetworkModule module, di.InstanceProvider<FeedbackApi> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static SignerFactory create(
            NetworkModule module, di.InstanceProvider<FeedbackApi> clientProvider) {
        return new SignerFactory(module, clientProvider);
    }

    public static SendUserFeedbackUseCase provideSigner(
            NetworkModule module, FeedbackApi client) {
        return NullChecks.checkProvided(module.provideSendUserFeedbackUseCase(client));
    }

    @Override
    public SendUserFeedbackUseCase get() {
        return provideSigner(module, clientProvider.get());
    }
}
