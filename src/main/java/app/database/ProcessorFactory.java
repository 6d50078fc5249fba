package app.database;

import app.ui.AppPreferences;
import app.cinemas.CinemasRepository;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.OrdersApiClient;

import app.orders.repository.OrderStore;

import app.orders.usecase.RefundOrderUseCase;

import userfeedback.SendUserFeedbackUseCase;

public final class ProcessorFactory implements di.InstanceProvider<RefundOrderUseCase> {
    private final NetworkModule module;
    private final di.InstanceProvider<OrdersApiClient> apiProvider;
    private final di.InstanceProvider<OrderStore> cacheProvider;
    private final di.InstanceProvider<CinemasRepository> storeProvider;
    private final di.InstanceProvider<AppPreferences> configProvider;
    private final di.InstanceProvider<SendUserFeedbackUseCase> mapperProvider;

    public ProcessorFactory(
            NetworkModule module,
            di.InstanceProvider<OrdersApiClient> apiProvider,
            di.InstanceProvider<OrderStore> cacheProvider,
            di.InstanceProvider<CinemasRepository> storeProvider,
            di.InstanceProvider<AppPreferences> configProvider,
            di.InstanceProvider<SendUserFeedbackUseCase> mapperProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProcessorFactory create(
            NetworkModule module,
            di.InstanceProvider<OrdersApiClient> apiProvider,
            di.InstanceProvider<OrderStore> cacheProvider,
            di.InstanceProvider<CinemasRepository> storeProvider,
            di.InstanceProvider<AppPreferences> configProvider,
            di.InstanceProvider<SendUserFeedbackUseCase> mapperProvider) {
        return new ProcessorFactory(
                module, apiProvider, cacheProvider, storeProvider, configProvider, mapperProvider);
    }

    public static RefundOrderUseCase provideProcessor(
            NetworkModule module,
            OrdersApiClient api,
            OrderStore cache,
            CinemasRepository store,
            AppPreferences config,
            SendUserFeedbackUseCase mapper) {
        return NullChecks.checkProvided(module.provideRefundOrderUseCase(api, cache, store, config, mapper));
    }

    @Override
    public RefundOrderUseCase get() {
        return provideProcessor(
                module,
                apiProvider.get(),
                cacheProvider.get(),
                storeProvider.get(),
                configProvider.get(),
                mapperProvider.get());
    }
}
