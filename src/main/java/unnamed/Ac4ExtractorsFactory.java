/*
 * Supplies ExoPlayer with the extractors from Ac4Extractor.FACTORY, whatever Uri is being opened.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

import java.util.Map;

public final class Ac4ExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return Ac4Extractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Uses the interface default, which in ExoPlayer ignores the Uri and response headers and
        // calls createExtractors().
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
