package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import it.prilabex.remotecontrol.interfaces.AttributeSelector;

/**
 * Single-line text field for a text attribute, such as the heater name. The value is the text as
 * the user left it.
 */
public class TextSelectorView extends AppCompatEditText implements AttributeSelector<String> {

    private String mAttribute;

    public TextSelectorView(Context context, String attribute, String text) {
        super(context);
        setSingleLine();
        setAttribute(attribute);
        setCurrentValue(text);
    }

    @Override
    public String[] getAttribute() {
        return new String[]{mAttribute};
    }

    @Override
    public void setAttribute(String attribute) {
        mAttribute = attribute;
    }

    @Override
    public String getValue() {
        return getText().toString();
    }

    @Override
    public void setCurrentValue(String value) {
        setText(value);
    }

    @Override
    public View getView() {
        return this;
    }
}
