/*
 * Maps one row of the "status" table onto a Java object for the requery ORM. Each mapped value
 * lives in a base-class field. A static QueryAttribute per value names its column, carries key,
 * unique and nullable flags, and holds a Property that reads and writes that field directly. Every
 * accessor except the alarm pair goes through a per-instance EntityProxy, which reaches the field
 * through the attribute's Property. The static $TYPE gathers all 39 attributes with a factory and
 * a proxy provider, and equals and hashCode delegate to the proxy.
 */
package it.prilabex.remotecontrol.mvp.entities.entities;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Date;

/**
 * AbstractStatus is not imported, so it sits in this same package. The fields named below (mac,
 * state, tempAmbient and the rest) are not declared in this class, so they come from that base
 * class, and the anonymous Property classes assign them there. Persistable marks the type as a
 * requery entity. Each instance owns one EntityProxy from construction, and all mapped reads and
 * writes should go through the accessors so the proxy sees them.
 */
public class Status extends AbstractStatus implements Persistable {
    /**
     * Reads the key through the proxy, which calls the MAC attribute's Property and returns
     * status.mac as stored, null included.
     */
    public String getMac() {
        return $proxy.get(MAC);
    }

    /**
     * Writing through the proxy rather than to the field lets the proxy record the change for the
     * next update. Because mac is the key, changing it changes which row the entity maps to.
     */
    public void setMac(String mac) {
        $proxy.set(MAC, mac);
    }

    // The alarm is not a mapped attribute, so it bypasses the proxy.
    public String getAlarm() {
        // alarm has no QueryAttribute and no entry in $TYPE, so the proxy never loads, tracks or
        // compares it; a value read back from the store is whatever this object last held.
        return alarm;
    }

    /**
     * Changes only the in-memory object; nothing marks the entity as modified, because the proxy
     * knows no alarm attribute.
     */
    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    /**
     * $proxy.get returns a boxed Long, which is unboxed into the primitive return value. The
     * Property always yields the long field, so the box it reads is never empty.
     */
    public long getServerId() {
        return $proxy.get(SERVER_ID);
    }

    /**
     * The long is boxed for the proxy call; the proxy then stores it through SERVER_ID's property
     * into status.serverId.
     */
    public void setServerId(long serverId) {
        $proxy.set(SERVER_ID, serverId);
    }

    /**
     * Returns the Date object held in the field, not a defensive copy, so mutating the result
     * changes the entity without the proxy noticing.
     */
    public Date getLastEdited() {
        return $proxy.get(LAST_EDITED);
    }

    /**
     * Accepts null, which LAST_EDITED's plain Property stores as is.
     */
    public void setLastEdited(Date lastEdited) {
        $proxy.set(LAST_EDITED, lastEdited);
    }

    /**
     * Unboxes the Integer that STATE's property builds from the int field.
     */
    public int getState() {
        return $proxy.get(STATE);
    }

    /**
     * Routes through the proxy so the state change is recorded; STATE's set drops only null, and
     * an int argument can't be null here.
     */
    public void setState(int state) {
        $proxy.set(STATE, state);
    }

    /**
     * Current ambient temperature as stored; its units and scale are whatever the writer used,
     * since nothing here converts them.
     */
    public int getTempAmbient() {
        return $proxy.get(TEMP_AMBIENT);
    }

    /**
     * Stores the value unchanged; there is no range check, so any int, negative included, is kept.
     */
    public void setTempAmbient(int tempAmbient) {
        $proxy.set(TEMP_AMBIENT, tempAmbient);
    }

    /**
     * Unboxed read of tempSmoke via TEMP_SMOKE's property.
     */
    public int getTempSmoke() {
        return $proxy.get(TEMP_SMOKE);
    }

    /**
     * Proxy write of tempSmoke, recorded as a change like every mapped setter.
     */
    public void setTempSmoke(int tempSmoke) {
        $proxy.set(TEMP_SMOKE, tempSmoke);
    }

    /**
     * Unboxed read of tempWater via TEMP_WATER's property.
     */
    public int getTempWater() {
        return $proxy.get(TEMP_WATER);
    }

    /**
     * Proxy write; no check ties tempWater to tempTargetWater or any other value.
     */
    public void setTempWater(int tempWater) {
        $proxy.set(TEMP_WATER, tempWater);
    }

    /**
     * Reads the ambient target, stored independently of the measured ambient value.
     */
    public int getTempTargetAmbient() {
        return $proxy.get(TEMP_TARGET_AMBIENT);
    }

    /**
     * Proxy write of the ambient target; no bound is enforced here.
     */
    public void setTempTargetAmbient(int tempTargetAmbient) {
        $proxy.set(TEMP_TARGET_AMBIENT, tempTargetAmbient);
    }

    /**
     * Reads through TEMP_TARGET_SMOKE, whose column name differs from the pattern of its
     * neighbours.
     */
    public int getTempTargetSmoke() {
        return $proxy.get(TEMP_TARGET_SMOKE);
    }

    /**
     * Writes through the proxy into the column named "tempo_target_smoke".
     */
    public void setTempTargetSmoke(int tempTargetSmoke) {
        $proxy.set(TEMP_TARGET_SMOKE, tempTargetSmoke);
    }

    /**
     * Unboxed read of the water target.
     */
    public int getTempTargetWater() {
        return $proxy.get(TEMP_TARGET_WATER);
    }

    /**
     * Proxy write of the water target, with no validation.
     */
    public void setTempTargetWater(int tempTargetWater) {
        $proxy.set(TEMP_TARGET_WATER, tempTargetWater);
    }

    /**
     * The doubled "isHas" prefix comes from the property name hasWeeklyChrono plus the boolean
     * getter convention; callers must use this exact name.
     */
    public boolean isHasWeeklyChrono() {
        return $proxy.get(HAS_WEEKLY_CHRONO);
    }

