package it.prilabex.remotecontrol.mvp.usecases.statusrefresh;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

import rx.Single;

/**
 * Only the model: no screen shows a status refresh, FcmUpdateModel uses StatusRefreshModel directly.
 */
public class StatusRefreshMVP {

    public interface Model extends IModel {
        /**
         * Fetches the heater's status from the server and saves it.
         */
        Single<Status> fetch(String mac);

        Single<Status> save(Status status);
    }
}
