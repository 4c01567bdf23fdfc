/*
 * Stand-in for the SVGAPlayer library's SVGAVideoEntity (com.opensource.svgaplayer). No SVGA file is
 * decoded: the entity is made from the input's name (URL or asset) and the parser's frame size, and
 * it lasts FRAMES frames at FPS frames a second.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    static final int FPS = 20;
    static final int FRAMES = 40;

    final String source;
    final int frameWidth;
    final int frameHeight;

    SVGAVideoEntity(String source, int frameWidth, int frameHeight) {
        this.source = source;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }
}
