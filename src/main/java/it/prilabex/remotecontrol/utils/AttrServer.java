/*
 * Centralises the per-attribute logic of a heater remote-control UI: string keys name each status,
 * program or heater attribute, and static switch lookups map a key to its icon, label, display
 * text, numeric range, current value from a Status, editability and the selector widget that edits
 * it. targetAttr and updateTargetAttr map keys for current readings onto their target
 * counterparts. The three slider keys that carry a min/current/max triple are expanded through the
 * min/max/cur helpers and minCurMaxArray. Which keys the list and header screens show depends on
 * the heater's type code, and those methods write a default code into the Heater passed in when it
 * is missing or unknown. Many lookups return a neutral value for a null key or status, and many
 * throw RuntimeException for a key their switch lacks, so a new key must be added to every switch
 * that has to accept it.
 */
package it.prilabex.remotecontrol.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.graphics.drawable.VectorDrawableCompat;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.AttributeSelector;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.AlarmDescription;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.widgets.MinMaxCurSliderSelectorView;
import it.prilabex.remotecontrol.widgets.SingleSliderSelectorView;
import it.prilabex.remotecontrol.widgets.TextSelectorView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Definita per mantenere centralizzata la logica relativa ai
 * singoli attributi utilizzati in app
 */
@SuppressWarnings("WeakerAccess")
public class AttrServer {
    /**
     * Status keys; each constant is used as a switch case label in the lookups below, so the
     * strings must stay distinct compile-time constants or those switches stop compiling.
     */
    public static final String STATUS_REAL_POWER = "PotenzaRealeInKW";
    public static final String STATUS_STATE = "Stato";
    public static final String STATUS_TEMP_AMBIENT = "TemperaturaAmbienteInGC";
    public static final String STATUS_TEMP_SMOKE = "TemperaturaFumiInGC";
    public static final String STATUS_TEMP_WATER = "TemperaturaAcquaInGC";
    public static final String STATUS_TARGET_TEMP_AMBIENT = "TemperaturaAmbienteImpostataInGC";
    public static final String STATUS_TARGET_TEMP_SMOKE = "TemperaturaFumiImpostataInGC";
    public static final String STATUS_TARGET_TEMP_WATER = "TemperaturaAcquaImpostataInGC";
    public static final String STATUS_TARGET_POWER = "PotenzaStufaImpostata";
    public static final String STATUS_TEMP_PUFFER_PROBE = "TemperaturaSondaPufferInGC";
    public static final String STATUS_TEMP_BOILER_PROBE = "TemperaturaSondaBoilerInGC";
    public static final String STATUS_HAS_AMBIENT_PROBE = "ValoreAbilitazioneSondaAmbiente";
    public static final String STATUS_HAS_MAIN_FAN_VISUAL = "AbilitazioneVisualizzazioneVentolaPrincipale";
    public static final String STATUS_HAS_MAIN_FAN_SETTING = "AbilitazioneRegolazioneVentolaPrincipale";
    public static final String STATUS_TARGET_MIN_MAIN_FAN = "MinVentilazionePrincipaleImpostata";
    public static final String STATUS_TARGET_MAX_MAIN_FAN = "MaxVentilazionePrincipaleImpostata";
    public static final String STATUS_TARGET_MAIN_FAN = "VentilazionePrincipaleImpostata";
    public static final String STATUS_HAS_RIGHT_CHANNEL_VISUAL = "AbilitazioneVisualizzazioneCanalizzazioneDX";
    public static final String STATUS_HAS_LEFT_CHANNEL_VISUAL = "AbilitazioneVisualizzazioneCanalizzazioneSX";
    public static final String STATUS_HAS_RIGHT_CHANNEL_SETTING = "AbilitazioneRegolazioneCanalizzazioneDX";
    public static final String STATUS_HAS_LEFT_CHANNEL_SETTING = "AbilitazioneRegolazioneCanalizzazioneSX";
    public static final String STATUS_HAS_TEMP_WATER_VISUAL = "AbilitazioneVisualizzazioneSetTemperaturaH20";
    public static final String STATUS_HAS_TEMP_WATER_SETTING = "AbilitazioneRegolazioneSetTemperaturaH20";
    public static final String STATUS_HAS_WEEKLY_CHRONO = "AbilitazioneCronoSettimanale";
    public static final String STATUS_TARGET_MIN_RIGHT_CHANNEL = "MinCanalizzazioneDXImpostata";
    public static final String STATUS_TARGET_MAX_RIGHT_CHANNEL = "MaxCanalizzazioneDXImpostata";
    public static final String STATUS_TARGET_RIGHT_CHANNEL = "CanalizzazioneDXImpostata";
    public static final String STATUS_RIGHT_CHANNEL_AUTO = "CanalizzazioneDXAuto";
    public static final String STATUS_RIGHT_CHANNEL_OFF = "CanalizzazioneDXOff";
    public static final String STATUS_TARGET_MIN_LEFT_CHANNEL = "MinCanalizzazioneSXImpostata";
    public static final String STATUS_TARGET_MAX_LEFT_CHANNEL = "MaxCanalizzazioneSXImpostata";
    public static final String STATUS_TARGET_LEFT_CHANNEL = "CanalizzazioneSXImpostata";
    public static final String STATUS_LEFT_CHANNEL_AUTO = "CanalizzazioneSXAuto";
    public static final String STATUS_LEFT_CHANNEL_OFF = "CanalizzazioneSXOff";
    public static final String STATUS_MAIN_FAN_AUTO = "VentilazionePrincipaleAuto";
    public static final String STATUS_MAIN_FAN_OFF = "VentilazionePrincipaleOff";
    /**
     * Program keys have their own icon, label and range entries but no rawValue entry, so rawValue
     * throws for them.
     */
    public static final String PROGRAM_TEMP = "program_temp";
    public static final String PROGRAM_POWER = "program_power";
    public static final String PROGRAM_FAN = "program_fan";
    public static final String PROGRAM_START_HOUR  = "program_start_hour";
    public static final String PROGRAM_END_HOUR  = "program_end_hour";
    /**
     * HEATER_NAME is edited through a text selector rather than a slider, and rawValue maps it to
     * 0.
     */
    public static final String HEATER_NAME = "heaterName";
    public static final String ALARM = "alarm";
    /**
     * Heater type codes, compared with Heater.getCodiceArticolo() in the two attributesToShow
     * methods; the first three select the layout with fan and channel rows, and the other six
     * select the layout keyed on water temperature.
     */
    private static final String TYPE_ARIA_1 = "PRILABEX_ARIA_I050_8SEC";
    private static final String TYPE_ARIA_2 = "PRILABEX_ARIA_I023_6_PULITORE";
    private static final String TYPE_ARIA_3 = "LAMI_ARIA_RADIO_3_4800";
    private static final String TYPE_IDRO_1 = "IDRO3_INT32_OUT_PULIZI_[2-0]";
    private static final String TYPE_IDRO_2 = "LAM_IDRO3_INT32_OUT_PUL_4800";
    private static final String TYPE_IDRO_3 = "IDRO4_FLUSSO_OUT_PULIZIA_[2.0]";
    private static final String TYPE_IDRO_4 = "LAM_IDRO_3_INT32_OUT_PUL_NTC";
    private static final String TYPE_IDRO_5 = "IDRO_3_INT32_OUT_PUL_NTC_2016";
    private static final String TYPE_IDRO_6 = "idro";
    /**
     * Fallback code written into a Heater whose code is null or not matched; it is one of the six
     * codes in the second group, so the recursive calls in the attributesToShow methods end after
     * one extra call.
     */
    private static final String TYPE_DEFAULT = TYPE_IDRO_2;

