/*
 * Task that runs StatusRefreshModel.fetch for each mac listed under MACS in the task's extras,
 * waiting on each in turn, and reports success once all finish; any exception stops the loop and
 * ErrorHandler.shouldReschedule chooses between rescheduling and failing.
 */
package it.prilabex.remotecontrol.services;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.usecases.statusrefresh.StatusRefreshModel;
import it.prilabex.remotecontrol.utils.Logs;

/**
 * Refreshes from the server the status of each heater whose status a push message could not bring.
 */
public class StatusUpdateService extends GcmTaskService {

  public static final String MACS = "MACS";

  @Override public int onRunTask(TaskParams taskParams) {
    StatusRefreshModel model = new StatusRefreshModel(this);

    try {
      Logs.fcm("Starting StatusUpdate");
      for (String mac : taskParams.getExtras().getStringArrayList(MACS)) {
        // value() waits on the task's worker thread and rethrows a fetch error, so macs after a
        // failing one are skipped this run.
        model.fetch(mac).toBlocking().value();
      }
      return GcmNetworkManager.RESULT_SUCCESS;
    } catch (Exception e) {
      e.printStackTrace();
      return ErrorHandler.shouldReschedule(e) ?
          GcmNetworkManager.RESULT_RESCHEDULE :
          GcmNetworkManager.RESULT_FAILURE;
    }
  }
}
