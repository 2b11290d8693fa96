/*
 * Shows one text-field page of a new-heater form, choosing by the page constant its title,
 * description, hint, capitals and keyboard type. Typed text flows out through onTextChanged to the
 * HeaterCreatorListener method for that page's field, and the keyboard's next and done actions go
 * to the same listener. In the other direction, the page listens to the HeaterCreator and copies
 * that page's field into the text box whenever the creator changes. The watcher is detached while
 * text is set from the creator, so the two directions do not feed each other.
 */
package it.prilabex.remotecontrol.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.HeaterCreatorListener;
import it.prilabex.remotecontrol.interfaces.OnCreatorChangedListener;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;

public class NewHeaterSingleTextPage extends LinearLayout implements TextWatcher, OnCreatorChangedListener {

    public static final int PAGE_NAME = 0;
    public static final int PAGE_MAC = 1;
    public static final int PAGE_REGISTRATION_CODE = 2;
    public static final int PAGE_SERIAL_NUMBER = 3;
    public static final int PAGE_COD_ART = 4;

    @BindView(R.id.new_heater_page_description)
    TextView description;
    @BindView(R.id.new_heater_page_text_field)
    EditText textField;
    @BindView(R.id.new_heater_page_title)
    TextView title;

    private final HeaterCreator creator;
    private final HeaterCreatorListener listener;
    private final int page;

    public NewHeaterSingleTextPage(Context context, int page, HeaterCreator c, HeaterCreatorListener l) {
        super(context);
        creator = c;
        listener = l;
        this.page = page;
        // init runs after the fields are assigned because it reads page, creator and listener.
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_new_heater_single_text_page, this);
        ButterKnife.bind(this);
        title.setText(getTitle());
        description.setText(getDescription());
        textField.setHint(getHint());
        setTextFieldAttributes();
        // Watches from the start: updateTextField adds the watcher only when it changes the text.
        textField.addTextChangedListener(this);
        updateTextField();

        creator.listenForChanges(this);
    }

    private void updateTextField() {
        String s = getTextField();
        String current = textField != null ? textField.getText().toString() : "";
        // Returns early when the box already holds the creator's value, so an update that matches
        // what is shown leaves the box alone.
        if (current.equals(s)) return;
        // Detaching the watcher around setText keeps a value that came from the creator from being
        // reported back to the listener as if it had been typed.
        textField.removeTextChangedListener(this);
        textField.setText(s);
        textField.addTextChangedListener(this);
    }

    @StringRes
    private int getTitle() {
        switch (page) {
            case PAGE_NAME:
                return R.string.new_heater_title_name;
            case PAGE_MAC:
                return R.string.new_heater_title_mac;
            case PAGE_REGISTRATION_CODE:
                return R.string.new_heater_title_reg_code;
            case PAGE_SERIAL_NUMBER:
                return R.string.new_heater_title_serial;
            case PAGE_COD_ART:
                return R.string.new_heater_title_cod_art;
        }
        return 0;
    }

    @StringRes
    private int getDescription() {
        switch (page) {
            case PAGE_NAME:
                return R.string.new_heater_descr_name;
            case PAGE_MAC:
                return R.string.new_heater_descr_mac;
            case PAGE_REGISTRATION_CODE:
                return R.string.new_heater_descr_reg_code;
            case PAGE_SERIAL_NUMBER:
                return R.string.new_heater_descr_serial;
            case PAGE_COD_ART:
                return R.string.new_heater_descr_cod_art;
        }
        return 0;
    }

    @StringRes
    private int getHint() {
        switch (page) {
            case PAGE_NAME:
                return R.string.new_heater_hint_name;
            case PAGE_MAC:
                return R.string.new_heater_hint_mac;
            case PAGE_REGISTRATION_CODE:
                return R.string.new_heater_hint_reg_code;
            case PAGE_SERIAL_NUMBER:
                return R.string.new_heater_hint_serial;
            case PAGE_COD_ART:
                return R.string.new_heater_hint_cod_art;
        }
        return 0;
    }

    @Nullable
    private String getTextField() {
        // A null creator gives an empty string, and so does an unknown page after the switch.
        if (creator == null) return "";
        switch (page) {
            case PAGE_NAME:
                return creator.getName();
            case PAGE_MAC:
                return creator.getMac();
            case PAGE_REGISTRATION_CODE:
                return creator.getRegistrationCode();
            case PAGE_SERIAL_NUMBER:
                return creator.getSerialNumber();
            case PAGE_COD_ART:
                return creator.getCodArt();
        }
        return "";
    }

    private void setTextFieldAttributes() {
        textField.setSingleLine(true);
        // Name text keeps its case; MAC, registration code, serial number and article code are
        // shown in capitals.
        switch (page) {
            case PAGE_NAME:
                textField.setAllCaps(false);
                break;
            case PAGE_MAC:
            case PAGE_REGISTRATION_CODE:
            case PAGE_SERIAL_NUMBER:
            case PAGE_COD_ART:
                textField.setAllCaps(true);
                break;
        }

        // Name gets sentence capitals, MAC gets character capitals, registration code and serial
        // number get the numeric keyboard, and article code gets text without suggestions.
        switch (page) {
            case PAGE_NAME:
                textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case PAGE_MAC:
                textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            case PAGE_REGISTRATION_CODE:
                textField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case PAGE_SERIAL_NUMBER:
                textField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case PAGE_COD_ART:
                textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
        }

        textField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Returning true for next and done marks the action handled, so the keyboard's default
        // handling for them does not run; any other action returns false and keeps it.
        textField.setOnEditorActionListener((v, action, event) -> {
            switch (action) {
                case EditorInfo.IME_ACTION_DONE: {
                    if (listener != null) listener.onDoneClicked();
                    return true;
                }
                case EditorInfo.IME_ACTION_NEXT: {
                    if (listener != null) listener.onNextClicked();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each page forwards the whole current text, not just the changed range, to its own
        // listener method; an unknown page forwards nothing.
        switch (page) {
            case PAGE_NAME:
                if (listener != null) listener.onNameChanged(s.toString());
                break;
            case PAGE_MAC:
                if (listener != null) listener.onMacChanged(s.toString());
                break;
            case PAGE_REGISTRATION_CODE:
                if (listener != null) listener.onRegistrationCodeChanged(s.toString());
                break;
            case PAGE_SERIAL_NUMBER:
                if (listener != null) listener.onSerialNumberChanged(s.toString());
                break;
            case PAGE_COD_ART:
                if (listener != null) listener.onCodArtChanged(s.toString());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCreatorChanged(HeaterCreator creator) {
        // Refreshes from the creator; the equality check in updateTextField makes this do nothing
        // when the text already matches.
        updateTextField();
    }
}
