/*
 * ExoPlayer ExtractorsFactory that supplies only Matroska extractors by delegating to
 * MatroskaExtractor.FACTORY. It keeps no state, so one instance can be shared.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.Map;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return MatroskaExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Falls back to the interface default, which ignores the uri and map.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
