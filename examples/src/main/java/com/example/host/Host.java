/*
 * Output helpers shared by the host. print prefixes every line. call runs one Call and prints its
 * result, or its throwable with any cause. PRINTED is a sentinel a Call returns when it has
 * already printed its own lines. nameWithHash builds a seven-char string whose String.hashCode is
 * a chosen value.
 */
package com.example.host;

/** The example host's output: one line per call and what came back. */
public final class Host {
    private Host() {}

    public static void print(String line) {
        System.out.println("[host] " + line);
    }

    /** One call of the host's: what it returns, or what it throws. */
    public interface Call {
        Object call() throws Throwable;
    }

    /** What a call that prints its own lines gives back: nothing more is printed for it. */
    public static final Object PRINTED = new Object();

    /** Makes the call and prints what came back. */
    public static void call(String label, Call call) {
        try {
            Object result = call.call();
            // The comparison is by identity, so only the PRINTED object itself suppresses the
            // line; a null result still prints as "-> null".
            if (result != PRINTED) {
                print(label + " -> " + result);
            }
        } catch (Throwable t) {
            print(label + " threw " + t + (t.getCause() != null ? " (cause: " + t.getCause() + ")" : ""));
        }
    }

    /** A name of the host's own whose String.hashCode() is the given value. */
    public static String nameWithHash(int hash) {
        // The mask reads the int as unsigned, 0 to 4294967295, so negative hashes work too. Since
        // 31^7 exceeds that range, seven base-31 digits always suffice, and the first digit is at
        // most 4.
        long rest = hash & 0xffffffffL;
        char[] chars = new char[7];
        long power = 887503681L; // 31^6
        // Each char is one base-31 digit, most significant first. hashCode sums char*31^(6-i) with
        // int overflow, which gives back the hash. For hash 1 the chars are six zeros and a 1; for
        // -1 they are 4, 26, 0, 19, 29, 24, 3.
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (rest / power);
            rest %= power;
            power /= 31;
        }
        return new String(chars);
    }
}
