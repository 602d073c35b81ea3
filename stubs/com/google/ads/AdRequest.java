// A plain stand-in for the ad SDK, which no registry here serves. It shows no ads.
package com.google.ads;

/**
 * An ad request.
 */
public class AdRequest {
}
