package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ticketsresult.TicketRepository;

public final class ParserFactory implements Factory<tickets.TicketsPresenter> {
    private final RepositoryModule module;
    private final Provider<TicketRepository> apiProvider;

    public ParserFactory(RepositoryModule module, Provider<TicketRepository> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static ParserFactory create(RepositoryModule module, Provider<TicketRepository> apiProvider) {
        return new ParserFactory(module, apiProvider);
    }

    public static tickets.TicketsPresenter provideParser(RepositoryModule module, TicketRepository api) {
        return Preconditions.checkNotNullFromProvides(module.provideTicketsPresenter(api));
    }

    @Override
    public tickets.TicketsPresenter get() {
        return provideParser(module, apiProvider.get());
    }
}
