package it.prilabex.remotecontrol.mvp.usecases.programtabledetail;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;

import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

public class ProgramTableDetailMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 14; }
        @Override public String tag() { return "ProgramTableDetailPresenter"; }
        @Override public ProgramTableDetailPresenter create(Context mContext) { return new ProgramTableDetailPresenter(mContext); }
    }

    public interface Model extends IModel {
        BehaviorSubject<ProgramTable> get(String macAddress, boolean forceRefresh);

        Observable<ProgramTable> load(String macAddress);

        Single<ProgramTable> fetch(String macAddress);

        void saveTemp(long programId, int temp);

        void saveStartHour(long programId, int startHour);

        void saveEndHour(long programId, int endHour);

        void saveEnabled(long programId, boolean enabled);

        void saveDay(long programId, int day, boolean isSet);

        void saveFan(long programId, int fan);

        void savePower(long programId, int power);

        ProgramTable getInMemory();

        void saveTableEnabled(boolean enabled);
    }

    public interface View extends INext<ProgramTable> {
    }

    /**
     * Edits change the table held in memory, and the views get it again after each one.
     */
    public interface Presenter extends IPresenter<ProgramTable> {
        /**
         * Shows the heater's program table, stored or else fetched.
         */
        void get(String mac);

        /**
         * Fetches the table from the server into the stream get() shows.
         */
        void refresh(String mac);

        ProgramTable getInMemory();

        void onTableEnabled(boolean enabled);

        /**
         * @param attr one of AttrServer's PROGRAM_* names
         * @return the program's value of that attribute, 0 for an unknown program or name
         */
        int getCurrentValue(long programId, String attr);

        /**
         * @param attr AttrServer.PROGRAM_TEMP, PROGRAM_POWER or PROGRAM_FAN
         */
        void onAttrSaved(long programId, String attr, int value);

        /**
         * @param value144 the hour in ProgramTimeConverter's 144 form
         */
        void onStartHourSelected(long programId, int value144);

        void onEndHourSelected(long programId, int value144);

        void onEnabledSelected(long programId, boolean enabled);

        void onDayChecked(long programId, int day, boolean checked);
    }
}
