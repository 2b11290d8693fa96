/*
 * Defines the contract for listing products from the server: the Factory builds
 * ProductListPresenter under id 13, the Model emits the list once as a Single, and Views take
 * List<Product>. The Presenter declares nothing of its own beyond IPresenter.
 */
package it.prilabex.remotecontrol.mvp.usecases.productlist;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;

import java.util.List;

import rx.Single;

public class ProductListMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 13; }
        @Override public String tag() { return "ProductListPresenter"; }
        @Override public ProductListPresenter create(Context mContext) { return new ProductListPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * As a Single, each request yields one list or one error, not a stream of updates.
         */
        Single<List<Product>> get();
    }

    public interface View extends INext<List<Product>> {
    }

    /**
     * load() asks the server for the products.
     */
    public interface Presenter extends IPresenter<List<Product>> {
    }
}
