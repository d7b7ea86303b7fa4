/*
 * Tests adding a payment: MainActivity's plus button, AddPayActivity's popups and date dialog, the
 * stored BillPayModel row, and its listing in BillInfoActivity. The storing tests call
 * Screens.startMain first because the pay class popup relies on the default classes that
 * MainActivity stores. Projects are saved directly with a 5000 budget, so the remainder shown is
 * 5000 minus the payments. Popup choices are made by index, so positions follow the order in which
 * classes and projects were stored.
 */
package com.prilelix.kuaikebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.kuaikebill.model.BillPayModel;
import com.prilelix.kuaikebill.model.BillProModel;
import com.prilelix.kuaikebill.view.MainActivity;
import com.prilelix.kuaikebill.view.addpay.AddPayActivity;
import com.prilelix.kuaikebill.view.probill.BillInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Saves a project with only a name and a budget. save fills in its id, which later checks
     * compare the payment against.
     */
    private static BillProModel saveProject(String name) {
        BillProModel project = new BillProModel();
        project.setProname(name);
        project.setBudget(5000);
        project.save();
        return project;
    }

    /** Picks the item at that position in the grid of the popup that opened last. */
    private static void pickInPopup(int gridId, int position) {
        // Reads the popup Robolectric recorded last, so it must be called right after the click
        // that opened the popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.clickItem((GridView) popup.findViewById(gridId), position);
    }

    @Test
    public void addButtonOpensAddPayOnlyOnceAProjectIsStored() {
        MainActivity main = Screens.startMain().get();
        // With no project stored, the plus button only shows a toast and starts no activity.
        Screens.click(main, R.id.iv_add);
        assertEquals("你还没有账单项目...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Once one project exists, the same button starts AddPayActivity, and Screens.next checks
        // it by class name.
        saveProject("装修");
        Screens.click(main, R.id.iv_add);
        Screens.next(AddPayActivity.class);
    }

    @Test
    public void paymentPickedThroughThePopupsIsStoredAndListedUnderItsProject() {
        Screens.startMain();
        // Two projects are stored so that popup position 1 selects the second one, 展会, whose id
        // the payment must carry.
        saveProject("装修");
        BillProModel project = saveProject("展会");
        AddPayActivity add = Robolectric.buildActivity(AddPayActivity.class).setup().get();
        Screens.type(add, R.id.et_pay_money_num, "260");
        Screens.click(add, R.id.ll_choose_pay_class);
        // Position 2 is the third default class, 礼品, which is stored with id 3 and matches the
        // payclassid checked below.
        pickInPopup(R.id.gv_payclass, 2);
        assertEquals("礼品", Screens.text(add.getWindow().getDecorView(), R.id.tv_pay_class));
        Screens.click(add, R.id.ll_choose_pay_date);
        // Month 8 counts from 0, so the stored date is 2026年09月07日: the month is plus one and
        // zero-padded, while the day field keeps 7 unpadded and the year is 2026.
        Screens.pickDate(2026, 8, 7);
        Screens.click(add, R.id.ll_choose_pro);
        pickInPopup(R.id.gv_paypro, 1);
        Screens.click(add, R.id.ll_save_pay);
        assertTrue(add.isFinishing());

        List<BillPayModel> pays = LitePal.findAll(BillPayModel.class);
        assertEquals(1, pays.size());
        BillPayModel pay = pays.get(0);
        assertEquals(project.getId(), pay.getBillproid());
        assertEquals(3, pay.getPayclassid());
        assertEquals(260, pay.getMoneynum());
        assertEquals("2026年09月07日", pay.getPaydate());
        assertEquals("2026", pay.getYears());
        assertEquals("7", pay.getDay());

        // Opens the chosen project's detail, passing its id as a string extra named proid.
        BillInfoActivity info = Robolectric.buildActivity(BillInfoActivity.class,
                new Intent().putExtra("proid", project.getId() + "")).setup().get();
        View row = ((RecyclerView) info.findViewById(R.id.rv_bill_info)).getChildAt(0);
        assertEquals("礼品", Screens.text(row, R.id.tv_bill_class_name));
        assertEquals("2026年09月07日", Screens.text(row, R.id.tv_bill_pro_date));
        assertEquals("260", Screens.text(row, R.id.tv_bill_pro_pay_money));
        // The remainder is budget minus payments: 5000 - 260 = 4740.
        assertEquals("4740", Screens.text(info.getWindow().getDecorView(), R.id.tv_remainder_info));
    }

    @Test
    public void eachMissingPartGivesItsToastAndStoresNothing() {
        Screens.startMain();
        saveProject("装修");
        AddPayActivity add = Robolectric.buildActivity(AddPayActivity.class).setup().get();
        // Save checks the parts in the order amount, class, date, project. Each step fills one
        // more part, so the toast moves on to the next missing one.
        Screens.click(add, R.id.ll_save_pay);
        assertEquals("请输入开销金额...", ShadowToast.getTextOfLatestToast());
        Screens.type(add, R.id.et_pay_money_num, "260");
        Screens.click(add, R.id.ll_save_pay);
        assertEquals("请选择开销类别...", ShadowToast.getTextOfLatestToast());
        Screens.click(add, R.id.ll_choose_pay_class);
        pickInPopup(R.id.gv_payclass, 0);
        Screens.click(add, R.id.ll_save_pay);
        assertEquals("请选择支出日期...", ShadowToast.getTextOfLatestToast());
        Screens.click(add, R.id.ll_choose_pay_date);
        Screens.pickDate(2026, 11, 25);
        Screens.click(add, R.id.ll_save_pay);
        assertEquals("请选择项目...", ShadowToast.getTextOfLatestToast());
        // No project was picked, so nothing is stored even though one project exists.
        assertEquals(0, LitePal.findAll(BillPayModel.class).size());
    }
}
