// Stands in for one extractor of the ExoPlayer bundled in the AppLovin SDK (not served); e() is the
// body of its FACTORY and makes a new one.
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.e.h;

public final class b implements h {
    public static h[] e() {
        return new h[]{new b()};
    }
}
