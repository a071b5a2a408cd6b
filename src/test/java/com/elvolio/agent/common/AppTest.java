/*
 * Checks the application-wide setup under Robolectric. It confirms that App starts and registers
 * its four message providers and a single extension module with RongIM, that BasePresenter's error
 * handler picks the right toast text, and that CustomDialog wires its buttons. Results are read
 * from Robolectric's toast and dialog shadows rather than from a screen.
 */
package com.elvolio.agent.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.api.ApiException;
import com.elvolio.agent.message.plugin.AgentExtensionModule;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.message.type.DifferentMessage;
import com.elvolio.agent.message.type.DifferentMessageProvider;
import com.elvolio.agent.message.type.PublicTelMessage;
import com.elvolio.agent.message.type.PublicTelMessageProvider;
import com.elvolio.agent.message.type.RedPacketMessage;
import com.elvolio.agent.message.type.RedPacketMessageProvider;
import com.elvolio.agent.message.type.RichContentMessageProvider;
import com.elvolio.agent.util.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void theAppStartsInItsProcessAndRegistersItsMessageTypesProvidersAndExtensionModule() {
        // Robolectric creates the application before the test body runs, so the instance already
        // exists here.
        assertNotNull(App.getInstance());
        RongIM im = RongIM.getInstance();
        // Each custom message class must resolve to its own provider as its template.
        assertTrue(im.getMessageTemplate(PublicTelMessage.class) instanceof PublicTelMessageProvider);
        assertTrue(im.getMessageTemplate(CustomRichContentMessage.class) instanceof RichContentMessageProvider);
        assertTrue(im.getMessageTemplate(DifferentMessage.class) instanceof DifferentMessageProvider);
        assertTrue(im.getMessageTemplate(RedPacketMessage.class) instanceof RedPacketMessageProvider);
        // The app's module stands in place of the default one.
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            assertEquals(AgentExtensionModule.class, module.getClass());
        }
        // Together with the loop, this proves the list holds exactly one module of the app's
        // class; the loop alone would also pass on an empty list.
        assertEquals(1, RongExtensionManager.getInstance().getExtensionModules().size());
    }

    @Test
    public void theErrorHandlerShowsTheServersRefusalElseTheGivenText() {
        Screens.backend();
        // An anonymous subclass with a null view is built; the checks need only the toasts that
        // handleError shows.
        BasePresenter<BaseView> presenter = new BasePresenter<BaseView>(null) { };
        // A server refusal shows the server's own message; any other failure falls back to the
        // given text, and with no text given, to the network-unavailable string.
        presenter.handleError(new ApiException("余额不足"), "提现失败");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        presenter.handleError(new IOException("timeout"), "提现失败");
        assertEquals("提现失败", ShadowToast.getTextOfLatestToast());
        presenter.handleError(new IOException("timeout"));
        assertEquals(App.getInstance().getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDialogButtonCallsItsListenerWithItsWhichAndOneWithoutListenerDismisses() {
        // A one-slot array lets the lambda store the button's which value; it starts at 0, which
        // differs from BUTTON_POSITIVE (-1), so a missed call fails the check.
        int[] which = {0};
        CustomDialog dialog = new CustomDialog.Builder(App.getInstance())
                .setTitle("提示")
                .setPositiveButton("确定", (d, w) -> which[0] = w)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.custom_dialog_title)).getText().toString());
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        // The positive listener does not close the dialog itself, so the dialog is still showing.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.custom_dialog_negative).performClick();
        // The negative button has no listener, so its click dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
