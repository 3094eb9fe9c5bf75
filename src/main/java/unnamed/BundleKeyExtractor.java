/*
 * Implements ValueSource2 for Bundles by delegating to BundleUtils.bundleToString.
 */
package unnamed;

import android.os.Bundle;

public class BundleKeyExtractor implements ValueSource2<Bundle> {
    @Override
    public String convert(Bundle bundle) {
        return BundleUtils.bundleToString(bundle);
    }
}
