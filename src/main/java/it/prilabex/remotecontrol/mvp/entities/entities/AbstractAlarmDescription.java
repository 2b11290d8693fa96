package it.prilabex.remotecontrol.mvp.entities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;
import io.requery.ManyToOne;
import io.requery.Table;

/**
 * Stateless requery entity mapped to table "alarm_description": one text of an alarm in one
 * language. The rows of an alarm are found by the alarm's mac in the alarm_id column.
 */
@Entity(stateless = true)
@Table(name = "alarm_description")
abstract class AbstractAlarmDescription {

    @Key
    @Generated
    @Column(name = "id")
    int id;

    @SerializedName("Lingua")
    @Expose
    @Column(name = "language")
    String language;

    @SerializedName("Descrizione")
    @Expose
    @Column(name = "description")
    String description;

    /**
     * Back-reference of Alarm.descriptions, set by requery when the alarm is saved. It is not
     * exposed to Gson, so serialising an alarm does not loop back into it.
     */
    @ManyToOne
    @Column(name = "alarm_id")
    Alarm alarm;
}
