/*
 * Defines the persisted heater record for requery. Each column has a getter and setter pair on
 * Heater and a static QueryAttribute that names the column, sets its key, nullable and unique
 * flags, and carries a Property that reads and writes the matching base-class field directly.
 * Public accessors never touch the fields themselves: they hand the attribute constant to the
 * per-instance EntityProxy, which reaches the field through that attribute's Property. The static
 * $TYPE gathers every attribute together with a factory and a proxy provider, so requery can
 * create blank instances and find the proxy of any instance. Static fields initialize top to
 * bottom, so all attribute constants exist before $TYPE is built, and $TYPE exists before any
 * instance creates its proxy.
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
 * The fields that hold the values live in AbstractHeater; Heater adds only the persistence wiring,
 * and Persistable marks it as a requery entity. Every column follows the same shape, so adding one
 * takes a field in the base class, a QueryAttribute here, an accessor pair that goes through
 * $proxy, and an addAttribute call in $TYPE.
 */
public class Heater extends AbstractHeater implements Persistable {

    /**
     * Reads the key through $proxy rather than the field, so the value arrives via MAC's Property;
     * it may be null because the attribute is declared nullable.
     */
    public String getMac() {
        return $proxy.get(MAC);
    }

    /**
     * Writes through $proxy so the change reaches the field via MAC's Property instead of
     * bypassing the proxy; any string, null included, is stored as given.
     */
    public void setMac(String mac) {
        $proxy.set(MAC, mac);
    }