    /**
     * Values of Status.getState(); onOffLabel picks its label from them, and toggleOnOff and
     * isHeaterOn treat only 0 as off.
     */
    private static final int ON_OFF_STATE_OFF = 0;
    private static final int ON_OFF_STATE_PELLET_LOADING = 1;
    private static final int ON_OFF_STATE_WAITING_FIRE = 2;
    private static final int ON_OFF_STATE_FIRE_PRESENT = 3;
    private static final int ON_OFF_STATE_WORKING = 4;
    private static final int ON_OFF_STATE_MODULING = 5;
    private static final int ON_OFF_STATE_BRAZIER_CLEANUP = 6;
    private static final int ON_OFF_STATE_ECO_STOP = 7;
    private static final int ON_OFF_STATE_ALARM = 8;
    private static final int ON_OFF_STATE_ALARM_MEMORY = 9;


    /**
     * Resolves the drawable for a key; the reading, target and min/max variants of one quantity
     * share an icon. A null key and any key not listed both get ic_login, so this method never
     * throws for an unknown key.
     */
    public static VectorDrawableCompat icon(@NonNull Context context, @Nullable @Attribute String attribute) {
        if (attribute == null) {
            // Null key takes the same drawable as the default branch.
            return VectorDrawableCompat.create(context.getResources(), R.drawable.ic_login, null);
        }
        int idRes;
        switch (attribute) {
            case STATUS_TEMP_AMBIENT:
                // Fallthrough
            case STATUS_TARGET_TEMP_AMBIENT:
                // Fallthrough
            case PROGRAM_TEMP: {
                idRes = R.drawable.ic_temp_ambient; break;
            }
            case STATUS_TEMP_SMOKE:
                // Fallthrough
            case STATUS_TARGET_TEMP_SMOKE: {
                idRes = R.drawable.ic_temp_smoke; break;
            }
            case STATUS_TEMP_WATER:
                // Fallthrough
            case STATUS_TARGET_TEMP_WATER: {
                idRes = R.drawable.ic_temp_water; break;
            }
            case STATUS_TEMP_PUFFER_PROBE: {
                idRes = R.drawable.ic_temp_puffer; break;
            }
            case STATUS_TEMP_BOILER_PROBE: {
                idRes = R.drawable.ic_temp_boiler; break;
            }
            case STATUS_REAL_POWER:
                // Fallthrough
            case STATUS_TARGET_POWER:
                // Fallthrough
            case PROGRAM_POWER: {
                idRes = R.drawable.ic_power; break;
            }
            case STATUS_TARGET_MIN_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAX_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAIN_FAN:
                // Fallthrough
            case PROGRAM_FAN: {
                idRes = R.drawable.ic_main_fan; break;
            }
            case STATUS_TARGET_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MIN_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_LEFT_CHANNEL: {
                idRes = R.drawable.ic_channel_left; break;
            }
            case STATUS_TARGET_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MIN_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_RIGHT_CHANNEL: {
                idRes = R.drawable.ic_channel_right; break;
            }
            default: {
                idRes = R.drawable.ic_login;
            }
        }
        // VectorDrawableCompat.create inflates the chosen resource with no theme.
        return VectorDrawableCompat.create(context.getResources(), idRes, null);
    }

    /**
     * Reads the current integer for a key from the Status. It returns 0 for a null status or key
     * and for HEATER_NAME, and throws for keys with no getter here, including the program keys and
     * the boolean flag keys other than the ambient-probe one.
     */
    public static int rawValue(@Nullable Status status, @Nullable @Attribute String attribute) {
        if (status == null || attribute == null) {
            return 0;
        }
        switch (attribute) {
            case HEATER_NAME:
                return 0;
            case STATUS_TEMP_AMBIENT:
                return status.getTempAmbient();
            case STATUS_TEMP_SMOKE:
                // A smoke reading below 30 is shifted up by 255, so a raw 20 becomes 275 while a
                // raw 30 stays 30; format and max use 284 as the top of this range.
                return status.getTempSmoke() < 30
                        ? status.getTempSmoke() + 255 : status.getTempSmoke();
            case STATUS_TEMP_WATER:
                return status.getTempWater();
            case STATUS_TARGET_TEMP_AMBIENT:
                return status.getTempTargetAmbient();
            case STATUS_TARGET_TEMP_SMOKE:
                return status.getTempTargetSmoke();
            case STATUS_TARGET_TEMP_WATER:
                return status.getTempTargetWater();
            case STATUS_REAL_POWER:
                return status.getRealPower();
            case STATUS_TARGET_POWER:
                return status.getTargetPower();
            case STATUS_TEMP_PUFFER_PROBE:
                return status.getTempPufferProbe();
            case STATUS_TEMP_BOILER_PROBE:
                return status.getTempBoilerProbe();
            case STATUS_HAS_AMBIENT_PROBE:
                return status.getHasAmbientProbe();
            case STATUS_TARGET_MIN_MAIN_FAN:
                return status.getTargetMinMainFan();
            case STATUS_TARGET_MAX_MAIN_FAN:
                return status.getTargetMaxMainFan();
            case STATUS_TARGET_MAIN_FAN:
                return status.getTargetMainFan();
            case STATUS_TARGET_MIN_LEFT_CHANNEL:
                return status.getTargetMinLeftChannel();
            case STATUS_TARGET_MAX_LEFT_CHANNEL:
                return status.getTargetMaxLeftChannel();
            case STATUS_TARGET_LEFT_CHANNEL:
                return status.getTargetLeftChannel();
            case STATUS_TARGET_MIN_RIGHT_CHANNEL:
                return status.getTargetMinRightChannel();
            case STATUS_TARGET_MAX_RIGHT_CHANNEL:
                return status.getTargetMaxRightChannel();
            case STATUS_TARGET_RIGHT_CHANNEL:
                return status.getTargetRightChannel();
            default:
                // Thrown for any key without a branch here, e.g. STATUS_STATE or ALARM.
                throw new RuntimeException("RawValue not found for " + attribute);
        }
    }

