// A plain stand-in for the game's server, not the real one: draws a captcha's digits into a PNG.
package gameserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Captcha {
    /** Seven-segment rectangles {x, y, w, h} for segments a..g, so no font is needed. */
    private static final int[][] SEGMENTS = {
            {3, 3, 12, 3}, {15, 5, 3, 13}, {15, 20, 3, 13}, {3, 33, 12, 3}, {0, 20, 3, 13}, {0, 5, 3, 13}, {3, 18, 12, 3}};
    /** Lit segments of each digit, bit 0 = a ... bit 6 = g. */
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] png(String digits) {
        int scale = 2;
        BufferedImage image = new BufferedImage(scale * (12 + 24 * digits.length()), scale * 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.scale(scale, scale);
        g.setColor(new Color(0x1A3C8C));
        for (int i = 0; i < digits.length(); i++) {
            int lit = DIGITS[digits.charAt(i) - '0'];
            for (int s = 0; s < SEGMENTS.length; s++) {
                int[] r = SEGMENTS[s];
                if ((lit >> s & 1) == 1) g.fillRect(8 + 24 * i + r[0], r[1], r[2], r[3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