    /**
     * Boxes the boolean for the proxy, which passes it to HAS_WEEKLY_CHRONO's property.
     */
    public void setHasWeeklyChrono(boolean hasWeeklyChrono) {
        $proxy.set(HAS_WEEKLY_CHRONO, hasWeeklyChrono);
    }

    /**
     * Reads realPower, kept separate from targetPower; the mapping does not relate them.
     */
    public int getRealPower() {
        return $proxy.get(REAL_POWER);
    }

    /**
     * Proxy write of realPower.
     */
    public void setRealPower(int realPower) {
        $proxy.set(REAL_POWER, realPower);
    }

    /**
     * Boolean read through HAS_MAIN_FAN_VISUAL's property.
     */
    public boolean isHasMainFanVisual() {
        return $proxy.get(HAS_MAIN_FAN_VISUAL);
    }

    /**
     * Proxy write, independent of the matching setting flag.
     */
    public void setHasMainFanVisual(boolean hasMainFanVisual) {
        $proxy.set(HAS_MAIN_FAN_VISUAL, hasMainFanVisual);
    }

    /**
     * Boolean read through HAS_MAIN_FAN_SETTING's property.
     */
    public boolean isHasMainFanSetting() {
        return $proxy.get(HAS_MAIN_FAN_SETTING);
    }

    /**
     * Proxy write; nothing couples it to hasMainFanVisual.
     */
    public void setHasMainFanSetting(boolean hasMainFanSetting) {
        $proxy.set(HAS_MAIN_FAN_SETTING, hasMainFanSetting);
    }

    /**
     * Boolean read for the left channel's visual flag.
     */
    public boolean isHasLeftChannelVisual() {
        return $proxy.get(HAS_LEFT_CHANNEL_VISUAL);
    }

    /**
     * Proxy write of the left channel's visual flag.
     */
    public void setHasLeftChannelVisual(boolean hasLeftChannelVisual) {
        $proxy.set(HAS_LEFT_CHANNEL_VISUAL, hasLeftChannelVisual);
    }

    /**
     * Boolean read for the left channel's setting flag.
     */
    public boolean isHasLeftChannelSetting() {
        return $proxy.get(HAS_LEFT_CHANNEL_SETTING);
    }

    /**
     * Proxy write of the left channel's setting flag.
     */
    public void setHasLeftChannelSetting(boolean hasLeftChannelSetting) {
        $proxy.set(HAS_LEFT_CHANNEL_SETTING, hasLeftChannelSetting);
    }

    /**
     * Boolean read for the right channel's visual flag.
     */
    public boolean isHasRightChannelVisual() {
        return $proxy.get(HAS_RIGHT_CHANNEL_VISUAL);
    }

    /**
     * Proxy write of the right channel's visual flag.
     */
    public void setHasRightChannelVisual(boolean hasRightChannelVisual) {
        $proxy.set(HAS_RIGHT_CHANNEL_VISUAL, hasRightChannelVisual);
    }

    /**
     * Boolean read for the right channel's setting flag.
     */
    public boolean isHasRightChannelSetting() {
        return $proxy.get(HAS_RIGHT_CHANNEL_SETTING);
    }

    /**
     * Proxy write of the right channel's setting flag.
     */
    public void setHasRightChannelSetting(boolean hasRightChannelSetting) {
        $proxy.set(HAS_RIGHT_CHANNEL_SETTING, hasRightChannelSetting);
    }

    /**
     * Boolean read through HAS_TEMP_WATER_VISUAL.
     */
    public boolean isHasTempWaterVisual() {
        return $proxy.get(HAS_TEMP_WATER_VISUAL);
    }

    /**
     * Proxy write through HAS_TEMP_WATER_VISUAL.
     */
    public void setHasTempWaterVisual(boolean hasTempWaterVisual) {
        $proxy.set(HAS_TEMP_WATER_VISUAL, hasTempWaterVisual);
    }

    /**
     * Boolean read through HAS_TEMP_WATER_SETTING.
     */
    public boolean isHasTempWaterSetting() {
        return $proxy.get(HAS_TEMP_WATER_SETTING);
    }

    /**
     * Proxy write through HAS_TEMP_WATER_SETTING.
     */
    public void setHasTempWaterSetting(boolean hasTempWaterSetting) {
        $proxy.set(HAS_TEMP_WATER_SETTING, hasTempWaterSetting);
    }

    /**
     * Unboxed read of tempPufferProbe.
     */
    public int getTempPufferProbe() {
        return $proxy.get(TEMP_PUFFER_PROBE);
    }

    /**
     * Proxy write of tempPufferProbe.
     */
    public void setTempPufferProbe(int tempPufferProbe) {
        $proxy.set(TEMP_PUFFER_PROBE, tempPufferProbe);
    }

    /**
     * Unboxed read of tempBoilerProbe.
     */
    public int getTempBoilerProbe() {
        return $proxy.get(TEMP_BOILER_PROBE);
    }

    /**
     * Proxy write of tempBoilerProbe.
     */
    public void setTempBoilerProbe(int tempBoilerProbe) {
        $proxy.set(TEMP_BOILER_PROBE, tempBoilerProbe);
    }

    /**
     * Unboxed read of targetPower.
     */
    public int getTargetPower() {
        return $proxy.get(TARGET_POWER);
    }

    /**
     * Proxy write of targetPower; no range is enforced.
     */
    public void setTargetPower(int targetPower) {
        $proxy.set(TARGET_POWER, targetPower);
    }

    /**
     * Returns int although the name reads like a flag, because HAS_AMBIENT_PROBE is mapped with
     * int.class.
     */
    public int getHasAmbientProbe() {
        return $proxy.get(HAS_AMBIENT_PROBE);
    }

    /**
     * Takes an int, so callers can't pass a boolean; the value is stored unchanged.
     */
    public void setHasAmbientProbe(int hasAmbientProbe) {
        $proxy.set(HAS_AMBIENT_PROBE, hasAmbientProbe);
    }

