package io.zaldatec.tombameitei360.Class_11_Biology_Notes;

import android.app.Activity;
import android.os.Bundle;
import com.startapp.common.PhoneStateMonitor;

/**
 * Launcher screen: starts the phone-state monitor.
 */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneStateMonitor.start(getApplicationContext());
    }
}
