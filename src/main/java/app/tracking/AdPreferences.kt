package app.tracking

import android.content.Context
import android.content.SharedPreferences

class AdPreferences private constructor(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun getFloat(key: String): Float = prefs.getFloat(key, 0f)

    fun getFlag(key: String): Boolean = prefs.getBoolean(key, false)

    fun getCount(key: String): Int = getInt(key)

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putFloat(value: Float, key: String) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun putBoolean(value: Boolean, key: String) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun setFlag(value: Boolean, key: String) {
        putBoolean(value, key)
    }

    fun saveCount(value: Int, key: String) {
        putInt(value, key)
    }

    companion object {
        private const val PREFS_NAME = "ad_lib_prefs"
        const val KEY_SHOW_COUNT = "full_ad_show_count"
        const val KEY_CARD_COUNT = "card_ad_show_count"
        const val countKey = KEY_SHOW_COUNT
        const val showCountKey = KEY_CARD_COUNT

        @JvmStatic
        fun getInstance(): AdPreferences = AdPreferences(ContextHolder.context!!)
    }
}
