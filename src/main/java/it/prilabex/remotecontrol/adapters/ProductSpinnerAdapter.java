/*
 * Holds the product list shown by a spinner and looks up a product's position by id. The closed
 * spinner and its drop-down both show each product's name in a single TextView. Rows reuse the
 * recycled view when one is given.
 */
package it.prilabex.remotecontrol.adapters;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.prilabex.remotecontrol.mvp.entities.http.response.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The products a heater can be registered as, each shown by its name.
 */
public class ProductSpinnerAdapter extends BaseAdapter {

    /**
     * The adapter's own list; setItems copies the given elements into it instead of keeping the
     * caller's list.
     */
    private final List<Product> items = new ArrayList<>();

    /**
     * Null leaves the list empty.
     */
    public void setItems(@Nullable List<Product> products) {
        items.clear();
        if (products != null) items.addAll(products);
        // Called on every set, including null, so the spinner redraws even when the list becomes
        // empty.
        notifyDataSetChanged();
    }

    /**
     * The position of the product with this id, or -1 when it is not in the list.
     */
    public int getPosition(int productId) {
        // A linear scan where the first match wins; with ids [3, 7, 7], getPosition(7) returns 1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == productId) return i;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the product's id; use getPosition to go from product id
        // to row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return text(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return text(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View text(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is cast to TextView as it is, so it must come from one of the two
        // spinner layouts used here.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        view.setText(items.get(position).getProductName());
        return view;
    }
}
