/*
 * Gson fills the three fields from the Id, CodArt and Name keys; the class offers only getters,
 * and HeaterCreator.setProduct copies its id and article code.
 */
package it.prilabex.remotecontrol.mvp.entities.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A heater model the cloud knows, by its article code.
 */
public class Product {

    @Expose
    @SerializedName("Id")
    private int id;

    @Expose
    @SerializedName("CodArt")
    private String codArt;

    @Expose
    @SerializedName("Name")
    private String productName;

    public int getId() {
        return id;
    }

    public String getCodArt() {
        return codArt;
    }

    public String getProductName() {
        return productName;
    }
}
