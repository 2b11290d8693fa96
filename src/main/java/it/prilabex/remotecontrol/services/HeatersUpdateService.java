/*
 * Runs as a GCM network task that refreshes the heater list for the username in the task extras,
 * blocking until the fetch finishes.
 */
package it.prilabex.remotecontrol.services;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListModel;
import it.prilabex.remotecontrol.utils.Logs;

public class HeatersUpdateService extends GcmTaskService {

  @Override public int onRunTask(TaskParams taskParams) {
    HeaterListModel model = new HeaterListModel(this);

    try {
      Logs.fcm("Starting HeaterUpdate");
      model.fetch(taskParams.getExtras().getString("USERNAME")).toBlocking().value();
      return GcmNetworkManager.RESULT_SUCCESS;
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure has its stack trace printed, and ErrorHandler.shouldReschedule decides whether
      // the task is retried later or reported as failed.
      return ErrorHandler.shouldReschedule(e) ?
          GcmNetworkManager.RESULT_RESCHEDULE :
          GcmNetworkManager.RESULT_FAILURE;
    }
  }
}
