/*
 * Fetches the product list from the web service for the build's company name and unwraps the reply
 * through BaseBody.
 */
package it.prilabex.remotecontrol.mvp.repository;

import it.prilabex.remotecontrol.interfaces.IProductRepository;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;
import it.prilabex.remotecontrol.utils.FlavorConstants;

import java.util.List;

import rx.Single;

public class RetrofitProductRepository implements IProductRepository {
    private final WebApi.WebService api;

    /**
     * Has nothing to release.
     */
    @Override
    public void onDestroy() {

    }

    public RetrofitProductRepository() {
        api = WebApi.get().getService();
    }

    @Override
    public Single<List<Product>> retrieve() {
        // The company name comes from a build-flavor constant, so each flavor asks for its own
        // products.
        return api.getProducts(FlavorConstants.COMPANY_NAME)
                .map(BaseBody::data);
    }
}
