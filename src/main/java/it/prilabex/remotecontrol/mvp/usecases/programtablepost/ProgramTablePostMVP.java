/*
 * Defines the contract for sending a program table to a heater: the Factory builds
 * ProgramTablePostPresenter under id 15, the Presenter passes a mac and a table on, and the
 * Model's post answers once with a String, the type Views take.
 */
package it.prilabex.remotecontrol.mvp.usecases.programtablepost;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;

import rx.Single;

public class ProgramTablePostMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 15; }
        @Override public String tag() { return "ProgramTablePostPresenter"; }
        @Override public ProgramTablePostPresenter create(Context mContext) { return new ProgramTablePostPresenter(mContext); }
    }

    public interface Model extends IModel {
        Single<String> post(String heaterMac, ProgramTable programTable);
    }

    public interface View extends INext<String> {
    }

    /**
     * onClockSaveRequested carries both the mac and the table, matching post's arguments one for
     * one.
     */
    public interface Presenter extends IPresenter<String> {
        /**
         * Saves the table locally and sends it to the heater.
         */
        void onClockSaveRequested(String mac, ProgramTable programTable);
    }
}
