/*
 * Told when a presenter starts or stops loading.
 */
package it.prilabex.remotecontrol.interfaces;

public interface ILoad {

    void onLoading(boolean loading);
}
