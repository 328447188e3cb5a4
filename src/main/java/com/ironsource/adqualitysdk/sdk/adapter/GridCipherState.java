/*
 * Class-wide index, two row and column pairs and two characters beside one monitor; no instance is
 * ever created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class GridCipherState {
    static final Object lock = new Object();
    static int index, firstRow, firstColumn, secondRow, secondColumn;
    static char first, second;

    private GridCipherState() {
    }
}
