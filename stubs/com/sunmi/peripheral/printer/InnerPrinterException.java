/*
 * Stand-in for the Sunmi inner printer client library (the printer is a device, and its library is
 * served by no registry here): only the members that Sunmi_prn_helper calls.
 */
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {
    public InnerPrinterException(String message) {
        super(message);
    }
}
