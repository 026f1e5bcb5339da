/*
 * Static helpers for separate jobs: reading a child's weight from its parent data, finding the
 * flatbuffer root of the emoji metadata inside a mapped OpenType font, finding word bounds around
 * an offset, and turning SVG path text into an android Path, with elliptical arcs split into cubic
 * curves by a private helper. No state is kept between calls; parsePath holds the current point,
 * subpath start, last control point and previous command only in locals across its loop.
 */
package com.pellarix.gramsieve.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * Reads the emoji metadata table from a mapped font file.
 */
public final class ValueUtil {
    private ValueUtil() {
    }

    /** The row/column weight data a child carries as its parent data, or null when it has none. */
    public static WeightInfo weightOf(Measurable measurable) {
        // Any parent data that is not a WeightInfo, null included, counts as no weight data.
        Object parentData = measurable.getParentData();
        return parentData instanceof WeightInfo ? (WeightInfo) parentData : null;
    }

    /** The weight in the data; a child without weight data has weight 0. */
    public static float toFloat(WeightInfo info) {
        return info != null ? info.weight : 0.0f;
    }

    /**
     * Finds the font's "meta" table, its "Emji" data map, and the flatbuffer root table in it.
     * Throws RuntimeException when the font carries no emoji metadata.
     */
    public static EmojiMetadataTable readMetadata(MappedByteBuffer buffer) {
        // The font's table directory and its meta table are big-endian, so this duplicate reads
        // them in that order while leaving the caller's buffer position and order untouched.
        ByteBuffer font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN);
        // The table count is an unsigned 16-bit value at byte 4 of the font header.
        int numTables = font.getShort(4) & 0xffff;
        long metaOffset = -1L;
        for (int i = 0; i < numTables; i++) {
            // Table records follow the 12-byte header and are 16 bytes each, holding tag,
            // checksum, offset and length; the second record, for example, starts at byte 28.
            int record = 12 + i * 16;
            if (font.getInt(record) == 0x6d657461) {
                // The offset is unsigned 32-bit, so it is masked into a long; -1 stays the marker
                // for a table that was not found.
                metaOffset = font.getInt(record + 8) & 0xffffffffL;
                break;
            }
        }
        if (metaOffset < 0L) {
            throw new RuntimeException("Cannot read metadata.");
        }
        // The count of data maps sits 12 bytes into the meta table, and the 12-byte map records
        // begin at byte 16, each holding tag, offset and length.
        int maps = font.getInt((int) metaOffset + 12);
        for (int i = 0; i < maps; i++) {
            int map = (int) metaOffset + 16 + i * 12;
            if (font.getInt(map) == 0x456d6a69) {
                // The map's data offset is counted from the start of the meta table, not from the
                // start of the file.
                int start = (int) (metaOffset + (font.getInt(map + 4) & 0xffffffffL));
                // The flatbuffer is little-endian, so a second duplicate is read in that order;
                // its first int is the offset from start to the root table.
                ByteBuffer data = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                return new EmojiMetadataTable(data, start + data.getInt(start));
            }
        }
        throw new RuntimeException("Cannot read metadata.");
    }

    /** Start of the word around offset: scans back over letters and digits. */
    public static int rangeStart(String text, int offset) {
        // The offset is clamped to 0..length, so for "foo bar" with offset 5 the scan checks 'b'
        // at 4, steps back to 4, stops at the space and returns 4.
        int i = Math.min(Math.max(offset, 0), text.length());
        while (i > 0 && Character.isLetterOrDigit(text.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    /** End of the word around offset: scans forward over letters and digits. */
    public static int rangeEnd(String text, int offset) {
        // With the same clamping, "foo bar" with offset 5 steps over 'a' and 'r' and returns 7,
        // the text length.
        int i = Math.min(Math.max(offset, 0), text.length());
        while (i < text.length() && Character.isLetterOrDigit(text.charAt(i))) {
            i++;
        }
        return i;
    }

    /**
     * An SVG path string (M, L, H, V, C, S, Q, T, A and Z, absolute in capitals, relative in small
     * letters) as a Path.
     */
    public static android.graphics.Path parsePath(String data) {
        android.graphics.Path path = new android.graphics.Path();
        float[] numbers = new float[7];
        float x = 0, y = 0, startX = 0, startY = 0, controlX = 0, controlY = 0;
        char previous = ' ';
        int index = 0;
        int length = data.length();
        char command = ' ';
        // Each pass either skips a separator, applies a close, or reads one set of arguments for
        // the current command; a number with no letter before it repeats the last command.
        while (index < length) {
            char c = data.charAt(index);
            if (Character.isWhitespace(c) || c == ',') {
                index++;
                continue;
            }
            // 'e' and 'E' are left out so the exponent of a number such as 1e-3 is not taken for a
            // command.
            if (Character.isLetter(c) && c != 'e' && c != 'E') {
                command = c;
                index++;
                if (c == 'Z' || c == 'z') {
                    path.close();
                    x = startX;
                    y = startY;
                    previous = c;
                    continue;
                }
            }
            char upper = Character.toUpperCase(command);
            boolean relative = Character.isLowerCase(command);
            // Argument counts per command: one for H and V, six for C, four for S and Q, seven for
            // A, and two for M, L and T.
            int count = upper == 'H' || upper == 'V' ? 1 : upper == 'C' ? 6 : upper == 'S' || upper == 'Q' ? 4 : upper == 'A' ? 7 : 2;
            for (int n = 0; n < count; n++) {
                while (index < length && (Character.isWhitespace(data.charAt(index)) || data.charAt(index) == ',')) {
                    index++;
                }
                int end = index;
                // The large-arc and sweep flags of an arc are taken as a single character each, so
                // they can be written without separators, as in "A5 5 0 1010 10".
                if (upper == 'A' && (n == 3 || n == 4)) {
                    end++;
                } else {
                    boolean exponent = false;
                    boolean dot = false;
                    while (end < length) {
                        char d = data.charAt(end);
                        // A sign past the first character starts a new number unless it follows an
                        // exponent letter, so "10-5" reads as 10 and -5 while "1e-3" stays one
                        // number.
                        if ((d == '-' || d == '+') && end > index && !exponent) {
                            break;
                        }
                        // A second dot starts a new number, so "1.5.5" reads as 1.5 and .5.
                        if (d == '.') {
                            if (dot) {
                                break;
                            }
                            dot = true;
                        }
                        exponent = d == 'e' || d == 'E';
                        if (!Character.isDigit(d) && d != '.' && d != '-' && d != '+' && !exponent) {
                            break;
                        }
                        end++;
                    }
                }
                numbers[n] = Float.parseFloat(data.substring(index, end));
                index = end;
            }
            // Relative commands add the current point; absolute ones add zero.
            float dx = relative ? x : 0;
            float dy = relative ? y : 0;
            switch (upper) {
                case 'M':
                    x = numbers[0] + dx;
                    y = numbers[1] + dy;
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Further pairs after a move are lines.
                    command = relative ? 'l' : 'L';
                    break;
                case 'L':
                    x = numbers[0] + dx;
                    y = numbers[1] + dy;
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = numbers[0] + dx;
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = numbers[0] + dy;
                    path.lineTo(x, y);
                    break;
                case 'C':
                    controlX = numbers[2] + dx;
                    controlY = numbers[3] + dy;
                    path.cubicTo(numbers[0] + dx, numbers[1] + dy, controlX, controlY, x = numbers[4] + dx, y = numbers[5] + dy);
                    break;
                case 'S': {
                    // A smooth cubic reflects the previous control point through the current point
                    // only after a C or S; otherwise its first control point is the current point.
                    boolean smooth = "CcSs".indexOf(previous) >= 0;
                    float firstX = smooth ? 2 * x - controlX : x;
                    float firstY = smooth ? 2 * y - controlY : y;
                    controlX = numbers[0] + dx;
                    controlY = numbers[1] + dy;
                    path.cubicTo(firstX, firstY, controlX, controlY, x = numbers[2] + dx, y = numbers[3] + dy);
                    break;
                }
                case 'Q':
                    controlX = numbers[0] + dx;
                    controlY = numbers[1] + dy;
                    path.quadTo(controlX, controlY, x = numbers[2] + dx, y = numbers[3] + dy);
                    break;
                case 'T': {
                    boolean smooth = "QqTt".indexOf(previous) >= 0;
                    // Like S, a smooth quadratic reflects the stored control point only after Q or
                    // T, and that reflected point is kept as the control for the next T.
                    controlX = smooth ? 2 * x - controlX : x;
                    controlY = smooth ? 2 * y - controlY : y;
                    path.quadTo(controlX, controlY, x = numbers[0] + dx, y = numbers[1] + dy);
                    break;
                }
                case 'A': {
                    float endX = numbers[5] + dx;
                    float endY = numbers[6] + dy;
                    // The arc's radii and rotation are never offset by the current point; only its
                    // endpoint is made relative.
                    arcTo(path, x, y, endX, endY, numbers[0], numbers[1], numbers[2], numbers[3] != 0, numbers[4] != 0);
                    x = endX;
                    y = endY;
                    break;
                }
                default:
                    throw new IllegalArgumentException(data);
            }
            previous = command;
        }
        return path;
    }

    /** An SVG elliptical arc from (x0, y0) to (x1, y1), by the endpoint-to-centre conversion. */
    private static void arcTo(android.graphics.Path path, float x0, float y0, float x1, float y1, float rx, float ry,
            float rotation, boolean largeArc, boolean sweep) {
        // A zero radius or an arc ending where it starts is drawn as a straight line.
        if (rx == 0 || ry == 0 || (x0 == x1 && y0 == y1)) {
            path.lineTo(x1, y1);
            return;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        double phi = Math.toRadians(rotation);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        double hx = (x0 - x1) / 2.0;
        double hy = (y0 - y1) / 2.0;
        double px = cos * hx + sin * hy;
        double py = -sin * hx + cos * hy;
        // If the radii are too small to reach the endpoint, scale exceeds 1 and both radii are
        // grown by its square root until the ellipse just fits.
        double scale = px * px / (rx * rx) + py * py / (ry * ry);
        if (scale > 1) {
            rx *= (float) Math.sqrt(scale);
            ry *= (float) Math.sqrt(scale);
        }
        double num = rx * rx * ry * ry - rx * rx * py * py - ry * ry * px * px;
        double den = rx * rx * py * py + ry * ry * px * px;
        // The clamp at zero absorbs rounding after the radii were grown; the centre is on one side
        // of the chord when the large-arc and sweep flags are equal and on the other when they
        // differ.
        double factor = Math.sqrt(Math.max(0, num / den)) * (largeArc == sweep ? -1 : 1);
        double cxp = factor * rx * py / ry;
        double cyp = -factor * ry * px / rx;
        double cx = cos * cxp - sin * cyp + (x0 + x1) / 2.0;
        double cy = sin * cxp + cos * cyp + (y0 + y1) / 2.0;
        // Start and end angles are measured on the unit circle after the ellipse is undone by
        // dividing by its radii.
        double start = Math.atan2((py - cyp) / ry, (px - cxp) / rx);
        double end = Math.atan2((-py - cyp) / ry, (-px - cxp) / rx);
        double sweepAngle = end - start;
        // The sweep is forced positive for the sweep flag and negative without it, so the arc
        // turns the requested way.
        if (sweep && sweepAngle < 0) {
            sweepAngle += 2 * Math.PI;
        } else if (!sweep && sweepAngle > 0) {
            sweepAngle -= 2 * Math.PI;
        }
        // Cubic pieces of at most 90 degrees each, on the unit circle mapped onto the ellipse.
        int pieces = (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2) - 1e-9);
        // A half turn, for example, gives ceil(2 - 1e-9) = 2 pieces of 90 degrees each; the small
        // epsilon keeps an exact quarter turn from becoming two pieces.
        double delta = sweepAngle / pieces;
        // For a 90-degree piece t is 4/3·tan(22.5°), about 0.5523, the usual handle length for a
        // cubic that approximates a circular arc.
        double t = 4.0 / 3.0 * Math.tan(delta / 4);
        double angle = start;
        for (int i = 0; i < pieces; i++) {
            double c1 = Math.cos(angle);
            double s1 = Math.sin(angle);
            double c2 = Math.cos(angle + delta);
            double s2 = Math.sin(angle + delta);
            double ax = c1 - t * s1;
            double ay = s1 + t * c1;
            double bx = c2 + t * s2;
            double by = s2 - t * c2;
            // Each control point is scaled by the radii, rotated by phi and moved to the centre;
            // the last piece ends exactly at (x1, y1) so rounding leaves no gap.
            path.cubicTo((float) (cx + rx * ax * cos - ry * ay * sin), (float) (cy + rx * ax * sin + ry * ay * cos),
                    (float) (cx + rx * bx * cos - ry * by * sin), (float) (cy + rx * bx * sin + ry * by * cos),
                    i == pieces - 1 ? x1 : (float) (cx + rx * c2 * cos - ry * s2 * sin),
                    i == pieces - 1 ? y1 : (float) (cy + rx * c2 * sin + ry * s2 * cos));
            angle += delta;
        }
    }

    /**
     * The position of an alignment line in a measured node. Layouts report no alignment lines
     * (LayoutMode is always empty), so every line is unspecified.
     */
    public static int measureSize(LayoutNodeBase node, MeasureConstraints line) {
        return MeasureConstraints.UNSPECIFIED;
    }
}
