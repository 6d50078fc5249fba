/*
 * Binds FormattedPhoneNumberUseCase by passing AppPreferences to
 * NetworkModule.provideFormattedPhoneNumberUseCase. The preferences provider is resolved on each
 * get call, not when the factory is built.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.AppPreferences;

import feedback.FormattedPhoneNumberUseCase;

public final class ValidatorFactory implements Factory<FormattedPhoneNumberUseCase> {
    private final NetworkModule module;
    /**
     * Supplies the AppPreferences the use case is built from.
     */
    private final Provider<AppPreferences> configProvider;

    public ValidatorFactory(
            NetworkModule module, Provider<AppPreferences> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ValidatorFactory create(
            NetworkModule module, Provider<AppPreferences> configProvider) {
        return new ValidatorFactory(module, configProvider);
    }

    /**
     * Static form for already resolved preferences. A null use case from the module throws a
     * NullPointerException.
     */
    public static FormattedPhoneNumberUseCase provideValidator(
            NetworkModule module, AppPreferences config) {
        return Preconditions.checkNotNullFromProvides(module.provideFormattedPhoneNumberUseCase(config));
    }

    @Override
    public FormattedPhoneNumberUseCase get() {
        return provideValidator(module, configProvider.get());
    }
}
