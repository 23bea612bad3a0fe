/*
 * Wraps the Sunmi inner printer service. init binds to it, the callback's onConnected stores the
 * service and sets bStarted, and the print methods pass text, bitmaps, alignment, font size and QR
 * data to it. Every print method checks bStarted first and returns silently when it is false, so
 * calls made before the connection callback or after stop print nothing. Service exceptions are
 * rethrown as unchecked RuntimeException. Toasts report connection changes and each result
 * callback, using the Context given to init.
 */
package es.brasalor.recibi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.widget.Toast;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

public class Sunmi_prn_helper {

    /**
     * Null until onConnected runs; the bStarted checks keep the print methods from using it before
     * then.
     */
    SunmiPrinterService sunmiPrinterService = null;

    Context  context = null;

    /**
     * Set true only in onConnected and false in onDisconnected or stop; init never sets it itself.
     */
    boolean  bStarted = false;

    InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback()
    {

        @Override
        protected void onConnected(SunmiPrinterService service)
        {
            sunmiPrinterService = service;

            Toast.makeText( context, "PRN OK!" + service, Toast.LENGTH_SHORT).show();
            bStarted = true;
        }

        @Override
        protected void onDisconnected() {

            Toast.makeText( context, "NO prn driver", Toast.LENGTH_SHORT).show();
            bStarted = false;
        }
    };

    /**
     * Each override only shows a toast naming the event; success flags, codes and messages are
     * discarded, so print failures reported here do not reach the caller.
     */
    InnerResultCallback  innerResultCallback = new InnerResultCallback() {
        @Override
        public void onRunResult(boolean isSuccess) throws RemoteException {
            Toast.makeText( context, "onRunResult", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReturnString(String result) throws RemoteException {
            Toast.makeText( context, "onReturnString", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRaiseException(int code, String msg) throws RemoteException {
            Toast.makeText( context, "onRaiseException", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPrintResult(int code, String msg) throws RemoteException {
            Toast.makeText( context, "onPrintResult", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * setJustify passes its argument straight to setAlignment, so these values reach the service
     * unchanged.
     */
    public final int LEFT = 0;
    public final int CENTER = 1;
    public final int RIGHT = 2;


    public Sunmi_prn_helper ()
    {

    }

    public void init( Context _context )
    {
        // Once connected, repeated init calls are ignored and keep the first Context.
        if ( bStarted )
            return;

        this.context = _context;

        try {
            InnerPrinterManager.getInstance().bindService(context, innerPrinterCallback);
        } catch (InnerPrinterException e) {
            Toast.makeText( context, "except", Toast.LENGTH_SHORT).show();
            // A bind failure shows a toast, then escapes to the caller as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    public void stop()
    {
        try
        {
            if (bStarted)
                InnerPrinterManager.getInstance().unBindService(context, innerPrinterCallback);
        }
        catch (InnerPrinterException e)
        {
            throw new RuntimeException(e);
        }
        // If unbinding throws, this line is skipped and bStarted stays true.
        bStarted = false;
    }

    public void printLine( String sTexto )
    {
        if ( ! bStarted )
            return;

        try
        {
            // The appended newline makes each call end its own line.
            sunmiPrinterService.printText( sTexto + "\n", innerResultCallback );
        }
        catch (Exception exc)
        {
            throw new RuntimeException(exc);
        }
    }

    public void printLogo( Bitmap bm )
    {
        if ( ! bStarted )
            return;

        try
        {
            sunmiPrinterService.printBitmap( bm, innerResultCallback );
        }
        catch (Exception exc)
        {
            throw new RuntimeException(exc);
        }
    }

    public void setJustify( int justify )
    {
        if ( ! bStarted )
            return;

        try
        {
            sunmiPrinterService.setAlignment( justify, innerResultCallback );
        }
        catch (Exception exc)
        {
            throw new RuntimeException(exc);
        }
    }

    public void setSize( int size )
    {
        if ( ! bStarted )
            return;

        try
        {
            sunmiPrinterService.setFontSize( size, innerResultCallback );
        }
        catch (Exception exc)
        {
            throw new RuntimeException(exc);
        }
    }

    public void printBidi( String data )
    {
        if ( ! bStarted )
            return;

        try
        {
            // symbology 1 (QR code), module size 4, error level 1
            sunmiPrinterService.print2DCode( data, 1, 4, 1, innerResultCallback );
        }
        catch (Exception exc)
        {
            throw new RuntimeException(exc);
        }
    }
}
