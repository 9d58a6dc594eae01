// Stand-in for AppLovin MAX's MaxError: the stand-in network never fails, so none is made.
package com.applovin.mediation;

public interface MaxError {
}
