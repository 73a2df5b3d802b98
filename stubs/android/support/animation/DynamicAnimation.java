// Stand-in replacement for support-dynamic-animation (android.support.animation), not served by Maven Central: frame-driven view animation.
package android.support.animation;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Moves one property of a view frame by frame (clocked by a ValueAnimator) until step() says it has settled. */
public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {
    /** A float property of a View. */
    public abstract static class ViewProperty {
        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);
    }

    public static final ViewProperty TRANSLATION_Y = new ViewProperty() {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationY();
        }
    };

    /** Told when an animation settles or is cancelled. */
    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }

    final View view;
    final ViewProperty property;
    float value;
    float velocity;
    private final List<OnAnimationEndListener> endListeners = new ArrayList<>();
    private ValueAnimator clock;
    private long lastFrameTime;

    DynamicAnimation(View view, ViewProperty property) {
        this.view = view;
        this.property = property;
    }

    @SuppressWarnings("unchecked")
    public T setStartVelocity(float startVelocity) {
        velocity = startVelocity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addEndListener(OnAnimationEndListener listener) {
        if (!endListeners.contains(listener)) {
            endListeners.add(listener);
        }
        return (T) this;
    }

    public boolean isRunning() {
        return clock != null;
    }

    /**
     * Unlike the library, which throws AndroidRuntimeException when start() or cancel() is called
     * off the main thread, this stub checks no thread, and its frames come from a ValueAnimator
     * clock.
     */
    public void start() {
        if (clock != null) {
            return;
        }
        value = property.getValue(view);
        lastFrameTime = -1;
        clock = ValueAnimator.ofFloat(0f, 1f);
        clock.setDuration(3600000L);
        clock.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = animation.getCurrentPlayTime();
                // In this stub the first frame advances a fixed 16 ms, whereas the library's first
                // frame only records the frame time and writes the current value without stepping.
                long delta = lastFrameTime < 0 ? 16 : now - lastFrameTime;
                lastFrameTime = now;
                boolean done = step(Math.max(1, delta));
                property.setValue(view, value);
                if (done) {
                    end(false);
                }
            }
        });
        clock.start();
    }

    public void cancel() {
        if (clock != null) {
            end(true);
        }
    }

    private void end(boolean canceled) {
        ValueAnimator c = clock;
        clock = null;
        if (c != null) {
            c.removeAllUpdateListeners();
            c.cancel();
        }
        for (OnAnimationEndListener listener : new ArrayList<>(endListeners)) {
            listener.onAnimationEnd(this, canceled, value, velocity);
        }
    }

    /** Advances value and velocity by deltaMs; true once the animation has settled. */
    abstract boolean step(long deltaMs);
}
