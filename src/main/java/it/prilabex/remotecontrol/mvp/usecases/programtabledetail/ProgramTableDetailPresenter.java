/*
 * Edits a heater's program table held by ProgramTableDetailModel. get shows the model's
 * BehaviorSubject for the mac, and refresh asks the model to fetch into that same subject. Each
 * edit call maps a program id and a value onto one model setter, and the edit dialogs read their
 * values from the in-memory table.
 */
package it.prilabex.remotecontrol.mvp.usecases.programtabledetail;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.utils.AttrServer;

public class ProgramTableDetailPresenter extends BasePresenter<ProgramTable, ProgramTableDetailMVP.Model>
        implements ProgramTableDetailMVP.Presenter {

    public ProgramTableDetailPresenter(Context context) {
        super(new ProgramTableDetailModel(context), true);
    }

    @Override
    public void get(String mac) {
        // false uses a stored table when there is one; only refresh passes true.
        show(model.get(mac, false));
    }

    /**
     * The returned subject is dropped here, so the refreshed table reaches the views only after
     * get has started showing that subject.
     */
    @Override
    public void refresh(String mac) {
        // The fetched table reaches the views through the subject get() shows.
        model.get(mac, true);
    }

    @Override
    public ProgramTable getInMemory() {
        return model.getInMemory();
    }

    @Override
    public void onTableEnabled(boolean enabled) {
        model.saveTableEnabled(enabled);
    }

    @Override
    public int getCurrentValue(long programId, String attr) {
        Program program = model.getInMemory().program(programId);
        if (program == null) return 0;
        // Assumes a table is already in memory; an unknown programId gives null and so 0. Five
        // names are read, any other string returns 0, and a null attr throws NullPointerException
        // because switching on a String calls hashCode.
        switch (attr) {
            case AttrServer.PROGRAM_TEMP:
                return program.getTemp();
            case AttrServer.PROGRAM_POWER:
                return program.getPower();
            case AttrServer.PROGRAM_FAN:
                return program.getFan();
            case AttrServer.PROGRAM_START_HOUR:
                return program.getStartHour();
            case AttrServer.PROGRAM_END_HOUR:
                return program.getEndHour();
            default:
                return 0;
        }
    }

    @Override
    public void onAttrSaved(long programId, String attr, int value) {
        // Only temperature, power and fan arrive here; hours, days and the enabled flag have their
        // own methods, and any other attr is ignored without error.
        switch (attr) {
            case AttrServer.PROGRAM_TEMP:
                model.saveTemp(programId, value);
                break;
            case AttrServer.PROGRAM_POWER:
                model.savePower(programId, value);
                break;
            case AttrServer.PROGRAM_FAN:
                model.saveFan(programId, value);
                break;
        }
    }

    @Override
    public void onStartHourSelected(long programId, int value144) {
        // The value goes to the model unconverted, still in its 144 form.
        model.saveStartHour(programId, value144);
    }

    @Override
    public void onEndHourSelected(long programId, int value144) {
        model.saveEndHour(programId, value144);
    }

    @Override
    public void onEnabledSelected(long programId, boolean enabled) {
        model.saveEnabled(programId, enabled);
    }

    @Override
    public void onDayChecked(long programId, int day, boolean checked) {
        model.saveDay(programId, day, checked);
    }
}
