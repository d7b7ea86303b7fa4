/*
 * Tests bill projects from MainActivity's grid: adding through AddProActivity, the totals in
 * BillInfoActivity, deleting, and the add form's checks. The grid shows one cell per stored
 * project followed by a last cell that opens the add form, so its count is the number of projects
 * plus one. Dates are picked with a month counted from 0, and are stored and shown as text with
 * the month plus one.
 */
package com.prilelix.kuaikebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.prilelix.kuaikebill.model.BillPayModel;
import com.prilelix.kuaikebill.model.BillProModel;
import com.prilelix.kuaikebill.view.MainActivity;
import com.prilelix.kuaikebill.view.probill.AddProActivity;
import com.prilelix.kuaikebill.view.probill.BillInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private static GridView grid(MainActivity activity) {
        return activity.findViewById(R.id.gv_bill_pro);
    }

    /**
     * Taps the last cell, which is the add cell, then fills the name and budget and picks a date.
     * Before saving it checks the displayed date against shown; for example, month 2 gives
     * 2026年03月05日.
     */
    private static void addProject(MainActivity main, String name, String budget, int year, int month, int day, String shown) {
        GridView grid = grid(main);
        Screens.clickItem(grid, grid.getAdapter().getCount() - 1);
        AddProActivity add = Screens.next(AddProActivity.class);
        Screens.type(add, R.id.et_pro_name, name);
        Screens.type(add, R.id.et_money_num_add_pro, budget);
        Screens.click(add, R.id.ll_start_time);
        Screens.pickDate(year, month, day);
        assertEquals(shown, Screens.text(add.getWindow().getDecorView(), R.id.tv_choose_date));
        Screens.click(add, R.id.ll_sure_add);
        assertTrue(add.isFinishing());
    }

    @Test
    public void addedProjectsShowInTheGridBeforeTheAddCell() {
        ActivityController<MainActivity> main = Screens.startMain();
        addProject(main.get(), "装修", "5000", 2026, 2, 5, "2026年03月05日");
        addProject(main.get(), "展会", "800", 2026, 10, 12, "2026年11月12日");
        // After the pause and resume, MainActivity's grid includes the two new projects.
        main.pause().resume();

        List<BillProModel> stored = LitePal.findAll(BillProModel.class);
        // The budget text "5000" is stored as a number, and the start date is stored as the
        // displayed string.
        assertEquals(5000, stored.get(0).getBudget());
        assertEquals("2026年03月05日", stored.get(0).getStartdate());
        GridView grid = grid(main.get());
        // clickItem idles the looper before and after the click, so the grid's children are laid
        // out before they are read. The activity this click starts is not checked.
        Screens.clickItem(grid, 0);
        // Two projects plus the add cell.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("装修", Screens.text(grid.getChildAt(0), R.id.tv_bill_pro_name));
        assertEquals("2026年11月12日", Screens.text(grid.getChildAt(1), R.id.tv_bill_pro_start_date));
        // The add cell has no project name view, so its layout differs from the project cells.
        assertNull(grid.getChildAt(2).findViewById(R.id.tv_bill_pro_name));
    }

    @Test
    public void projectDetailShowsTotalAndRemainderAndDeleteRemovesIt() {
        // Stored directly: a 5000 budget with payments of 1200 and 300, before MainActivity
        // starts.
        BillProModel project = new BillProModel();
        project.setProname("装修");
        project.setBudget(5000);
        project.setStartdate("2026年03月05日");
        project.save();
        for (int money : new int[]{1200, 300}) {
            BillPayModel pay = new BillPayModel();
            pay.setBillproid(project.getId());
            pay.setPayclassid(1);
            pay.setMoneynum(money);
            pay.save();
        }
        ActivityController<MainActivity> main = Screens.startMain();
        // The only project sits at position 0. Tapping it starts its detail screen with the intent
        // that Screens.next reuses.
        Screens.clickItem(grid(main.get()), 0);
        BillInfoActivity info = Screens.next(BillInfoActivity.class);
        assertEquals("装修", Screens.text(info.getWindow().getDecorView(), R.id.tv_pro_name_info));
        // The total is 1200 + 300 = 1500, and the remainder is 5000 - 1500 = 3500.
        assertEquals("1500", Screens.text(info.getWindow().getDecorView(), R.id.tv_total_cast_info));
        assertEquals("3500", Screens.text(info.getWindow().getDecorView(), R.id.tv_remainder_info));

        // Deleting finishes the detail screen. After the resume, only the add cell remains.
        Screens.click(info, R.id.iv_delete_bill_pro);
        assertTrue(info.isFinishing());
        main.pause().resume();
        assertEquals(1, grid(main.get()).getAdapter().getCount());
    }

    @Test
    public void eachMissingFieldGivesItsToastAndStoresNothing() {
        // The form checks name, then budget, then start date. Each filled field moves the toast to
        // the next one, and without a date nothing is saved.
        AddProActivity add = Robolectric.buildActivity(AddProActivity.class).setup().get();
        Screens.click(add, R.id.ll_sure_add);
        assertEquals("请输入项目名...", ShadowToast.getTextOfLatestToast());
        Screens.type(add, R.id.et_pro_name, "装修");
        Screens.click(add, R.id.ll_sure_add);
        assertEquals("请输入项目预算...", ShadowToast.getTextOfLatestToast());
        Screens.type(add, R.id.et_money_num_add_pro, "5000");
        Screens.click(add, R.id.ll_sure_add);
        assertEquals("请选择开始日期...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LitePal.findAll(BillProModel.class).size());
    }
}
