package com.nineoldandroids.b.a;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Zero-duration, fill-after Animation that holds a view's alpha, pivot, rotation, scale and
 * translation, and applies them on every draw through applyTransformation.
 */
public final class a extends Animation {

    /**
     * True below API 11. The value comes from parsing the string SDK field.
     */
    public static final boolean a =
            Integer.valueOf(android.os.Build.VERSION.SDK) < 11;

    /**
     * Keys are weak so a detached view can still be collected. Each view maps to at most one
     * proxy.
     */
    private static final WeakHashMap<View, a> m =
            new WeakHashMap<View, a>();

    /**
     * Creates and attaches a new proxy when none exists or when another animation has replaced
     * this one on the view.
     */
    public static a a(View view) {
        a proxy = m.get(view);
        // This checks if the proxy already exists and whether it still is the animation of the given View
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new a(view);
            m.put(view, proxy);
        }
        return proxy;
    }

    /**
     * Held weakly so the proxy never keeps its view alive. Every use checks for null first.
     */
    public final WeakReference<View> b;
    /**
     * Alpha (c) and scale (i, j) start at 1 so a fresh proxy draws the view unchanged.
     */
    public float c = 1;
    public float i = 1;
    public float j = 1;

    public float d;
    public float e;
    public float h;
    public float f;
    public float g;
    public float k;
    public float l;
    private final Camera n = new Camera();
    /**
     * While false, the pivot is the view's center. Once either pivot setter runs, both d and e are
     * used, so a coordinate never set counts as 0.
     */
    private boolean o;
    private final RectF p = new RectF();
    private final RectF q = new RectF();
    private final Matrix r = new Matrix();

    private a(View view) {
        setDuration(0); //perform transformation immediately
        setFillAfter(true); //persist transformation beyond duration
        view.setAnimation(this);
        this.b = new WeakReference<View>(view);
    }

    /**
     * Alpha does not change bounds, so only the view itself is invalidated.
     */
    public final void a(float alpha) {
        if (this.c != alpha) {
            this.c = alpha;
            View view = this.b.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public final void b(float pivotX) {
        // The !o test lets the first call through even when pivotX equals the default 0.
        if (!this.o || this.d != pivotX) {
            a();
            this.o = true;
            this.d = pivotX;
            b();
        }
    }

    public final void c(float pivotY) {
        if (!this.o || this.e != pivotY) {
            a();
            this.o = true;
            this.e = pivotY;
            b();
        }
    }

    public final void d(float rotation) {
        if (this.h != rotation) {
            a();
            this.h = rotation;
            b();
        }
    }

    public final void e(float rotationX) {
        if (this.f != rotationX) {
            a();
            this.f = rotationX;
            b();
        }
    }

    public final void f(float rotationY) {
        if (this.g != rotationY) {
            a();
            this.g = rotationY;
            b();
        }
    }

    public final void g(float scaleX) {
        if (this.i != scaleX) {
            a();
            this.i = scaleX;
            b();
        }
    }

    public final void h(float scaleY) {
        if (this.j != scaleY) {
            a();
            this.j = scaleY;
            b();
        }
    }

    public final void i(float translationX) {
        if (this.k != translationX) {
            a();
            this.k = translationX;
            b();
        }
    }

    public final void j(float translationY) {
        if (this.l != translationY) {
            a();
            this.l = translationY;
            b();
        }
    }

    /**
     * Saves the current parent-space bounds in p before a value changes, so b() can also repaint
     * the area the view is leaving.
     */
    private void a() {
        View view = this.b.get();
        if (view != null) {
            a(p, view);
        }
    }

    private void b() {
        View view = this.b.get();
        // Without a parent there is nothing to invalidate.
        if (view == null || view.getParent() == null) {
            return;
        }

        final RectF after = this.q;
        a(after, view);
        // The union covers both the old and new positions; floor and ceil round the area outward
        // to whole pixels.
        after.union(this.p);

        ((View) view.getParent()).invalidate(
                (int) Math.floor(after.left),
                (int) Math.floor(after.top),
                (int) Math.ceil(after.right),
                (int) Math.ceil(after.bottom));
    }

    private void a(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        final Matrix matrix = this.r;
        matrix.reset();
        a(matrix, view);

        matrix.mapRect(bounds);

        // mapRect gives view-local bounds, and the offset moves them into parent coordinates.
        bounds.offset(view.getLeft(), view.getTop());

        // Straighten bounds' rect
        if (bounds.right < bounds.left) {
            final float swap = bounds.right;
            bounds.right = bounds.left;
            bounds.left = swap;
        }
        if (bounds.bottom < bounds.top) {
            final float swap = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = swap;
        }
    }

    private void a(Matrix m, View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        final boolean hasPivot = this.o;
        // Default pivot is the center. For example, a 100x50 view uses (50, 25).
        final float pX = hasPivot ? this.d : w / 2f;
        final float pY = hasPivot ? this.e : h / 2f;

        final float rX = this.f;
        final float rY = this.g;
        final float rZ = this.h;
        if (rX != 0 || rY != 0 || rZ != 0) {
            final Camera camera = this.n;
            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            camera.getMatrix(m);
            camera.restore();

            // Moves the pivot to the origin, rotates, then moves it back, so rotation turns about
            // the pivot.
            m.preTranslate(-pX, -pY);
            m.postTranslate(pX, pY);
        }

        final float sX = this.i;
        final float sY = this.j;
        if (sX != 1.0f || sY != 1.0f) {
            m.postScale(sX, sY);

            // Shift that keeps the pivot fixed while scaling. For w=100, pX=50, sX=2:
            // -(0.5)*(200-100) = -50.
            final float sPX = -(pX / w) * ((w * sX) - w);
            final float sPY = -(pY / h) * ((h * sY) - h);
            m.postTranslate(sPX, sPY);
        }

        // Applied last, so translation is neither scaled nor rotated.
        m.postTranslate(this.k, this.l);
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        View view = this.b.get();
        if (view != null) {
            t.setAlpha(this.c);
            a(t.getMatrix(), view);
        }
    }
}
