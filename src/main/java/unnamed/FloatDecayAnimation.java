/*
 * Float animation spec defined by three functions of start value, target and initial velocity.
 * evaluate returns the value at the end of the computed duration. toAnimation wraps this spec in a
 * VectorAnimator and ignores the converter.
 */
package unnamed;

public interface FloatDecayAnimation extends AnimationSpec<Float> {
   float computeValue(float initial, float target, float velocity, long duration);

   long computeDuration(float initial, float target, float velocity);

   float computeVelocity(float initial, float target, float velocity, long time);

   default float evaluate(float initial, float target, float velocity) {
      return this.computeValue(initial, target, velocity, this.computeDuration(initial, target, velocity));
   }

   @Override
   default VectorizedAnimation toAnimation(MapKeyMapper converter) {
      return new VectorAnimator<>(this);
   }
}
