/*
 * Supplies deliveryinhall.PaymentResultPresenter through
 * RepositoryModule.providePaymentResultPresenter. Its input is a PaymentResultPresenter of the
 * same type, taken from the stored provider, and each get call resolves that provider first.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderFactory implements Factory<deliveryinhall.PaymentResultPresenter> {
    private final RepositoryModule module;
    /**
     * Supplies the presenter argument, which has the same type this factory produces.
     */
    private final Provider<deliveryinhall.PaymentResultPresenter> apiProvider;

    public ReaderFactory(RepositoryModule module, Provider<deliveryinhall.PaymentResultPresenter> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static ReaderFactory create(RepositoryModule module, Provider<deliveryinhall.PaymentResultPresenter> apiProvider) {
        return new ReaderFactory(module, apiProvider);
    }

    /**
     * Passes the resolved presenter to the module and null-checks the result, throwing a
     * NullPointerException on null.
     */
    public static deliveryinhall.PaymentResultPresenter provideReader(RepositoryModule module, deliveryinhall.PaymentResultPresenter api) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentResultPresenter(api));
    }

    @Override
    public deliveryinhall.PaymentResultPresenter get() {
        return provideReader(module, apiProvider.get());
    }
}
