/*
 * Starts the quotation scheme screen with an empty intent, lays its circular diagram out at 400 by
 * 400 and draws it onto a bitmap canvas. The Robolectric canvas shadow then shows that exactly
 * three arcs were drawn, each starting where the last one ended.
 */
package com.elvolio.agent.brand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.widget.CircularDiagram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/** The quotation scheme, which nothing in the app starts: opened by an explicit intent, it draws its three amounts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class QuotationSchemeTest {

    @Test
    public void theSchemeDrawsEachAmountsShareOfTheRing() {
        Screens.backend();
        QuotationSchemeActivity screen = Screens.start(QuotationSchemeActivity.class, new Intent());
        CircularDiagram diagram = screen.findViewById(R.id.circularDiagram);
        // A size matching the bitmap gives the diagram bounds to draw in.
        diagram.layout(0, 0, 400, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        diagram.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(3, drawn.getArcPaintHistoryCount());
        // 20000, 30000 and 24000 of 74000: 27%, 41% and 32% of the ring, one after the other.
        float[] sweeps = {97.2f, 147.6f, 115.2f};
        // Each share is a whole percent times 3.6: 27% gives 97.2 rather than the exact 97.30, and
        // the 0.01 tolerance only accepts that if each share is rounded first. The starts then run
        // 0, 97.2 and 244.8.
        float start = 0;
        for (int i = 0; i < 3; i++) {
            assertEquals(start, drawn.getDrawnArc(i).startAngle, 0.01f);
            assertEquals(sweeps[i], drawn.getDrawnArc(i).sweepAngle, 0.01f);
            start += sweeps[i];
        }
    }
}
