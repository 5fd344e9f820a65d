// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.proto), which no registry here
// serves: the shape enums that svga/shape/ShapeSwitchMaps reads.
package com.opensource.svgaplayer.proto;

public final class ShapeEntity {

    private ShapeEntity() {
    }

    public enum ShapeType {
        SHAPE, RECT, ELLIPSE, KEEP
    }

    public static final class ShapeStyle {

        private ShapeStyle() {
        }

        public enum LineCap {
            LineCap_BUTT, LineCap_ROUND, LineCap_SQUARE
        }

        public enum LineJoin {
            LineJoin_MITER, LineJoin_ROUND, LineJoin_BEVEL
        }
    }
}
