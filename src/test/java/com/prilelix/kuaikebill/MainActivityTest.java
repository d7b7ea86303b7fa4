/*
 * Checks how MainActivity starts. With storage permission it shows BillFragment in fl_main and
 * stores nine default pay classes; without it, it asks for the permission first.
 * assertBillTabAndDefaultClasses is shared by the tests and compares the stored classes in row
 * order. The denied path is checked only for a missing fragment and for switching tabs without
 * throwing.
 */
package com.prilelix.kuaikebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilelix.kuaikebill.model.PayClassModel;
import com.prilelix.kuaikebill.view.MainActivity;
import com.prilelix.kuaikebill.view.probill.BillFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Row i must have the i-th name and the enname "icon" + i; for example, row 2 is 礼品 with
     * icon2. Exactly nine rows also shows that no duplicates were stored.
     */
    private static void assertBillTabAndDefaultClasses(MainActivity activity) {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof BillFragment);
        List<PayClassModel> classes = LitePal.findAll(PayClassModel.class);
        assertEquals(9, classes.size());
        String[] names = {"一般", "餐饮", "礼品", "采购", "资讯", "交通", "住宿", "办公", "话费"};
        for (int i = 0; i < 9; i++) {
            assertEquals(names[i], classes.get(i).getCnname());
            assertEquals("icon" + i, classes.get(i).getEnname());
        }
    }

    @Test
    public void startsOnTheBillTabWithTheDefaultPayClassesStoredOnce() {
        // The second MainActivity is built after startMain granted the permissions on the shared
        // application, so it takes the same path. The count staying at nine shows the defaults are
        // stored once, not on every start.
        assertBillTabAndDefaultClasses(Screens.startMain().get());
        assertBillTabAndDefaultClasses(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void grantingThePermissionAtThePromptBringsTheSameScreen() {
        // No permission is granted beforehand, so setup leaves fl_main empty and makes a request
        // whose first permission is WRITE_EXTERNAL_STORAGE.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        // Grants the asked permissions on the application before delivering a result of two
        // grants. The idle then commits the fragment transaction before the shared check runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1234, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertBillTabAndDefaultClasses(activity);
    }

    @Test
    public void refusingThePermissionLeavesTheTabsTappableWithoutACrash() {
        // Same start without permission, but this time the result delivered is two denials and
        // nothing is granted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(1234, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Selecting both tabs through the nav view must not throw, and fl_main still holds no
        // fragment afterwards.
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.bnv_invoice);
        navView.setSelectedItemId(R.id.bnv_bill);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main));
    }
}
