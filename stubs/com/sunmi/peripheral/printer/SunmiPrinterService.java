/*
 * Stand-in for the Sunmi inner printer client library (the printer is a device, and its library is
 * served by no registry here): only the members that Sunmi_prn_helper calls.
 */
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

/** The printer's commands. */
public interface SunmiPrinterService {
    void printText(String text, InnerResultCallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException;

    void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException;

    void setFontSize(float fontSize, InnerResultCallback callback) throws RemoteException;

    void print2DCode(String data, int symbology, int moduleSize, int errorLevel,
            InnerResultCallback callback) throws RemoteException;
}