    /**
     * Turns a number into display text: temperature keys get a degree sign, e.g. 21 becomes "21°",
     * and every other key, or a null key, gets the bare number.
     */
    public static String format(@Nullable @Attribute String attribute, int value) {
        if (attribute == null) return String.valueOf(value);
        switch (attribute) {
            case STATUS_TEMP_AMBIENT:
                // Fallthrough
            case STATUS_TEMP_WATER:
                // Fallthrough
            case STATUS_TARGET_TEMP_AMBIENT:
                // Fallthrough
            case STATUS_TARGET_TEMP_SMOKE:
                // Fallthrough
            case STATUS_TARGET_TEMP_WATER:
                // Fallthrough
            case STATUS_TEMP_PUFFER_PROBE:
                // Fallthrough
            case STATUS_TEMP_BOILER_PROBE: {
                return value + "°";
            }
            case STATUS_TEMP_SMOKE: {
                // 284 is also what max returns for the smoke keys, so a value clamped to the top
                // of the range is shown as ">284°", while 283 is shown as "283°".
                return value == 284 ? ">284°" : value + "°";
            }
            default: {
                return String.valueOf(value);
            }
        }
    }

    /**
     * Returns the localised caption for a key; reading, target, min/max and program variants of
     * one quantity share a string resource. A null key gives an empty string, and an unlisted key,
     * e.g. ALARM, throws.
     */
    public static String label(@NonNull Context context, @Nullable @Attribute String attribute) {
        if (attribute == null) return "";
        switch (attribute) {
            case HEATER_NAME:
                return context.getString(R.string.edit_heater_title);
            case STATUS_TEMP_AMBIENT:
                // Fallthrough
            case STATUS_TARGET_TEMP_AMBIENT:
                // Fallthrough
            case PROGRAM_TEMP: {
                return context.getString(R.string.label_status_temp_ambient);
            }
            case STATUS_TEMP_SMOKE:
                // Fallthrough
            case STATUS_TARGET_TEMP_SMOKE: {
                return context.getString(R.string.label_status_temp_smoke);
            }
            case STATUS_TEMP_WATER:
                // Fallthrough
            case STATUS_TARGET_TEMP_WATER: {
                return context.getString(R.string.label_status_temp_water);
            }
            case STATUS_TEMP_PUFFER_PROBE: {
                return context.getString(R.string.label_status_temp_puffer_probe);
            }
            case STATUS_TEMP_BOILER_PROBE: {
                return context.getString(R.string.label_status_temp_boiler_probe);
            }
            case STATUS_REAL_POWER: {
                // STATUS_REAL_POWER has its own label, unlike its icon, which it shares with the
                // target and program power keys.
                return context.getString(R.string.label_status_real_power);
            }
            case STATUS_TARGET_POWER:
                // Fallthrough
            case PROGRAM_POWER: {
                return context.getString(R.string.label_status_target_power);
            }
            case STATUS_TARGET_MIN_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAX_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAIN_FAN:
                // Fallthrough
            case PROGRAM_FAN: {
                return context.getString(R.string.label_status_target_main_fan);
            }
            case STATUS_TARGET_MIN_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_LEFT_CHANNEL: {
                return context.getString(R.string.label_status_target_left_channel);
            }
            case STATUS_TARGET_MIN_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return context.getString(R.string.label_status_target_right_channel);
            }
            default: {
                throw new RuntimeException("Label not found for " + attribute);
            }
        }
    }

    /**
     * Picks the text describing the heater's on/off cycle. A null status and a state code outside
     * 0..9 return fixed Italian strings, not string resources.
     */
    public static String onOffLabel(@NonNull Context context, @Nullable Status status) {
        if (status == null) return "Stato nullo";
        // shortcut to show working_moduling instead of working.
        if (status.getTargetPower() > 1 &&
                status.getRealPower() == 1 &&
                status.getState() == ON_OFF_STATE_WORKING) {
            return context.getString(R.string.on_off_label_working_moduling);
        }
        // Each state code maps to one string resource; read the resource names case by case,
        // because they do not line up one to one with the constant names.
        switch(status.getState()) {
            case ON_OFF_STATE_OFF:
                return context.getString(R.string.on_off_label_off);
            case ON_OFF_STATE_PELLET_LOADING:
                return context.getString(R.string.on_off_label_pellet_loading);
            case ON_OFF_STATE_WAITING_FIRE:
                return context.getString(R.string.on_off_label_waiting_fire);
            case ON_OFF_STATE_FIRE_PRESENT:
                return context.getString(R.string.on_off_label_fire_present);
            case ON_OFF_STATE_WORKING:
                return context.getString(R.string.on_off_label_working);
            case ON_OFF_STATE_MODULING:
                return context.getString(R.string.on_off_label_brazier_cleanup);
            case ON_OFF_STATE_BRAZIER_CLEANUP:
                return context.getString(R.string.on_off_label_final_cleanup);
            case ON_OFF_STATE_ECO_STOP:
                return context.getString(R.string.on_off_label_eco_stop);
            case ON_OFF_STATE_ALARM:
                return context.getString(R.string.on_off_label_alarm);
            case ON_OFF_STATE_ALARM_MEMORY:
                return context.getString(R.string.on_off_label_alarm_memory);
            default:
                return "Sconosciuto";
        }
    }

    /**
     * Lower bound of the editable range for a key, paired with max by normalize and the slider
     * widgets. Heater-specific keys read the Heater and use 0 when it is null; fixed keys return
     * constants; a null key gives 0; an unlisted key throws.
     */
    public static int min(@Nullable Heater heater, @Nullable @Attribute String attribute) {
        if (attribute == null) {
            return 0;
        }
        switch (attribute) {
            case STATUS_TEMP_AMBIENT:
                // Fallthrough
            case STATUS_TARGET_TEMP_AMBIENT:
                // Fallthrough
            case PROGRAM_TEMP: {
                return heater != null ? heater.getMinAmbientTemp() : 0;
            }
            case STATUS_TEMP_SMOKE:
                // Fallthrough
            case STATUS_TARGET_TEMP_SMOKE: {
                return 0;
            }
            case STATUS_TEMP_WATER:
                // Fallthrough
            case STATUS_TARGET_TEMP_WATER: {
                // Water keys start at 50, so their range is 50..80 together with max.
                return 50;
            }
            case STATUS_TEMP_PUFFER_PROBE: {
                return 0;
            }
            case STATUS_TEMP_BOILER_PROBE: {
                return 0;
            }
            case STATUS_REAL_POWER:
                // Fallthrough
            case STATUS_TARGET_POWER:
                // Fallthrough
            case PROGRAM_POWER: {
                return heater != null ? heater.getMinPower() : 0;
            }
            // The program hour keys use the range 0..140 together with max.
            case PROGRAM_START_HOUR: {
                return 0;
            }
            case PROGRAM_END_HOUR: {
                return 0;
            }
            case STATUS_TARGET_MIN_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAX_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAIN_FAN:
                // Fallthrough
            case PROGRAM_FAN: {
                // Main fan keys take their lower bound from the heater's chrono fan minimum, while
                // max keeps their upper bound at a fixed 5.
                return heater != null ? heater.getMinChronoFan() : 0;
            }
            case STATUS_TARGET_MIN_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_LEFT_CHANNEL: {
                return heater != null ? heater.getMinLeftChannelPower() : 0;
            }
            case STATUS_TARGET_MIN_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return heater != null ? heater.getMinRightChannelPower() : 0;
            }
            default:
                throw new RuntimeException("Min not found for " + attribute);
        }
    }

    /**
     * Upper bound of the editable range for a key; a null key gives 255. Heater-specific keys use
     * the heater value unless the heater is null or the value is 0, then a fixed fallback; an
     * unlisted key throws.
     */
    public static int max(@Nullable Heater heater, @Nullable @Attribute String attribute) {
        if (attribute == null) return 255;
        switch (attribute) {
            case STATUS_TEMP_AMBIENT:
                // Fallthrough
            case STATUS_TARGET_TEMP_AMBIENT:
                // Fallthrough
            case PROGRAM_TEMP: {
                // A heater whose max ambient temperature is 0 is treated as not set, so the bound
                // becomes 100; a heater value of 30 gives 30.
                return heater == null || heater.getMaxAmbientTemp() == 0
                        ? 100 : heater.getMaxAmbientTemp();
            }
            case STATUS_TEMP_SMOKE:
                // Fallthrough
            case STATUS_TARGET_TEMP_SMOKE: {
                return 284;
            }
            case STATUS_TEMP_WATER:
                // Fallthrough
            case STATUS_TARGET_TEMP_WATER: {
                return 80;
            }
            case STATUS_TEMP_PUFFER_PROBE: {
                return 100;
            }
            case STATUS_TEMP_BOILER_PROBE: {
                return 100;
            }
            case STATUS_REAL_POWER:
                // Fallthrough
            case STATUS_TARGET_POWER:
                // Fallthrough
            case PROGRAM_POWER: {
                // Same rule for power: a null heater or a max of 0 gives 5.
                return heater == null || heater.getMaxPower() == 0 ? 5 : heater.getMaxPower();
            }
            case PROGRAM_START_HOUR: {
                return 140;
            }
            case PROGRAM_END_HOUR: {
                return 140;
            }
            case STATUS_TARGET_MIN_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAX_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAIN_FAN:
                // Fallthrough
            case PROGRAM_FAN: {
                // Fan and channel keys always top out at 5 here, whatever the heater says.
                return 5;
            }
            case STATUS_TARGET_MIN_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_LEFT_CHANNEL: {
                return 5;
            }
            case STATUS_TARGET_MIN_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return 5;
            }
            default:
                throw new RuntimeException("Max not found for " + attribute);
        }
    }

    /**
     * Builds the editing widget for a key. HEATER_NAME gets a text field filled with the heater's
     * short name; the three slider keys get a three-handle slider fed by minCurMaxArray; any other
     * key gets a single slider. A tmpValue of -1 means no pending value, so the slider starts from
     * rawValue.
     */
    @NonNull
    public static AttributeSelector selector(
            @NonNull Context context,
            @NonNull Heater heater,
            @Nullable Status status,
            @NonNull @Attribute String attribute,
            int tmpValue) {

        switch(attribute) {
            case HEATER_NAME: {
                return new TextSelectorView(context, attribute, heater.getShortName());
            }
            case STATUS_TARGET_RIGHT_CHANNEL:
            case STATUS_TARGET_LEFT_CHANNEL:
            case STATUS_TARGET_MAIN_FAN: {
                // A null status makes minCurMaxArray return three null entries, which is what the
                // widget receives in that case.
                return new MinMaxCurSliderSelectorView(context, heater, attribute, minCurMaxArray(status, attribute));
            }
            default: {
                // The default branch calls rawValue, so a key with no rawValue branch, e.g. a
                // program key, throws here unless tmpValue is not -1; with a null status and
                // tmpValue -1 the slider starts at 0.
                int tmpFixedValue = tmpValue == -1 ? rawValue(status, attribute) : tmpValue;
                return new SingleSliderSelectorView(context, heater, attribute, tmpFixedValue);
            }
        }
    }

    /**
     * Overload for editing without a Status; it passes null, so the single-slider start value
     * comes only from tmpValue, or 0 when tmpValue is -1.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static AttributeSelector selector(
            @NonNull Context context,
            @NonNull Heater heater,
            @NonNull @Attribute String attribute,
            int tmpValue) {
        return selector(context, heater, null, attribute, tmpValue);
    }

    /**
     * Overload with no pending value; it passes the -1 sentinel so the selector starts from the
     * status.
     */
    @NonNull
    public static AttributeSelector selector(
            @NonNull Context context,
            @NonNull Heater heater,
            @Nullable Status status,
            @NonNull @Attribute String attribute) {
        return selector(context, heater, status, attribute, -1);
    }

    /**
     * @param attribute Attribute to target without the Imp part
     * @return A status attribute
     */
    public static String targetAttr(@Nullable String attribute) {
        // A null attribute maps to HEATER_NAME.
        if (attribute == null) return HEATER_NAME;
        // Maps the four reading keys (ambient, smoke and water temperature, real power) to their
        // target keys; every other listed key maps to itself, and any unlisted key throws,
        // including the program keys.
        switch(attribute) {
            case STATUS_TEMP_AMBIENT: {
                return STATUS_TARGET_TEMP_AMBIENT;
            }
            case STATUS_TEMP_SMOKE: {
                return STATUS_TARGET_TEMP_SMOKE;
            }
            case STATUS_TEMP_WATER: {
                return STATUS_TARGET_TEMP_WATER;
            }
            case STATUS_REAL_POWER: {
                return STATUS_TARGET_POWER;
            }
            // Tutte queste possono sembrare overhead, ma il caso sopra
            // identifica sia rawPower che targetPower; gli altri restano
            // uguali a se stessi
            case HEATER_NAME:
            case STATUS_STATE:
            case STATUS_TARGET_TEMP_AMBIENT:
            case STATUS_TARGET_TEMP_SMOKE:
            case STATUS_TARGET_TEMP_WATER:
            case STATUS_TARGET_POWER:
            case STATUS_TARGET_MAIN_FAN:
            case STATUS_TARGET_MIN_MAIN_FAN:
            case STATUS_TARGET_MAX_MAIN_FAN:
            case STATUS_TARGET_LEFT_CHANNEL:
            case STATUS_TARGET_MIN_LEFT_CHANNEL:
            case STATUS_TARGET_MAX_LEFT_CHANNEL:
            case STATUS_TARGET_RIGHT_CHANNEL:
            case STATUS_TARGET_MIN_RIGHT_CHANNEL:
            case STATUS_TARGET_MAX_RIGHT_CHANNEL:
            case ALARM:
            case STATUS_HAS_MAIN_FAN_VISUAL:
            case STATUS_HAS_MAIN_FAN_SETTING:
            case STATUS_HAS_LEFT_CHANNEL_VISUAL:
            case STATUS_HAS_LEFT_CHANNEL_SETTING:
            case STATUS_HAS_RIGHT_CHANNEL_VISUAL:
            case STATUS_HAS_RIGHT_CHANNEL_SETTING:
            case STATUS_HAS_TEMP_WATER_VISUAL:
            case STATUS_HAS_TEMP_WATER_SETTING:
            case STATUS_TEMP_PUFFER_PROBE:
            case STATUS_TEMP_BOILER_PROBE:
            case STATUS_HAS_AMBIENT_PROBE:
            case STATUS_HAS_WEEKLY_CHRONO:
            case STATUS_RIGHT_CHANNEL_AUTO:
            case STATUS_RIGHT_CHANNEL_OFF:
            case STATUS_LEFT_CHANNEL_AUTO:
            case STATUS_LEFT_CHANNEL_OFF:
            case STATUS_MAIN_FAN_AUTO:
            case STATUS_MAIN_FAN_OFF: {
                return attribute;
            }
            default: {
                throw new RuntimeException("Target Attr not found for " + attribute);
            }
        }
    }

    /**
     * Decides whether the UI may edit a key. Null status or key gives false. Water, fan and
     * channel keys follow the Status's per-feature setting flags, a fixed set of keys is always
     * editable, another is never editable, and an unlisted key reaches the throw after the switch.
     */
    public static Boolean isSettable(@Nullable Status status, @Nullable @Attribute String attribute) {
        if (status == null || attribute == null) return false;
        switch (attribute) {
            case HEATER_NAME:
                // Fallthrough
            case STATUS_STATE:
                // Fallthrough
            case STATUS_TEMP_AMBIENT:
                // Fallthrough
            case STATUS_TARGET_TEMP_AMBIENT:
                // Fallthrough
            case STATUS_TARGET_POWER:
                // Fallthrough
            case STATUS_REAL_POWER: {
                // Editable regardless of flags: name, on/off state, ambient temperature and both
                // power keys.
                return true;
            }
            case STATUS_MAIN_FAN_AUTO:
                // Fallthrough
            case STATUS_MAIN_FAN_OFF:
                // Fallthrough
            case STATUS_LEFT_CHANNEL_AUTO:
                // Fallthrough
            case STATUS_LEFT_CHANNEL_OFF:
                // Fallthrough
            case STATUS_RIGHT_CHANNEL_AUTO:
                // Fallthrough
            case STATUS_RIGHT_CHANNEL_OFF: {
                return false;
            }
            case STATUS_TEMP_SMOKE:
                // Fallthrough
            case STATUS_TARGET_TEMP_SMOKE:
                // Fallthrough
            case ALARM:
                // Fallthrough
            case STATUS_HAS_MAIN_FAN_VISUAL:
                // Fallthrough
            case STATUS_HAS_MAIN_FAN_SETTING:
                // Fallthrough
            case STATUS_HAS_RIGHT_CHANNEL_VISUAL:
                // Fallthrough
            case STATUS_HAS_LEFT_CHANNEL_VISUAL:
                // Fallthrough
            case STATUS_HAS_RIGHT_CHANNEL_SETTING:
                // Fallthrough
            case STATUS_HAS_LEFT_CHANNEL_SETTING:
                // Fallthrough
            case STATUS_HAS_TEMP_WATER_VISUAL:
                // Fallthrough
            case STATUS_HAS_TEMP_WATER_SETTING:
                // Fallthrough
            case STATUS_TEMP_PUFFER_PROBE:
                // Fallthrough
            case STATUS_TEMP_BOILER_PROBE:
                // Fallthrough
            case STATUS_HAS_AMBIENT_PROBE:
                // Fallthrough
            case STATUS_HAS_WEEKLY_CHRONO: {
                    return false;
            }
            case STATUS_TARGET_TEMP_WATER:
                // Fallthrough
            case STATUS_TEMP_WATER: {
                // Both water keys depend on the same flag, so disabling water setting also
                // disables the reading key that targetAttr would map to the target.
                return status.isHasTempWaterSetting();
            }
            case STATUS_TARGET_MIN_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAX_MAIN_FAN:
                // Fallthrough
            case STATUS_TARGET_MAIN_FAN: {
                return status.isHasMainFanSetting();
            }
            case STATUS_TARGET_MIN_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_LEFT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_LEFT_CHANNEL: {
                return status.isHasLeftChannelSetting();
            }
            case STATUS_TARGET_MIN_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_MAX_RIGHT_CHANNEL:
                // Fallthrough
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return status.isHasRightChannelSetting();
            }
        }
        // Reached only by keys with no case above, e.g. the program keys.
        throw new RuntimeException("IsSettable not found for " + attribute);
    }

    /**
     * Resolves an alarm's text by trying the language code from the default_language_for_alarms
     * resource first, then "ENG", then a localised fallback string.
     */
    @Nullable
    public static String alarm(@NonNull Context context, @NonNull Alarm alarm) {
        String defaultLanguage = context.getString(R.string.default_language_for_alarms);
        String alarmDescription = findAlarmTranslation(alarm, defaultLanguage);
        if (alarmDescription == null) alarmDescription = findAlarmTranslation(alarm, "ENG");
        if (alarmDescription == null) alarmDescription = context.getString(R.string.unknown_alarm_language_fallback);
        return alarmDescription;
    }

    @Nullable
    private static String findAlarmTranslation(@NonNull Alarm alarm, @NonNull String language) {
        for (AlarmDescription description : alarm.getDescriptions()) {
            // Calling equals on the non-null language argument lets a description with a null
            // language simply not match.
            if (language.equals(description.getLanguage())) {
                return description.getDescription();
            }
        }
        return null;
    }

    /**
     * Update the target attribute by setting the given value
     * to the given status
     *
     * @param status Status to update
     * @param attribute Attribute target
     * @param value Value to set
     *
     * @throws RuntimeException if the attribute switch has not the given attribute.
     */
    public static void updateTargetAttr(@Nullable Status status, @Nullable @Attribute String attribute, int value) {
        // A null key or status is ignored silently, unlike an unlisted key. The accepted keys are
        // reading keys, each written to its target setter, so STATUS_REAL_POWER with 3 sets the
        // target power to 3; passing the target key itself throws.
        if (attribute == null || status == null) return;
        switch (attribute) {
            case STATUS_REAL_POWER: {
                status.setTargetPower(value);
            break;
            }
            case STATUS_TEMP_AMBIENT: {
                status.setTempTargetAmbient(value);
            break;
            }
            case STATUS_TEMP_SMOKE: {
                status.setTempTargetSmoke(value);
            break;
            }
            case STATUS_TEMP_WATER: {
                status.setTempTargetWater(value);
            break;
            }
            default: {
                throw new RuntimeException(
                        attribute + " should not be used with updateTargetAttr");
            }
        }
    }

    /**
     * Maps a three-handle slider key to the key of its lower handle; a null key returns an empty
     * string, and any other key throws.
     */
    public static String minTargetAttribute(@Nullable @Attribute String attribute) {
        if (attribute == null) return "";
        switch (attribute) {
            case STATUS_TARGET_LEFT_CHANNEL: {
                return STATUS_TARGET_MIN_LEFT_CHANNEL;
            }
            case STATUS_TARGET_MAIN_FAN: {
                return STATUS_TARGET_MIN_MAIN_FAN;
            }
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return STATUS_TARGET_MIN_RIGHT_CHANNEL;
            }
            default: {
                throw new RuntimeException(
                        attribute + " should not be used with minTargetAttribute");
            }
        }
    }

    /**
     * Maps a three-handle slider key to the key of its upper handle, with the same null and
     * unknown rules as minTargetAttribute.
     */
    public static String maxTargetAttribute(@Nullable @Attribute String attribute) {
        if (attribute == null) return "";
        switch (attribute) {
            case STATUS_TARGET_LEFT_CHANNEL: {
                return STATUS_TARGET_MAX_LEFT_CHANNEL;
            }
            case STATUS_TARGET_MAIN_FAN: {
                return STATUS_TARGET_MAX_MAIN_FAN;
            }
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return STATUS_TARGET_MAX_RIGHT_CHANNEL;
            }
            default: {
                throw new RuntimeException(
                        attribute + " should not be used with maxTargetAttribute");
            }
        }
    }

    /**
     * Returns the slider key itself for the three accepted keys; it exists so the min, current and
     * max lookups reject the same keys.
     */
    public static String curTargetAttribute(@Nullable @Attribute String attribute) {
        if (attribute == null) return "";
        switch (attribute) {
            case STATUS_TARGET_LEFT_CHANNEL: {
                return STATUS_TARGET_LEFT_CHANNEL;
            }
            case STATUS_TARGET_MAIN_FAN: {
                return STATUS_TARGET_MAIN_FAN;
            }
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return STATUS_TARGET_RIGHT_CHANNEL;
            }
            default: {
                throw new RuntimeException(
                        attribute + " should not be used with curTargetAttribute");
            }
        }
    }

    /**
     * Packs the min, current and max values of a three-handle slider key in that order into
     * indexes 0, 1 and 2. A null status or key returns the array with all three entries null, and
     * an unlisted key throws.
     */
    public static Integer[] minCurMaxArray(@Nullable Status status, @Nullable @Attribute String attribute) {
        Integer[] minCurMaxArray = new Integer[3];
        if (status == null || attribute == null) return minCurMaxArray;
        switch (attribute) {
            case STATUS_TARGET_LEFT_CHANNEL: {
                minCurMaxArray[0] = status.getTargetMinLeftChannel();
                minCurMaxArray[1] = status.getTargetLeftChannel();
                minCurMaxArray[2] = status.getTargetMaxLeftChannel();
                break;
            }
            case STATUS_TARGET_MAIN_FAN: {
                minCurMaxArray[0] = status.getTargetMinMainFan();
                minCurMaxArray[1] = status.getTargetMainFan();
                minCurMaxArray[2] = status.getTargetMaxMainFan();
                break;
            }
            case STATUS_TARGET_RIGHT_CHANNEL: {
                minCurMaxArray[0] = status.getTargetMinRightChannel();
                minCurMaxArray[1] = status.getTargetRightChannel();
                minCurMaxArray[2] = status.getTargetMaxRightChannel();
                break;
            }
            default: {
                throw new RuntimeException(
                        attribute + " should not be used with minCurMaxArray");

            }
        }
        return minCurMaxArray;
    }

    /**
     * Reports the auto flag for the three slider keys; any other key, or a null status or key,
     * gives false instead of throwing.
     */
    public static boolean isAuto(@Nullable Status status, @Nullable @Attribute String attribute) {
        if (status == null || attribute == null) return false;
        switch (attribute) {
            case STATUS_TARGET_LEFT_CHANNEL: {
                return status.isIsLeftChannelAuto();
            }
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return status.isIsRightChannelAuto();
            }
            case STATUS_TARGET_MAIN_FAN: {
                return status.isIsMainFanAuto();
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Same shape as isAuto, reading the off flags instead.
     */
    public static boolean isOff(@Nullable Status status, @Nullable @Attribute String attribute) {
        if (status == null || attribute == null) return false;
        switch (attribute) {
            case STATUS_TARGET_LEFT_CHANNEL: {
                return status.isIsLeftChannelOff();
            }
            case STATUS_TARGET_RIGHT_CHANNEL: {
                return status.isIsRightChannelOff();
            }
            case STATUS_TARGET_MAIN_FAN: {
                return status.isIsMainFanOff();
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Builds the ordered keys for the list screen. It always starts with STATUS_STATE and ALARM,
     * even when heater or status is null, then adds rows by heater type code and by the Status's
     * visibility flags.
     */
    public static List<String> attributesToShowOnList(@Nullable Heater heater,  @Nullable Status status) {
        List<String> attributes = new ArrayList<>();
        attributes.add(STATUS_STATE);
        attributes.add(ALARM);

        if (heater == null || status == null) return attributes;

        // Writing the default code into the Heater is a side effect the caller keeps, and it also
        // avoids the NullPointerException a switch on a null String would throw.
        if (heater.getCodiceArticolo() == null) {
            heater.setCodiceArticolo(TYPE_DEFAULT);
        }

        // Rows are added in the order main fan, right channel, left channel; the second group
        // first adds smoke temperature when ambient temperature is non-zero.
        switch(heater.getCodiceArticolo()) {
            case TYPE_ARIA_1:
            case TYPE_ARIA_2:
            case TYPE_ARIA_3: {

                // Ventilazione principale
                if (status.isHasMainFanVisual()) {
                    attributes.add(STATUS_TARGET_MAIN_FAN);
                }

                // Canalizzazione DX
                if (status.isHasRightChannelVisual()) {
                    attributes.add(STATUS_TARGET_RIGHT_CHANNEL);
                }

                // Canalizzazione SX
                if (status.isHasLeftChannelVisual()) {
                    attributes.add(STATUS_TARGET_LEFT_CHANNEL);
                }

                break;
            }
            case TYPE_IDRO_1:
            case TYPE_IDRO_2:
            case TYPE_IDRO_3:
            case TYPE_IDRO_4:
            case TYPE_IDRO_5:
            case TYPE_IDRO_6: {

                // Temperatura fumi, se la sonda ambiente è presente
                if (status.getTempAmbient() != 0) {
                    attributes.add(STATUS_TEMP_SMOKE);
                }

                // Ventilazione principale
                if (status.isHasMainFanVisual()) {
                    attributes.add(STATUS_TARGET_MAIN_FAN);
                }

                // Canalizzazione DX
                if (status.isHasRightChannelVisual()) {
                    attributes.add(STATUS_TARGET_RIGHT_CHANNEL);
                }

                // Canalizzazione SX
                if (status.isHasLeftChannelVisual()) {
                    attributes.add(STATUS_TARGET_LEFT_CHANNEL);
                }

                break;
            }
            default: {
                // An unknown code is overwritten with the default and the method recurses once;
                // the recursion rebuilds the list from scratch, so STATE and ALARM are not added
                // twice.
                heater.setCodiceArticolo(TYPE_DEFAULT);
                return attributesToShowOnList(heater, status);
            }
        }
        return attributes;
    }

    /**
     * Analizza lo status a disposizione e decide che attributi mostrare in base
     * al tipo di stufa e alla situazione attuale in cui si trova lo stato.
     *
     * @param heater Heater considerato per la visualizzazione.
     * @param status Status considerato per la visualizzazione.
     * @return List of attributes to show.
     */
    public static List<String> attributesToShowOnHeader(
            @Nullable Heater heater,
            @Nullable Status status) {

        // Unlike the list version, this starts empty and returns an empty list for a null heater
        // or status.
        List<String> attributes = new ArrayList<>();

        if (heater == null || status == null) return attributes;

        if (heater.getCodiceArticolo() == null) {
            heater.setCodiceArticolo(TYPE_DEFAULT);
        }

        // For the first group the header is ambient temperature, real power, smoke temperature.
        // For the second it is water temperature, real power, then ambient temperature if its
        // reading is non-zero, otherwise smoke temperature; e.g. ambient 0 gives water, power,
        // smoke.
        switch(heater.getCodiceArticolo()) {
            case TYPE_ARIA_1:
            case TYPE_ARIA_2:
            case TYPE_ARIA_3: {

                // Aggiungo gli status più importanti per la stufa
                // di tipo ARIA.
                attributes.add(STATUS_TEMP_AMBIENT);
                attributes.add(STATUS_REAL_POWER);

                // Temperatura fumi
                attributes.add(STATUS_TEMP_SMOKE);

                break;
            }
            case TYPE_IDRO_1:
            case TYPE_IDRO_2:
            case TYPE_IDRO_3:
            case TYPE_IDRO_4:
            case TYPE_IDRO_5:
            case TYPE_IDRO_6: {

                // Temperatura ACQUA
                attributes.add(STATUS_TEMP_WATER);

                // Potenza reale
                attributes.add(STATUS_REAL_POWER);

                // Temperatura ambiente | Temperatura fumi
                if (status.getTempAmbient() != 0) {
                    // Temperatura Ambiente
                    attributes.add(STATUS_TEMP_AMBIENT);
                } else {
                    // Temperatura fumi
                    attributes.add(STATUS_TEMP_SMOKE);
                }

                break;
            }
            default: {
                // Same default-and-recurse step as in attributesToShowOnList; it ends after one
                // call because the default code is matched by the second group.
                heater.setCodiceArticolo(TYPE_DEFAULT);
                return attributesToShowOnHeader(heater, status);
            }
        }
        return attributes;
    }


    /**
     * Compare the two given list and return true if they are equals
     * @param a First list
     * @param b Second list
     * @return true if the list has the same elements in the same position
     */
    public static boolean equal(List<String> a, List<String> b) {
        // Exactly one null list counts as different, two nulls count as equal; after that, sizes
        // must match before elements are compared.
        if ((a == null && b != null) || (a != null && b == null)) {
            return false;
        } else if (a == null) {
            return true;
        } else if (a.size() != b.size()) {
            return false;
        }
        // Elements are compared by String.equals at the same index, so the same keys in another
        // order count as different.
        for (int i = 0; i < a.size() ; i++) {
            if (!a.get(i).equals(b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clamps a value into the key's range; e.g. for STATUS_TARGET_TEMP_WATER, 40 becomes 50, 90
     * becomes 80 and 65 stays. min and max both throw for an unlisted key, so this does too.
     */
    public static int normalize(Heater heater, String attribute, int tmpValue) {
        int max = AttrServer.max(heater, attribute);
        int min = AttrServer.min(heater, attribute);
        // The lower bound is applied first, so when a key's min exceeds its max the upper bound
        // decides the result.
        int value = tmpValue < min ? min : tmpValue;
        return value > max ? max : value;
    }

    /**
     * Returns the state code to request: 1 when the heater is off (state 0), otherwise 0, so any
     * active or alarm state toggles to off.
     */
    public static int toggleOnOff(Status status) {
        return status.getState() == AttrServer.ON_OFF_STATE_OFF ?
                AttrServer.ON_OFF_STATE_PELLET_LOADING : AttrServer.ON_OFF_STATE_OFF;
    }

    /**
     * Any state other than 0, alarm states included, counts as on.
     */
    public static boolean isHeaterOn(@NonNull Status status) {
        return status.getState() != AttrServer.ON_OFF_STATE_OFF;
    }


    /**
     * Lint-only string set (source retention) for parameters taking any key; it includes
     * HEATER_NAME, ALARM and the program keys, unlike StatusAttr.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({HEATER_NAME, ALARM, STATUS_REAL_POWER, STATUS_STATE, STATUS_TEMP_AMBIENT,
            STATUS_TEMP_SMOKE, STATUS_TEMP_WATER, STATUS_TARGET_TEMP_AMBIENT,
            STATUS_TARGET_TEMP_SMOKE, STATUS_TARGET_TEMP_WATER, STATUS_TARGET_POWER,
            STATUS_HAS_MAIN_FAN_SETTING, STATUS_HAS_RIGHT_CHANNEL_VISUAL,
            STATUS_HAS_RIGHT_CHANNEL_SETTING, STATUS_HAS_LEFT_CHANNEL_VISUAL,
            STATUS_HAS_LEFT_CHANNEL_SETTING, STATUS_HAS_MAIN_FAN_VISUAL,
            STATUS_MAIN_FAN_OFF, STATUS_MAIN_FAN_AUTO, STATUS_LEFT_CHANNEL_OFF,
            STATUS_LEFT_CHANNEL_AUTO, STATUS_RIGHT_CHANNEL_OFF, STATUS_RIGHT_CHANNEL_AUTO,
            STATUS_TEMP_PUFFER_PROBE, STATUS_TEMP_BOILER_PROBE, STATUS_HAS_AMBIENT_PROBE,
            STATUS_HAS_WEEKLY_CHRONO, PROGRAM_TEMP, PROGRAM_POWER, PROGRAM_FAN, PROGRAM_START_HOUR,
            PROGRAM_END_HOUR, STATUS_HAS_TEMP_WATER_VISUAL, STATUS_HAS_TEMP_WATER_SETTING,
            STATUS_TARGET_LEFT_CHANNEL, STATUS_TARGET_MIN_LEFT_CHANNEL,
            STATUS_TARGET_MAX_LEFT_CHANNEL, STATUS_TARGET_RIGHT_CHANNEL,
            STATUS_TARGET_MIN_RIGHT_CHANNEL, STATUS_TARGET_MAX_RIGHT_CHANNEL,
            STATUS_TARGET_MAIN_FAN, STATUS_TARGET_MIN_MAIN_FAN, STATUS_TARGET_MAX_MAIN_FAN})
    public @interface Attribute {}

    /**
     * Narrower lint set without HEATER_NAME, ALARM and the program keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STATUS_REAL_POWER, STATUS_STATE, STATUS_TEMP_AMBIENT,
            STATUS_TEMP_SMOKE, STATUS_TEMP_WATER, STATUS_TARGET_TEMP_AMBIENT,
            STATUS_TARGET_TEMP_SMOKE, STATUS_TARGET_TEMP_WATER, STATUS_TARGET_POWER,
            STATUS_HAS_MAIN_FAN_SETTING, STATUS_HAS_RIGHT_CHANNEL_VISUAL,
            STATUS_HAS_RIGHT_CHANNEL_SETTING, STATUS_HAS_LEFT_CHANNEL_VISUAL,
            STATUS_HAS_LEFT_CHANNEL_SETTING, STATUS_HAS_MAIN_FAN_VISUAL,
            STATUS_MAIN_FAN_OFF, STATUS_MAIN_FAN_AUTO, STATUS_LEFT_CHANNEL_OFF,
            STATUS_LEFT_CHANNEL_AUTO, STATUS_RIGHT_CHANNEL_OFF, STATUS_RIGHT_CHANNEL_AUTO,
            STATUS_TEMP_PUFFER_PROBE, STATUS_TEMP_BOILER_PROBE, STATUS_HAS_AMBIENT_PROBE,
            STATUS_HAS_WEEKLY_CHRONO, STATUS_HAS_TEMP_WATER_VISUAL, STATUS_HAS_TEMP_WATER_SETTING,
            STATUS_TARGET_LEFT_CHANNEL, STATUS_TARGET_MIN_LEFT_CHANNEL,
            STATUS_TARGET_MAX_LEFT_CHANNEL, STATUS_TARGET_RIGHT_CHANNEL,
            STATUS_TARGET_MIN_RIGHT_CHANNEL, STATUS_TARGET_MAX_RIGHT_CHANNEL,
            STATUS_TARGET_MAIN_FAN, STATUS_TARGET_MIN_MAIN_FAN, STATUS_TARGET_MAX_MAIN_FAN})
    public @interface StatusAttr {}


    /**
     * Lint set holding only the five program keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PROGRAM_TEMP, PROGRAM_POWER, PROGRAM_FAN, PROGRAM_START_HOUR,
            PROGRAM_END_HOUR})
    public @interface ProgramAttr {}
}
