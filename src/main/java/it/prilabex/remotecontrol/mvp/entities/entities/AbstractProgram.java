package it.prilabex.remotecontrol.mvp.entities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToOne;
import io.requery.Table;

/**
 * Stateless requery entity mapped to table "program": one program of a heater's weekly table.
 * The key is the heater mac plus the program number, so saving a freshly fetched table again
 * replaces its rows instead of adding new ones.
 */
@Entity(stateless = true)
@Table(name = "program")
abstract class AbstractProgram {

    /**
     * Not sent by the server: the caller stamps the heater mac on every program before saving.
     */
    @Key
    @Column(name = "mac")
    String mac;

    @Key
    @SerializedName("NumeroProgramma")
    @Expose
    @Column(name = "program_number")
    int programNumber;

    @SerializedName("Abilitato")
    @Expose
    @Column(name = "enabled")
    boolean enabled;

    /**
     * Start and end hours are in the "144 units" of ProgramTimeConverter.
     */
    @SerializedName("OraInizio")
    @Expose
    @Column(name = "start_hour")
    int startHour;

    @SerializedName("OraFine")
    @Expose
    @Column(name = "end_hour")
    int endHour;

    @SerializedName("Temperatura")
    @Expose
    @Column(name = "temp")
    int temp;

    @SerializedName("Potenza")
    @Expose
    @Column(name = "power")
    int power;

    @SerializedName("Ventilazione")
    @Expose
    @Column(name = "fan")
    int fan;

    @SerializedName("Giorno0")
    @Expose
    @Column(name = "day0")
    boolean day0;

    @SerializedName("Giorno1")
    @Expose
    @Column(name = "day1")
    boolean day1;

    @SerializedName("Giorno2")
    @Expose
    @Column(name = "day2")
    boolean day2;

    @SerializedName("Giorno3")
    @Expose
    @Column(name = "day3")
    boolean day3;

    @SerializedName("Giorno4")
    @Expose
    @Column(name = "day4")
    boolean day4;

    @SerializedName("Giorno5")
    @Expose
    @Column(name = "day5")
    boolean day5;

    @SerializedName("Giorno6")
    @Expose
    @Column(name = "day6")
    boolean day6;

    /**
     * Back-reference of ProgramTable.programList, set by requery when the table is saved. It is
     * not exposed to Gson, so serialising a table does not loop back into it.
     */
    @ManyToOne
    @Column(name = "program_table_mac")
    ProgramTable programTable;
}
