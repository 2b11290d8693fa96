/*
 * Maps one alarm record to two places: the JSON the server sends, through the Gson names, and the
 * requery table alarm. Rows are keyed by mac and own their AlarmDescription rows. Identity rests
 * on mac, with receivedAt used only when mac is null. Whether the alarm is active is read from the
 * first description alone.
 */
package it.prilabex.remotecontrol.mvp.entities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.requery.CascadeAction;
import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToMany;
import io.requery.Table;

import java.util.Date;
import java.util.List;

@Entity(stateless = true)
@Table(name = "alarm")
abstract class AbstractAlarm {

    @Key
    @SerializedName("Mac")
    @Expose
    @Column(name = "mac")
    String mac;

    @SerializedName("Alarm")
    @Expose
    @Column(name = "alarm_code")
    String alarmCode;

    @SerializedName("CreationDate")
    @Expose
    @Column(name = "received_at")
    Date receivedAt;

    /**
     * Saving or deleting an alarm cascades to these descriptions, so they need not be saved or
     * removed on their own.
     */
    @SerializedName("Descrizioni")
    @OneToMany(cascade = {CascadeAction.DELETE, CascadeAction.SAVE})
    @Column(name = "descriptions")
    @Expose
    List<AlarmDescription> descriptions;

    /**
     * A null-safe form of hasActiveAlarm, in which a null alarm counts as inactive.
     */
    public static boolean isActive(Alarm alarm) {
        return alarm != null && alarm.hasActiveAlarm();
    }

    @Override
    public int hashCode() {
        // The same fields as equals: mac alone, or receivedAt when mac is null.
        if (mac != null) return mac.hashCode();
        return receivedAt != null ? receivedAt.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only instances of exactly the same class can
        // ever be equal.
        if (o == null || getClass() != o.getClass()) return false;
        AbstractAlarm alarm = (AbstractAlarm) o;
        // Two alarms with the same mac are equal whatever their receivedAt, so mac "A" received at
        // 10:00 equals mac "A" received at 11:00.
        if (mac != null)
            return mac.equals(alarm.mac);
        if (alarm.mac != null)
            return false;
        return receivedAt != null ? receivedAt.equals(alarm.receivedAt) : alarm.receivedAt == null;
    }

    // The first description reads "NO ALLARME" when no alarm is active
    public boolean hasActiveAlarm() {
            // A null or empty list counts as inactive, and entries after the first are never
            // looked at.
            return descriptions != null && !descriptions.isEmpty() &&
                    !"NO ALLARME".equals(descriptions.get(0).getDescription());

    }
}
