package it.prilabex.remotecontrol.adapters.holders;

import android.view.View;

import it.prilabex.remotecontrol.mvp.entities.entities.Program;

/**
 * A row that shows one program of a heater's weekly table; its views are bound on creation.
 */
public abstract class BaseProgramHolder extends BaseHolder<Program> {

  public BaseProgramHolder(View itemView) {
    super(itemView, false);
  }
}
