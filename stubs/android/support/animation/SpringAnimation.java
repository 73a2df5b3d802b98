// Stand-in replacement for support-dynamic-animation (android.support.animation), not served by Maven Central: a spring-driven animation.
package android.support.animation;

import android.view.View;

/** Pulls a view property to the spring's final position under the spring's force. */
public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    private static final float VALUE_THRESHOLD = 0.5f;
    private static final float VELOCITY_THRESHOLD = 1f;
    private final SpringForce spring;

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        spring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return spring;
    }

    @Override
    boolean step(long deltaMs) {
        for (long i = 0; i < deltaMs; i++) {
            velocity += spring.acceleration(value, velocity) * 0.001f;
            value += velocity * 0.001f;
        }
        if (Math.abs(value - spring.getFinalPosition()) < VALUE_THRESHOLD && Math.abs(velocity) < VELOCITY_THRESHOLD) {
            value = spring.getFinalPosition();
            velocity = 0;
            return true;
        }
        return false;
    }
}
