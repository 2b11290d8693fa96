/*
 * Reads and writes the last used account through a PrefLastAccountRepository built on the
 * application context; get, save and onDestroy each forward to that repository unchanged.
 */
package it.prilabex.remotecontrol.mvp.usecases.lastusedaccount;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.ILastAccountRepository;
import it.prilabex.remotecontrol.mvp.repository.PrefLastAccountRepository;

import rx.Observable;

public class LastAccountModel implements LastAccountMVP.Model {

    private final ILastAccountRepository repository;

    public LastAccountModel(Context context) {
        repository = new PrefLastAccountRepository(context.getApplicationContext());
    }

    @Override
    public Observable<String> get() {
        return repository.retrieve();
    }

    @Override
    public void save(String account) {
        // A saved account reaches callers of get through the repository's retrieve stream, which
        // emits again on each change.
        repository.save(account);
    }

    @Override
    public void onDestroy() {
        repository.onDestroy();
    }
}
