package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

/** An {@link ExtractorsFactory} that provides an array of extractors for AMR. */
public final class AmrExtractorsFactory implements ExtractorsFactory {
  @Override
  public Extractor[] createExtractors() {
    return AmrExtractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    // The uri-aware form falls back to the interface default, which ignores the uri and headers.
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }
}