    /**
     * Key attribute for column mac. setKey(true) makes it the identity requery uses for this
     * entity, and with setGenerated(false) nothing here produces a value, so the caller has to
     * assign one.
     */
    public static final QueryAttribute<Heater, String> MAC = new AttributeBuilder<Heater, String>("mac", String.class)
        .setProperty(new Property<Heater, String>() {
            @Override
            public String get(Heater object) {
                // Reads the base-class field directly; calling getMac here would go back into
                // $proxy, which would call this Property again and recurse without end.
                return object.mac;
            }

            @Override
            public void set(Heater object, String value) {
                // Assigns the field directly for the same reason: calling setMac would call
                // $proxy.set, which lands back here.
                object.mac = value;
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
     * Unboxes the Long that $proxy returns into a long; the LongProperty's own get boxes the
     * primitive field, so the value it yields is never null.
     */
    public long getServerId() {
        return $proxy.get(SERVER_ID);
    }

    /**
     * The long argument is boxed for the proxy call; 0 is stored like any other value, since
     * nothing here treats 0 as unset.
     */
    public void setServerId(long serverId) {
        $proxy.set(SERVER_ID, serverId);
    }

    /**
     * Attribute for column server_id with property name serverId. Unlike MAC it is marked unique
     * but is not the key, so identity still rests on mac while a schema built from this attribute
     * rejects two rows with the same value. The declared type is primitive long.class, and the
     * LongProperty lets the proxy read and write without boxing.
     */
    public static final QueryAttribute<Heater, Long> SERVER_ID = new AttributeBuilder<Heater, Long>("server_id", long.class)
        .setProperty(new LongProperty<Heater>() {
            @Override
            public Long get(Heater object) {
                // Boxes the primitive field into a Long for callers on the generic Property path.
                return object.serverId;
            }

            @Override
            public void set(Heater object, Long value) {
                // A long field cannot hold null, so a null on the generic path is ignored and the
                // old value stays; with serverId 42, set(object, null) leaves 42 in place.
                if (value != null) {
                    object.serverId = value;
                }
            }

            // Primitive read path that returns the field without boxing.
            @Override
            public long getLong(Heater object) {
                return object.serverId;
            }

            // Primitive write path; a long cannot be null, so it assigns with no guard.
            @Override
            public void setLong(Heater object, long value) {
                object.serverId = value;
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
     * Returns the Date reference the proxy yields; it may be null because the attribute is
     * nullable.
     */
    public Date getLastEdited() {
        return $proxy.get(LAST_EDITED);
    }

    /**
     * Passes the Date reference to the proxy; null is accepted because the Property below has no
     * guard.
     */
    public void setLastEdited(Date lastEdited) {
        $proxy.set(LAST_EDITED, lastEdited);
    }

    /**
     * Attribute for column last_edited. It uses a plain Property because Date is an object type,
     * so null goes straight to the field, unlike the primitive attributes further down that drop
     * null.
     */
    public static final QueryAttribute<Heater, Date> LAST_EDITED = new AttributeBuilder<Heater, Date>("last_edited", Date.class)
        .setProperty(new Property<Heater, Date>() {
            @Override
            public Date get(Heater object) {
                // Returns the field reference itself, not a copy.
                return object.lastEdited;
            }

            @Override
            public void set(Heater object, Date value) {
                object.lastEdited = value;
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
     * Returns the value held for column user_email, which USER maps to the property named user.
     */
    public String getUser() {
        return $proxy.get(USER);
    }

    /**
     * Stores any string, null included, through the proxy.
     */
    public void setUser(String user) {
        $proxy.set(USER, user);
    }

    /**
     * Column name and property name differ here: the table column is user_email while
     * setPropertyName gives user, so queries built on USER address user_email and the Property
     * reads and writes the user field.
     */
    public static final QueryAttribute<Heater, String> USER = new AttributeBuilder<Heater, String>("user_email", String.class)
        .setProperty(new Property<Heater, String>() {
            @Override
            public String get(Heater object) {
                return object.user;
            }

            @Override
            public void set(Heater object, String value) {
                object.user = value;
            }
        })
        .setPropertyName("user")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * Reads short_name through the proxy; null is possible because the attribute is nullable.
     */
    public String getShortName() {
        return $proxy.get(SHORT_NAME);
    }

    /**
     * Stores the given name unchanged; the code here applies no trimming or length check.
     */
    public void setShortName(String shortName) {
        $proxy.set(SHORT_NAME, shortName);
    }

    /**
     * Attribute for column short_name: a nullable, non-unique string passed straight to and from
     * the shortName field.
     */
    public static final QueryAttribute<Heater, String> SHORT_NAME = new AttributeBuilder<Heater, String>("short_name", String.class)
        .setProperty(new Property<Heater, String>() {
            @Override
            public String get(Heater object) {
                return object.shortName;
            }

            @Override
            public void set(Heater object, String value) {
                object.shortName = value;
            }
        })
        .setPropertyName("shortName")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * Reads codiceArticolo through its attribute like the other string accessors; null is possible
     * because the attribute is nullable.
     */
    public String getCodiceArticolo() {
        return $proxy.get(CODICE_ARTICOLO);
    }

    /**
     * Stores the value through the proxy with no format check.
     */
    public void setCodiceArticolo(String codiceArticolo) {
        $proxy.set(CODICE_ARTICOLO, codiceArticolo);
    }

    /**
     * Attribute for column codice_articolo with property name codiceArticolo; same plain-Property
     * shape as SHORT_NAME, with null written straight to the field.
     */
    public static final QueryAttribute<Heater, String> CODICE_ARTICOLO = new AttributeBuilder<Heater, String>("codice_articolo", String.class)
            .setProperty(new Property<Heater, String>() {
                @Override
                public String get(Heater object) {
                    return object.codiceArticolo;
                }

                @Override
                public void set(Heater object, String value) {
                    object.codiceArticolo = value;
                }
            })
            .setPropertyName("codiceArticolo")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Returns the primary colour as the stored string; turning it into a colour value is left to
     * the caller.
     */
    public String getColorPrimary() {
        return $proxy.get(COLOR_PRIMARY);
    }

    /**
     * Whatever string is passed is persisted; no format is checked here.
     */
    public void setColorPrimary(String colorPrimary) {
        $proxy.set(COLOR_PRIMARY, colorPrimary);
    }

    /**
     * Attribute for column color_primary, a nullable string with no uniqueness, so several heaters
     * may share one value.
     */
    public static final QueryAttribute<Heater, String> COLOR_PRIMARY = new AttributeBuilder<Heater, String>("color_primary", String.class)
            .setProperty(new Property<Heater, String>() {
                @Override
                public String get(Heater object) {
                    return object.colorPrimary;
                }

                @Override
                public void set(Heater object, String value) {
                    object.colorPrimary = value;
                }
            })
            .setPropertyName("colorPrimary")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Returns the accent colour as the stored string, parallel to getColorPrimary.
     */
    public String getColorAccent() {
        return $proxy.get(COLOR_ACCENT);
    }

    /**
     * Stores the string unchecked, as setColorPrimary does.
     */
    public void setColorAccent(String colorAccent) {
        $proxy.set(COLOR_ACCENT, colorAccent);
    }

    /**
     * Attribute for column color_accent; same flags as COLOR_PRIMARY.
     */
    public static final QueryAttribute<Heater, String> COLOR_ACCENT = new AttributeBuilder<Heater, String>("color_accent", String.class)
            .setProperty(new Property<Heater, String>() {
                @Override
                public String get(Heater object) {
                    return object.colorAccent;
                }

                @Override
                public void set(Heater object, String value) {
                    object.colorAccent = value;
                }
            })
            .setPropertyName("colorAccent")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Unboxes the Boolean from $proxy into a boolean; BooleanProperty.get boxes the primitive
     * field, so the value it yields is never null.
     */
    public boolean isHasChronoVisual() {
        return $proxy.get(HAS_CHRONO_VISUAL);
    }

    /**
     * Boxes the flag for the proxy call; false is a real stored value here, not a marker for
     * unset.
     */
    public void setHasChronoVisual(boolean hasChronoVisual) {
        $proxy.set(HAS_CHRONO_VISUAL, hasChronoVisual);
    }

    /**
     * Attribute for column has_chrono_visual, typed as primitive boolean.class. setNullable(true)
     * is declared, yet the field can only be true or false, so a null reaching the Property is
     * dropped rather than stored.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_CHRONO_VISUAL = new AttributeBuilder<Heater, Boolean>("has_chrono_visual", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    // Boxes the field for the generic path.
                    return object.hasChronoVisual;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // Null guard: a null Boolean on the generic path leaves the current true or
                    // false in place, since a primitive field cannot take null.
                    if (value != null) {
                        object.hasChronoVisual = value;
                    }
                }

                // Primitive read the proxy can use without boxing.
                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasChronoVisual;
                }

                // Primitive write; a boolean cannot be null, so no guard is needed.
                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasChronoVisual = value;
                }
            })
            .setPropertyName("hasChronoVisual")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads has_chrono_setting through the proxy and unboxes it.
     */
    public boolean isHasChronoSetting() {
        return $proxy.get(HAS_CHRONO_SETTING);
    }

    /**
     * Stores true or false as given through the proxy.
     */
    public void setHasChronoSetting(boolean hasChronoSetting) {
        $proxy.set(HAS_CHRONO_SETTING, hasChronoSetting);
    }

    /**
     * Attribute for column has_chrono_setting; same BooleanProperty shape as HAS_CHRONO_VISUAL, so
     * a null on the boxed path keeps the earlier value.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_CHRONO_SETTING = new AttributeBuilder<Heater, Boolean>("has_chrono_setting", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasChronoSetting;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // Skips null so the primitive field keeps its previous value instead of
                    // failing on unboxing.
                    if (value != null) {
                        object.hasChronoSetting = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasChronoSetting;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasChronoSetting = value;
                }
            })
            .setPropertyName("hasChronoSetting")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads has_chrono_day_setting through the proxy and unboxes it.
     */
    public boolean isHasChronoDaySetting() {
        return $proxy.get(HAS_CHRONO_DAY_SETTING);
    }

    /**
     * Stores the flag through the proxy; no other flag is changed with it.
     */
    public void setHasChronoDaySetting(boolean hasChronoDaySetting) {
        $proxy.set(HAS_CHRONO_DAY_SETTING, hasChronoDaySetting);
    }

    /**
     * Attribute for column has_chrono_day_setting; nothing here ties it to HAS_CHRONO_SETTING, so
     * each flag is stored on its own.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_CHRONO_DAY_SETTING = new AttributeBuilder<Heater, Boolean>("has_chrono_day_setting", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasChronoDaySetting;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasChronoDaySetting = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasChronoDaySetting;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasChronoDaySetting = value;
                }
            })
            .setPropertyName("hasChronoDaySetting")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    
    /**
     * Reads has_chrono_temp_setting through the proxy and unboxes it.
     */
    public boolean isHasChronoTempSetting() {
        return $proxy.get(HAS_CHRONO_TEMP_SETTING);
    }

    /**
     * Stores the flag as given through the proxy.
     */
    public void setHasChronoTempSetting(boolean hasChronoTempSetting) {
        $proxy.set(HAS_CHRONO_TEMP_SETTING, hasChronoTempSetting);
    }

    /**
     * Attribute for column has_chrono_temp_setting; same flags and null handling as the other
     * chrono flags.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_CHRONO_TEMP_SETTING = new AttributeBuilder<Heater, Boolean>("has_chrono_temp_setting", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasChronoTempSetting;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasChronoTempSetting = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasChronoTempSetting;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasChronoTempSetting = value;
                }
            })
            .setPropertyName("hasChronoTempSetting")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads has_chrono_power_setting through the proxy and unboxes it.
     */
    public boolean isHasChronoPowerSetting() {
        return $proxy.get(HAS_CHRONO_POWER_SETTING);
    }

    /**
     * Stores the flag as given; MIN_POWER and MAX_POWER are stored whether or not it is true.
     */
    public void setHasChronoPowerSetting(boolean hasChronoPowerSetting) {
        $proxy.set(HAS_CHRONO_POWER_SETTING, hasChronoPowerSetting);
    }

    /**
     * Attribute for column has_chrono_power_setting, non-unique, so any number of heaters may
     * share a value.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_CHRONO_POWER_SETTING = new AttributeBuilder<Heater, Boolean>("has_chrono_power_setting", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasChronoPowerSetting;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasChronoPowerSetting = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasChronoPowerSetting;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasChronoPowerSetting = value;
                }
            })
            .setPropertyName("hasChronoPowerSetting")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads has_water_probe_temp_setting through the proxy and unboxes it.
     */
    public boolean isHasWaterProbeTempSetting() {
        return $proxy.get(HAS_WATER_PROBE_TEMP_SETTING);
    }

    /**
     * Stores the flag as given; MIN_WATER_TEMP and MAX_WATER_TEMP are kept whatever its value.
     */
    public void setHasWaterProbeTempSetting(boolean hasWaterProbeTempSetting) {
        $proxy.set(HAS_WATER_PROBE_TEMP_SETTING, hasWaterProbeTempSetting);
    }

    /**
     * Attribute for column has_water_probe_temp_setting with the usual BooleanProperty null
     * handling.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_WATER_PROBE_TEMP_SETTING = new AttributeBuilder<Heater, Boolean>("has_water_probe_temp_setting", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasWaterProbeTempSetting;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasWaterProbeTempSetting = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasWaterProbeTempSetting;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasWaterProbeTempSetting = value;
                }
            })
            .setPropertyName("hasWaterProbeTempSetting")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads has_boiler_probe_visual through the proxy and unboxes it.
     */
    public boolean isHasBoilerProbeVisual() {
        return $proxy.get(HAS_BOILER_PROBE_VISUAL);
    }

    /**
     * Stores the flag through the proxy.
     */
    public void setHasBoilerProbeVisual(boolean hasBoilerProbeVisual) {
        $proxy.set(HAS_BOILER_PROBE_VISUAL, hasBoilerProbeVisual);
    }

    /**
     * Attribute for column has_boiler_probe_visual; flagged nullable, but a null never replaces
     * the primitive field.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_BOILER_PROBE_VISUAL = new AttributeBuilder<Heater, Boolean>("has_boiler_probe_visual", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasBoilerProbeVisual;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasBoilerProbeVisual = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasBoilerProbeVisual;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasBoilerProbeVisual = value;
                }
            })
            .setPropertyName("hasBoilerProbeVisual")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads has_puffer_probe_visual through the proxy and unboxes it.
     */
    public boolean isHasPufferProbeVisual() {
        return $proxy.get(HAS_PUFFER_PROBE_VISUAL);
    }

    /**
     * Stores the flag through the proxy.
     */
    public void setHasPufferProbeVisual(boolean hasPufferProbeVisual) {
        $proxy.set(HAS_PUFFER_PROBE_VISUAL, hasPufferProbeVisual);
    }

    /**
     * Attribute for column has_puffer_probe_visual; flags match HAS_BOILER_PROBE_VISUAL.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_PUFFER_PROBE_VISUAL = new AttributeBuilder<Heater, Boolean>("has_puffer_probe_visual", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasPufferProbeVisual;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasPufferProbeVisual = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasPufferProbeVisual;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasPufferProbeVisual = value;
                }
            })
            .setPropertyName("hasPufferProbeVisual")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads has_left_channel_setting through the proxy and unboxes it.
     */
    public boolean isHasLeftChannelSetting() {
        return $proxy.get(HAS_LEFT_CHANNEL_SETTING);
    }

    /**
     * Stores the flag as given; it does not clear or change the left channel power bounds.
     */
    public void setHasLeftChannelSetting(boolean hasLeftChannelSetting) {
        $proxy.set(HAS_LEFT_CHANNEL_SETTING, hasLeftChannelSetting);
    }

    /**
     * Attribute for column has_left_channel_setting; nothing here links it to
     * MIN_LEFT_CHANNEL_POWER or MAX_LEFT_CHANNEL_POWER, so those bounds are stored whether the
     * flag is true or false.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_LEFT_CHANNEL_SETTING = new AttributeBuilder<Heater, Boolean>("has_left_channel_setting", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasLeftChannelSetting;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasLeftChannelSetting = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasLeftChannelSetting;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasLeftChannelSetting = value;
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
     * Reads has_right_channel_setting through the proxy and unboxes it.
     */
    public boolean isHasRightChannelSetting() {
        return $proxy.get(HAS_RIGHT_CHANNEL_SETTING);
    }

    /**
     * Stores the flag as given, independent of the right channel power bounds.
     */
    public void setHasRightChannelSetting(boolean hasRightChannelSetting) {
        $proxy.set(HAS_RIGHT_CHANNEL_SETTING, hasRightChannelSetting);
    }

    /**
     * Attribute for column has_right_channel_setting, mirroring HAS_LEFT_CHANNEL_SETTING.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_RIGHT_CHANNEL_SETTING = new AttributeBuilder<Heater, Boolean>("has_right_channel_setting", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasRightChannelSetting;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasRightChannelSetting = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasRightChannelSetting;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasRightChannelSetting = value;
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
     * Unboxes the Integer from $proxy; IntProperty.get boxes the primitive field, so that value is
     * never null.
     */
    public int getMaxChronoProgram() {
        return $proxy.get(MAX_CHRONO_PROGRAM);
    }

    /**
     * Boxes the int for the proxy call; negative values and 0 are stored as given, since no range
     * is checked.
     */
    public void setMaxChronoProgram(int maxChronoProgram) {
        $proxy.set(MAX_CHRONO_PROGRAM, maxChronoProgram);
    }

    /**
     * Attribute for column max_chrono_program typed int.class; IntProperty adds getInt and setInt
     * so the proxy can move the value without boxing.
     */
    public static final QueryAttribute<Heater, Integer> MAX_CHRONO_PROGRAM = new AttributeBuilder<Heater, Integer>("max_chrono_program", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.maxChronoProgram;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer on the boxed path is ignored; with maxChronoProgram 4,
                    // set(object, null) leaves 4.
                    if (value != null) {
                        object.maxChronoProgram = value;
                    }
                }

                // Primitive read path with no boxing.
                @Override
                public int getInt(Heater object) {
                    return object.maxChronoProgram;
                }

                // Primitive write path; an int cannot be null, so it assigns unconditionally.
                @Override
                public void setInt(Heater object, int value) {
                    object.maxChronoProgram = value;
                }
            })
            .setPropertyName("maxChronoProgram")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads min_left_channel_power through the proxy and unboxes it.
     */
    public int getMinLeftChannelPower() {
        return $proxy.get(MIN_LEFT_CHANNEL_POWER);
    }

    /**
     * Stores the minimum with no check against the maximum; a minimum of 5 with a maximum of 3 is
     * kept as given.
     */
    public void setMinLeftChannelPower(int minLeftChannelPower) {
        $proxy.set(MIN_LEFT_CHANNEL_POWER, minLeftChannelPower);
    }

    /**
     * Attribute for column min_left_channel_power, the lower end of the pair with
     * MAX_LEFT_CHANNEL_POWER.
     */
    public static final QueryAttribute<Heater, Integer> MIN_LEFT_CHANNEL_POWER = new AttributeBuilder<Heater, Integer>("min_left_channel_power", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.minLeftChannelPower;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.minLeftChannelPower = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.minLeftChannelPower;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.minLeftChannelPower = value;
                }
            })
            .setPropertyName("minLeftChannelPower")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads max_left_channel_power through the proxy and unboxes it.
     */
    public int getMaxLeftChannelPower() {
        return $proxy.get(MAX_LEFT_CHANNEL_POWER);
    }

    /**
     * Stores the maximum as given; ordering against the minimum is left to callers.
     */
    public void setMaxLeftChannelPower(int maxLeftChannelPower) {
        $proxy.set(MAX_LEFT_CHANNEL_POWER, maxLeftChannelPower);
    }

    /**
     * Attribute for column max_left_channel_power, the upper end of the left channel pair.
     */
    public static final QueryAttribute<Heater, Integer> MAX_LEFT_CHANNEL_POWER = new AttributeBuilder<Heater, Integer>("max_left_channel_power", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.maxLeftChannelPower;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.maxLeftChannelPower = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.maxLeftChannelPower;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.maxLeftChannelPower = value;
                }
            })
            .setPropertyName("maxLeftChannelPower")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads min_right_channel_power through the proxy and unboxes it.
     */
    public int getMinRightChannelPower() {
        return $proxy.get(MIN_RIGHT_CHANNEL_POWER);
    }

    /**
     * Stores the minimum as given, with no check against MAX_RIGHT_CHANNEL_POWER.
     */
    public void setMinRightChannelPower(int minRightChannelPower) {
        $proxy.set(MIN_RIGHT_CHANNEL_POWER, minRightChannelPower);
    }

    /**
     * Attribute for column min_right_channel_power, mirroring the left channel minimum.
     */
    public static final QueryAttribute<Heater, Integer> MIN_RIGHT_CHANNEL_POWER = new AttributeBuilder<Heater, Integer>("min_right_channel_power", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.minRightChannelPower;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.minRightChannelPower = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.minRightChannelPower;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.minRightChannelPower = value;
                }
            })
            .setPropertyName("minRightChannelPower")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads max_right_channel_power through the proxy and unboxes it.
     */
    public int getMaxRightChannelPower() {
        return $proxy.get(MAX_RIGHT_CHANNEL_POWER);
    }

    /**
     * Stores the maximum as given; no range is enforced here.
     */
    public void setMaxRightChannelPower(int maxRightChannelPower) {
        $proxy.set(MAX_RIGHT_CHANNEL_POWER, maxRightChannelPower);
    }

    /**
     * Attribute for column max_right_channel_power, the upper end of the right channel pair.
     */
    public static final QueryAttribute<Heater, Integer> MAX_RIGHT_CHANNEL_POWER = new AttributeBuilder<Heater, Integer>("max_right_channel_power", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.maxRightChannelPower;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.maxRightChannelPower = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.maxRightChannelPower;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.maxRightChannelPower = value;
                }
            })
            .setPropertyName("maxRightChannelPower")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads min_power through the proxy and unboxes it.
     */
    public int getMinPower() {
        return $proxy.get(MIN_POWER);
    }

    /**
     * Stores the value as given, with no check against MAX_POWER.
     */
    public void setMinPower(int minPower) {
        $proxy.set(MIN_POWER, minPower);
    }

    /**
     * Attribute for column min_power, paired with MAX_POWER but validated against it nowhere in
     * this type.
     */
    public static final QueryAttribute<Heater, Integer> MIN_POWER = new AttributeBuilder<Heater, Integer>("min_power", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.minPower;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.minPower = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.minPower;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.minPower = value;
                }
            })
            .setPropertyName("minPower")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads max_power through the proxy and unboxes it.
     */
    public int getMaxPower() {
        return $proxy.get(MAX_POWER);
    }

    /**
     * Stores the value as given.
     */
    public void setMaxPower(int maxPower) {
        $proxy.set(MAX_POWER, maxPower);
    }

    /**
     * Attribute for column max_power with the same IntProperty shape as MIN_POWER.
     */
    public static final QueryAttribute<Heater, Integer> MAX_POWER = new AttributeBuilder<Heater, Integer>("max_power", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.maxPower;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.maxPower = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.maxPower;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.maxPower = value;
                }
            })
            .setPropertyName("maxPower")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
	
    /**
     * Reads min_ambient_temp through the proxy and unboxes it.
     */
    public int getMinAmbientTemp() {
        return $proxy.get(MIN_AMBIENT_TEMP);
    }

    /**
     * Stores the value as given; negative numbers are kept, since no range is checked.
     */
    public void setMinAmbientTemp(int minAmbientTemp) {
        $proxy.set(MIN_AMBIENT_TEMP, minAmbientTemp);
    }

    /**
     * Attribute for column min_ambient_temp, paired with MAX_AMBIENT_TEMP.
     */
    public static final QueryAttribute<Heater, Integer> MIN_AMBIENT_TEMP = new AttributeBuilder<Heater, Integer>("min_ambient_temp", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.minAmbientTemp;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.minAmbientTemp = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.minAmbientTemp;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.minAmbientTemp = value;
                }
            })
            .setPropertyName("minAmbientTemp")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads max_ambient_temp through the proxy and unboxes it.
     */
    public int getMaxAmbientTemp() {
        return $proxy.get(MAX_AMBIENT_TEMP);
    }

    /**
     * Stores the value as given.
     */
    public void setMaxAmbientTemp(int maxAmbientTemp) {
        $proxy.set(MAX_AMBIENT_TEMP, maxAmbientTemp);
    }

    /**
     * Attribute for column max_ambient_temp, the upper end of the ambient pair.
     */
    public static final QueryAttribute<Heater, Integer> MAX_AMBIENT_TEMP = new AttributeBuilder<Heater, Integer>("max_ambient_temp", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.maxAmbientTemp;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.maxAmbientTemp = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.maxAmbientTemp;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.maxAmbientTemp = value;
                }
            })
            .setPropertyName("maxAmbientTemp")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads min_water_temp through the proxy and unboxes it.
     */
    public int getMinWaterTemp() {
        return $proxy.get(MIN_WATER_TEMP);
    }

    /**
     * Stores the value as given, with no check against MAX_WATER_TEMP.
     */
    public void setMinWaterTemp(int minWaterTemp) {
        $proxy.set(MIN_WATER_TEMP, minWaterTemp);
    }

    /**
     * Attribute for column min_water_temp, paired with MAX_WATER_TEMP.
     */
    public static final QueryAttribute<Heater, Integer> MIN_WATER_TEMP = new AttributeBuilder<Heater, Integer>("min_water_temp", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.minWaterTemp;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.minWaterTemp = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.minWaterTemp;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.minWaterTemp = value;
                }
            })
            .setPropertyName("minWaterTemp")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads max_water_temp through the proxy and unboxes it.
     */
    public int getMaxWaterTemp() {
        return $proxy.get(MAX_WATER_TEMP);
    }

    /**
     * Stores the value as given.
     */
    public void setMaxWaterTemp(int maxWaterTemp) {
        $proxy.set(MAX_WATER_TEMP, maxWaterTemp);
    }

    /**
     * Attribute for column max_water_temp, the upper end of the water pair.
     */
    public static final QueryAttribute<Heater, Integer> MAX_WATER_TEMP = new AttributeBuilder<Heater, Integer>("max_water_temp", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.maxWaterTemp;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.maxWaterTemp = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.maxWaterTemp;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.maxWaterTemp = value;
                }
            })
            .setPropertyName("maxWaterTemp")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads has_chrono_fan_setting through the proxy and unboxes it.
     */
    public boolean isHasChronoFanSetting() {
        return $proxy.get(HAS_CHRONO_FAN_SETTING);
    }

    /**
     * Stores the flag as given; MIN_CHRONO_FAN and MAX_CHRONO_FAN are kept whatever its value.
     */
    public void setHasChronoFanSetting(boolean hasChronoFanSetting) {
        $proxy.set(HAS_CHRONO_FAN_SETTING, hasChronoFanSetting);
    }

    /**
     * Attribute for column has_chrono_fan_setting, with the same null handling as the other
     * boolean flags.
     */
    public static final QueryAttribute<Heater, Boolean> HAS_CHRONO_FAN_SETTING = new AttributeBuilder<Heater, Boolean>("has_chrono_fan_setting", boolean.class)
            .setProperty(new BooleanProperty<Heater>() {
                @Override
                public Boolean get(Heater object) {
                    return object.hasChronoFanSetting;
                }

                @Override
                public void set(Heater object, Boolean value) {
                    // A null Boolean leaves the stored flag unchanged.
                    if (value != null) {
                        object.hasChronoFanSetting = value;
                    }
                }

                @Override
                public boolean getBoolean(Heater object) {
                    return object.hasChronoFanSetting;
                }

                @Override
                public void setBoolean(Heater object, boolean value) {
                    object.hasChronoFanSetting = value;
                }
            })
            .setPropertyName("hasChronoFanSetting")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads min_chrono_fan through the proxy and unboxes it.
     */
    public int getMinChronoFan() {
        return $proxy.get(MIN_CHRONO_FAN);
    }

    /**
     * Stores the value as given, with no check against MAX_CHRONO_FAN.
     */
    public void setMinChronoFan(int minChronoFan) {
        $proxy.set(MIN_CHRONO_FAN, minChronoFan);
    }

    /**
     * Attribute for column min_chrono_fan, paired with MAX_CHRONO_FAN.
     */
    public static final QueryAttribute<Heater, Integer> MIN_CHRONO_FAN = new AttributeBuilder<Heater, Integer>("min_chrono_fan", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.minChronoFan;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.minChronoFan = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.minChronoFan;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.minChronoFan = value;
                }
            })
            .setPropertyName("minChronoFan")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reads max_chrono_fan through the proxy and unboxes it.
     */
    public int getMaxChronoFan() {
        return $proxy.get(MAX_CHRONO_FAN);
    }

    /**
     * Stores the value as given.
     */
    public void setMaxChronoFan(int maxChronoFan) {
        $proxy.set(MAX_CHRONO_FAN, maxChronoFan);
    }

    /**
     * Attribute for column max_chrono_fan, the upper end of the fan pair.
     */
    public static final QueryAttribute<Heater, Integer> MAX_CHRONO_FAN = new AttributeBuilder<Heater, Integer>("max_chrono_fan", int.class)
            .setProperty(new IntProperty<Heater>() {
                @Override
                public Integer get(Heater object) {
                    return object.maxChronoFan;
                }

                @Override
                public void set(Heater object, Integer value) {
                    // A null Integer leaves the stored bound unchanged.
                    if (value != null) {
                        object.maxChronoFan = value;
                    }
                }

                @Override
                public int getInt(Heater object) {
                    return object.maxChronoFan;
                }

                @Override
                public void setInt(Heater object, int value) {
                    object.maxChronoFan = value;
                }
            })
            .setPropertyName("maxChronoFan")
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Two Heaters are equal when their proxies are equal, so equality follows what EntityProxy
     * compares rather than object identity.
     */
    @Override
    public boolean equals(Object obj) {
        // The instanceof test makes null or any other type compare unequal before the cast runs,
        // so the cast cannot fail.
        return obj instanceof Heater && ((Heater) obj).$proxy.equals($proxy);
    }

    /**
     * Hashes the same proxy that equals compares, so both methods rest on one object.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Each instance owns one proxy bound to itself and to $TYPE; transient leaves it out of Java
     * serialization. The initializer reads the static $TYPE, which is already built when instances
     * are created through normal use, because class initialization finishes first.
     */
    private final transient EntityProxy<Heater> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Entity type for table heater with AbstractHeater as base type, cacheable, mutable, stateless
     * and not a view. It has to follow every attribute constant, because static fields initialize
     * in textual order and, placed above them, each addAttribute call would receive null. All 32
     * attributes declared above are registered, in an order unrelated to declaration; an attribute
     * left out of this chain is not part of the type.
     */
    public static final Type<Heater> $TYPE = new TypeBuilder<>(Heater.class, "heater")
            .setBaseType(AbstractHeater.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setFactory(new Supplier<Heater>() {
                // Factory requery calls to create an empty instance; the new object gets its own
                // $proxy from the field initializer.
                @Override
                public Heater get() {
                    return new Heater();
                }
            })
            .setProxyProvider(new Function<Heater, EntityProxy<Heater>>() {
                // Lets requery get an entity's proxy from outside the instance.
                @Override
                public EntityProxy<Heater> apply(Heater entity) {
                    // Returns the instance's own proxy rather than a new one, so changes made
                    // through the accessors and through requery are kept in one place.
                    return entity.$proxy;
                }
            })
            .addAttribute(HAS_CHRONO_SETTING)
            .addAttribute(HAS_BOILER_PROBE_VISUAL)
            .addAttribute(MIN_POWER)
            .addAttribute(SERVER_ID)
            .addAttribute(CODICE_ARTICOLO)
            .addAttribute(MAX_WATER_TEMP)
            .addAttribute(COLOR_PRIMARY)
            .addAttribute(MAX_AMBIENT_TEMP)
            .addAttribute(SHORT_NAME)
            .addAttribute(COLOR_ACCENT)
            .addAttribute(MIN_CHRONO_FAN)
            .addAttribute(MAX_RIGHT_CHANNEL_POWER)
            .addAttribute(MIN_LEFT_CHANNEL_POWER)
            .addAttribute(HAS_CHRONO_DAY_SETTING)
            .addAttribute(HAS_CHRONO_FAN_SETTING)
            .addAttribute(HAS_LEFT_CHANNEL_SETTING)
            .addAttribute(LAST_EDITED)
            .addAttribute(MAX_LEFT_CHANNEL_POWER)
            .addAttribute(MAX_CHRONO_FAN)
            .addAttribute(MIN_AMBIENT_TEMP)
            .addAttribute(MAX_POWER)
            .addAttribute(HAS_CHRONO_POWER_SETTING)
            .addAttribute(HAS_WATER_PROBE_TEMP_SETTING)
            .addAttribute(MIN_RIGHT_CHANNEL_POWER)
            .addAttribute(USER)
            .addAttribute(MAC)
            .addAttribute(MIN_WATER_TEMP)
            .addAttribute(HAS_CHRONO_VISUAL)
            .addAttribute(HAS_PUFFER_PROBE_VISUAL)
            .addAttribute(MAX_CHRONO_PROGRAM)
            .addAttribute(HAS_CHRONO_TEMP_SETTING)
            .addAttribute(HAS_RIGHT_CHANNEL_SETTING)
            .build();
}
