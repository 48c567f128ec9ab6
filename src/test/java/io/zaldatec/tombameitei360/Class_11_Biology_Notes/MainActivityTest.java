package io.zaldatec.tombameitei360.Class_11_Biology_Notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PermissionInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.startapp.common.PhoneStateMonitor;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshMonitor() {
        ReflectionHelpers.setStaticField(PhoneStateMonitor.class, "instance", null);
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void launchRegistersTheListener() throws Exception {
        var phone = shadowOf(app.getSystemService(TelephonyManager.class));
        Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        waitFor(() -> phone.getEventFlags() == PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        var monitor = PhoneStateMonitor.getInstance();
        assertEquals("e106", monitor.getStatus());
        PhoneStateMonitor.start(app);
        assertSame(monitor, PhoneStateMonitor.getInstance());
        monitor.stopListening(app);
        assertEquals(PhoneStateListener.LISTEN_NONE, phone.getEventFlags());
    }

    @Test
    public void declaresThePushPermission() throws Exception {
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE,
                app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());
    }

    @Test
    public void missingTelephonyEndsInE107() throws Exception {
        shadowOf(app).removeSystemService(Context.TELEPHONY_SERVICE);
        PhoneStateMonitor.start(app);
        waitFor(() -> "e107".equals(PhoneStateMonitor.getInstance().getStatus()));
    }
}
