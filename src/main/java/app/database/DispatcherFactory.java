package app.database;

import ef.b_2;

import returnorder.ReturnOrderPresenter;
import returnorder.ReturnOrderPresenterImpl;

public final class DispatcherFactory implements rf.a_2 {
    private final RepositoryModule module;
    private final rf.a_2<ReturnOrderPresenterImpl> dependencyProvider;

    public DispatcherFactory(RepositoryModule module, rf.a_2<ReturnOrderPresenterImpl> dependencyProvider){
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static DispatcherFactory create(RepositoryModule module, rf.a_2<ReturnOrderPresenterImpl> dependencyProvider){
        return new DispatcherFactory(module, dependencyProvider);
    }

    public static ReturnOrderPresenter provideReturnOrderPresenter(RepositoryModule module, ReturnOrderPresenterImpl dependency) {

        return b_2.d(module.bindReturnOrderPresenter(dependency));
    }

    @Override
    public ReturnOrderPresenter get(){
        return provideReturnOrderPresenter(module, dependencyProvider.get());
    }
}
