// Stands in for the class that desugaring makes for the default method of the AppLovin-bundled
// ExoPlayer's ExtractorsFactory (not served): the extractors for a URI are the factory's defaults.
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class ExtractorFactoryHelper {
    public static h[] createExtractors(l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
