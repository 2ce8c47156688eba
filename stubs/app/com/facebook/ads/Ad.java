// Stand-in for the ad service's SDK (not rebuilt): an ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
}
