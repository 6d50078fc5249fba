package app.database;

import checks.NullChecks;

public final class ReaderFactory implements di.InstanceProvider<reader.Reader> {
    private final RepositoryModule module;
    private final di.InstanceProvider<reader.ReaderImpl> apiProvider;

    public ReaderFactory(RepositoryModule module, di.InstanceProvider<reader.ReaderImpl> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static ReaderFactory create(RepositoryModule module, di.InstanceProvider<reader.ReaderImpl> apiProvider) {
        return new ReaderFactory(module, apiProvider);
    }

    public static reader.Reader provideReader(RepositoryModule module, reader.ReaderImpl api) {
        return NullChecks.checkProvided(module.provideReader(api));
    }

    @Override
    public reader.Reader get() {
        return provideReader(module, apiProvider.get());
    }
}