    /**
     * Reads the main fan target, stored apart from its min and max bounds.
     */
    public int getTargetMainFan() {
        return $proxy.get(TARGET_MAIN_FAN);
    }

    /**
     * Proxy write; the value is not clamped to targetMinMainFan or targetMaxMainFan.
     */
    public void setTargetMainFan(int targetMainFan) {
        $proxy.set(TARGET_MAIN_FAN, targetMainFan);
    }

    /**
     * Lower bound for the main fan, read through the proxy.
     */
    public int getTargetMinMainFan() {
        return $proxy.get(TARGET_MIN_MAIN_FAN);
    }

    /**
     * Stored independently, so min can exceed max if callers set it that way.
     */
    public void setTargetMinMainFan(int targetMinMainFan) {
        $proxy.set(TARGET_MIN_MAIN_FAN, targetMinMainFan);
    }

    /**
     * Upper bound for the main fan, read through the proxy.
     */
    public int getTargetMaxMainFan() {
        return $proxy.get(TARGET_MAX_MAIN_FAN);
    }

    /**
     * Proxy write of the upper bound, with no cross-check.
     */
    public void setTargetMaxMainFan(int targetMaxMainFan) {
        $proxy.set(TARGET_MAX_MAIN_FAN, targetMaxMainFan);
    }

    /**
     * Left channel target, read through the proxy.
     */
    public int getTargetLeftChannel() {
        return $proxy.get(TARGET_LEFT_CHANNEL);
    }

    /**
     * Proxy write, not clamped to the left channel's bounds.
     */
    public void setTargetLeftChannel(int targetLeftChannel) {
        $proxy.set(TARGET_LEFT_CHANNEL, targetLeftChannel);
    }

    /**
     * Left channel lower bound.
     */
    public int getTargetMinLeftChannel() {
        return $proxy.get(TARGET_MIN_LEFT_CHANNEL);
    }

    /**
     * Proxy write of the left channel lower bound.
     */
    public void setTargetMinLeftChannel(int targetMinLeftChannel) {
        $proxy.set(TARGET_MIN_LEFT_CHANNEL, targetMinLeftChannel);
    }

    /**
     * Left channel upper bound.
     */
    public int getTargetMaxLeftChannel() {
        return $proxy.get(TARGET_MAX_LEFT_CHANNEL);
    }

    /**
     * Proxy write of the left channel upper bound.
     */
    public void setTargetMaxLeftChannel(int targetMaxLeftChannel) {
        $proxy.set(TARGET_MAX_LEFT_CHANNEL, targetMaxLeftChannel);
    }

    /**
     * Right channel target, read through the proxy.
     */
    public int getTargetRightChannel() {
        return $proxy.get(TARGET_RIGHT_CHANNEL);
    }

    /**
     * Proxy write, not clamped to the right channel's bounds.
     */
    public void setTargetRightChannel(int targetRightChannel) {
        $proxy.set(TARGET_RIGHT_CHANNEL, targetRightChannel);
    }

    /**
     * Right channel lower bound.
     */
    public int getTargetMinRightChannel() {
        return $proxy.get(TARGET_MIN_RIGHT_CHANNEL);
    }

    /**
     * Proxy write of the right channel lower bound.
     */
    public void setTargetMinRightChannel(int targetMinRightChannel) {
        $proxy.set(TARGET_MIN_RIGHT_CHANNEL, targetMinRightChannel);
    }

    /**
     * Right channel upper bound.
     */
    public int getTargetMaxRightChannel() {
        return $proxy.get(TARGET_MAX_RIGHT_CHANNEL);
    }

    /**
     * Proxy write of the right channel upper bound.
     */
    public void setTargetMaxRightChannel(int targetMaxRightChannel) {
        $proxy.set(TARGET_MAX_RIGHT_CHANNEL, targetMaxRightChannel);
    }

    /**
     * The "isIs" name follows from the property isRightChannelAuto plus the boolean getter prefix.
     */
    public boolean isIsRightChannelAuto() {
        return $proxy.get(IS_RIGHT_CHANNEL_AUTO);
    }

    /**
     * Stored apart from isRightChannelOff; both may be true at once, as nothing here excludes it.
     */
    public void setIsRightChannelAuto(boolean isRightChannelAuto) {
        $proxy.set(IS_RIGHT_CHANNEL_AUTO, isRightChannelAuto);
    }

    /**
     * Boolean read through IS_RIGHT_CHANNEL_OFF.
     */
    public boolean isIsRightChannelOff() {
        return $proxy.get(IS_RIGHT_CHANNEL_OFF);
    }

    /**
     * Proxy write through IS_RIGHT_CHANNEL_OFF.
     */
    public void setIsRightChannelOff(boolean isRightChannelOff) {
        $proxy.set(IS_RIGHT_CHANNEL_OFF, isRightChannelOff);
    }

    /**
     * Boolean read through IS_LEFT_CHANNEL_AUTO.
     */
    public boolean isIsLeftChannelAuto() {
        return $proxy.get(IS_LEFT_CHANNEL_AUTO);
    }

    /**
     * Proxy write, independent of isLeftChannelOff.
     */
    public void setIsLeftChannelAuto(boolean isLeftChannelAuto) {
        $proxy.set(IS_LEFT_CHANNEL_AUTO, isLeftChannelAuto);
    }

    /**
     * Boolean read through IS_LEFT_CHANNEL_OFF.
     */
    public boolean isIsLeftChannelOff() {
        return $proxy.get(IS_LEFT_CHANNEL_OFF);
    }

    /**
     * Proxy write through IS_LEFT_CHANNEL_OFF.
     */
    public void setIsLeftChannelOff(boolean isLeftChannelOff) {
        $proxy.set(IS_LEFT_CHANNEL_OFF, isLeftChannelOff);
    }

    /**
     * Boolean read through IS_MAIN_FAN_AUTO.
     */
    public boolean isIsMainFanAuto() {
        return $proxy.get(IS_MAIN_FAN_AUTO);
    }

