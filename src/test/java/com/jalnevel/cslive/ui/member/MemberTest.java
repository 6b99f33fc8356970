/*
 * Drives the membership screens through their purchase flow. open waits for a screen's list,
 * openCardList clicks the buy button and waits for the card dialog, and order picks a card and a
 * way of paying and then pays. Each test makes a new student through ShopSupport and checks the
 * result two ways: on screen, and by asking AxtService for the student's current card.
 * BillingStandIn.paid is static and decides whether payment succeeds, so tearDown sets it back to
 * false and closes every opened screen before the next test.
 */
package com.jalnevel.cslive.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.ui.ShopSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import billing.BillingStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tall screen qualifier gives the lists room to lay out all their rows, so the waits that
 * count child views can reach their totals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MemberTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        // Only the paid-card test sets this flag. Resetting it keeps a success from carrying into
        // later tests that expect payment to fail.
        BillingStandIn.paid = false;
        ShopSupport.closeAll();
    }

    /** Opens the screen and waits for its list: the student's card and the cards on offer. */
    private static <T extends Activity> T open(Class<T> type, final int listId) throws Exception {
        final T a = ShopSupport.open(type, new Intent(RuntimeEnvironment.getApplication(), type));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four children are one row for the student plus one per card, matching the three
                // cards the first test reads off the screen.
                return ((RecyclerView) a.findViewById(listId)).getChildCount() == 4;
            }
        });
        return a;
    }

    /** Clicks the buy button of the screen's list, which opens the card list. */
    private static GridView openCardList(Activity a, int listId) throws Exception {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // Every row is tried because only a row that has a tvBuy view is clicked; rows without one
        // give null and are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View buy = list.getChildAt(i).findViewById(R.id.tvBuy);
            if (buy != null) {
                buy.performClick();
            }
        }
        ShopSupport.waitForDialog(R.id.gridView);
        final GridView cards = (GridView) ShopSupport.latestDialog().findViewById(R.id.gridView);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three cells, one per card on offer. Index 0 is the month card and index 1 the
                // quarter card, as the assertions below show.
                return cards.getChildCount() == 3;
            }
        });
        return cards;
    }

    /** Picks a card in the card list, confirms it, picks a way of paying (layoutWx, layoutZfb) and pays. */
    private static void order(GridView cards, int card, int way) throws Exception {
        cards.getChildAt(card).findViewById(R.id.layoutItem).performClick();
        ShopSupport.clickInDialog(R.id.tvConfirm);
        ShopSupport.waitForDialog(R.id.tvPay);
        ShopSupport.clickInDialog(way);
        ShopSupport.clickInDialog(R.id.tvPay);
    }

    private static String cardOf(UserModel student) {
        // Blocks on the first value AxtService returns for the student's ID. An empty VIP name
        // means the student holds no card.
        return AxtService.myMember(student.getID()).toBlocking().first().getVipName();
    }

    @Test
    public void myMembershipShowsTheStudentAndOpensTheCardList() throws Exception {
        UserModel student = ShopSupport.newStudent();
        MyMemberActivity a = open(MyMemberActivity.class, R.id.recycleview);
        assertEquals(student.getUSERNAME(), ((TextView) a.findViewById(R.id.tvUserName)).getText().toString());
        String screen = TestSupport.screenText(a);
        // The screen text joins rows with line breaks: the student's name, a remaining-days count
        // of 0 and a renew label, then each card with its price per period.
        assertTrue(screen, screen.contains(student.getUSERNAME() + "\n还有0天\n续费\n月卡会员\n¥30.00元/月\n季卡会员\n¥80.00元/季\n年卡会员\n¥298.00元/年\n"));

        GridView cards = openCardList(a, R.id.recycleview);
        assertEquals("¥80.00元", ((TextView) cards.getChildAt(1).findViewById(R.id.tvMemberType)).getText().toString());
        assertEquals("季季卡会员", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_types)).getText().toString());
        // Confirming before any cell is picked must be refused with a toast instead of opening the
        // payment dialog.
        ShopSupport.clickInDialog(R.id.tvConfirm);
        TestSupport.waitForToast("请选择会员类型");
    }

    @Test
    public void orderingACardEitherWayEndsUnpaid() throws Exception {
        UserModel student = ShopSupport.newStudent();
        MyMemberActivity a = open(MyMemberActivity.class, R.id.recycleview);
        // Order requests are counted from here, so the check at the end is relative to what
        // earlier tests already sent.
        int orders = TestSupport.requests("/vip/api/createVipOrder?");
        GridView cards = openCardList(a, R.id.recycleview);
        cards.getChildAt(1).findViewById(R.id.layoutItem).performClick();
        ShopSupport.clickInDialog(R.id.tvConfirm);
        ShopSupport.waitForDialog(R.id.tvPay);
        // Paying before choosing a way is refused with a toast; only then is layoutWx chosen and
        // payment tried again.
        ShopSupport.clickInDialog(R.id.tvPay);
        TestSupport.waitForToast("请选择支付方式");
        ShopSupport.clickInDialog(R.id.layoutWx);
        ShopSupport.clickInDialog(R.id.tvPay);
        TestSupport.waitForToast("支付失败");

        // Clearing the shown toasts makes the next wait see only the second failure, not the one
        // already shown.
        ShadowToast.reset();
        order(openCardList(a, R.id.recycleview), 0, R.id.layoutZfb);
        TestSupport.waitForToast("支付失败");
        // Exactly two order requests are expected for the two attempts made in this test.
        assertEquals(orders + 2, TestSupport.requests("/vip/api/createVipOrder?"));
        // Neither failed payment may give the student a card or set the VIP flag.
        assertEquals("", cardOf(student));
        assertEquals(0, UserManager.getInstance().getUserModel().getIS_VIP());
    }

    @Test
    public void aPaidCardMakesTheStudentVipEitherWay() throws Exception {
        BillingStandIn.paid = true;
        int[] ways = {R.id.layoutWx, R.id.layoutZfb};
        // Each way gets a fresh student and screen, so the VIP flag and card checked below come
        // only from this iteration's payment.
        for (int way : ways) {
            ShadowToast.reset();
            UserModel student = ShopSupport.newStudent();
            // OpenMemberActivity names its list recycleView, unlike recycleview on
            // MyMemberActivity.
            OpenMemberActivity a = open(OpenMemberActivity.class, R.id.recycleView);
            order(openCardList(a, R.id.recycleView), 0, way);
            TestSupport.waitForToast("支付成功");
            // A successful payment finishes the screen.
            assertTrue(a.isFinishing());
            assertEquals(1, UserManager.getInstance().getUserModel().getIS_VIP());
            assertEquals("月卡会员", cardOf(student));
            // Closes this iteration's screens so the next open starts from none.
            ShopSupport.closeAll();
        }
    }
}
