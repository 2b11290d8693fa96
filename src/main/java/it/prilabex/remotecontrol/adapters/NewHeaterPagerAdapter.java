/*
 * Builds all six wizard pages once, in the constructor, and keeps them for the adapter's lifetime.
 * The ViewPager therefore adds and removes the same view instances, and what a page holds survives
 * being swiped away. The product page is also kept in its own field so its presenter can be set or
 * cleared later.
 */
package it.prilabex.remotecontrol.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import it.prilabex.remotecontrol.NewHeaterActivity;
import it.prilabex.remotecontrol.mvp.usecases.productlist.ProductListMVP;
import it.prilabex.remotecontrol.widgets.NewHeaterSingleSpinnerPage;
import it.prilabex.remotecontrol.widgets.NewHeaterSingleTextPage;

/**
 * The add-heater wizard's six pages, made once over the activity's creator: name, MAC, registration code, serial
 * number, the product, and last the chosen product's article code.
 */
public class NewHeaterPagerAdapter extends PagerAdapter {

    /**
     * Array order is step order; the product spinner sits at index 4, just before the article-code
     * page.
     */
    private final View[] pages;
    private final NewHeaterSingleSpinnerPage productPage;

    public NewHeaterPagerAdapter(NewHeaterActivity activity) {
        // Created first so the same instance can go both into the array and into productPage.
        productPage = new NewHeaterSingleSpinnerPage(activity, NewHeaterSingleSpinnerPage.PAGE_COD_ART,
                activity.getCreator(), activity);
        pages = new View[]{
                new NewHeaterSingleTextPage(activity, NewHeaterSingleTextPage.PAGE_NAME, activity.getCreator(), activity),
                new NewHeaterSingleTextPage(activity, NewHeaterSingleTextPage.PAGE_MAC, activity.getCreator(), activity),
                new NewHeaterSingleTextPage(activity, NewHeaterSingleTextPage.PAGE_REGISTRATION_CODE,
                        activity.getCreator(), activity),
                new NewHeaterSingleTextPage(activity, NewHeaterSingleTextPage.PAGE_SERIAL_NUMBER,
                        activity.getCreator(), activity),
                productPage,
                new NewHeaterSingleTextPage(activity, NewHeaterSingleTextPage.PAGE_COD_ART, activity.getCreator(), activity)
        };
    }

    /**
     * The product page shows the products of this presenter; null detaches it.
     */
    public void setProductPresenter(ProductListMVP.Presenter presenter) {
        productPage.setPresenter(presenter);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view is its own key; isViewFromObject matches it by identity.
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed only from the container; it stays in pages, so the next instantiateItem reuses
        // it.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