    /**
     * Proxy write, independent of isMainFanOff.
     */
    public void setIsMainFanAuto(boolean isMainFanAuto) {
        $proxy.set(IS_MAIN_FAN_AUTO, isMainFanAuto);
    }

    /**
     * Boolean read through IS_MAIN_FAN_OFF.
     */
    public boolean isIsMainFanOff() {
        return $proxy.get(IS_MAIN_FAN_OFF);
    }

    /**
     * Proxy write through IS_MAIN_FAN_OFF.
     */
    public void setIsMainFanOff(boolean isMainFanOff) {
        $proxy.set(IS_MAIN_FAN_OFF, isMainFanOff);
    }

    /**
     * The only attribute flagged as key, so requery identifies a Status row by its mac value.
     * Because setGenerated(false), the store does not produce it on insert; it comes from setMac.
     * It is also the only attribute with a plain Property rather than a primitive one, since the
     * field is a String.
     */
    public static final QueryAttribute<Status, String> MAC =
            new AttributeBuilder<Status, String>("mac", String.class)
                    .setProperty(new Property<Status, String>() {
                        // Returns the field directly, so a never-set mac comes back as the field's
                        // initial value.
                        @Override
                        public String get(Status status) {
                            return status.mac;
                        }

                        // No null guard, unlike the primitive attributes: a null argument clears
                        // mac, and the key is declared nullable.
                        @Override
                        public void set(Status status, String mac) {
                            status.mac = mac;
                        }
                    })
                    .setPropertyName("mac")
                    .setKey(true)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column name "serverId" keeps camel case, unlike the snake_case columns elsewhere. This is
     * the only attribute marked unique, so two rows can't share a server id. It is mapped as
     * primitive long with a LongProperty, so it has both boxed and unboxed accessors over one
     * field.
     */
    public static final QueryAttribute<Status, Long> SERVER_ID =
            new AttributeBuilder<Status, Long>("serverId", long.class)
                    .setProperty(new LongProperty<Status>() {
                        // Boxes the primitive field into a Long on each call.
                        @Override
                        public Long get(Status status) {
                            return status.serverId;
                        }

                        // Boxed entry point that skips null, so the field keeps its old value. If
                        // serverId is 42 and null arrives, getServerId() still returns 42
                        // afterwards.
                        @Override
                        public void set(Status status, Long value) {
                            if (value != null) {
                                status.serverId = value;
                            }
                        }

                        // Unboxed twin of get, reading the same field without creating a Long.
                        @Override
                        public long getLong(Status status) {
                            return status.serverId;
                        }

                        // Unboxed twin of set, with no null case to handle.
                        @Override
                        public void setLong(Status status, long serverId) {
                            status.serverId = serverId;
                        }
                    })
                    .setPropertyName("serverId")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(true)
                    .build();

    /**
     * Column "last_edited" differs from the property name "lastEdited". SQL against the table uses
     * the first, and setPropertyName carries the Java-side second. Date is a reference type, so a
     * plain Property suffices.
     */
    public static final QueryAttribute<Status, Date> LAST_EDITED =
            new AttributeBuilder<Status, Date>("last_edited", Date.class)
                    .setProperty(new Property<Status, Date>() {
                        // Hands out the stored Date itself.
                        @Override
                        public Date get(Status status) {
                            return status.lastEdited;
                        }

                        // Stores null as given, which clears the timestamp.
                        @Override
                        public void set(Status status, Date lastEdited) {
                            status.lastEdited = lastEdited;
                        }
                    })
                    .setPropertyName("lastEdited")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Mapped with int.class and an IntProperty, like every numeric attribute below except
     * SERVER_ID. The column is flagged nullable, but the int field has no null of its own, so a
     * null arriving through the boxed set is dropped, not stored.
     */
    public static final QueryAttribute<Status, Integer> STATE =
            new AttributeBuilder<Status, Integer>("state", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.state;
                        }

