/*
 * Stand-in for the Sunmi inner printer client library (the printer is a device, and its library is
 * served by no registry here): only the members that Sunmi_prn_helper calls.
 */
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

/** Receives the outcome of each print request. */
public abstract class InnerResultCallback {
    public abstract void onRunResult(boolean isSuccess) throws RemoteException;

    public abstract void onReturnString(String result) throws RemoteException;

    public abstract void onRaiseException(int code, String msg) throws RemoteException;

    public abstract void onPrintResult(int code, String msg) throws RemoteException;
}
