/*
 * Holds a non-null Drawable and hands out a fresh copy on each get, built from its constant state
 * rather than the shared instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableHolder<T extends Drawable> implements Recyclable<T> {
   public final T drawable;

   public DrawableHolder(T drawable) {
      if (drawable == null) {
         throw new NullPointerException("Drawable must not be null!");
      } else {
         this.drawable = drawable;
      }
   }

   @Override
   public final T get() {
      return (T) this.drawable.getConstantState().newDrawable();
   }
}
