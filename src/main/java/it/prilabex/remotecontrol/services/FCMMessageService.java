/*
 * Receives Firebase Cloud Messaging messages, logs their metadata, data and notification, and
 * routes each one to an FcmUpdateModel handler chosen by collapse key. Messages without data are
 * reported to Crashlytics and dropped before any routing. When the collapse key matches none of
 * the three known types, the message is treated as an alarm cancellation only if its data holds
 * the cancel key. Every handler builds a fresh FcmUpdateModel with the service as context. The
 * status and alarm handlers subscribe to the returned streams and send errors to ErrorHandler.
 */
package it.prilabex.remotecontrol.services;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.usecases.fcmupdate.FcmUpdateModel;
import it.prilabex.remotecontrol.utils.Logs;

import java.util.Map;

public class FCMMessageService extends FirebaseMessagingService {

  /**
   * has_data and has_notification print only whether those parts are non-null, not their contents.
   */
  private static String messageToString(RemoteMessage remoteMessage) {
    return "Message {" +
        "\nid: " + remoteMessage.getMessageId() +
        ",\nfrom: " + remoteMessage.getFrom() +
        ",\ncollapse_key: " + remoteMessage.getCollapseKey() +
        ",\nsent_time: " + remoteMessage.getSentTime() +
        ",\nmessage_type: " + remoteMessage.getMessageType() +
        ",\nhas_data: " + (remoteMessage.getData() != null) +
        ",\nhas_notification: " + (remoteMessage.getNotification() != null) +
        "\n}";
  }

  /**
   * The first constant is matched as a data key; the other three are matched as collapse keys.
   */
  private static final String MESSAGE_TYPE_ALARM_CANCELLED = "CancelAlarm";
  private static final String MESSAGE_TYPE_ALARM = "alarm";
  private static final String MESSAGE_TYPE_HEATER = "AggiornaElencoStufe";
  private static final String MESSAGE_TYPE_STATUS = "StatoStufa";

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    Logs.fcm(messageToString(remoteMessage));
    if (remoteMessage.getData() == null) {
      Crashlytics.logException(new RuntimeException("FCM Message without data, from: " + remoteMessage.getFrom()
          + ", with ID: " + remoteMessage.getMessageId()));
      return;
    }

    printData(remoteMessage.getData());
    printNotification(remoteMessage.getNotification());

    // A message whose collapse key and data both fail to match is only logged and then ignored.
    switch (remoteMessage.getCollapseKey()) {
      case MESSAGE_TYPE_ALARM:
        onAlarmMessage(remoteMessage.getData());
        break;
      case MESSAGE_TYPE_HEATER:
        onHeaterMessage(remoteMessage.getData());
        break;
      case MESSAGE_TYPE_STATUS:
        onStatusMessage(remoteMessage.getData());
        break;
      default:
        if (remoteMessage.getData().containsKey(MESSAGE_TYPE_ALARM_CANCELLED)) {
          onAlarmCancelMessage(remoteMessage.getData());
        }
    }
  }

  private void printNotification(RemoteMessage.Notification notification) {
    if (notification == null) return;
    Logs.fcm("Message Notification {" +
        "\ntitle: " + notification.getTitle() +
        ",\nbody: " + notification.getBody() +
        "\n}");
  }

  private void printData(Map<String, String> data) {
    StringBuilder sb = new StringBuilder();
    sb.append("Message data: {\n");
    // Each entry becomes its own key: value line ending in a comma, including the last one.
    for (Map.Entry<String, String> entry : data.entrySet()) {
      sb.append(entry.getKey())
          .append(": ")
          .append(entry.getValue())
          .append(",\n");
    }

    Logs.fcm(sb.append("}").toString());
  }

  private void onStatusMessage(Map<String, String> messageData) {
    Logs.fcm("Status update received");
    // Success values are discarded. The subscription exists to run the update and to route
    // failures to ErrorHandler.analyzeError.
    new FcmUpdateModel(this).onSendToUpdateStatus(messageData)
        .subscribe(status -> {},
            ErrorHandler::analyzeError);
  }

  private void onHeaterMessage(Map<String, String> messageData) {
    Logs.fcm("Heater update received");
    new FcmUpdateModel(this).onSendToUpdateHeater(messageData.get("username"));
  }

  private void onAlarmCancelMessage(Map<String, String> messageData) {
    Logs.fcm("Cancel alarm received");
    // The value stored under the cancel key is what gets passed on.
    new FcmUpdateModel(this).onCancelAlarm(messageData.get(MESSAGE_TYPE_ALARM_CANCELLED));
  }

  private void onAlarmMessage(Map<String, String> messageData) {
    Logs.fcm("Alarm update received");
    new FcmUpdateModel(this).onSendToUpdateAlarm(messageData)
        .subscribe(alarm -> {},
            ErrorHandler::analyzeError);
  }
}
