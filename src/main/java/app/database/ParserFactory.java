package app.database;

import checks.NullChecks;

import parser.ParserImpl;

public final class ParserFactory implements di.InstanceProvider<parser.Parser> {
    private final RepositoryModule module;
    private final di.InstanceProvider<ParserImpl> apiProvider;

    public ParserFactory(RepositoryModule module, di.InstanceProvider<ParserImpl> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static ParserFactory create(RepositoryModule module, di.InstanceProvider<ParserImpl> apiProvider) {
        return new ParserFactory(module, apiProvider);
    }

    public static parser.Parser provideParser(RepositoryModule module, ParserImpl api) {
        return NullChecks.checkProvided(module.provideParser(api));
    }

    @Override
    public parser.Parser get() {
        return provideParser(module, apiProvider.get());
    }
}
