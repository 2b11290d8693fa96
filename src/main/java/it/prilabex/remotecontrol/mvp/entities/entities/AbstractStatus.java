/*
 * Holds a snapshot of a heater's live readings and settings as the server reports it, persisted in
 * the status table keyed by mac. Measured values (temperatures, real power, state) sit beside
 * target values, min/max bounds for the main fan and both channels, flags that say which controls
 * may be shown or adjusted, and auto/off switches per fan and channel. Gson reads every field from
 * JSON through SerializedName. requery stores all of them except alarm. toString prints every
 * persisted field for logging.
 */
package it.prilabex.remotecontrol.mvp.entities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.Table;
import io.requery.Transient;

import java.util.Date;

@Entity(stateless = true)
@Table(name = "status")
abstract class AbstractStatus {

    /**
     * Primary key, so there is one status row per mac, and a newer snapshot for the same mac
     * carries the same key as the previous one.
     */
    @Key
    @SerializedName("Mac")
    @Expose
    @Column(name = "mac")
    String mac;

    /**
     * Unique, so no two stored statuses can share a serverId.
     */
    @SerializedName("HeaterId")
    @Expose
    @Column(name = "serverId", unique = true)
    long serverId;

    @SerializedName("UltimaModifica")
    @Expose
    @Column(name = "last_edited")
    Date lastEdited;

    /**
     * state is kept as the raw integer from the server; this class gives its values no meaning.
     */
    @SerializedName("Stato")
    @Expose
    @Column(name = "state")
    int state;

    @SerializedName("TemperaturaAmbienteInGC")
    @Expose
    @Column(name = "temp_ambient")
    int tempAmbient;

    @SerializedName("TemperaturaFumiInGC")
    @Expose
    @Column(name = "temp_smoke")
    int tempSmoke;

    @SerializedName("TemperaturaAcquaInGC")
    @Expose
    @Column(name = "temp_water")
    int tempWater;

    /**
     * Readings and targets come in pairs: tempAmbient with tempTargetAmbient, tempSmoke with
     * tempTargetSmoke, and tempWater with tempTargetWater.
     */
    @SerializedName("TemperaturaAmbienteImpostataInGC")
    @Expose
    @Column(name = "temp_target_ambient")
    int tempTargetAmbient;

    @SerializedName("TemperaturaFumiImpostataInGC")
    @Expose
    @Column(name = "tempo_target_smoke")
    int tempTargetSmoke;

    @SerializedName("TemperaturaAcquaImpostataInGC")
    @Expose
    @Column(name = "temp_target_water")
    int tempTargetWater;

    @SerializedName("AbilitazioneCronoSettimanale")
    @Expose
    @Column(name = "has_weekly_chrono")
    boolean hasWeeklyChrono;

    @SerializedName("PotenzaRealeInKW")
    @Expose
    @Column(name = "real_power")
    int realPower;

    /**
     * Each control has separate visual and setting flags, so this class lets a control be shown
     * without being adjustable, or the other way round.
     */
    @SerializedName("AbilitazioneVisualizzazioneVentolaPrincipale")
    @Expose
    @Column(name = "has_main_fan_visual")
    boolean hasMainFanVisual;

    @SerializedName("AbilitazioneRegolazioneVentolaPrincipale")
    @Expose
    @Column(name = "has_main_fan_setting")
    boolean hasMainFanSetting;

    @SerializedName("AbilitazioneVisualizzazioneCanalizzazioneSX")
    @Expose
    @Column(name = "has_left_channel_visual")
    boolean hasLeftChannelVisual;

    @SerializedName("AbilitazioneRegolazioneCanalizzazioneSX")
    @Expose
    @Column(name = "has_left_channel_setting")
    boolean hasLeftChannelSetting;

    @SerializedName("AbilitazioneVisualizzazioneCanalizzazioneDX")
    @Expose
    @Column(name = "has_right_channel_visual")
    boolean hasRightChannelVisual;

    @SerializedName("AbilitazioneRegolazioneCanalizzazioneDX")
    @Expose
    @Column(name = "has_right_channel_setting")
    boolean hasRightChannelSetting;

    @SerializedName("AbilitazioneVisualizzazioneSetTemperaturaH20")
    @Expose
    @Column(name = "has_temp_water_visual")
    boolean hasTempWaterVisual;

    @SerializedName("AbilitazioneRegolazioneSetTemperaturaH20")
    @Expose
    @Column(name = "has_temp_water_setting")
    boolean hasTempWaterSetting;

    @SerializedName("TemperaturaSondaPufferInGC")
    @Expose
    @Column(name = "temp_puffer_probe")
    int tempPufferProbe;

    @SerializedName("TemperaturaSondaBoilerInGC")
    @Expose
    @Column(name = "temp_boiler_probe")
    int tempBoilerProbe;

    @SerializedName("PotenzaStufaImpostata")
    @Expose
    @Column(name = "target_power")
    int targetPower;

    /**
     * Despite the has prefix this is an int, stored as whatever number the server sends rather
     * than reduced to true or false.
     */
    @SerializedName("ValoreAbilitazioneSondaAmbiente")
    @Expose
    @Column(name = "has_ambient_probe")
    int hasAmbientProbe;

