/*
 * Describes a remote-controlled heater both as the server reports it and as it is stored in the
 * heater table. It holds identity (the mac key and a unique serverId), owner and display data,
 * boolean flags that switch features on, and integer min/max bounds for settable values. Gson
 * fills each field from the JSON name in its SerializedName, and requery persists it under its
 * Column name. Both mappings sit on the same field, so renaming a Java field changes neither as
 * long as the annotations stay. toString dumps every field for logging.
 */
package it.prilabex.remotecontrol.mvp.entities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.Table;

import java.util.Date;

@Entity(stateless = true)
@Table(name = "heater")
abstract class AbstractHeater {

    /**
     * mac is the primary key, so the table holds at most one heater per mac; the same mac is also
     * the key of the status and alarm tables.
     */
    @Key
    @SerializedName("Mac")
    @Expose
    @Column(name = "mac")
    String mac;

    /**
     * Also unique, so two heaters with different macs but the same serverId cannot both be stored.
     */
    @SerializedName("HeaterId")
    @Expose
    @Column(name = "server_id", unique = true)
    long serverId;

    /**
     * lastEdited is taken from the server as it is; nothing in this class ever updates it.
     */
    @SerializedName("UltimaModifica")
    @Expose
    @Column(name = "last_edited")
    Date lastEdited;

    /**
     * The owner's email, stored in column user_email even though the field is called user.
     */
    @SerializedName("OwnerEmail")
    @Expose
    @Column(name = "user_email")
    String user;


    @SerializedName("Name")
    @Expose
    @Column(name = "short_name")
    String shortName;

    @SerializedName("CodArt")
    @Expose
    @Column(name = "codice_articolo")
    String codiceArticolo;

    /**
     * Both colours are kept as the strings received; nothing here parses or checks them.
     */
    @SerializedName("ColorPrimary")
    @Expose
    @Column(name = "color_primary")
    String colorPrimary;

    @SerializedName("ColorAccent")
    @Expose
    @Column(name = "color_accent")
    String colorAccent;

    /**
     * Every boolean flag from here on stays false when the JSON omits its key, since Gson leaves a
     * missing primitive at its default.
     */
    @SerializedName("AbilitazioneGestioneCronotermostato")
    @Expose
    @Column(name = "has_chrono_setting")
    boolean hasChronoSetting;

    @SerializedName("AbilitazioneVisualizzazioneCronotermostato")
    @Expose
    @Column(name = "has_chrono_visual")
    boolean hasChronoVisual;

    @SerializedName("AbilitazioneGestioneGiornDiAttivazioneDelCronotermostato")
    @Expose
    @Column(name = "has_chrono_day_setting")
    boolean hasChronoDaySetting;

    @SerializedName("AbilitazioneGestioneDelSetTemperaturaNeiProgrammiDelCronotermostato")
    @Expose
    @Column(name = "has_chrono_temp_setting")
    boolean hasChronoTempSetting;

    @SerializedName("AbilitazioneGestioneDelSetPotenzaNeiProgrammiDelCronotermostato")
    @Expose
    @Column(name = "has_chrono_power_setting")
    boolean hasChronoPowerSetting;

    @SerializedName("AbilitazioneGestioneVentilazioneNeiProgrammiDelCronotermostato")
    @Expose
    @Column(name = "has_chrono_fan_setting")
    boolean hasChronoFanSetting;

    @SerializedName("AbilitazioneVisualizzazioneGestioneTemperaturaDellaSondaAcqua")
    @Expose
    @Column(name = "has_water_probe_temp_setting")
    boolean hasWaterProbeTempSetting;

    @SerializedName("AbilitazioneVisualizzazioneTemperaturaDellaSondaAcquaBoiler")
    @Expose
    @Column(name = "has_boiler_probe_visual")
    boolean hasBoilerProbeVisual;

    @SerializedName("AbilitazioneVisualizzazioneTemperaturaDellaSondaAcquaPuffer")
    @Expose
    @Column(name = "has_puffer_probe_visual")
    boolean hasPufferProbeVisual;

    @SerializedName("AbilitazioneGestioneCanalizzazioneSX")
    @Expose
    @Column(name = "has_left_channel_setting")
    boolean hasLeftChannelSetting;

    @SerializedName("AbilitazioneGestioneCanalizzazioneDX")
    @Expose
    @Column(name = "has_right_channel_setting")
    boolean hasRightChannelSetting;

    /**
     * The integer limits likewise stay 0 when absent, so a missing min/max pair reads as the range
     * 0..0.
     */
    @SerializedName("MaxProgrammiImpostabiliCronoTermostato")
    @Expose
    @Column(name = "max_chrono_program")
    int maxChronoProgram;

