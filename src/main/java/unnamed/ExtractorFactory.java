/*
 * Builds arrays of h: a, given a Uri and a map, delegates to ExtractorFactoryHelper with this
 * instance, while createExtractors returns b.e().
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;

import java.util.Map;

public final class ExtractorFactory implements com.applovin.exoplayer2.e.l {

  public static final ExtractorFactory DEFAULT = new ExtractorFactory();

  @Override
  public h[] a(Uri uri, Map map) {
    return ExtractorFactoryHelper.createExtractors(this, uri, map);
  }

  @Override
  public h[] createExtractors() {
    return com.applovin.exoplayer2.e.c.b.e();
  }

}
