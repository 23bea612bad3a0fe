/*
 * Stand-in for the Sunmi inner printer client library (the printer is a device, and its library is
 * served by no registry here): only the members that Sunmi_prn_helper calls. Binding connects to
 * StandInPrinter, which keeps and logs what it is sent instead of printing it.
 */
package com.sunmi.peripheral.printer;

import android.content.Context;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    /** The one printer every binding connects to. */
    public final StandInPrinter printer = new StandInPrinter();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback)
            throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("bindService needs a context and a callback");
        }
        // Calls onConnected at once; the Sunmi library calls it later, once bound.
        callback.onConnected(printer);
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback)
            throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("unBindService needs a context and a callback");
        }
        callback.onDisconnected();
    }
}
