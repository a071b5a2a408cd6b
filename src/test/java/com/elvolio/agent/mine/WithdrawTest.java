/*
 * Drives the withdraw screen, opened from the mine tab, and checks it against the user record in
 * the fake backend's store. The amount field is rewritten as it is typed: it is clamped to the
 * balance and stripped of a leading zero, except where the zero stands before a point, and the tip
 * line shows the fee or the minimum. Submitting needs a card, which is picked on
 * ChangeBankCardActivity and returned as an activity result, and it also needs an amount of at
 * least ten. Only when both hold does the balance move into the frozen amount.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.text;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Backend;

/** Withdrawing the balance, from the mine tab: clamped to the balance, the fee, a chosen card. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void anAmountIsClampedChargedAndSentToTheChosenCard() {
        Backend backend = Screens.backend();
        Activity withdraw = MineTab.open(Screens.loggedIn("13800000001"), "提现");
        JsonObject user = backend.store().user("13800000001");
        // Both amounts are read before anything is submitted, so the final checks can compare
        // against them.
        BigDecimal balance = user.get("currency").getAsBigDecimal();
        BigDecimal frozen = user.get("frozen_currency").getAsBigDecimal();
        TextView amount = withdraw.findViewById(R.id.et_currency);
        // The hint shows the balance once the user data has loaded. Waiting for it ensures the
        // clamp below works against the loaded balance.
        Screens.await(() -> ("可转出到卡" + balance.toPlainString()).equals(amount.getHint().toString()));

        // An amount above the balance is replaced by the whole balance, and at that amount the tip
        // reports a fee of zero.
        type(withdraw, R.id.et_currency, "99999");
        assertEquals(balance.toPlainString(), text(withdraw, R.id.et_currency));
        assertEquals("将扣取手续费用0元", text(withdraw, R.id.tv_tips));
        // The leading zero is dropped, and at 150 the tip reports a fee of 10.
        type(withdraw, R.id.et_currency, "0150");
        assertEquals("150", text(withdraw, R.id.et_currency));
        assertEquals("将扣取手续费用10元", text(withdraw, R.id.tv_tips));
        // a bare point, and an amount under one whose leading zero stays, are kept as typed
        type(withdraw, R.id.et_currency, ".");
        assertEquals(".", text(withdraw, R.id.et_currency));
        type(withdraw, R.id.et_currency, "0.5");
        assertEquals("0.5", text(withdraw, R.id.et_currency));
        type(withdraw, R.id.et_currency, "5");
        assertEquals("最低提现金额需10元以上", text(withdraw, R.id.tv_tips));
        // With no card chosen, submitting is refused for the missing card even though 5 is also
        // under the minimum, so the card check comes first.
        click(withdraw, R.id.commit);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());

        click(withdraw, R.id.ll_change_bank_card);
        // MineTab.forResult takes the request that the row click started. The card screen is
        // started with that intent, and its answer is fed back to the withdraw screen.
        IntentForResult change = MineTab.forResult(withdraw);
        Activity cards = Screens.start(ChangeBankCardActivity.class, change.intent);
        Screens.await(() -> Screens.withText(cards, "招商银行") != null);
        MineTab.row(cards, "招商银行");
        MineTab.answer(withdraw, change, cards);
        click(withdraw, R.id.commit);
        // Once a card is chosen, the amount 5 is refused for the minimum, and the stored balance
        // is left untouched.
        assertEquals("最低提现金额需10元以上", ShadowToast.getTextOfLatestToast());
        assertEquals(balance, user.get("currency").getAsBigDecimal());

        // withdraw_all fills in the whole balance before the submit.
        click(withdraw, R.id.withdraw_all);
        click(withdraw, R.id.commit);
        Screens.await(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The whole balance moves from currency into frozen_currency, and the request carries the
        // chosen card's account.
        assertEquals(0, user.get("currency").getAsBigDecimal().signum());
        assertEquals(frozen.add(balance), user.get("frozen_currency").getAsBigDecimal());
        assertEquals("6225880112345678", backend.last("agent/user/withdraw").get("account"));
    }
}
