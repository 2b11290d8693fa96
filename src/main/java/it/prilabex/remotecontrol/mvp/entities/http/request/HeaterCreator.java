/*
 * Collects the name, mac, registration code, serial number and product of a heater being added,
 * and is the object PostRegisterHeater hands to the web service. Every setter, setProduct
 * included, stores its value and then calls each listener with this same object. The listener list
 * is transient, so Gson leaves it out, and it is not written to a Parcel either, so a copy rebuilt
 * from a Parcel starts with no listeners.
 */
package it.prilabex.remotecontrol.mvp.entities.http.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.prilabex.remotecontrol.interfaces.OnCreatorChangedListener;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * What the add-heater wizard collects and sends to register a heater. Each change is told to the listeners.
 */
public class HeaterCreator implements Parcelable {

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Mac")
    private String mac;

    @Expose
    @SerializedName("RegistrationCode")
    private String registrationCode;

    @Expose
    @SerializedName("SerialNumber")
    private String serialNumber;

    @Expose
    @SerializedName("ProductId")
    private int productId;

    @Expose
    @SerializedName("CodArt")
    private String codArt;

    /**
     * Listeners are only added, never removed here, so each stays referenced as long as this
     * creator lives.
     */
    private final transient List<OnCreatorChangedListener> listeners = new ArrayList<>();

    public HeaterCreator() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value into the wrong field.
     */
    private HeaterCreator(Parcel in) {
        name = in.readString();
        mac = in.readString();
        registrationCode = in.readString();
        serialNumber = in.readString();
        productId = in.readInt();
        codArt = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        onChanged();
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
        onChanged();
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
        onChanged();
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        onChanged();
    }

    public int getProductId() {
        return productId;
    }

    public String getCodArt() {
        return codArt;
    }

    public void setCodArt(String codArt) {
        this.codArt = codArt;
        onChanged();
    }

    /**
     * A null product clears the product id and the article code.
     */
    public void setProduct(Product product) {
        // Both fields follow the product together: a product with id 7 and code X leaves 7 and X
        // here, while null leaves 0 and null.
        productId = product == null ? 0 : product.getId();
        codArt = product == null ? null : product.getCodArt();
        onChanged();
    }

    /**
     * Every field is needed to register a heater.
     */
    public boolean isValid() {
        // The product id itself is not checked, only its article code, so no product or a product
        // with an empty code makes the creator invalid; TextUtils.isEmpty treats null and ""
        // alike.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mac) && !TextUtils.isEmpty(registrationCode)
                && !TextUtils.isEmpty(serialNumber) && !TextUtils.isEmpty(codArt);
    }

    public void listenForChanges(OnCreatorChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Runs synchronously on the caller's thread in registration order; a listener added twice is
     * called twice.
     */
    private void onChanged() {
        for (OnCreatorChangedListener listener : listeners) listener.onCreatorChanged(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeString(registrationCode);
        dest.writeString(serialNumber);
        dest.writeInt(productId);
        dest.writeString(codArt);
    }

    public static final Creator<HeaterCreator> CREATOR = new Creator<HeaterCreator>() {
        @Override
        public HeaterCreator createFromParcel(Parcel in) {
            return new HeaterCreator(in);
        }

        @Override
        public HeaterCreator[] newArray(int size) {
            return new HeaterCreator[size];
        }
    };
}
