package com.prilelix.kuaikebill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.prilelix.kuaikebill.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the app's screens, for the tests. */
final class Screens {

    /** MainActivity started with the storage permission granted, as at the prompt. */
    static ActivityController<MainActivity> startMain() {
        // Both storage permissions are granted before start, so MainActivity shows the bill tab
        // without waiting on the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The activity that the app started last, checked to be of that class, and started. */
    static <T extends Activity> T next(Class<T> activityClass) {
        // Takes the recorded intent off the queue. If nothing was started, this is null and the
        // next line fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        // The app's own start is only recorded, so the activity is built and set up here from that
        // intent.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs posted work and fragment transactions the click queued.
        idle();
    }

    static void clickItem(AdapterView<?> grid, int position) {
        // Lays the grid out first so getChildAt(position) is not null.
        idle();
        // The position is passed as the item id as well.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    /** Picks a date in the date dialog that is open, month counted from 0 as the dialog does. */
    static void pickDate(int year, int month, int day) {
        // Fails with a ClassCastException if the latest dialog is not a date picker.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // The positive button delivers the date to the app's OnDateSetListener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
