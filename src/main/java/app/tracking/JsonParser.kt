package app.tracking

import com.google.gson.Gson

object JsonParser {
    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return gson.fromJson(json, clazz)
    }

    fun toJson(obj: Any?): String = gson.toJson(obj)
}
