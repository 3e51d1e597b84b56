// Stand-in for the BurstLinker GIF library's error (com.bilibili:burstlinker, not served).
package com.bilibili.burstlinker;

public class GifEncodeException extends Exception {
    public GifEncodeException(String message) {
        super(message);
    }
}
