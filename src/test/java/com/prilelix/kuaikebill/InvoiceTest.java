/*
 * Drives the invoice screens through MainActivity's bottom bar, the add form and the detail
 * screen, and checks results both in the views and in the LitePal table. Each test starts its own
 * activities through the Screens helpers, which idle the main looper after clicks so that posted
 * work has run before anything is asserted. Lists are read only after MainActivity is paused and
 * resumed, which is the point at which these tests expect added or deleted invoices to appear.
 */
package com.prilelix.kuaikebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.kuaikebill.model.InvoiceModel;
import com.prilelix.kuaikebill.view.MainActivity;
import com.prilelix.kuaikebill.view.invoice.AddInvoiceActivity;
import com.prilelix.kuaikebill.view.invoice.InvoiceInfoActivity;
import com.prilelix.kuaikebill.view.invoice.InvoiceInfoFragment;
import com.prilelix.kuaikebill.view.probill.BillFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    /**
     * Edit-text ids in form order. Index 0 is the company name, 1 is the tax number shown as
     * tv_tax_num_info, and 5 is the bank account. Typing company + i therefore makes each stored
     * value show which field it came from.
     */
    private static final int[] FIELDS = {R.id.et_company_name, R.id.et_invoice_num, R.id.et_company_addr,
            R.id.et_phone_num, R.id.et_bank, R.id.et_bank_num};

    /**
     * Returns the first fragment of that class if it is not hidden, else null. A hidden match
     * returns null at once, without looking at later fragments, so a tab counts as shown only when
     * its fragment is both added and visible.
     */
    private static Fragment shown(MainActivity main, Class<?> fragmentClass) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.isHidden() ? null : fragment;
            }
        }
        return null;
    }

    /**
     * Screens.click idles the looper, so the fragment switch has already run when the activity is
     * returned.
     */
    private static MainActivity openInvoiceTab(ActivityController<MainActivity> main) {
        Screens.click(main.get(), R.id.bnv_invoice);
        return main.get();
    }

    @Test
    public void bottomBarSwitchesBetweenTheTwoTabs() {
        // After each tap, both tab fragments are looked up: the selected one must be visible, and
        // the other must be hidden or absent.
        MainActivity main = openInvoiceTab(Screens.startMain());
        assertNotNull(shown(main, InvoiceInfoFragment.class));
        assertNull(shown(main, BillFragment.class));
        Screens.click(main, R.id.bnv_bill);
        assertNotNull(shown(main, BillFragment.class));
        assertNull(shown(main, InvoiceInfoFragment.class));
    }

    @Test
    public void addedInvoicesAreListedAndOpenTheirDetailUntilDeleted() {
        ActivityController<MainActivity> main = Screens.startMain();
        MainActivity activity = openInvoiceTab(main);
        // Each pass opens AddInvoiceActivity from the intent that MainActivity started, and fills
        // field i with, for example, 乙公司0 through 乙公司5.
        for (String company : new String[]{"甲公司", "乙公司"}) {
            Screens.click(activity, R.id.iv_add_invoice);
            AddInvoiceActivity add = Screens.next(AddInvoiceActivity.class);
            for (int i = 0; i < FIELDS.length; i++) {
                Screens.type(add, FIELDS[i], company + i);
            }
            Screens.click(add, R.id.ll_save_invoice);
            assertTrue(add.isFinishing());
        }
        // The list is reread only after a pause and resume. The idle lets the RecyclerView lay out
        // its children before getChildAt is called.
        main.pause().resume();
        Screens.idle();
        RecyclerView list = activity.findViewById(R.id.rv_invoice);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second invoice saved, so rows follow insertion order. The row puts a label
        // before the company name.
        assertEquals("单位：乙公司0", Screens.text(list.getChildAt(1), R.id.tv_company_name));

        // Tapping the row opens InvoiceInfoActivity for that invoice, where fields 1 and 5 of 乙公司
        // appear as the tax number and the bank account.
        list.getChildAt(1).performClick();
        InvoiceInfoActivity info = Screens.next(InvoiceInfoActivity.class);
        assertEquals("乙公司1", Screens.text(info.getWindow().getDecorView(), R.id.tv_tax_num_info));
        assertEquals("乙公司5", Screens.text(info.getWindow().getDecorView(), R.id.tv_bank_num_info));
        // Deleting finishes the detail screen. After the resume one invoice remains, and it is
        // 甲公司0, so only the tapped invoice was removed.
        Screens.click(info, R.id.iv_delete_invoice);
        assertTrue(info.isFinishing());
        main.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("甲公司0", LitePal.findAll(InvoiceModel.class).get(0).getName());
    }

    @Test
    public void firstEmptyFieldGivesItsToastAndStoresNothing() {
        // Built on its own, with no MainActivity and no stored invoice.
        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class).setup().get();
        // With every field empty, the toast is the message for FIELDS[0].
        Screens.click(add, R.id.ll_save_invoice);
        assertEquals("请填写单位名称...", ShadowToast.getTextOfLatestToast());
        // Fills all fields but the last, so the toast moves to the bank account, the screen stays
        // open and no row is stored.
        for (int i = 0; i < FIELDS.length - 1; i++) {
            Screens.type(add, FIELDS[i], "x");
        }
        Screens.click(add, R.id.ll_save_invoice);
        assertEquals("请填写银行账号...", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, LitePal.findAll(InvoiceModel.class).size());
    }
}
