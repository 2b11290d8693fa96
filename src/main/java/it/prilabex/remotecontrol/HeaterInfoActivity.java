/*
 * Shows the details of one heater chosen by MAC address: its short name, MAC and article code, and
 * the product name when one matches. The MAC travels as an intent extra that show writes and
 * onCreate reads, and onCreate also builds the two presenter managers. The activity attaches its
 * result adapters to the presenters in onResume and removes them in onPause. Loading is chained: a
 * heater result starts the product load, and the product list is then searched for the heater's
 * article code.
 */
package it.prilabex.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterManager;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;
import it.prilabex.remotecontrol.mvp.usecases.heaterdetail.HeaterDetailMVP;
import it.prilabex.remotecontrol.mvp.usecases.productlist.ProductListMVP;
import it.prilabex.remotecontrol.utils.ErrorSnackbar;
import it.prilabex.remotecontrol.utils.Logs;

import java.util.List;

public class HeaterInfoActivity extends BaseActivity {

    /**
     * Key shared by show and onCreate for passing the heater MAC through the intent.
     */
    private static final String EXTRA_HEATER_MAC = "EXTRA_HEATER_MAC";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.heater_info_name_value)
    TextView heaterName;
    @BindView(R.id.heater_info_mac_value)
    TextView heaterMac;
    @BindView(R.id.heater_info_product_code_value)
    TextView heaterProductCode;
    @BindView(R.id.heater_info_product_name_value)
    TextView heaterProductName;
    @BindView(R.id.heater_info_product_name_label)
    TextView heaterProductNameLabel;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    private String mHeaterMac;
    private Heater mHeater;

    /**
     * Adapters that route a presenter result to onHeaterLoaded or onProductsLoaded, and any
     * failure to onError.
     */
    private MvpView<Heater> iHeaterView = new MvpView<>(this::onHeaterLoaded, this::onError, this);
    private MvpView<List<Product>> iProductView = new MvpView<>(this::onProductsLoaded, this::onError, this);
    private PresenterManager<HeaterDetailMVP.Presenter> heaterPresenterManager;
    private PresenterManager<ProductListMVP.Presenter> productPresenterManager;


    // --------------------------
    // --------------------------
    // Activity Methods
    // --------------------------
    // --------------------------


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_heater_info);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // get heater mac
        if (getIntent() != null && getIntent().getExtras() != null)
            mHeaterMac = getIntent().getExtras().getString(EXTRA_HEATER_MAC);

        initPresenters();
    }

    private void initPresenters() {
        productPresenterManager = new PresenterManager<>(this, new ProductListMVP.Factory(), null).bindTo(this);
        // The product manager gets no start action, since products are loaded from onHeaterLoaded.
        // The heater manager gets a lambda that reads mHeaterMac, so the extra must already be
        // stored when this runs.
        heaterPresenterManager = new PresenterManager<>(this, new HeaterDetailMVP.Factory(), presenter -> presenter.get(mHeaterMac)).bindTo(this);
    }

    @Override
    public void onPause() {
        // Pairs with onResume so each adapter is registered with its presenter only while the
        // activity is resumed; the null checks cover a missing manager or presenter.
        super.onPause();
        if (heaterPresenter() != null)
            heaterPresenter().removeView(iHeaterView);
        if (productPresenter() != null)
            productPresenter().removeView(iProductView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (heaterPresenter() != null)
            heaterPresenter().addView(iHeaterView);
        if (productPresenter() != null)
            productPresenter().addView(iProductView);
    }

    // --------------------------
    // --------------------------
    // Public Methods
    // --------------------------
    // --------------------------


    public static void show(Context context, String heaterMac) {
        Intent intent = new Intent(context, HeaterInfoActivity.class);
        intent.putExtra(EXTRA_HEATER_MAC, heaterMac);
        context.startActivity(intent);
    }

    // --------------------------
    // --------------------------
    // MVP Connectors
    // --------------------------
    // --------------------------


    private void onHeaterLoaded(Heater heater) {
        Logs.ui("Received heater: " + heater);
        // A null heater is ignored, so the fields keep their layout text and the product load
        // never starts.
        if (heater != null) {
            // Kept because onProductsLoaded compares product codes against this heater's article
            // code.
            mHeater = heater;
            heaterName.setText(heater.getShortName());
            heaterMac.setText(heater.getMac());
            heaterProductCode.setText(heater.getCodiceArticolo());

            // now we can load product name
            if (productPresenter() != null)
                productPresenter().load();
        }
    }

    private void onProductsLoaded(List<Product> products) {
        Logs.ui("Received products: " + products);
        // The first product whose code equals the heater's article code wins: heater code A1
        // against products B2 then A1 shows the second product's name. With a null or empty list,
        // or no match, the name row keeps its layout visibility.
        if (products != null && !products.isEmpty()) {
            for (Product product : products) {
                // Calling equals on the heater's code needs mHeater set, which holds when this
                // list follows the load started in onHeaterLoaded.
                if (mHeater.getCodiceArticolo().equals(product.getCodArt())) {
                    heaterProductNameLabel.setVisibility(View.VISIBLE);
                    heaterProductName.setVisibility(View.VISIBLE);
                    heaterProductName.setText(product.getProductName());
                    return;
                }
            }
        }
    }

    private void onError(Throwable e) {
        // Failures from either presenter end up here and are shown as a snackbar in the
        // coordinator.
        ErrorSnackbar.show(coordinator, e);
    }

    private HeaterDetailMVP.Presenter heaterPresenter() {
        // Returns null before initPresenters has run; every caller checks for that.
        return heaterPresenterManager != null ? heaterPresenterManager.get() : null;
    }

    private ProductListMVP.Presenter productPresenter() {
        return productPresenterManager != null ? productPresenterManager.get() : null;
    }
}
