/*
 * Each test resets the engine fixture and clears the cached splash ids, then sets the policy and
 * the stored show count. A prepareSplash call that returns normally proves that no load or show
 * path was taken. An IllegalArgumentException proves that one was.
 */
package com.example.ad_lib.ad

import ad.card.EngineFixture
import app.tracking.AdPreferences
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The splash policy is [switch, interval1, interval2, show limit]; the hidden config cannot be read,
 * so each test sets the cached policy. A path that would load or show the splash ad tracks it first,
 * and tracking loads the config, which the package check refuses (IllegalArgumentException).
 */
@RunWith(RobolectricTestRunner::class)
class SplashManagerTest {

    @Before
    fun setUp() {
        EngineFixture.reset()
        EngineFixture.setCached("splashIds", null)
    }

    /**
     * Boxes the ints into an ArrayList before caching, so policy(1, 0, 2, 1) caches [1, 0, 2, 1].
     */
    private fun policy(vararg values: Int) = EngineFixture.setCached("splashRules", arrayListOf(*values.toTypedArray()))

    /**
     * Writes the count under AdPreferences.countKey, and putInt takes the value before the key.
     */
    private fun shownToday(count: Int) = AdPreferences.getInstance().putInt(count, AdPreferences.countKey)

    /** The app coming to the foreground first tracks the start, which stops at the package check. */
    @Test
    fun foregroundStopsAtThePackageCheck() {
        assertThrows(IllegalArgumentException::class.java) { SplashManager.onMoveToForeground() }
    }

    /** Slip SM:320: the distance between splash shows uses interval 2. */
    @Test
    fun interval2SkipsOpensBetweenShows() {
        policy(1, 0, 2, 1)
        shownToday(5)
        // open 0 is 1 away from a show (mod 3): preload only; mod (interval 1 + 1) gave 0 and went on to the limit
        assertThrows(IllegalArgumentException::class.java) { SplashManager.prepareSplash() }
    }

    /** Slip SM:329: the daily limit is guarded by the limit itself, not by interval 2. */
    @Test
    fun showLimitAppliesWithoutInterval2() {
        policy(1, 0, 0, 2)
        shownToday(2)
        // With a limit of 2 and 2 already shown, prepareSplash returns without reaching tracking.
        SplashManager.prepareSplash()

        // One below the limit, the same policy now reaches tracking and so the package check.
        shownToday(1)
        assertThrows(IllegalArgumentException::class.java) { SplashManager.prepareSplash() }
    }
}
