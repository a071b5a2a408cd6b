/*
 * Feeds ScanQrcodeActivity a generated QR picture and checks where each decoded text is routed.
 * picture renders the text as a 200-pixel QR image, writes it to the cache dir and points the
 * zxing.camera.picture system property at the file. scan then starts MipcaActivityCapture with the
 * intent the result screen requested, fires the preview's surface callbacks so that it decodes,
 * and passes its result back. Agent codes, sign-in codes and brand links open screens from main,
 * other links open a view intent, and plain text stays on the screen.
 */
package com.elvolio.agent.qrcode;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.brand.BrandDetailActivity;
import com.elvolio.agent.web.SimpleWebActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Scanning a QR code: the scanner decodes the picture it is handed, and the result is routed by its kind. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private Activity main;

    @Before
    public void loggedIn() {
        main = Screens.loggedIn("13800000001");
    }

    @After
    public void noPicture() {
        // System properties outlive a single test, so the picture path is cleared to keep one
        // test's picture from reaching the next.
        System.clearProperty("zxing.camera.picture");
    }

    /** The camera's view: a picture holding the text as a QR code. */
    private static void picture(Activity screen, String text) throws WriterException, IOException {
        // QRCodeWriter returns a 200 by 200 matrix of modules, which the loops paint into an RGB
        // image one pixel at a time.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // A set module becomes a black pixel and a clear module becomes a white one.
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = new File(screen.getCacheDir(), "scan.png");
        ImageIO.write(image, "png", file);
        // The scanner receives the file path only through this property, so it must be set before
        // the scanner's surface is created in scan.
        System.setProperty("zxing.camera.picture", file.getPath());
    }

    /** Opens the scanner from the result screen, lets it see the picture and hands its answer back. */
    private static void scan(ScanQrcodeActivity screen, String text) throws Exception {
        picture(screen, text);
        // The result screen starts the scanner for a result. Taking that request here also
        // confirms that it targets MipcaActivityCapture.
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), request.intent.getComponent().getClassName());
        // The same start is also queued as a plain started activity. Popping it here means later
        // started() calls see only what the scan itself causes.
        shadowOf(screen).getNextStartedActivity();
        MipcaActivityCapture scanner = Screens.start(MipcaActivityCapture.class, request.intent);
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        // Robolectric creates no real surface, so each registered callback is told the surface
        // exists, and that lets the scanner begin decoding.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The scanner finishes once it has decoded the picture, leaving RESULT_OK and the text in
        // its result intent.
        await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner's result is delivered to the result screen as if the system had returned it,
        // and idling lets the routing run.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Screens.idle();
    }

    @Test
    public void anAgentsCodeOpensTheAgentsPage() throws Exception {
        ScanQrcodeActivity screen = Screens.start(ScanQrcodeActivity.class, new Intent(main, ScanQrcodeActivity.class));
        scan(screen, "agentinfo:agentId=1003");
        Intent page = started(main);
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        // The agent code's agentId reaches the page URL as customer_id, and the scan screen
        // finishes after routing.
        assertTrue(page.getStringExtra("web_url"), page.getStringExtra("web_url").contains("/webapp/agent/details/detail/_v020500?"));
        assertTrue(page.getStringExtra("web_url").contains("customer_id=1003"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signInBrandPagesAndPlainTextAreRoutedByKind() throws Exception {
        ScanQrcodeActivity sign = Screens.start(ScanQrcodeActivity.class, new Intent(main, ScanQrcodeActivity.class));
        // activity_id becomes id in the sign page URL, while maker_id keeps its name.
        scan(sign, "activityinfo:activity_id=7&maker_id=1002");
        Intent signIntent = started(main);
        String signPage = signIntent.getStringExtra("web_url");
        // The message carries the intent and its extras, so a failure shows what was started
        // instead.
        assertTrue(signIntent + " " + signIntent.getExtras(), signPage != null);
        assertTrue(signPage, signPage.contains("/webapp/agent/sign/detail/_v020500?") && signPage.contains("id=7") && signPage.contains("maker_id=1002"));

        ScanQrcodeActivity brand = Screens.start(ScanQrcodeActivity.class, new Intent(main, ScanQrcodeActivity.class));
        // A brand detail link opens BrandDetailActivity rather than a plain web page.
        scan(brand, "https://api.agentapp.example/webapp/brand/detail/_v021500?id=3");
        Intent detail = started(main);
        assertEquals(BrandDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("web_url").contains("id=3"));

        ScanQrcodeActivity other = Screens.start(ScanQrcodeActivity.class, new Intent(main, ScanQrcodeActivity.class));
        scan(other, "https://www.example.org/x");
        // An unknown link is opened with ACTION_VIEW from the scan screen itself, not from main.
        Intent browser = started(other);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/x", browser.getDataString());

        ScanQrcodeActivity text = Screens.start(ScanQrcodeActivity.class, new Intent(main, ScanQrcodeActivity.class));
        scan(text, "MEMBER-8866");
        // Text that is neither a link nor a known code is displayed, and the screen stays open.
        assertEquals("MEMBER-8866", Screens.text(text, R.id.tv_qrcode));
        assertTrue(!text.isFinishing());
    }
}
