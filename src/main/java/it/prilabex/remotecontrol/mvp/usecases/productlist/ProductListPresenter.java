package it.prilabex.remotecontrol.mvp.usecases.productlist;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;

import java.util.List;

public class ProductListPresenter extends BasePresenter<List<Product>, ProductListMVP.Model> implements ProductListMVP.Presenter {

    /**
     * The products come from the server alone, so the context is not needed.
     */
    public ProductListPresenter(Context context) {
        super(new ProductListModel(), true);
    }

    @Override
    public void load() {
        run(model.get());
    }
}
