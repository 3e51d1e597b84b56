// Stand-in for the BurstLinker GIF library (com.bilibili:burstlinker, not served): a plain
// animated-GIF writer in Java with a fixed 3-3-2 RGB palette and LZW, no dithering.
// init(width, height, path), a(frame, delayMs) (the obfuscated connect) and release().
package com.bilibili.burstlinker;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the GIF header, the fixed colour table and a looping block in init, one delay block and
 * full-canvas LZW image per a() call, and the trailer in release, which must come last. Unlike the
 * library's connect, which also takes quantizer and dither choices, a() takes only the frame and
 * its delay, scales any other-sized frame to the canvas, and maps each pixel to the fixed palette.
 */
public class BurstLinker {
    private OutputStream out;
    private int width;
    private int height;

    public boolean init(int width, int height, String path) throws GifEncodeException {
        try {
            this.width = width;
            this.height = height;
            out = new BufferedOutputStream(new FileOutputStream(path));
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(width);
            writeShort(height);
            out.write(0xF7); // global colour table of 256 entries
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                out.write(((i >> 5) & 7) * 255 / 7);
                out.write(((i >> 2) & 7) * 255 / 7);
                out.write((i & 3) * 255 / 3);
            }
            // NETSCAPE2.0 extension: loop forever
            out.write(new byte[]{0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{3, 1, 0, 0, 0});
            return true;
        } catch (IOException e) {
            throw new GifEncodeException(e.getMessage());
        }
    }

    /** Appends one frame shown for delayMs milliseconds. */
    public void a(Bitmap frame, int delayMs) throws GifEncodeException {
        if (out == null) throw new GifEncodeException("not initialised");
        int[] pixels = new int[width * height];
        Bitmap scaled = frame.getWidth() == width && frame.getHeight() == height
                ? frame : Bitmap.createScaledBitmap(frame, width, height, true);
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
            writeShort(Math.max(0, delayMs) / 10);
            out.write(new byte[]{0, 0, 0x2C});
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0);
            out.write(8);
            writeLzw(pixels);
        } catch (IOException e) {
            throw new GifEncodeException(e.getMessage());
        }
    }

    public void release() {
        if (out == null) return;
        try {
            out.write(0x3B);
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    // Variable-width LZW of 8-bit indices; the table is reset (clear code) when it is full.
    private void writeLzw(int[] pixels) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        java.util.HashMap<Integer, Integer> table = new java.util.HashMap<>();
        int clear = 256, next = 258, size = 9, prefix = -1;
        int[] state = {0, 0}; // bit accumulator, bits held
        emit(data, state, clear, size);
        for (int p : pixels) {
            int index = ((p >> 16) & 0xE0) | ((p >> 11) & 0x1C) | ((p >> 6) & 0x03);
            if (prefix < 0) {
                prefix = index;
                continue;
            }
            Integer code = table.get((prefix << 8) | index);
            if (code != null) {
                prefix = code;
                continue;
            }
            emit(data, state, prefix, size);
            if (next < 4096) {
                table.put((prefix << 8) | index, next++);
                if (next > (1 << size) && size < 12) size++;
            } else {
                emit(data, state, clear, size);
                table.clear();
                next = 258;
                size = 9;
            }
            prefix = index;
        }
        if (prefix >= 0) emit(data, state, prefix, size);
        emit(data, state, 257, size);
        if (state[1] > 0) data.write(state[0] & 0xFF);
        byte[] bytes = data.toByteArray();
        for (int i = 0; i < bytes.length; i += 255) {
            int n = Math.min(255, bytes.length - i);
            out.write(n);
            out.write(bytes, i, n);
        }
        out.write(0);
    }

    private static void emit(ByteArrayOutputStream data, int[] state, int code, int size) {
        state[0] |= code << state[1];
        state[1] += size;
        while (state[1] >= 8) {
            data.write(state[0] & 0xFF);
            state[0] >>>= 8;
            state[1] -= 8;
        }
    }
}
