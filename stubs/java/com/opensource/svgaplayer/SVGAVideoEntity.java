// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer not served here: parsing
// completes and calls back, nothing is drawn. Only the members the app calls.
package com.opensource.svgaplayer;

/** A parsed animation; here it carries no frames. */
public class SVGAVideoEntity {
}
