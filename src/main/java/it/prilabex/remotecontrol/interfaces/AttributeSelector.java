package it.prilabex.remotecontrol.interfaces;

import android.view.View;

/**
 * A view that edits the value of one or more attributes. getAttribute() and getValue() are read
 * together: an array value pairs index by index with the attribute array.
 */
public interface AttributeSelector<T> {

    String[] getAttribute();

    void setAttribute(String attribute);

    T getValue();

    void setCurrentValue(T value);

    View getView();
}
