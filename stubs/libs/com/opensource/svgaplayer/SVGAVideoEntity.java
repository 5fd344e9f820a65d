// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// a decoded animation; the stand-in player has nothing to draw, so it holds no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
