/*
 * A Glide resource for a BitmapDrawable. Its size is the bitmap's byte count, and recycling hands
 * the bitmap back to the given pool for reuse rather than discarding it.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;
import android.graphics.drawable.BitmapDrawable;

public class PooledBitmapDrawable extends DrawableResource<BitmapDrawable>{

    public final BitmapPool pool;

    public PooledBitmapDrawable(BitmapDrawable bitmapDrawable, BitmapPool pool){
        super(bitmapDrawable);
        this.pool = pool;
    }

    @Override
    public int getSize(){
        return Util.getBitmapByteSize(drawable.getBitmap());
    }

    @Override
    public void recycle(){
        pool.put(drawable.getBitmap());
    }
}
