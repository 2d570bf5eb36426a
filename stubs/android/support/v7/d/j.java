// Stand-in for the shrunk name of android.support.v7.graphics.Palette.Swatch.
package android.support.v7.d;

public final class j {

    /** The swatch colour as RGB (getRgb). */
    public final int a;

    j(int rgb) {
        this.a = rgb;
    }
}
