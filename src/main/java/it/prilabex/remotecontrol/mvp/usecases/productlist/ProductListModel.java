/*
 * Forwards get and onDestroy to a RetrofitProductRepository it creates itself; unlike the other
 * models here, it needs no Context, so its constructor takes none.
 */
package it.prilabex.remotecontrol.mvp.usecases.productlist;

import it.prilabex.remotecontrol.interfaces.IProductRepository;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;
import it.prilabex.remotecontrol.mvp.repository.RetrofitProductRepository;

import java.util.List;

import rx.Single;

/**
 * Reads the products a heater can be registered as from the server.
 */
public class ProductListModel implements ProductListMVP.Model {

    private final IProductRepository repository;

    public ProductListModel() {
        repository = new RetrofitProductRepository();
    }

    @Override
    public Single<List<Product>> get() {
        // Each call returns the repository's Single for the whole product list.
        return repository.retrieve();
    }

    @Override
    public void onDestroy() {
        repository.onDestroy();
    }
}
