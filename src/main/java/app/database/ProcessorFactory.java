/*
 * Builds a RefundOrderUseCase from five dependencies: an OrdersApiClient, an OrderStore, a
 * CinemasRepository, AppPreferences and a SendUserFeedbackUseCase. The constructor and create only
 * store the NetworkModule and the five providers. get resolves all five and passes them, in that
 * order, to provideRefundOrderUseCase. Because resolution happens per call, each of the five
 * providers is queried again every time get runs.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.AppPreferences;
import app.cinemas.CinemasRepository;


import com.brinovan.multiplex.network.api_client.OrdersApiClient;

import app.orders.repository.OrderStore;

import app.orders.usecase.RefundOrderUseCase;

import app.feedback.SendUserFeedbackUseCase;

public final class ProcessorFactory implements Factory<RefundOrderUseCase> {
    private final NetworkModule module;
    private final Provider<OrdersApiClient> apiProvider;
    private final Provider<OrderStore> cacheProvider;
    private final Provider<CinemasRepository> storeProvider;
    private final Provider<AppPreferences> configProvider;
    /**
     * Supplies the SendUserFeedbackUseCase, which is the last argument of the module call.
     */
    private final Provider<SendUserFeedbackUseCase> mapperProvider;

    public ProcessorFactory(
            NetworkModule module,
            Provider<OrdersApiClient> apiProvider,
            Provider<OrderStore> cacheProvider,
            Provider<CinemasRepository> storeProvider,
            Provider<AppPreferences> configProvider,
            Provider<SendUserFeedbackUseCase> mapperProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProcessorFactory create(
            NetworkModule module,
            Provider<OrdersApiClient> apiProvider,
            Provider<OrderStore> cacheProvider,
            Provider<CinemasRepository> storeProvider,
            Provider<AppPreferences> configProvider,
            Provider<SendUserFeedbackUseCase> mapperProvider) {
        return new ProcessorFactory(
                module, apiProvider, cacheProvider, storeProvider, configProvider, mapperProvider);
    }

    /**
     * Static entry point that takes resolved values in the same order as the fields. The module's
     * result is null-checked, and a null becomes a NullPointerException.
     */
    public static RefundOrderUseCase provideProcessor(
            NetworkModule module,
            OrdersApiClient api,
            OrderStore cache,
            CinemasRepository store,
            AppPreferences config,
            SendUserFeedbackUseCase mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideRefundOrderUseCase(api, cache, store, config, mapper));
    }

    @Override
    public RefundOrderUseCase get() {
        // Arguments are evaluated left to right, so the OrdersApiClient provider is queried first
        // and the feedback use case last. A provider that throws stops the later providers from
        // running.
        return provideProcessor(
                module,
                apiProvider.get(),
                cacheProvider.get(),
                storeProvider.get(),
                configProvider.get(),
                mapperProvider.get());
    }
}
