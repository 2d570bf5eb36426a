// Stand-in for the shrunk name of android.support.v7.graphics.Palette, handing on to palette-v7 28.0.0.
package android.support.v7.d;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

public final class d {

    private final Palette palette;

    private d(Palette palette) {
        this.palette = palette;
    }

    /** generateAsync: the listener gets the palette of the bitmap on the main thread. */
    public static void a(Bitmap bitmap, final i listener) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                listener.a(new d(palette));
            }
        });
    }

    /** The vibrant swatch, or null when the bitmap has none. */
    public j a() {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        return swatch == null ? null : new j(swatch.getRgb());
    }
}