    @SerializedName("MinPotenzaImpostabileCanalizzazioneSX")
    @Expose
    @Column(name = "min_left_channel_power")
    int minLeftChannelPower;

    @SerializedName("MaxPotenzaImpostabileCanalizzazioneSX")
    @Expose
    @Column(name = "max_left_channel_power")
    int maxLeftChannelPower;

    @SerializedName("MinPotenzaImpostabileCanalizzazioneDX")
    @Expose
    @Column(name = "min_right_channel_power")
    int minRightChannelPower;

    @SerializedName("MaxPotenzaImpostabileCanalizzazioneDX")
    @Expose
    @Column(name = "max_right_channel_power")
    int maxRightChannelPower;

    /**
     * Bounds are stored as received, and nothing in this class checks that a min does not exceed
     * its max.
     */
    @SerializedName("MinPotenzaImpostabileStufa")
    @Expose
    @Column(name = "min_power")
    int minPower;

    @SerializedName("MaxPotenzaImpostabileStufa")
    @Expose
    @Column(name = "max_power")
    int maxPower;

    @SerializedName("MinTemperaturaAmbienteImpostabile")
    @Expose
    @Column(name = "min_ambient_temp")
    int minAmbientTemp;

    @SerializedName("MaxTemperaturaAmbienteImpostabile")
    @Expose
    @Column(name = "max_ambient_temp")
    int maxAmbientTemp;

    @SerializedName("MinTemperaturaAcquaImpostabile")
    @Expose
    @Column(name = "min_water_temp")
    int minWaterTemp;

    @SerializedName("MaxTemperaturaAcquaImpostabile")
    @Expose
    @Column(name = "max_water_temp")
    int maxWaterTemp;

    @SerializedName("MinVentilazioneProgrammaCronotermostato")
    @Expose
    @Column(name = "min_chrono_fan")
    int minChronoFan;

    @SerializedName("MaxVentilazioneProgrammaCronotermostato")
    @Expose
    @Column(name = "max_chrono_fan")
    int maxChronoFan;

    /**
     * Labels partly differ from the Java field names, and the order differs from the declarations;
     * for example hasChronoFanSetting is printed near the end, just before the chrono fan bounds.
     */
    @Override
    public String toString() {
        return "Heater{" +
                "serverId: " + serverId +
                ", lastEdited: " + lastEdited +
                ", mac: '" + mac + '\'' +
                ", user: '" + user + '\'' +
                ", shortName: '" + shortName + '\'' +
                ", codiceArticolo: '" + codiceArticolo + '\'' +
                ", colorPrimary: '" + colorPrimary + '\'' +
                ", colorAccent: '" + colorAccent + '\'' +
                ", VisualCronotermostato: " + hasChronoVisual +
                ", GestioneCronotermostato: " + hasChronoSetting +
                ", GestioneGiornDiAttivazioneDelCronotermostato: " + hasChronoDaySetting +
                ", GestioneDelSetTemperaturaNeiProgrammiDelCronotermostato: " + hasChronoTempSetting +
                ", GestioneDelSetPotenzaNeiProgrammiDelCronotermostato: " + hasChronoPowerSetting +
                ", VisualGestioneTemperaturaDellaSondaAcqua: " + hasWaterProbeTempSetting +
                ", VisualTemperaturaDellaSondaAcquaBoiler: " + hasBoilerProbeVisual +
                ", VisualTemperaturaDellaSondaAcquaPuffer: " + hasPufferProbeVisual +
                ", GestioneCanalizzazioneSX: " + hasLeftChannelSetting +
                ", GestioneCanalizzazioneDX: " + hasRightChannelSetting +
                ", maxChronoProgram: " + maxChronoProgram +
                ", minLeftChannelPower: " + minLeftChannelPower +
                ", maxLeftChannelPower: " + maxLeftChannelPower +
                ", minRightChannelPower: " + minRightChannelPower +
                ", maxRightChannelPower: " + maxRightChannelPower +
                ", minPower: " + minPower +
                ", maxPower: " + maxPower +
                ", minAmbientTemp: " + minAmbientTemp +
                ", maxAmbientTemp: " + maxAmbientTemp +
                ", minWaterTemp: " + minWaterTemp +
                ", maxWaterTemp: " + maxWaterTemp +
                ", GestioneVentilazioneNeiProgrammiDelCronotermostato: " + hasChronoFanSetting +
                ", minChronoFan: " + minChronoFan +
                ", maxChronoFan: " + maxChronoFan +
                '}';
    }
}
