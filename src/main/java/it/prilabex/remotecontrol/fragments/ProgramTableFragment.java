/*
 * Shows and edits a heater's weekly program table, with the heater's MAC passed in the fragment
 * arguments. Three presenters are built in onActivityCreated through PresenterManager: one loads
 * the table and holds the edited copy, one posts a table, and one loads heater info used to build
 * and normalize the attribute dialogs. Each MvpView is attached to its presenter in onResume and
 * detached in onPause, and the list view receives the presenters only while the fragment is
 * resumed. Row clicks in the list arrive through the ProgramEditorListener methods, which open a
 * selector dialog or time picker and forward the chosen value to the table presenter; the fab
 * posts the in-memory table.
 */
package it.prilabex.remotecontrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.adapters.holders.ProgramHolder;
import it.prilabex.remotecontrol.interfaces.AttributeSelector;
import it.prilabex.remotecontrol.interfaces.DialogHolder;
import it.prilabex.remotecontrol.interfaces.MacHolder;
import it.prilabex.remotecontrol.interfaces.ProgramTableCallbacks;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterManager;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.usecases.heaterdetail.HeaterDetailMVP;
import it.prilabex.remotecontrol.mvp.usecases.programtabledetail.ProgramTableDetailMVP;
import it.prilabex.remotecontrol.mvp.usecases.programtablepost.ProgramTablePostMVP;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.ErrorSnackbar;
import it.prilabex.remotecontrol.utils.ProgramTimeConverter;
import it.prilabex.remotecontrol.widgets.HideableFab;
import it.prilabex.remotecontrol.widgets.PresentedProgramTableView;
import it.prilabex.remotecontrol.widgets.RevealingDialog;

/**
 * Extends BaseFragment with contents related to the program table of a heater
 */
public class ProgramTableFragment extends BaseFragment implements ProgramHolder.ProgramEditorListener, MacHolder {

    /**
     * Bundle key under which showProgramTable stores the MAC; onActivityCreated reads it back.
     */
    private static final String ARGS_HEATER_MAC = "ARGS_HEATER_MAC";

    @BindView(R.id.program_table_list)
    PresentedProgramTableView list;

    @BindView(R.id.program_table_toolbar)
    Toolbar toolbar;

    @BindView(R.id.program_table_add_program)
    HideableFab fab;

    @BindView(R.id.program_table_root)
    View root;

    @BindView(R.id.program_table_post_progress)
    View progressView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be used.
     */
    private Unbinder unbinder;

    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach, so each use checks for null.
     */
    private ProgramTableCallbacks callbacks;

    /**
     * Same lifecycle as callbacks; without it showDialog opens nothing.
     */
    private DialogHolder dialogHolder;

    /**
     Views
     */
    private MvpView<String> iProgramPostView = new MvpView<>(
            this::onProgramTablePosted,
            this::onProgramTablePostError,
            this::onProgramTablePostLoading,
            this
    );

    /**
     * Heater info success only caches the heater in mHeater; failures go to ErrorHandler instead
     * of a snackbar.
     */
    private MvpView<Heater> iInfoView = new MvpView<>(
            this::onInfoLoaded,
            this::onInfoError,
            this
    );

    /**
     * Table results keep the fab and the weekly switch in step with the loaded table; failures
     * show a snackbar on root.
     */
    private MvpView<ProgramTable> iProgramView = new MvpView<>(
            this::onProgramTableLoaded,
            this::onProgramTableError,
            this
    );

    /**
     * The three managers are created in onActivityCreated, and the accessor methods at the end
     * dereference them without a check, so those accessors must not run earlier.
     */
    private PresenterManager<ProgramTableDetailMVP.Presenter> programGetPresenterManager;
    private PresenterManager<ProgramTablePostMVP.Presenter> programPostPresenterManager;
    private PresenterManager<HeaterDetailMVP.Presenter> infoPresenterManager;

    /**
     * Stays null if the toolbar menu has no action_switch item; onProgramTableLoaded checks for
     * this.
     */
    private SwitchCompat programSwitch;
    private String mHeaterMac;
    /**
     * Null until onInfoLoaded runs; until then getCurrentValue returns 0 and showDialog passes a
     * null heater to AttrServer.selector.
     */
    private Heater mHeater;

