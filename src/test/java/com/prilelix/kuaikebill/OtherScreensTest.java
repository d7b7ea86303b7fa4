/*
 * Smoke-checks screens reached outside the bottom-bar flow. StatisticsFragment is placed into
 * MainActivity by hand, and PayInfoActivity and ChangeInfoActivity are started with a bare intent.
 */
package com.prilelix.kuaikebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.prilelix.kuaikebill.view.MainActivity;
import com.prilelix.kuaikebill.view.personalcenter.ChangeInfoActivity;
import com.prilelix.kuaikebill.view.statistics.PayInfoActivity;
import com.prilelix.kuaikebill.view.statistics.StatisticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void statisticsFragmentOpensInMainWithItsChartAndTenRows() {
        MainActivity main = Screens.startMain().get();
        StatisticsFragment statistics = new StatisticsFragment();
        // commitNow runs the transaction at once, so getView returns the inflated layout on the
        // next line. The pay class list is expected to hold ten items.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, statistics).commitNow();
        View root = statistics.getView();
        assertTrue(root.findViewById(R.id.lineChart) instanceof LineChart);
        assertEquals(10, ((RecyclerView) root.findViewById(R.id.rv_pay_class)).getAdapter().getItemCount());
    }

    @Test
    public void payInfoAndChangeInfoStart() {
        // Each activity must get through setup without finishing itself.
        assertFalse(Robolectric.buildActivity(PayInfoActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(ChangeInfoActivity.class).setup().get().isFinishing());
    }
}
