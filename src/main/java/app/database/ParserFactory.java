/*
 * Supplies tickets.TicketsPresenter through RepositoryModule.provideTicketsPresenter, whose input
 * is itself a TicketsPresenter from the stored provider. Input and output share one type, and each
 * get resolves the provider before calling the module.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import tickets.TicketsPresenter;

public final class ParserFactory implements Factory<tickets.TicketsPresenter> {
    private final RepositoryModule module;
    private final Provider<TicketsPresenter> apiProvider;

    public ParserFactory(RepositoryModule module, Provider<TicketsPresenter> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static ParserFactory create(RepositoryModule module, Provider<TicketsPresenter> apiProvider) {
        return new ParserFactory(module, apiProvider);
    }

    /**
     * The module's return value is null-checked, and a null becomes a NullPointerException.
     */
    public static tickets.TicketsPresenter provideParser(RepositoryModule module, TicketsPresenter api) {
        return Preconditions.checkNotNullFromProvides(module.provideTicketsPresenter(api));
    }

    @Override
    public tickets.TicketsPresenter get() {
        return provideParser(module, apiProvider.get());
    }
}
