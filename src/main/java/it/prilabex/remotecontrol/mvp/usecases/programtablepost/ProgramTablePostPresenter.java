/*
 * Presenter for saving a heater's program table: onClockSaveRequested passes the mac and table to
 * ProgramTablePostModel's post and hands the returned request to BasePresenter's run, whose views
 * are typed for String results.
 */
package it.prilabex.remotecontrol.mvp.usecases.programtablepost;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;

public class ProgramTablePostPresenter extends BasePresenter<String, ProgramTablePostMVP.Model>
        implements ProgramTablePostMVP.Presenter {

    public ProgramTablePostPresenter(Context context) {
        super(new ProgramTablePostModel(context), false);
    }

    @Override
    public void onClockSaveRequested(String mac, ProgramTable programTable) {
        run(model.post(mac, programTable));
    }
}
