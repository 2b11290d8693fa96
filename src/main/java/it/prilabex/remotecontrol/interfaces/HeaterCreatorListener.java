package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;

/**
 * What the add-heater wizard's pages tell as the user fills them in, and the creator they show.
 */
public interface HeaterCreatorListener {

    void onNameChanged(String name);

    void onRegistrationCodeChanged(String registrationCode);

    void onSerialNumberChanged(String serialNumber);

    void onProductChanged(Product product);

    void onCodArtChanged(String codArt);

    void onMacChanged(String mac);

    void onNextClicked();

    void onDoneClicked();

    HeaterCreator getCreator();
}
