/*
 * Stand-in for the Sunmi inner printer (a device): instead of printing, it keeps each thing it is
 * sent in its journal, with the alignment and font size in force for text, and logs it.
 */
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StandInPrinter implements SunmiPrinterService {
    /** One entry per text line, bitmap or 2D code, in the order they were sent. */
    public final List<String> journal = new ArrayList<>();

    private int alignment = 0;
    private float fontSize = 24;

    private void keep(String entry) {
        journal.add(entry);
        Log.i("SunmiPrinter", entry);
    }

    @Override
    public void printText(String text, InnerResultCallback callback) {
        String line = text.endsWith("\n") ? text.substring(0, text.length() - 1) : text;
        keep("text align=" + alignment + " size=" + fontSize + ": " + line);
    }

    @Override
    public void printBitmap(Bitmap bitmap, InnerResultCallback callback) {
        keep("bitmap align=" + alignment + ": " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Override
    public void setAlignment(int alignment, InnerResultCallback callback) {
        this.alignment = alignment;
    }

    @Override
    public void setFontSize(float fontSize, InnerResultCallback callback) {
        this.fontSize = fontSize;
    }

    @Override
    public void print2DCode(String data, int symbology, int moduleSize, int errorLevel,
            InnerResultCallback callback) throws RemoteException {
        // The 2D code types are 1 (QR code), 2 (PDF417) and 3 (Data Matrix); any other prints nothing.
        if (symbology < 1 || symbology > 3) {
            callback.onRaiseException(-1, "symbology " + symbology);
            return;
        }
        keep("2dcode symbology=" + symbology + " align=" + alignment + ": " + data);
    }
}
