/*
 * Loads, caches and edits the weekly program table of one heater, keyed by its MAC string. get
 * creates a BehaviorSubject fed by load, which reads the table from the local repository, falls
 * back to a network fetch when none is stored, and attaches the program list stored separately.
 * The last table emitted is kept in mProgramTable; the save methods edit it and push it back
 * through the same subject. So get must run and a table must arrive before any save call.
 */
package it.prilabex.remotecontrol.mvp.usecases.programtabledetail;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.interfaces.IProgramListRepository;
import it.prilabex.remotecontrol.interfaces.IProgramTableRepository;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.GetProgramTable;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryProgramListRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryProgramTableRepository;

import rx.Observable;
import rx.Subscription;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ProgramTableDetailModel implements ProgramTableDetailMVP.Model {

    private final Context mAppContext;
    private final WebApi.WebService api;
    private final IProgramTableRepository repository;
    private final IProgramListRepository listRepository;
    private final IHeaterRepository heaterRepository;
    /**
     * Created once by the first get call and shared by all later calls, whatever MAC they pass.
     */
    private BehaviorSubject<ProgramTable> subject;

    /**
     * The last table emitted by load; every save method reads and edits it.
     */
    private ProgramTable mProgramTable;

    /**
     * Subscription from load into the subject, kept so onDestroy can cancel it.
     */
    private Subscription loading;

    public ProgramTableDetailModel(Context context) {
        mAppContext = context.getApplicationContext();
        api = WebApi.get().getService();
        repository = new RequeryProgramTableRepository(mAppContext);
        listRepository = new RequeryProgramListRepository(mAppContext);
        heaterRepository = new RequeryHeaterRepository(mAppContext);
    }

    @Override
    public BehaviorSubject<ProgramTable> get(String macAddress, boolean forceRefresh) {
        if (subject == null) {
            subject = BehaviorSubject.create();
            loading = load(macAddress).subscribe(subject);
        }
        if (forceRefresh) {
            // A forced refresh pushes the fetched table straight into the subject. A fetch error
            // reaches subject.onError, which ends the subject for every subscriber.
            fetch(macAddress).subscribe(subject::onNext, subject::onError);
        }
        return subject;
    }

    @Override
    public Observable<ProgramTable> load(String macAddress) {
        // A null stored table triggers fetch, which stores the table before emitting it. Nulls are
        // then dropped, so only real tables reach the list step.
        return repository.retrieve(macAddress)
                         .flatMap(programTable -> programTable != null
                                 ? Observable.just(programTable)
                                 : fetch(macAddress).toObservable())
                         .filter(programTable -> programTable != null)
                         .switchMap(this::attachProgramListToTable)
                         .doOnNext(programTable -> mProgramTable = programTable)
                         .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<ProgramTable> fetch(String macAddress) {
        // The token request uses the user of the first non-null heater stored for this MAC; with
        // no such heater, toSingle fails.
        return heaterRepository.retrieve(macAddress)
                               .first(heater -> heater != null)
                               .toSingle()
                               .map(heater -> new RequestFlow<>(mAppContext, heater.getUser(), new GetProgramTable(api, macAddress)))
                               .flatMap(flow -> {
                                   return flow.requestWithToken()
                                              .map(BaseBody::data)
                                              .map(programTable -> {
                                                  // The response carries no MAC, so the table and each
                                                  // of its programs are stamped with it before upsert.
                                                  // Later lookups by MAC then find them.
                                                  programTable.setMac(macAddress);
                                                  for (Program program : programTable.getProgramList()) {
                                                      program.setMac(macAddress);
                                                  }
                                                  return programTable;
                                              })
                                              .flatMap(repository::upsert)
                                              .subscribeOn(Schedulers.io());
                               });
    }

    @Override
    public void saveTemp(long programId, int temp) {
        // Each save method edits the cached table in place and then republishes it. An unknown id
        // leaves it unchanged but still republishes.
        final Program program = mProgramTable.program(programId);
        if (program != null) {
            program.setTemp(temp);
        }
        onSomethingChanged();
    }

    @Override
    public void saveStartHour(long programId, int startHour) {
        final Program program = mProgramTable.program(programId);
        if (program != null) {
            program.setStartHour(startHour);
        }
        onSomethingChanged();
    }

    @Override
    public void saveEndHour(long programId, int endHour) {
        final Program program = mProgramTable.program(programId);
        if (program != null) {
            program.setEndHour(endHour);
        }
        onSomethingChanged();
    }

    @Override
    public void saveEnabled(long programId, boolean enabled) {
        final Program program = mProgramTable.program(programId);
        if (program != null) {
            program.setEnabled(enabled);
        }
        onSomethingChanged();
    }

    @Override
    public void saveDay(long programId, int day, boolean isSet) {
        // Example: day 3 sets day2 and day 0 sets day6; a day outside 0..6 matches no case, but
        // the table is still republished.
        final Program program = mProgramTable.program(programId);
        // Day index 0 maps to day6; the other indexes map to the previous stored day
        switch (day) {
            case 0:
                if (program != null) {
                    program.setDay6(isSet);
                }
                break;
            case 1:
                if (program != null) {
                    program.setDay0(isSet);
                }
                break;
            case 2:
                if (program != null) {
                    program.setDay1(isSet);
                }
                break;
            case 3:
                if (program != null) {
                    program.setDay2(isSet);
                }
                break;
            case 4:
                if (program != null) {
                    program.setDay3(isSet);
                }
                break;
            case 5:
                if (program != null) {
                    program.setDay4(isSet);
                }
                break;
            case 6:
                if (program != null) {
                    program.setDay5(isSet);
                }
                break;
        }
        onSomethingChanged();
    }

    @Override
    public void saveFan(long programId, int fan) {
        final Program program = mProgramTable.program(programId);
        if (program != null) {
            program.setFan(fan);
        }
        onSomethingChanged();
    }

    @Override
    public void savePower(long programId, int power) {
        final Program program = mProgramTable.program(programId);
        if (program != null) {
            program.setPower(power);
        }
        onSomethingChanged();
    }

    @Override
    public ProgramTable getInMemory() {
        return mProgramTable;
    }

    @Override
    public void saveTableEnabled(boolean enabled) {
        // Unlike the per-program saves, this has no null check and dereferences mProgramTable
        // directly.
        mProgramTable.setIsWeeklyEnabled(enabled);
        onSomethingChanged();
    }

    @Override
    public void onDestroy() {
        // loading is null if get was never called.
        if (loading != null) loading.unsubscribe();
        repository.onDestroy();
        listRepository.onDestroy();
        heaterRepository.onDestroy();
    }

    private Observable<ProgramTable> attachProgramListToTable(ProgramTable programTable) {
        // Replaces the table's program list with the stored list. It runs again on each list
        // emission and reuses the same table object.
        return listRepository.retrieve(programTable.getMac())
                             .map(programList -> {
                                 programTable.getProgramList().clear();
                                 programTable.getProgramList().addAll(programList);
                                 return programTable;
                             });
    }

    private void onSomethingChanged() {
        // Republishes the same table instance, so subscribers see the edits already applied to it.
        subject.onNext(mProgramTable);
    }
}
