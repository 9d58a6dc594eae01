// Stands in for the ExtractorsFactory interface of the ExoPlayer bundled in the AppLovin SDK (not
// served): the extractors for a media URI and its response headers, and the default ones.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface l {
    h[] a(Uri uri, Map<String, List<String>> responseHeaders);

    h[] createExtractors();
}
