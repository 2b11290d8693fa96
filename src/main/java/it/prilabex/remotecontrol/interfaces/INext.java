/*
 * Receives each item a presenter delivers.
 */
package it.prilabex.remotecontrol.interfaces;

public interface INext<T> {

    void onNext(T item);
}
