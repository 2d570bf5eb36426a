// Stand-in for the shrunk name of android.support.v7.graphics.Palette.PaletteAsyncListener.
package android.support.v7.d;

public interface i {

    /** onGenerated. */
    void a(d palette);
}
