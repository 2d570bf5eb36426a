/*
 * Applies alpha, rotation, scale, pivot and translation values to a View through a zero-length
 * Animation that stays applied after it ends. wrap gives one proxy per view, kept in a weak map
 * and replaced when the view's animation has become something else. Each transform setter records
 * the view's bounds in its parent, changes the value, then invalidates the parent over the union
 * of the old and new bounds. When the view draws, applyTransformation rebuilds the matrix through
 * transformMatrix.
 */
package com.nineoldandroids.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class AnimatorProxy extends Animation {

    /**
     * True when the platform SDK level, parsed from the string Build.VERSION.SDK, is below 11.
     */
    public static final boolean NEEDS_PROXY =
            Integer.valueOf(android.os.Build.VERSION.SDK) < 11;

    /**
     * Keys are held weakly, and each proxy reaches its view only through a WeakReference, so an
     * entry does not keep its view alive.
     */
    private static final WeakHashMap<View, AnimatorProxy> PROXIES =
            new WeakHashMap<View, AnimatorProxy>();

    public static AnimatorProxy wrap(View view) {
        AnimatorProxy proxy = PROXIES.get(view);
        // This checks if the proxy already exists and whether it still is the animation of the given View
        if (proxy == null || proxy != view.getAnimation()) {
            // The constructor attaches the new proxy as the view's animation, so the next wrap
            // call finds it again; a replaced proxy's values are not carried over, and the new one
            // starts from the defaults.
            proxy = new AnimatorProxy(view);
            PROXIES.put(view, proxy);
        }
        return proxy;
    }

    public final WeakReference<View> view;
    /**
     * Alpha and scale start at 1 so a fresh proxy draws the view unchanged.
     */
    public float alpha = 1;
    public float scaleX = 1;
    public float scaleY = 1;

    /**
     * Pivot in view-local pixels, read only once hasPivot is set.
     */
    public float pivotX;
    public float pivotY;
    /**
     * Rotations are in degrees, as Camera takes them.
     */
    public float rotationZ;
    public float rotationX;
    public float rotationY;
    /**
     * Offsets in pixels, added last so that scale and rotation do not change them.
     */
    public float translationX;
    public float translationY;
    private final Camera camera = new Camera();
    /**
     * While false, the pivot is the view's center. Once either pivot setter runs, both pivot
     * values are used, so a coordinate never set counts as 0.
     */
    private boolean hasPivot;
    /**
     * Scratch bounds and matrix used by computeRect, reused on each update.
     */
    private final RectF before = new RectF();
    private final RectF after = new RectF();
    private final Matrix tempMatrix = new Matrix();

    private AnimatorProxy(View view) {
        setDuration(0); //perform transformation immediately
        setFillAfter(true); //persist transformation beyond duration
        // Attaching the animation is what makes the view draw through applyTransformation.
        view.setAnimation(this);
        this.view = new WeakReference<View>(view);
    }

    public final void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            View view = this.view.get();
            if (view != null) {
                // Alpha does not move the view's bounds, so repainting the view itself is enough.
                view.invalidate();
            }
        }
    }

    public final void setPivotX(float pivotX) {
        // The !hasPivot test lets the first call through even when pivotX equals the default 0.
        if (!this.hasPivot || this.pivotX != pivotX) {
            // The old bounds must be taken before the field changes, or the area the view leaves
            // would not be repainted.
            prepareForUpdate();
            this.hasPivot = true;
            this.pivotX = pivotX;
            invalidateAfterUpdate();
        }
    }

    public final void setPivotY(float pivotY) {
        if (!this.hasPivot || this.pivotY != pivotY) {
            prepareForUpdate();
            this.hasPivot = true;
            this.pivotY = pivotY;
            invalidateAfterUpdate();
        }
    }

    public final void setRotation(float rotation) {
        if (this.rotationZ != rotation) {
            prepareForUpdate();
            this.rotationZ = rotation;
            invalidateAfterUpdate();
        }
    }

    public final void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            prepareForUpdate();
            this.rotationX = rotationX;
            invalidateAfterUpdate();
        }
    }

    public final void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            prepareForUpdate();
            this.rotationY = rotationY;
            invalidateAfterUpdate();
        }
    }

    public final void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            prepareForUpdate();
            this.scaleX = scaleX;
            invalidateAfterUpdate();
        }
    }

    public final void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            prepareForUpdate();
            this.scaleY = scaleY;
            invalidateAfterUpdate();
        }
    }

    public final void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            prepareForUpdate();
            this.translationX = translationX;
            invalidateAfterUpdate();
        }
    }

    public final void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            prepareForUpdate();
            this.translationY = translationY;
            invalidateAfterUpdate();
        }
    }

    /**
     * Saves the current parent-space bounds in before, ahead of a value change, so
     * invalidateAfterUpdate() can also repaint the area the view is leaving.
     */
    private void prepareForUpdate() {
        View view = this.view.get();
        if (view != null) {
            computeRect(before, view);
        }
    }

    private void invalidateAfterUpdate() {
        View view = this.view.get();
        // A view with no parent has no area to repaint.
        if (view == null || view.getParent() == null) {
            return;
        }

        final RectF after = this.after;
        computeRect(after, view);
        // The union covers both the old and the new place; the floor and ceil below round outward,
        // so partly covered edge pixels are repainted too.
        after.union(this.before);

        ((View) view.getParent()).invalidate(
                (int) Math.floor(after.left),
                (int) Math.floor(after.top),
                (int) Math.ceil(after.right),
                (int) Math.ceil(after.bottom));
    }

    private void computeRect(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        final Matrix matrix = this.tempMatrix;
        matrix.reset();
        transformMatrix(matrix, view);

        // mapRect gives the transformed box in view-local space, and the offset then moves it into
        // the parent's coordinates, where the parent's invalidate expects it.
        matrix.mapRect(bounds);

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

    private void transformMatrix(Matrix m, View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        final boolean hasPivot = this.hasPivot;
        // Without an explicit pivot the center is used: a 100 by 40 view pivots at 50, 20.
        final float pX = hasPivot ? this.pivotX : w / 2f;
        final float pY = hasPivot ? this.pivotY : h / 2f;

        final float rX = this.rotationX;
        final float rY = this.rotationY;
        final float rZ = this.rotationZ;
        if (rX != 0 || rY != 0 || rZ != 0) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            camera.getMatrix(m);
            camera.restore();

            // Moving the pivot to the origin before the rotation and back after it makes the
            // rotation turn about the pivot.
            m.preTranslate(-pX, -pY);
            m.postTranslate(pX, pY);
        }

        final float sX = this.scaleX;
        final float sY = this.scaleY;
        if (sX != 1.0f || sY != 1.0f) {
            m.postScale(sX, sY);

            // postScale scales about the origin, so this shift pulls the pivot back; it equals -pX
            // times (sX - 1). With w 100, pX 50 and sX 2, the pivot moves to 100 and the shift of
            // -50 returns it to 50. The rotation left the pivot in place, so it stays fixed
            // through both steps.
            final float sPX = -(pX / w) * ((w * sX) - w);
            final float sPY = -(pY / h) * ((h * sY) - h);
            m.postTranslate(sPX, sPY);
        }

        m.postTranslate(this.translationX, this.translationY);
    }

    /**
     * Called by the animation framework when the view draws. interpolatedTime is ignored because
     * the stored values are the whole state, and fill-after keeps them applied after the zero
     * duration ends. Once the view has been collected, nothing is set.
     */
    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        View view = this.view.get();
        if (view != null) {
            t.setAlpha(this.alpha);
            transformMatrix(t.getMatrix(), view);
        }
    }
}
