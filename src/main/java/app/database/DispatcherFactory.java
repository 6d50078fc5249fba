/*
 * Supplies a ReturnOrderPresenter by passing a ReturnOrderPresenterImpl from its provider to
 * RepositoryModule.bindReturnOrderPresenter, so callers that ask for the interface receive what
 * that method returns. Each get() fetches the implementation again and routes it through the
 * static provideReturnOrderPresenter. A null result makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import returnorder.ReturnOrderPresenter;
import returnorder.ReturnOrderPresenterImpl;

public final class DispatcherFactory implements Factory<ReturnOrderPresenter> {
    private final RepositoryModule module;
    private final Provider<ReturnOrderPresenterImpl> dependencyProvider;

    public DispatcherFactory(RepositoryModule module, Provider<ReturnOrderPresenterImpl> dependencyProvider){
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static DispatcherFactory create(RepositoryModule module, Provider<ReturnOrderPresenterImpl> dependencyProvider){
        return new DispatcherFactory(module, dependencyProvider);
    }

    public static ReturnOrderPresenter provideReturnOrderPresenter(RepositoryModule module, ReturnOrderPresenterImpl dependency) {

        return Preconditions.checkNotNullFromProvides(module.bindReturnOrderPresenter(dependency));
    }

    @Override
    public ReturnOrderPresenter get(){
        return provideReturnOrderPresenter(module, dependencyProvider.get());
    }
}
