package it.prilabex.remotecontrol.mvp.entities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.requery.CascadeAction;
import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToMany;
import io.requery.Table;

import java.util.List;

/**
 * Stateless requery entity mapped to table "program_table": the weekly program table of one
 * heater, keyed by the heater mac. Saving it saves its programs too.
 */
@Entity(stateless = true)
@Table(name = "program_table")
abstract class AbstractProgramTable {

    @Key
    @SerializedName("Mac")
    @Expose
    @Column(name = "mac")
    String mac;

    @SerializedName("AbilitazioneCronoSettimanale")
    @Expose
    @Column(name = "is_weekly_enabled")
    boolean isWeeklyEnabled;

    @SerializedName("Programmi")
    @Expose
    @OneToMany(cascade = {CascadeAction.DELETE, CascadeAction.SAVE})
    List<Program> programList;

    /**
     * The program with the given number, or null when the table has none.
     */
    public Program program(long programNumber) {
        if (programList == null) return null;
        for (Program program : programList) {
            if (program.getProgramNumber() == programNumber) {
                return program;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ProgramTable{" +
                "mac: '" + mac + '\'' +
                ", isWeeklyEnabled: " + isWeeklyEnabled +
                ", programs: " + (programList != null ? programList.size() : 0) +
                '}';
    }
}
