/*
 * Shows one page of a new-heater form whose answer is a product picked from a spinner. The product
 * list comes from a ProductListMVP presenter through iView, which fills the adapter and toggles
 * the spinner's loading state. Picking a row reports that product to the HeaterCreatorListener,
 * and each change to the HeaterCreator moves the selection to the creator's product id. Only
 * PAGE_COD_ART maps to title and description strings here; other pages get 0.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.adapters.ProductSpinnerAdapter;
import it.prilabex.remotecontrol.interfaces.HeaterCreatorListener;
import it.prilabex.remotecontrol.interfaces.OnCreatorChangedListener;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;
import it.prilabex.remotecontrol.mvp.usecases.productlist.ProductListMVP;

import java.util.List;

public class NewHeaterSingleSpinnerPage extends LinearLayout implements OnCreatorChangedListener {

    public static final int PAGE_NAME = 0;
    public static final int PAGE_MAC = 1;
    public static final int PAGE_REGISTRATION_CODE = 2;
    public static final int PAGE_SERIAL_NUMBER = 3;
    public static final int PAGE_COD_ART = 4;

    @BindView(R.id.new_heater_page_description)
    TextView description;
    @BindView(R.id.new_heater_page_title)
    TextView title;
    @BindView(R.id.new_heater_page_spinner)
    LoadingSpinner<ProductSpinnerAdapter> spinner;

    private ProductSpinnerAdapter mAdapter;

    private final HeaterCreator creator;
    private final HeaterCreatorListener listener;
    private final int page;

    /**
     * Bridges presenter callbacks into this page: results go to onProductsLoaded and the loading
     * flag goes to onProductLoading.
     */
    private MvpView<List<Product>> iView = new MvpView<>(this::onProductsLoaded, this::onProductLoading);

    private ProductListMVP.Presenter mPresenter;

    public NewHeaterSingleSpinnerPage(Context context, int page, HeaterCreator c, HeaterCreatorListener l) {
        super(context);
        creator = c;
        listener = l;
        this.page = page;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_new_heater_single_spinner_page, this);
        ButterKnife.bind(this);
        title.setText(getTitle());
        description.setText(getDescription());
        updateSpinner();

        // Registering for creator changes keeps the selection in step with product ids that are
        // set elsewhere.
        creator.listenForChanges(this);
        mAdapter = new ProductSpinnerAdapter();
        spinner.setAdapter(mAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the same adapter the spinner shows, so the cast relies on
                // that adapter holding Product items.
                Product item = (Product) mAdapter.getItem(i);
                if (listener != null) listener.onProductChanged(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clearing the selection is reported as a null product, so listeners must accept
                // null.
                if (listener != null) listener.onProductChanged(null);
            }
        });
    }

    private void updateSpinner() {
        if (spinner != null && mAdapter != null && creator != null) {
            // Maps the creator's product id to its row through the adapter's getPosition.
            spinner.setSelection(mAdapter.getPosition(creator.getProductId()));
        }
    }

    @StringRes
    private int getTitle() {
        switch (page) {
            case PAGE_COD_ART:
                return R.string.new_heater_title_cod_art;
        }
        return 0;
    }

    @StringRes
    private int getDescription() {
        switch (page) {
            case PAGE_COD_ART:
                return R.string.new_heater_descr_cod_art;
        }
        return 0;
    }

    private void onProductsLoaded(@Nullable List<Product> products) {
        mAdapter.setItems(products);
    }

    private void onProductLoading(boolean isLoading) {
        spinner.setListLoading(isLoading);
    }

    @Override
    public void onCreatorChanged(HeaterCreator creator) {
        updateSpinner();
    }

    public void setPresenter(ProductListMVP.Presenter presenter) {
        // Detaching from the old presenter before attaching to the new one keeps iView registered
        // with at most one presenter; passing null only detaches.
        if (mPresenter != null) mPresenter.removeView(iView);
        mPresenter = presenter;
        if (mPresenter != null) mPresenter.addView(iView);
    }
}
