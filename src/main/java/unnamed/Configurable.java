package unnamed;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Loads the source data of a request into the disk cache and hands back its file.
 */
public interface Configurable {
    <Y extends Target<File>> Y downloadOnly(Y target);

    FutureTarget<File> downloadOnly(int width, int height);
}