    /**
     * The main fan and each channel have a target value plus their own min and max, and nothing
     * here checks that the target lies between them.
     */
    @SerializedName("VentilazionePrincipaleImpostata")
    @Expose
    @Column(name = "target_main_fan")
    int targetMainFan;

    @SerializedName("MinVentilazionePrincipaleImpostata")
    @Expose
    @Column(name = "target_min_main_fan")
    int targetMinMainFan;

    @SerializedName("CanalizzazioneSXImpostata")
    @Expose
    @Column(name = "target_left_channel")
    int targetLeftChannel;

    @SerializedName("MaxVentilazionePrincipaleImpostata")
    @Expose
    @Column(name = "target_max_main_fan")
    int targetMaxMainFan;

    @SerializedName("MinCanalizzazioneSXImpostata")
    @Expose
    @Column(name = "target_min_left_channel")
    int targetMinLeftChannel;

    @SerializedName("MaxCanalizzazioneSXImpostata")
    @Expose
    @Column(name = "target_max_left_channel")
    int targetMaxLeftChannel;

    @SerializedName("CanalizzazioneDXImpostata")
    @Expose
    @Column(name = "target_right_channel")
    int targetRightChannel;

    @SerializedName("MinCanalizzazioneDXImpostata")
    @Expose
    @Column(name = "target_min_right_channel")
    int targetMinRightChannel;

    @SerializedName("MaxCanalizzazioneDXImpostata")
    @Expose
    @Column(name = "target_max_right_channel")
    int targetMaxRightChannel;

    /**
     * Auto and off are two independent booleans per channel and for the main fan, so this class
     * does not stop both from being true at once.
     */
    @SerializedName("CanalizzazioneDXAuto")
    @Expose
    @Column(name = "is_right_channel_auto")
    boolean isRightChannelAuto;

    @SerializedName("CanalizzazioneDXOff")
    @Expose
    @Column(name = "is_right_channel_off")
    boolean isRightChannelOff;

    @SerializedName("CanalizzazioneSXAuto")
    @Expose
    @Column(name = "is_left_channel_auto")
    boolean isLeftChannelAuto;

    @SerializedName("CanalizzazioneSXOff")
    @Expose
    @Column(name = "is_left_channel_off")
    boolean isLeftChannelOff;

    @SerializedName("VentilazionePrincipaleAuto")
    @Expose
    @Column(name = "is_main_fan_auto")
    boolean isMainFanAuto;

    @SerializedName("VentilazionePrincipaleOff")
    @Expose
    @Column(name = "is_main_fan_off")
    boolean isMainFanOff;

    @SerializedName("Allarmi")
    @Expose
    @Transient
    String alarm;

    /**
     * alarm is not printed, because it is the one field not persisted.
     */
    @Override
    public String toString() {
        return "Status{" +
                "serverId: " + serverId +
                ", mac: '" + mac + '\'' +
                ", lastEdited: " + lastEdited +
                ", state: " + state +
                ", tempAmbient: " + tempAmbient +
                ", tempSmoke: " + tempSmoke +
                ", tempWater: " + tempWater +
                ", tempTargetAmbient: " + tempTargetAmbient +
                ", tempTargetSmoke: " + tempTargetSmoke +
                ", tempTargetWater: " + tempTargetWater +
                ", hasWeeklyChrono: " + hasWeeklyChrono +
                ", realPower: " + realPower +
                ", hasMainFanVisual: " + hasMainFanVisual +
                ", hasMainFanSetting: " + hasMainFanSetting +
                ", hasLeftChannelVisual: " + hasLeftChannelVisual +
                ", hasLeftChannelSetting: " + hasLeftChannelSetting +
                ", hasRightChannelVisual: " + hasRightChannelVisual +
                ", hasRightChannelSetting: " + hasRightChannelSetting +
                ", hasTempWaterVisual: " + hasTempWaterVisual +
                ", hasTempWaterSetting: " + hasTempWaterSetting +
                ", tempPufferProbe: " + tempPufferProbe +
                ", tempBoilerProbe: " + tempBoilerProbe +
                ", targetPower: " + targetPower +
                ", hasAmbientProbe: " + hasAmbientProbe +
                ", targetMainFan: " + targetMainFan +
                ", targetMinMainFan: " + targetMinMainFan +
                ", targetLeftChannel: " + targetLeftChannel +
                ", targetMaxMainFan: " + targetMaxMainFan +
                ", targetMinLeftChannel: " + targetMinLeftChannel +
                ", targetMaxLeftChannel: " + targetMaxLeftChannel +
                ", targetRightChannel: " + targetRightChannel +
                ", targetMinRightChannel: " + targetMinRightChannel +
                ", targetMaxRightChannel: " + targetMaxRightChannel +
                ", isRightChannelAuto: " + isRightChannelAuto +
                ", isRightChannelOff: " + isRightChannelOff +
                ", isLeftChannelAuto: " + isLeftChannelAuto +
                ", isLeftChannelOff: " + isLeftChannelOff +
                ", isMainFanAuto: " + isMainFanAuto +
                ", isMainFanOff: " + isMainFanOff +
                '}';
    }
}
