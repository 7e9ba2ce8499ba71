/*
 * Stand-in for the phone, its animations: Robolectric runs an endlessly repeating animation only
 * twice; on a phone it repeats until it is stopped, which is what this shadow restores.
 */
package stubs.phone;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(ValueAnimator.class)
public class PhoneValueAnimator extends ShadowValueAnimator {

    @RealObject
    private ValueAnimator realObject;

    @Override
    @Implementation
    protected void setRepeatCount(int count) {
        reflector(ValueAnimatorReflector.class, realObject).setRepeatCount(count);
    }

    @ForType(ValueAnimator.class)
    interface ValueAnimatorReflector {
        @Direct
        void setRepeatCount(int count);
    }
}