    /**
     * Factory that stores the MAC as an argument so it is restored with the fragment instead of
     * being passed to a constructor.
     */
    public static ProgramTableFragment showProgramTable(String heaterMac) {
        ProgramTableFragment fragment = new ProgramTableFragment();
        Bundle b = new Bundle();
        b.putString(ARGS_HEATER_MAC, heaterMac);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // sets the buttons listener
        list.setProgramEditorListener(this);
        // Pull-to-refresh reloads the table for the same MAC; it is ignored while the presenter is
        // unavailable.
        list.setOnRefreshListener(() -> {
            if (programGetPresenter() != null) {
                programGetPresenter().refresh(mHeaterMac);
            }
        });


        // sets the alternative navigation icon
        toolbar.setNavigationIcon(R.drawable.ic_close_activity);
        // sets the close callback
        toolbar.setNavigationOnClickListener(v -> {
            if (callbacks != null) {
                callbacks.onCloseProgramTableClicked();
            }
        });

        // saves the program table to the cloud
        fab.setOnClickListener(v -> saveOnCloud());

        // inflate switch
        toolbar.inflateMenu(R.menu.program_toolbar);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_switch);
        if (item != null) {
            // The switch is inside the menu item's action view, not the item itself, so it is
            // looked up by its own id.
            programSwitch = (SwitchCompat) item.getActionView().findViewById(R.id.action_switch_control);
            programSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (programGetPresenter() != null) {
                    // onProgramTableLoaded sets the checked state from code, which also fires this
                    // listener; comparing with the in-memory table keeps that sync from being sent
                    // back as a user change, so only real differences reach onTableEnabled.
                    if (programGetPresenter().getInMemory().isIsWeeklyEnabled() != isChecked) {
                        programGetPresenter().onTableEnabled(isChecked);
                    }
                }
            });
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProgramTableCallbacks) {
            callbacks = (ProgramTableCallbacks) context;
        }

        if (context instanceof DialogHolder) {
            dialogHolder = (DialogHolder) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_program_table, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the managers because their lambdas read mHeaterMac when they load the table
        // and heater info.
        mHeaterMac = getArguments().getString(ARGS_HEATER_MAC);
        programGetPresenterManager = new PresenterManager<>(
                this,
                new ProgramTableDetailMVP.Factory(),
                presenterTable -> presenterTable.get(mHeaterMac)
        ).bindTo(this);

        // Unlike the other two managers this one gets no lambda to run on its presenter; posting
        // only starts from saveOnCloud.
        programPostPresenterManager = new PresenterManager<>(
                this,
                new ProgramTablePostMVP.Factory(),
                null
        ).bindTo(this);


        infoPresenterManager = new PresenterManager<>(
                this,
                new HeaterDetailMVP.Factory(),
                presenterInfo -> presenterInfo.get(mHeaterMac)
        ).bindTo(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are registered on resume so results that arrive while paused are not delivered to
        // a hidden UI; onPause removes each one in the same way.
        if (infoPresenter() != null) {
            infoPresenter().addView(iInfoView);
        }

        if (programGetPresenter() != null) {
            programGetPresenter().addView(iProgramView);
        }

        if (programPostPresenter() != null) {
            programPostPresenter().addView(iProgramPostView);
        }

        // list can be null here if ButterKnife did not bind it; the list uses both presenters to
        // read and render rows.
        if (list != null) {
            // add the presenter to the list view
            list.setPresenter(programGetPresenter());
            list.setHeaterPresenter(infoPresenter());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (infoPresenter() != null) {
            infoPresenter().removeView(iInfoView);
        }

        if (programGetPresenter() != null) {
            programGetPresenter().removeView(iProgramView);
        }

        if (programPostPresenter() != null) {
            programPostPresenter().removeView(iProgramPostView);
        }

        // Cleared while paused so the list holds no presenter references outside the resumed
        // state.
        if (list != null) {
            list.setHeaterPresenter(null);
            list.setPresenter(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        callbacks = null;
        dialogHolder = null;
        super.onDetach();
    }

    /**
     * Builds a selector for one program attribute, preset with its current normalized value, and
     * shows it in the host's RevealingDialog; if the host provides no dialog holder the click does
     * nothing.
     */
    private void showDialog(View v, long programId, Heater heater, String target) {

        int value = getCurrentValue(programId, target);
        AttributeSelector selector = AttrServer.selector(getActivity(), heater, target, value);

        if (dialogHolder != null) {
            final RevealingDialog dialog = dialogHolder.getRevealingDialog();
            dialog.setTitle(AttrServer.label(v.getContext(), target));
            dialog.setSelector(selector);
            dialog.setPositiveButton(getString(R.string.save));
            dialog.setNegativeButton(getString(R.string.cancel));
            dialog.setButtonListener(new RevealingDialog.ButtonClickListener() {
                @Override
                public void onPositiveButtonClicked(RevealingDialog dialog) {
                    // Saves the selector's first attribute name with its value cast to int, so
                    // fractional values are truncated, then closes the dialog; Cancel only closes
                    // it.
                    onAttrSaved(programId, dialog.getSelector().getAttribute()[0], (int) selector.getValue());
                    dialog.dismiss();
                }

                @Override
                public void onNegativeButtonClicked(RevealingDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show(v);
        }
    }

    /**
     * Returns 0 when the table presenter is missing or the heater info has not loaded yet;
     * otherwise the presenter's raw value is passed through AttrServer.normalize for the cached
     * heater.
     */
    private int getCurrentValue(long programId, String attr) {
        if (programGetPresenter() != null && mHeater != null) {
            int value = programGetPresenter().getCurrentValue(programId, attr);
            return AttrServer.normalize(mHeater, attr, value);
        }
        return 0;
    }

    private void onAttrSaved(long id, String attr, int val) {
        if (programGetPresenter() != null) {
            programGetPresenter().onAttrSaved(id, attr, val);
        }
    }

    @Override
    public void onTempClicked(View v, long programId) {
        showDialog(v, programId, mHeater,"program_temp");
    }

    @Override
    public void onStartingHourClicked(View v, long programId) {
        // The stored start time is in the 144 form used by ProgramTimeConverter; it is split into
        // hours and minutes for the picker, and the picked time is turned back with to144 before
        // reaching the presenter.
        int val = getCurrentValue(programId, "program_start_hour");
        final TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            if (programGetPresenter() != null) {
                programGetPresenter().onStartHourSelected(programId, ProgramTimeConverter.to144(hourOfDay, minute));
            }
        }, ProgramTimeConverter.from144ToHours(val), ProgramTimeConverter.from144ToMinutes(val), true);
        // The picker is shown on the activity's framework FragmentManager, and the final true
        // argument opens it in 24-hour mode.
        tpd.show(getActivity().getFragmentManager(), "start_time_picker");
    }

    @Override
    public void onEndingHourClicked(View v, long programId) {
        // Same flow as the start hour, but on program_end_hour and onEndHourSelected.
        int val = getCurrentValue(programId, "program_end_hour");
        final TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            if (programGetPresenter() != null) {
                programGetPresenter().onEndHourSelected(programId, ProgramTimeConverter.to144(hourOfDay, minute));
            }
        }, ProgramTimeConverter.from144ToHours(val), ProgramTimeConverter.from144ToMinutes(val), true);
        tpd.show(getActivity().getFragmentManager(), "end_time_picker");
    }

    @Override
    public void onEnablerClicked(View v, long programId, boolean checked) {
        if (programGetPresenter() != null) {
            programGetPresenter().onEnabledSelected(programId, checked);
        }
    }

    @Override
    public void onDayClicked(View v, long programId, boolean checked, int dayId) {
        if (programGetPresenter() != null) {
            programGetPresenter().onDayChecked(programId, dayId, checked);
        }
    }

    @Override
    public void onFanClicked(View v, long programId) {
        showDialog(v, programId, mHeater,"program_fan");
    }

    @Override
    public void onPowerClicked(View v, long programId) {
        showDialog(v, programId, mHeater,"program_power");
    }


    /**
     * Needs both presenters: the table presenter supplies the edited in-memory table and the post
     * presenter sends it with the heater MAC; if either is missing the click is ignored.
     */
    private void saveOnCloud() {
        if (programPostPresenter() != null && programGetPresenter() != null) {
            programPostPresenter().onClockSaveRequested(mHeaterMac, programGetPresenter().getInMemory());
        }
    }


    private void onProgramTableLoaded(ProgramTable table) {
        // The save button may appear only once a table exists, so an empty load cannot be posted.
        fab.setCanShow(table != null);
        if (table != null && programSwitch != null) {
            // Syncs the weekly switch; the listener's comparison prevents this from echoing back
            // to the presenter.
            programSwitch.setChecked(table.isIsWeeklyEnabled());
        }
    }

    private void onProgramTableError(Throwable t) {
        ErrorSnackbar.show(root, t);
    }

    private void onInfoLoaded(Heater heater) {
        this.mHeater = heater;
    }

    private void onInfoError(Throwable t) {
        ErrorHandler.analyzeError(t);
    }

    /**
     Program table post
     */
    private void onProgramTablePosted(String post) {
        // The post result string is not used; success is shown only as a toast.
        Toast.makeText(getContext(), R.string.program_table_posted, Toast.LENGTH_SHORT).show();
    }

    private void onProgramTablePostError(Throwable t) {
        ErrorSnackbar.show(root, t);
    }

    private void onProgramTablePostLoading(boolean loading) {
        // While a post is running the progress view is shown and the fab is blocked, which stops a
        // second save from starting until the first ends.
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        fab.setCanShow(!loading);
    }

    private ProgramTableDetailMVP.Presenter programGetPresenter() {
        return programGetPresenterManager.get();
    }

    private ProgramTablePostMVP.Presenter programPostPresenter() {
        return programPostPresenterManager.get();
    }

    private HeaterDetailMVP.Presenter infoPresenter() {
        return infoPresenterManager.get();
    }

    /**
     * Gives other components the heater MAC; it is null before onActivityCreated.
     */
    @Override
    public String getMac() {
        return mHeaterMac;
    }
}