                        // If state is 3 and null arrives, the field stays 3.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.state = value;
                            }
                        }

                        // Primitive read used in place of get when no boxing is wanted.
                        @Override
                        public int getInt(Status status) {
                            return status.state;
                        }

                        @Override
                        public void setInt(Status status, int state) {
                            status.state = state;
                        }
                    })
                    .setPropertyName("state")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "temp_ambient"; same int pattern as STATE, including keeping the old value on a boxed
     * null.
     */
    public static final QueryAttribute<Status, Integer> TEMP_AMBIENT =
            new AttributeBuilder<Status, Integer>("temp_ambient", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.tempAmbient;
                        }

                        // Null is ignored, so tempAmbient keeps its previous value; a non-null
                        // Integer is unboxed into the field.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.tempAmbient = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.tempAmbient;
                        }

                        @Override
                        public void setInt(Status status, int tempAmbient) {
                            status.tempAmbient = tempAmbient;
                        }
                    })
                    .setPropertyName("tempAmbient")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "temp_smoke", int-mapped with the same null-skipping boxed setter.
     */
    public static final QueryAttribute<Status, Integer> TEMP_SMOKE =
            new AttributeBuilder<Status, Integer>("temp_smoke", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.tempSmoke;
                        }

                        // Skips null; otherwise it unboxes into tempSmoke.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.tempSmoke = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.tempSmoke;
                        }

                        @Override
                        public void setInt(Status status, int tempSmoke) {
                            status.tempSmoke = tempSmoke;
                        }
                    })
                    .setPropertyName("tempSmoke")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "temp_water", int-mapped.
     */
    public static final QueryAttribute<Status, Integer> TEMP_WATER =
            new AttributeBuilder<Status, Integer>("temp_water", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.tempWater;
                        }

                        // Skips null; otherwise it unboxes into tempWater.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.tempWater = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.tempWater;
                        }

                        @Override
                        public void setInt(Status status, int tempWater) {
                            status.tempWater = tempWater;
                        }
                    })
                    .setPropertyName("tempWater")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "temp_target_ambient", int-mapped and stored apart from the measured ambient value.
     */
    public static final QueryAttribute<Status, Integer> TEMP_TARGET_AMBIENT =
            new AttributeBuilder<Status, Integer>("temp_target_ambient", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.tempTargetAmbient;
                        }

                        // Skips null, keeping the previous target.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.tempTargetAmbient = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.tempTargetAmbient;
                        }

                        @Override
                        public void setInt(Status status, int tempTargetAmbient) {
                            status.tempTargetAmbient = tempTargetAmbient;
                        }
                    })
                    .setPropertyName("tempTargetAmbient")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column name is "tempo_target_smoke", while the property name is "tempTargetSmoke" and its
     * sibling columns begin "temp_"; any hand-written SQL or migration must use this exact column
     * string.
     */
    public static final QueryAttribute<Status, Integer> TEMP_TARGET_SMOKE =
            new AttributeBuilder<Status, Integer>("tempo_target_smoke", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.tempTargetSmoke;
                        }

                        // Skips null; otherwise it unboxes into tempTargetSmoke.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.tempTargetSmoke = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.tempTargetSmoke;
                        }

                        @Override
                        public void setInt(Status status, int tempTargetSmoke) {
                            status.tempTargetSmoke = tempTargetSmoke;
                        }
                    })
                    .setPropertyName("tempTargetSmoke")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "temp_target_water", int-mapped.
     */
    public static final QueryAttribute<Status, Integer> TEMP_TARGET_WATER =
            new AttributeBuilder<Status, Integer>("temp_target_water", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.tempTargetWater;
                        }

                        // Skips null; otherwise it unboxes into tempTargetWater.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.tempTargetWater = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.tempTargetWater;
                        }

                        @Override
                        public void setInt(Status status, int tempTargetWater) {
                            status.tempTargetWater = tempTargetWater;
                        }
                    })
                    .setPropertyName("tempTargetWater")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * First of the BooleanProperty attributes: getBoolean and setBoolean give unboxed access to
     * the same field as get and set.
     */
    public static final QueryAttribute<Status, Boolean> HAS_WEEKLY_CHRONO =
            new AttributeBuilder<Status, Boolean>("has_weekly_chrono", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasWeeklyChrono;
                        }

                        // A null Boolean is ignored, so hasWeeklyChrono keeps its earlier true or
                        // false.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasWeeklyChrono = value;
                            }
                        }

                        // Primitive read, no Boolean boxing.
                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasWeeklyChrono;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasWeeklyChrono) {
                            status.hasWeeklyChrono = hasWeeklyChrono;
                        }
                    })
                    .setPropertyName("hasWeeklyChrono")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "real_power", int-mapped, stored apart from TARGET_POWER.
     */
    public static final QueryAttribute<Status, Integer> REAL_POWER =
            new AttributeBuilder<Status, Integer>("real_power", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.realPower;
                        }

                        // Skips null; otherwise it unboxes into realPower.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.realPower = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.realPower;
                        }

                        @Override
                        public void setInt(Status status, int realPower) {
                            status.realPower = realPower;
                        }
                    })
                    .setPropertyName("realPower")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "has_main_fan_visual", boolean-mapped.
     */
    public static final QueryAttribute<Status, Boolean> HAS_MAIN_FAN_VISUAL =
            new AttributeBuilder<Status, Boolean>("has_main_fan_visual", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasMainFanVisual;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasMainFanVisual = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasMainFanVisual;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasMainFanVisual) {
                            status.hasMainFanVisual = hasMainFanVisual;
                        }
                    })
                    .setPropertyName("hasMainFanVisual")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "has_main_fan_setting", boolean-mapped.
     */
    public static final QueryAttribute<Status, Boolean> HAS_MAIN_FAN_SETTING =
            new AttributeBuilder<Status, Boolean>("has_main_fan_setting", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasMainFanSetting;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasMainFanSetting = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasMainFanSetting;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasMainFanSetting) {
                            status.hasMainFanSetting = hasMainFanSetting;
                        }
                    })
                    .setPropertyName("hasMainFanSetting")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "has_left_channel_visual", boolean-mapped.
     */
    public static final QueryAttribute<Status, Boolean> HAS_LEFT_CHANNEL_VISUAL =
            new AttributeBuilder<Status, Boolean>("has_left_channel_visual", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasLeftChannelVisual;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasLeftChannelVisual = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasLeftChannelVisual;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasLeftChannelVisual) {
                            status.hasLeftChannelVisual = hasLeftChannelVisual;
                        }
                    })
                    .setPropertyName("hasLeftChannelVisual")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "has_left_channel_setting", boolean-mapped.
     */
    public static final QueryAttribute<Status, Boolean> HAS_LEFT_CHANNEL_SETTING =
            new AttributeBuilder<Status, Boolean>("has_left_channel_setting", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasLeftChannelSetting;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasLeftChannelSetting = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasLeftChannelSetting;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasLeftChannelSetting) {
                            status.hasLeftChannelSetting = hasLeftChannelSetting;
                        }
                    })
                    .setPropertyName("hasLeftChannelSetting")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "has_right_channel_visual", boolean-mapped.
     */
    public static final QueryAttribute<Status, Boolean> HAS_RIGHT_CHANNEL_VISUAL =
            new AttributeBuilder<Status, Boolean>("has_right_channel_visual", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasRightChannelVisual;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasRightChannelVisual = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasRightChannelVisual;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasRightChannelVisual) {
                            status.hasRightChannelVisual = hasRightChannelVisual;
                        }
                    })
                    .setPropertyName("hasRightChannelVisual")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "has_right_channel_setting", boolean-mapped.
     */
    public static final QueryAttribute<Status, Boolean> HAS_RIGHT_CHANNEL_SETTING =
            new AttributeBuilder<Status, Boolean>("has_right_channel_setting", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasRightChannelSetting;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasRightChannelSetting = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasRightChannelSetting;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasRightChannelSetting) {
                            status.hasRightChannelSetting = hasRightChannelSetting;
                        }
                    })
                    .setPropertyName("hasRightChannelSetting")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "has_temp_water_visual", boolean-mapped.
     */
    public static final QueryAttribute<Status, Boolean> HAS_TEMP_WATER_VISUAL =
            new AttributeBuilder<Status, Boolean>("has_temp_water_visual", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasTempWaterVisual;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasTempWaterVisual = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasTempWaterVisual;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasTempWaterVisual) {
                            status.hasTempWaterVisual = hasTempWaterVisual;
                        }
                    })
                    .setPropertyName("hasTempWaterVisual")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "has_temp_water_setting", boolean-mapped.
     */
    public static final QueryAttribute<Status, Boolean> HAS_TEMP_WATER_SETTING =
            new AttributeBuilder<Status, Boolean>("has_temp_water_setting", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.hasTempWaterSetting;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.hasTempWaterSetting = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.hasTempWaterSetting;
                        }

                        @Override
                        public void setBoolean(Status status, boolean hasTempWaterSetting) {
                            status.hasTempWaterSetting = hasTempWaterSetting;
                        }
                    })
                    .setPropertyName("hasTempWaterSetting")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "temp_puffer_probe", int-mapped.
     */
    public static final QueryAttribute<Status, Integer> TEMP_PUFFER_PROBE =
            new AttributeBuilder<Status, Integer>("temp_puffer_probe", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.tempPufferProbe;
                        }

                        // Skips null; otherwise it unboxes into tempPufferProbe.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.tempPufferProbe = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.tempPufferProbe;
                        }

                        @Override
                        public void setInt(Status status, int tempPufferProbe) {
                            status.tempPufferProbe = tempPufferProbe;
                        }
                    })
                    .setPropertyName("tempPufferProbe")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "temp_boiler_probe", int-mapped.
     */
    public static final QueryAttribute<Status, Integer> TEMP_BOILER_PROBE =
            new AttributeBuilder<Status, Integer>("temp_boiler_probe", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.tempBoilerProbe;
                        }

                        // Skips null; otherwise it unboxes into tempBoilerProbe.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.tempBoilerProbe = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.tempBoilerProbe;
                        }

                        @Override
                        public void setInt(Status status, int tempBoilerProbe) {
                            status.tempBoilerProbe = tempBoilerProbe;
                        }
                    })
                    .setPropertyName("tempBoilerProbe")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_power", int-mapped.
     */
    public static final QueryAttribute<Status, Integer> TARGET_POWER =
            new AttributeBuilder<Status, Integer>("target_power", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetPower;
                        }

                        // Skips null; otherwise it unboxes into targetPower.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetPower = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetPower;
                        }

                        @Override
                        public void setInt(Status status, int targetPower) {
                            status.targetPower = targetPower;
                        }
                    })
                    .setPropertyName("targetPower")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Named like the boolean "has" attributes, yet declared with int.class and an IntProperty, so
     * the column and the accessors carry an int.
     */
    public static final QueryAttribute<Status, Integer> HAS_AMBIENT_PROBE =
            new AttributeBuilder<Status, Integer>("has_ambient_probe", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.hasAmbientProbe;
                        }

                        // Skips null; otherwise it unboxes into hasAmbientProbe.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.hasAmbientProbe = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.hasAmbientProbe;
                        }

                        @Override
                        public void setInt(Status status, int hasAmbientProbe) {
                            status.hasAmbientProbe = hasAmbientProbe;
                        }
                    })
                    .setPropertyName("hasAmbientProbe")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_main_fan". It is one of a target, min and max triple whose members are stored
     * independently; nothing in this mapping keeps the target between the other two.
     */
    public static final QueryAttribute<Status, Integer> TARGET_MAIN_FAN =
            new AttributeBuilder<Status, Integer>("target_main_fan", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetMainFan;
                        }

                        // Skips null; otherwise it unboxes into targetMainFan.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetMainFan = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetMainFan;
                        }

                        @Override
                        public void setInt(Status status, int targetMainFan) {
                            status.targetMainFan = targetMainFan;
                        }
                    })
                    .setPropertyName("targetMainFan")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_min_main_fan", the lower member of the main fan triple.
     */
    public static final QueryAttribute<Status, Integer> TARGET_MIN_MAIN_FAN =
            new AttributeBuilder<Status, Integer>("target_min_main_fan", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetMinMainFan;
                        }

                        // Skips null; otherwise it unboxes into targetMinMainFan.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetMinMainFan = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetMinMainFan;
                        }

                        @Override
                        public void setInt(Status status, int targetMinMainFan) {
                            status.targetMinMainFan = targetMinMainFan;
                        }
                    })
                    .setPropertyName("targetMinMainFan")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_max_main_fan", the upper member of the main fan triple.
     */
    public static final QueryAttribute<Status, Integer> TARGET_MAX_MAIN_FAN =
            new AttributeBuilder<Status, Integer>("target_max_main_fan", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetMaxMainFan;
                        }

                        // Skips null; otherwise it unboxes into targetMaxMainFan.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetMaxMainFan = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetMaxMainFan;
                        }

                        @Override
                        public void setInt(Status status, int targetMaxMainFan) {
                            status.targetMaxMainFan = targetMaxMainFan;
                        }
                    })
                    .setPropertyName("targetMaxMainFan")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_left_channel", which heads the left channel's target, min and max triple.
     */
    public static final QueryAttribute<Status, Integer> TARGET_LEFT_CHANNEL =
            new AttributeBuilder<Status, Integer>("target_left_channel", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetLeftChannel;
                        }

                        // Skips null; otherwise it unboxes into targetLeftChannel.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetLeftChannel = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetLeftChannel;
                        }

                        @Override
                        public void setInt(Status status, int targetLeftChannel) {
                            status.targetLeftChannel = targetLeftChannel;
                        }
                    })
                    .setPropertyName("targetLeftChannel")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_min_left_channel".
     */
    public static final QueryAttribute<Status, Integer> TARGET_MIN_LEFT_CHANNEL =
            new AttributeBuilder<Status, Integer>("target_min_left_channel", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetMinLeftChannel;
                        }

                        // Skips null; otherwise it unboxes into targetMinLeftChannel.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetMinLeftChannel = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetMinLeftChannel;
                        }

                        @Override
                        public void setInt(Status status, int targetMinLeftChannel) {
                            status.targetMinLeftChannel = targetMinLeftChannel;
                        }
                    })
                    .setPropertyName("targetMinLeftChannel")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_max_left_channel".
     */
    public static final QueryAttribute<Status, Integer> TARGET_MAX_LEFT_CHANNEL =
            new AttributeBuilder<Status, Integer>("target_max_left_channel", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetMaxLeftChannel;
                        }

                        // Skips null; otherwise it unboxes into targetMaxLeftChannel.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetMaxLeftChannel = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetMaxLeftChannel;
                        }

                        @Override
                        public void setInt(Status status, int targetMaxLeftChannel) {
                            status.targetMaxLeftChannel = targetMaxLeftChannel;
                        }
                    })
                    .setPropertyName("targetMaxLeftChannel")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_right_channel", which heads the right channel's triple, built exactly like
     * the left one.
     */
    public static final QueryAttribute<Status, Integer> TARGET_RIGHT_CHANNEL =
            new AttributeBuilder<Status, Integer>("target_right_channel", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetRightChannel;
                        }

                        // Skips null; otherwise it unboxes into targetRightChannel.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetRightChannel = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetRightChannel;
                        }

                        @Override
                        public void setInt(Status status, int targetRightChannel) {
                            status.targetRightChannel = targetRightChannel;
                        }
                    })
                    .setPropertyName("targetRightChannel")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_min_right_channel".
     */
    public static final QueryAttribute<Status, Integer> TARGET_MIN_RIGHT_CHANNEL =
            new AttributeBuilder<Status, Integer>("target_min_right_channel", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetMinRightChannel;
                        }

                        // Skips null; otherwise it unboxes into targetMinRightChannel.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetMinRightChannel = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetMinRightChannel;
                        }

                        @Override
                        public void setInt(Status status, int targetMinRightChannel) {
                            status.targetMinRightChannel = targetMinRightChannel;
                        }
                    })
                    .setPropertyName("targetMinRightChannel")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "target_max_right_channel".
     */
    public static final QueryAttribute<Status, Integer> TARGET_MAX_RIGHT_CHANNEL =
            new AttributeBuilder<Status, Integer>("target_max_right_channel", int.class)
                    .setProperty(new IntProperty<Status>() {
                        @Override
                        public Integer get(Status status) {
                            return status.targetMaxRightChannel;
                        }

                        // Skips null; otherwise it unboxes into targetMaxRightChannel.
                        @Override
                        public void set(Status status, Integer value) {
                            if (value != null) {
                                status.targetMaxRightChannel = value;
                            }
                        }

                        @Override
                        public int getInt(Status status) {
                            return status.targetMaxRightChannel;
                        }

                        @Override
                        public void setInt(Status status, int targetMaxRightChannel) {
                            status.targetMaxRightChannel = targetMaxRightChannel;
                        }
                    })
                    .setPropertyName("targetMaxRightChannel")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "is_right_channel_auto". Its pair IS_RIGHT_CHANNEL_OFF is a separate column, so the
     * two flags are read and written independently.
     */
    public static final QueryAttribute<Status, Boolean> IS_RIGHT_CHANNEL_AUTO =
            new AttributeBuilder<Status, Boolean>("is_right_channel_auto", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.isRightChannelAuto;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.isRightChannelAuto = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.isRightChannelAuto;
                        }

                        @Override
                        public void setBoolean(Status status, boolean isRightChannelAuto) {
                            status.isRightChannelAuto = isRightChannelAuto;
                        }
                    })
                    .setPropertyName("isRightChannelAuto")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "is_right_channel_off".
     */
    public static final QueryAttribute<Status, Boolean> IS_RIGHT_CHANNEL_OFF =
            new AttributeBuilder<Status, Boolean>("is_right_channel_off", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.isRightChannelOff;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.isRightChannelOff = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.isRightChannelOff;
                        }

                        @Override
                        public void setBoolean(Status status, boolean isRightChannelOff) {
                            status.isRightChannelOff = isRightChannelOff;
                        }
                    })
                    .setPropertyName("isRightChannelOff")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "is_left_channel_auto", paired with IS_LEFT_CHANNEL_OFF in the same independent way.
     */
    public static final QueryAttribute<Status, Boolean> IS_LEFT_CHANNEL_AUTO =
            new AttributeBuilder<Status, Boolean>("is_left_channel_auto", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.isLeftChannelAuto;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.isLeftChannelAuto = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.isLeftChannelAuto;
                        }

                        @Override
                        public void setBoolean(Status status, boolean isLeftChannelAuto) {
                            status.isLeftChannelAuto = isLeftChannelAuto;
                        }
                    })
                    .setPropertyName("isLeftChannelAuto")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "is_left_channel_off".
     */
    public static final QueryAttribute<Status, Boolean> IS_LEFT_CHANNEL_OFF =
            new AttributeBuilder<Status, Boolean>("is_left_channel_off", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.isLeftChannelOff;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.isLeftChannelOff = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.isLeftChannelOff;
                        }

                        @Override
                        public void setBoolean(Status status, boolean isLeftChannelOff) {
                            status.isLeftChannelOff = isLeftChannelOff;
                        }
                    })
                    .setPropertyName("isLeftChannelOff")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Column "is_main_fan_auto", paired with IS_MAIN_FAN_OFF.
     */
    public static final QueryAttribute<Status, Boolean> IS_MAIN_FAN_AUTO =
            new AttributeBuilder<Status, Boolean>("is_main_fan_auto", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.isMainFanAuto;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.isMainFanAuto = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.isMainFanAuto;
                        }

                        @Override
                        public void setBoolean(Status status, boolean isMainFanAuto) {
                            status.isMainFanAuto = isMainFanAuto;
                        }
                    })
                    .setPropertyName("isMainFanAuto")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Last attribute constant. It and every other attribute must stay above $TYPE, because static
     * fields initialise in textual order; an attribute declared after $TYPE would still be null
     * when addAttribute runs. A new attribute also needs its own addAttribute line, or the type
     * won't map it.
     */
    public static final QueryAttribute<Status, Boolean> IS_MAIN_FAN_OFF =
            new AttributeBuilder<Status, Boolean>("is_main_fan_off", boolean.class)
                    .setProperty(new BooleanProperty<Status>() {
                        @Override
                        public Boolean get(Status status) {
                            return status.isMainFanOff;
                        }

                        // Null leaves the flag unchanged.
                        @Override
                        public void set(Status status, Boolean value) {
                            if (value != null) {
                                status.isMainFanOff = value;
                            }
                        }

                        @Override
                        public boolean getBoolean(Status status) {
                            return status.isMainFanOff;
                        }

                        @Override
                        public void setBoolean(Status status, boolean isMainFanOff) {
                            status.isMainFanOff = isMainFanOff;
                        }
                    })
                    .setPropertyName("isMainFanOff")
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * The generated type which represents this entity.
     */
    public static final Type<Status> $TYPE =
            new TypeBuilder<>(Status.class, "status")
                    .setBaseType(AbstractStatus.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(true)
                    .setView(false)
                    .setFactory(new Supplier<Status>() {
                        // Factory requery calls when it needs a fresh instance, such as when
                        // building an entity from a query row. It uses the no-argument
                        // constructor, which also creates that instance's $proxy.
                        @Override
                        public Status get() {
                            return new Status();
                        }
                    })
                    .setProxyProvider(new Function<Status, EntityProxy<Status>>() {
                        // Proxy provider: returns the proxy the entity already owns, so library
                        // code and the accessors above share one EntityProxy and see the same
                        // state.
                        @Override
                        public EntityProxy<Status> apply(Status status) {
                            return status.$proxy;
                        }
                    })
                    .addAttribute(Status.TARGET_MAX_MAIN_FAN)
                    .addAttribute(Status.IS_LEFT_CHANNEL_AUTO)
                    .addAttribute(Status.SERVER_ID)
                    .addAttribute(Status.TARGET_MAX_RIGHT_CHANNEL)
                    .addAttribute(Status.TARGET_MAX_LEFT_CHANNEL)
                    .addAttribute(Status.STATE)
                    .addAttribute(Status.TEMP_TARGET_SMOKE)
                    .addAttribute(Status.TARGET_MIN_RIGHT_CHANNEL)
                    .addAttribute(Status.HAS_TEMP_WATER_SETTING)
                    .addAttribute(Status.TEMP_TARGET_WATER)
                    .addAttribute(Status.TEMP_BOILER_PROBE)
                    .addAttribute(Status.HAS_MAIN_FAN_VISUAL)
                    .addAttribute(Status.HAS_MAIN_FAN_SETTING)
                    .addAttribute(Status.TARGET_RIGHT_CHANNEL)
                    .addAttribute(Status.HAS_WEEKLY_CHRONO)
                    .addAttribute(Status.HAS_LEFT_CHANNEL_SETTING)
                    .addAttribute(Status.IS_LEFT_CHANNEL_OFF)
                    .addAttribute(Status.TEMP_AMBIENT)
                    .addAttribute(Status.HAS_AMBIENT_PROBE)
                    .addAttribute(Status.TEMP_PUFFER_PROBE)
                    .addAttribute(Status.LAST_EDITED)
                    .addAttribute(Status.TARGET_MIN_LEFT_CHANNEL)
                    .addAttribute(Status.REAL_POWER)
                    .addAttribute(Status.HAS_LEFT_CHANNEL_VISUAL)
                    .addAttribute(Status.IS_MAIN_FAN_AUTO)
                    .addAttribute(Status.HAS_RIGHT_CHANNEL_VISUAL)
                    .addAttribute(Status.IS_RIGHT_CHANNEL_AUTO)
                    .addAttribute(Status.MAC)
                    .addAttribute(Status.TEMP_SMOKE)
                    .addAttribute(Status.TEMP_WATER)
                    .addAttribute(Status.TARGET_LEFT_CHANNEL)
                    .addAttribute(Status.TEMP_TARGET_AMBIENT)
                    .addAttribute(Status.TARGET_POWER)
                    .addAttribute(Status.TARGET_MIN_MAIN_FAN)
                    .addAttribute(Status.IS_RIGHT_CHANNEL_OFF)
                    .addAttribute(Status.IS_MAIN_FAN_OFF)
                    .addAttribute(Status.TARGET_MAIN_FAN)
                    .addAttribute(Status.HAS_TEMP_WATER_VISUAL)
                    .addAttribute(Status.HAS_RIGHT_CHANNEL_SETTING)
                    .build();

    /**
     * instanceof makes a null or foreign object return false. Otherwise the result is whatever the
     * two proxies report, and alarm, which has no attribute in $TYPE, is not part of that.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Status && ((Status) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Delegates to the same proxy as equals, so equal entities give equal hash codes in hash-based
     * collections.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Per-instance proxy built over $TYPE with this entity as its target. $TYPE is static, so it
     * is ready before any instance exists. transient keeps the proxy out of Java serialization,
     * and final means an instance never changes proxies.
     */
    private transient final EntityProxy<Status> $proxy =
            new EntityProxy<Status>(this, $TYPE);
}
