// Stands in for the Extractor interface of the ExoPlayer bundled in the AppLovin SDK (not served).
package com.applovin.exoplayer2.e;

/**
 * Empty here, unlike ExoPlayer's Extractor, which declares its reading methods.
 */
public interface h {
}
