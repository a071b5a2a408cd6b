/*
 * Walks the four-screen hand-over of client 3002, starting from agent 13800000001's chat. The
 * chat's turn-order button opens the client's details, then the investment form, then a brand list
 * and an expert list. The test itself answers the picker screens started for a result. The
 * submitted order is checked in the store's turn_orders list before the confirmation opens a chat
 * with the chosen expert.
 */
package com.elvolio.agent.client;

import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.TurnOrderFormBinding;
import com.elvolio.agent.binding.TurnOrderInfoBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.login.SelectAreaActivity;
import com.elvolio.agent.login.SelectIndustryActivity;
import com.elvolio.agent.message.ConversationActivity;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Handing an invited investor over to an expert agent in four steps, from the chat with the investor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TurnOrderStepsTest {
    private Backend backend;
    private Activity main;

    @Before
    public void loggedIn() {
        backend = Screens.backend();
        main = Screens.loggedIn("13800000001");
        // The chat below is with client 3002, so setup waits until the logged-in session's
        // contacts include that client.
        Screens.await(() -> App.getInstance().switchSession("13800000001").queryContactById("3002") != null);
    }

    private static void answer(Activity screen, Class<?> picker, Intent data) {
        // Takes the next activity started for a result, checks it is the expected picker and hands
        // the screen a RESULT_OK with the data, as the picker would on return. Each request is
        // consumed, so answers must follow the clicks in order.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    private static List<EditText> editTexts(View view, List<EditText> found) {
        // Collects EditTexts depth-first in layout order, so an index always picks the same field.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void anInvitedInvestorIsHandedToTheChosenExpertAndTheChatWithTheExpertOpens() {
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, "3002", "钱丽");
        // startConversation only records the chat's intent, so the test starts the chat screen
        // from it.
        Activity chat = Screens.start(ConversationActivity.class, Screens.started(main));
        click(chat, R.id.turn_order);
        Activity first = Screens.next(chat);
        assertTrue(first instanceof TurnOrderActivity);
        TurnOrderInfoBinding info = DataBindingUtil.findBinding(first.findViewById(R.id.next));
        // The details fill in after a load: the name, age 34, the sex, and the phone in the third
        // EditText.
        Screens.await(() -> "钱丽".equals(info.nameEdit.getText().toString()));
        assertEquals("34", info.ageText.getText().toString());
        assertEquals("女", info.sexText.getText().toString());
        EditText phone = editTexts(first.findViewById(android.R.id.content), new ArrayList<>()).get(2);
        assertEquals("13900000002", phone.getText().toString());

        // An empty phone stops the step with a toast; the new number 13900000099 is the one the
        // order later stores.
        phone.setText("");
        click(first, R.id.next);
        Screens.awaitToast("请输入手机号");
        phone.setText("13900000099");
        click(first, R.id.ll_edu);
        ((WheelView) Screens.inWindows(R.id.id_province)).setCurrentItem(1);
        Screens.inWindows(R.id.btn_confirm).performClick();
        assertEquals("硕士", info.diplomaText.getText().toString());
        click(first, R.id.ll_city);
        answer(first, SelectAreaActivity.class, new Intent().putExtra("city", "天津市"));
        click(first, R.id.next);

        Activity second = Screens.next(first);
        assertTrue(second instanceof TurnOrderSecondActivity);
        TurnOrderFormBinding form = DataBindingUtil.findBinding(second.findViewById(R.id.next));
        // The form starts at its default limit; wheel item 2 sets the range that is checked after
        // the pickers return.
        assertEquals("10万", form.investLimitView.getText().toString());
        click(second, R.id.ll_invest_limit);
        ((WheelView) Screens.inWindows(R.id.id_province)).setCurrentItem(2);
        Screens.inWindows(R.id.btn_confirm).performClick();
        click(second, R.id.ll_store_city);
        answer(second, SelectAreaActivity.class, new Intent().putExtra("city", "上海市"));
        click(second, R.id.ll_industry);
        // The industries come back as one comma-joined string, which is stored unchanged.
        answer(second, SelectIndustryActivity.class, new Intent().putExtra("industryStr", "零售,餐饮"));
        assertEquals("20万-50万", form.investLimitView.getText().toString());
        click(second, R.id.next);

        Activity third = Screens.next(second);
        assertTrue(third instanceof TurnOrderThirdActivity);
        RecyclerView brands = ((com.jude.easyrecyclerview.EasyRecyclerView) third.findViewById(R.id.recycler)).getRecyclerView();
        Screens.await(() -> Screens.withText(third, "优选便利") != null);
        assertEquals(2, brands.getAdapter().getItemCount());
        // Submitting with no brand chosen is refused; row 1 is the brand later recorded as brand
        // 4.
        click(third, R.id.submit);
        Screens.awaitToast("请选择品牌");
        brands.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(third, R.id.submit);

        Activity fourth = Screens.next(third);
        assertTrue(fourth instanceof TurnOrderFourthActivity);
        RecyclerView experts = ((com.jude.easyrecyclerview.EasyRecyclerView) fourth.findViewById(R.id.recycler)).getRecyclerView();
        Screens.await(() -> Screens.withText(fourth, "张伟") != null);
        // The first expert, agent 1003, becomes the order's consent_turn_agent_id.
        experts.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(fourth, R.id.submit);
        Screens.await(() -> Screens.inWindows(R.id.tv_des) != null);
        assertEquals("你的转单申请已经提交至行业专家：张伟（上海市）。", ((TextView) Screens.inWindows(R.id.tv_des)).getText().toString());
        JsonObject order = backend.store().find("turn_orders", "by_turn_user_id", "3002");
        assertEquals("1003", order.get("consent_turn_agent_id").getAsString());
        assertEquals("4", order.get("brand_id").getAsString());
        assertEquals("13900000099", order.get("user_phone").getAsString());
        assertEquals("硕士", order.get("user_diploma").getAsString());
        assertEquals("20万-50万", order.get("user_invest_limit").getAsString());
        assertEquals("零售,餐饮", order.get("user_fond_industry").getAsString());

        Screens.inWindows(R.id.ok).performClick();
        // Closing the dialog starts a private chat whose targetId is agent followed by the
        // expert's id 1003.
        Intent expertChat = Screens.started(fourth);
        assertEquals("/conversation/private", expertChat.getData().getPath());
        assertEquals("agent1003", Uri.parse(expertChat.getDataString()).getQueryParameter("targetId"));
    }
}
