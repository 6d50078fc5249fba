/*
 * Binds SmsCodeContract through RepositoryModule.provideSmsCodeContract, which receives an
 * SmsCodePresenter. The presenter provider is resolved inside get, once per call, and its value
 * goes straight to the module.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.auth.SmsCodeContract;
import app.auth.SmsCodePresenter;


public final class FilterFactory implements Factory<SmsCodeContract> {
    private final RepositoryModule module;
    private final Provider<SmsCodePresenter> keyProvider;

    public FilterFactory(
            RepositoryModule module, Provider<SmsCodePresenter> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static FilterFactory create(
            RepositoryModule module, Provider<SmsCodePresenter> keyProvider) {
        return new FilterFactory(module, keyProvider);
    }

    /**
     * Static form that takes an already resolved presenter. A null contract from the module
     * becomes a NullPointerException.
     */
    public static SmsCodeContract provideFilter(
            RepositoryModule module, SmsCodePresenter key) {
        return Preconditions.checkNotNullFromProvides(module.provideSmsCodeContract(key));
    }

    @Override
    public SmsCodeContract get() {
        return provideFilter(module, keyProvider.get());
    }
}
