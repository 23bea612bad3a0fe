/*
 * Stand-in for the Sunmi inner printer client library (the printer is a device, and its library is
 * served by no registry here): only the members that Sunmi_prn_helper calls.
 */
package com.sunmi.peripheral.printer;

/** Told when the printer service connects and when it goes away. */
public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
