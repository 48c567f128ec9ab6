package com.startapp.common;

import android.content.Context;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Monitoring for phone state and signal strength events on a background looper thread.
 */
public final class PhoneStateMonitor {
    private static volatile PhoneStateMonitor instance = null;

    private volatile PhoneStateListener phoneStateListener = null;
    volatile String status = "e106";

    // Creates the listener and registers it for signal strength events
    private void listenForSignalStrengths(final Context context) {
        phoneStateListener = new PhoneStateListener() {
        };
        listen(context, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * Stop listening for state and signal events
     * @param context application context
     */
    public final void stopListening(final Context context) {
        // LISTEN_NONE unregisters the same listener, but the looper thread keeps running.
        listen(context, PhoneStateListener.LISTEN_NONE);
    }

    private void listen(final Context context, final int enableEvents) {
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, enableEvents);
    }

    /**
     * Start listening for state and signal events
     * @param context application context
     */
    public synchronized static void start(final Context context) {
        // Only the first call creates the instance and its thread; later calls do nothing, and
        // synchronized keeps two callers from both passing this check.
        if (instance == null) {
           instance = new PhoneStateMonitor();

            Runnable r = new Runnable() {

                @Override
                public final void run() {
                    // The listener needs a looper on the thread that registers it
                    Looper.prepare();

                    try {
                        getInstance().listenForSignalStrengths(context);
                    } catch (Throwable e) {
                        // A setup failure is recorded only as the "e107" status.
                        getInstance().status = "e107";
                    }

                    // Looper.loop() blocks for the life of the thread so listener callbacks keep
                    // being delivered; it runs even when setup failed.
                    Looper.loop();
                }
            };
            Thread t = new Thread(r);
            t.start();
        }
    }

    /**
     * Returns null until start has run.
     */
    public static PhoneStateMonitor getInstance() {
        return instance;
    }

    public final String getStatus() {
        return status;
    }


}
