/*
 * Follows a picture comment from a web page's uploadpic bridge call through PublishPicActivity,
 * the album picker and the picture preview. It ends by checking the saved comment and the page
 * refresh. Album answers MediaStore queries with the paths in its static PATHS list, which the
 * test fills with two small PNG files before the picker opens. The test starts each activity that
 * is opened for a result from the recorded intent. answer then feeds that activity's result back
 * to its caller.
 */
package com.elvolio.agent.brand;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.elvolio.agent.FakeProvider;
import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.pic.SlelectPicActivity;
import com.elvolio.agent.web.MyObject;
import com.elvolio.agent.web.SimpleWebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;

/** A comment with pictures, posted from a page: pictures picked from the album, previewed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PublishPicTest {

    /** The device's pictures, as the album picker queries them. */
    public static class Album extends FakeProvider {
        /**
         * Static, so the test can fill it before Robolectric creates the provider; the test clears
         * it before use.
         */
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Each row carries only the path. The uri, selection, arguments and order are not
            // looked at.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String path : PATHS) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }
    }

    /**
     * Returns an OK result for a recorded request to the screen, then idles so its result handling
     * runs before the next assertion.
     */
    private static void answer(Activity screen, IntentForResult request, Intent data) {
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        Screens.idle();
    }

    @Test
    public void aPageCommentGetsTwoAlbumPicturesOfWhichThePreviewDeletesOne() throws IOException {
        Backend backend = Screens.backend();
        Screens.loggedIn("13800000001");
        String page = "https://api.agentapp.example/webapp/agent/headline/detail/_v020500?id=1";
        SimpleWebActivity web = Screens.start(SimpleWebActivity.class, new Intent().putExtra("web_url", page));
        WebView view = (WebView) findWebView((ViewGroup) web.getWindow().getDecorView());
        ((MyObject) shadowOf(view).getJavascriptInterface("myObject")).uploadpic("1", "news", "false", "", "undefined");
        Screens.idle();
        IntentForResult open = shadowOf(web).getNextStartedActivityForResult();
        // The publish screen is opened with request code 40, and its result is handed back to the
        // page at the end.
        assertEquals(40, open.requestCode);
        PublishPicActivity screen = Screens.start(PublishPicActivity.class, open.intent);
        click(screen, R.id.tv_right);
        // Publishing with no pictures is refused.
        assertEquals("您的图片空空如也!", ShadowToast.getTextOfLatestToast());

        Album.PATHS.clear();
        // Sizes 8 and 9 give two distinct picture files.
        for (int size = 8; size <= 9; size++) {
            File picture = new File(screen.getCacheDir(), "album" + size + ".png");
            ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", picture);
            Album.PATHS.add(picture.getPath());
        }
        // Registered under the MediaStore authority, so the album picker's queries reach Album.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        GridView grid = screen.findViewById(R.id.gridView);
        // With no pictures, cell 0 is clicked, and the dialog's negative button is taken as the
        // album choice. That choice must start the picker allowing up to 3 pictures.
        grid.performItemClick(null, 0, 0);
        Screens.inWindows(R.id.custom_dialog_negative).performClick();
        Screens.idle();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3, pick.intent.getIntExtra("max_select", 0));
        SlelectPicActivity album = Screens.start(SlelectPicActivity.class, pick.intent);
        GridView pictures = album.findViewById(R.id.select_pic_grid);
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 1, 1);
        click(album, R.id.select_pic_done);
        // The picker's result is answered with null data. The grid must still reach three cells:
        // the two chosen pictures plus one more.
        answer(screen, pick, null);
        await(() -> grid.getAdapter().getCount() == 3);

        grid.performItemClick(null, 0, 0);
        IntentForResult preview = shadowOf(screen).getNextStartedActivityForResult();
        PreviewPicturesActivity previewScreen = Screens.start(PreviewPicturesActivity.class, preview.intent);
        // The preview's right icon and ly_delete remove the shown picture. Leaving through ll_left
        // must return the rest, one of two, under pics.
        click(previewScreen, R.id.iv_right);
        Screens.inWindows(R.id.ly_delete).performClick();
        click(previewScreen, R.id.ll_left);
        ArrayList<String> kept = shadowOf(previewScreen).getResultIntent().getStringArrayListExtra("pics");
        assertEquals(1, kept.size());
        // A copy, as the system hands a result over: the preview's own list stays its own.
        answer(screen, preview, new Intent().putStringArrayListExtra("pics", new ArrayList<>(kept)));
        // One picture plus the extra cell.
        assertEquals(2, ((GridView) screen.findViewById(R.id.gridView)).getAdapter().getCount());

        type(screen, R.id.et_content, "门店很不错");
        click(screen, R.id.tv_right);
        Screens.awaitToast("发布成功");
        assertTrue(screen.isFinishing());
        JsonObject comment = backend.store().find("comments", "content", "门店很不错");
        assertEquals("news", comment.get("type").getAsString());
        assertEquals("1", comment.get("post_id").getAsString());
        JsonArray images = comment.getAsJsonArray("images");
        assertEquals(1, images.size());
        // Exactly one image is saved, named files/ followed by word characters and .jpg.
        assertTrue(images.get(0).getAsString(), images.get(0).getAsString().matches("files/\\w+\\.jpg"));

        // Handing the publish screen's result back to the page makes it load javascript:Refresh().
        answer(web, open, shadowOf(screen).getResultIntent());
        assertEquals("javascript:Refresh()", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Searches the view tree depth first and returns the first WebView, or null when none is
     * found.
     */
    private static android.view.View findWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof WebView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                android.view.View found = findWebView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
