// A plain stand-in for the ad SDK, which no registry here serves. It shows no ads.
package com.google.ads;

/**
 * The ad listener. No ad ever loads, so it has nothing to be told.
 */
public interface AdListener {
}
