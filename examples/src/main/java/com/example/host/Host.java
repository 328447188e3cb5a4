package com.example.host;

/** The example host's output: one line per call and what came back. */
public final class Host {
    private Host() {}

    public static void print(String line) {
        System.out.println("[host] " + line);
    }
}
