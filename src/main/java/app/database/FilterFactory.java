package app.database;

import app.auth.SmsCodeContract;
import app.auth.SmsCodePresenter;

import checks.NullChecks;

public final class FilterFactory implements di.InstanceProvider<SmsCodeContract> {
    private final RepositoryModule module;
    private final di.InstanceProvider<SmsCodePresenter> keyProvider;

    public FilterFactory(
            RepositoryModule module, di.InstanceProvider<SmsCodePresenter> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static FilterFactory create(
            RepositoryModule module, di.InstanceProvider<SmsCodePresenter> keyProvider) {
        return new FilterFactory(module, keyProvider);
    }

    public static SmsCodeContract provideFilter(
            RepositoryModule module, SmsCodePresenter key) {
        return NullChecks.checkProvided(module.provideSmsCodeContract(key));
    }

    @Override
    public SmsCodeContract get() {
        return provideFilter(module, keyProvider.get());
    }
}
