package app.database;

import app.ui.AppPreferences;
import checks.NullChecks;

import feedback.FormattedPhoneNumberUseCase;

public final class ValidatorFactory implements di.InstanceProvider<FormattedPhoneNumberUseCase> {
    private final NetworkModule module;
    private final di.InstanceProvider<AppPreferences> configProvider;

    public ValidatorFactory(
            NetworkModule module, di.InstanceProvider<AppPreferences> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ValidatorFactory create(
            NetworkModule module, di.InstanceProvider<AppPreferences> configProvider) {
        return new ValidatorFactory(module, configProvider);
    }

    public static FormattedPhoneNumberUseCase provideValidator(
            NetworkModule module, AppPreferences config) {
        return NullChecks.checkProvided(module.provideFormattedPhoneNumberUseCase(config));
    }

    @Override
    public FormattedPhoneNumberUseCase get() {
        return provideValidator(module, configProvider.get());
    }
}
