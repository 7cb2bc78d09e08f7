package com.quavinor.lullaby.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject

object JsonUtil {
    /**
     * @param jsonString json字符串
     * @param beanClass 类
     * @param <T>       泛型类
     * @return bean对象（实体类对象）
     */
    fun <T> jsonToBean(jsonString: String?, beanClass: Class<T>?): T? {
        var bean: T? = null
        // Null or empty input returns null without calling Gson. Malformed JSON is logged and also
        // returns null.
        if (jsonString != null && "" != jsonString) {
            val gson = Gson()
            try {
                bean = gson.fromJson(jsonString, beanClass)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        return bean
    }

    /**
     * @param jsonString json字符串
     * @param type 类型，适合泛型参数 如Map<String,Object>
     * @param <T>  泛型类
     * @return bean对象（实体类对象）
     */
    fun <T> jsonToBean(jsonString: String?, type: Type?): T? {
        var bean: T? = null
        // Same rules as the Class overload. Pass a Type when the target is generic, such as a
        // Map<String, Object>.
        if (jsonString != null && "" != jsonString) {
            val gson = Gson()
            try {
                bean = gson.fromJson(jsonString, type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        return bean
    }

    /**
     * @param bean Bean对象
     * @return json字符串
     */
    fun beanToJson(bean: Any?): String {
        // A null bean gives an empty string, not the text "null".
        if (bean == null) return ""
        val gson = GsonBuilder().disableHtmlEscaping().create()
        return gson.toJson(bean)
    }

    /**
     * list数据转成json
     */
    fun <T> beanListToJson(beans: List<T>?): String {
        val sb = StringBuilder()
        sb.append("[")
        // A null list throws NullPointerException. An empty list gives "[]".
        if (beans!!.size > 0) {
            var i = 0
            val size: Int = beans.size
            while (i < size) {
                sb.append(beanToJson(beans[i]))
                // Commas go only between elements. For example, three beans give [a,b,c] with no
                // trailing comma.
                sb.append(if (i < size - 1) "," else "")
                i++
            }
        }
        sb.append("]")
        return sb.toString()
    }

    /**
     * @param jsonString json字符串
     * @return 字符串键值对
     */
    fun jsonToMap(jsonString: String): Map<String, String>? {
        try {
            val obj = JSONObject(jsonString)
            val iterator = obj.keys()
            // LinkedHashMap keeps the keys in the order JSONObject.keys() returned them.
            val map: MutableMap<String, String> = LinkedHashMap()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Every value is turned into a string. The number 1 becomes "1", and a nested
                // object becomes its JSON text.
                map[key] = obj[key].toString()
            }
            return map
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Invalid JSON is logged and returns null, never a partial map.
        return null
    }

    /**
     * 将json格式的字符串转换成Map对象
     * 格式为：json格式的字符串
     *
     * @param jsonString json字符串
     * @param <T>        泛型
     * @return map对象
     */
    fun <T> jsonToMapObj(jsonString: String?): Map<String, T> {
        val gson = Gson()
        // T cannot be known at runtime here, so values are not converted to T. Use the Type
        // overload of json2Map for real element types.
        val type = object : TypeToken<HashMap<String?, T>?>() {}.type
        return gson.fromJson(jsonString, type)
    }

    /**
     * 将json格式的字符串转换成Map对象
     *
     * @param jsonString json字符串
     * @param <K>        key
     * @param <T>        泛型
     * @return map对象
     */
    fun <K, T> json2Map(jsonString: String?): Map<K, T> {
        val gson = Gson()
        val type = object : TypeToken<HashMap<K, T>?>() {}.type
        return gson.fromJson(jsonString, type)
    }

    /**
     * 将json格式的字符串转换成Map对象
     *
     * @param jsonString json字符串
     * @param type       类型，适合泛型参数 如Map<String,Object>（可用Type type = new TypeToken<HashMap<K,T>>(){}.getType();获取）
     * @param <K>        key
     * @param <T>        泛型
     * @return map对象
     */
    fun <K, T> json2Map(jsonString: String?, type: Type?): Map<K, T> {
        return Gson().fromJson(jsonString, type)
    }

    /**
     * map转json
     *
     * @param map map对象
     * @param <K>       key
     * @param <V>       value
     * @return json
     */
    fun <K, V> mapToJson(map: Map<K, V>?): String {
        val gson = Gson()
        val type = object : TypeToken<Map<K, V>?>() {}.type
        return gson.toJson(map, type)
    }

    /**
     * map to json
     * @param map map
     * @return json
     */
    fun map2Json(map: Map<String, Any?>): String {
        val sb = StringBuilder("{")
        val keys: Set<String> = map.keys
        val iterator: Iterator<String> = keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (map[key] != null) {
                if (map[key] is List<*>) {
                    // A separator goes before every entry but the first written, so skipped null
                    // entries leave none behind.
                    if (sb.length > 1) sb.append(",")
                    sb.append(JSONObject.quote(key))
                    sb.append(":")
                    // List values are written element by element through beanListToJson.
                    sb.append(beanListToJson(map[key] as List<Any?>))
                } else { // eg:map本身
                    // The first non-null value that is not a List makes JSONObject serialize the
                    // whole map. Any text built so far is discarded.
                    return JSONObject(map).toString()
                }
            }
        }
        sb.append("}")
        return sb.toString()
    }

    /**
     * @param jsonString json字符串
     * @param clazz      类
     * @param <T>        泛型类
     * @return bean对象数组
     */
    fun <T> jsonToObjectArray(jsonString: String?, clazz: Class<Array<T>?>?): Array<T>? {
        val gson = Gson()
        var array: Array<T>? = null
        if (jsonString != null && "" != jsonString) {
            try {
                // Null, empty or malformed input leaves the result null.
                array = gson.fromJson(jsonString, clazz)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        return array
    }

    /**
     * @param json  json字符串
     * @param clazz 类
     * @param <T>   泛型类
     * @return bean对象列表
     */
    fun <T> jsonToList(json: String?, clazz: Class<Array<T>?>?): List<T> {
        val array: Array<T>? = jsonToObjectArray(json, clazz)
        if (array == null) return ArrayList()
        // Arrays.asList returns a fixed-size view backed by the array, so add or remove throw
        // UnsupportedOperationException. Failed parsing instead gives a mutable empty ArrayList.
        return Arrays.asList(*array)
    }


    /**
     * 将 json 转换成对象集合
     *
     * @param json
     * @param clazz
     * @param <T>
     * @return return arrayList
     */
    fun <T> jsonToArrayList(json: String?, clazz: Class<T>?): ArrayList<T> {
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(json)) return ArrayList()
        // A Class<T> alone cannot describe ArrayList<T> to Gson. Each element is therefore read as
        // a JsonObject first, then converted with clazz. Array elements must be JSON objects.
        val type = object : TypeToken<ArrayList<JsonObject?>?>() {}.type
        val jsonObjects: ArrayList<JsonObject> = Gson().fromJson(json, type)
        val arrayList = ArrayList<T>()
        for (jsonObject in jsonObjects) {
            arrayList.add(Gson().fromJson<T>(jsonObject, clazz))
        }
        return arrayList
    }
}
