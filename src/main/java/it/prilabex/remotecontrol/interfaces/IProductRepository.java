/*
 * Gives the product list once as a Single; onDestroy ends its use.
 */
package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.entities.http.response.Product;

import java.util.List;

import rx.Single;

public interface IProductRepository {

    Single<List<Product>> retrieve();

    void onDestroy();
}
