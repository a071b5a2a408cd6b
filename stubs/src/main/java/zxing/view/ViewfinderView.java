/*
 * Stand-in for the zxing sample's ViewfinderView: a plain View over the (absent) camera preview;
 * it draws no frame or laser.
 */
package zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        invalidate();
    }
}
