/*
 * Keeps search history in a private SharedPreferences file: one latest search term, plus a
 * most-recent-first list of at most five entries. Keywords and product suggestions are both turned
 * into a url/title/department JSONObject and serialised with Gson. addString then removes any
 * identical stored string and prepends the new one. retrieve reads the list back in the same order
 * and rebuilds suggestions from it.
 */
package com.melnolor.search

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melnolor.common.StoreConfig
import com.norvotec.refactormodel.RefactorProductListSuggestion

import java.net.URLEncoder

import org.json.JSONObject

class RecentSearch(val context: Context) {

    /**
     * Holds a Gson JSON array of strings, each one a serialised entry built by addFull.
     */
    private val savingKey = "com.melnolor.recentSearches"
    /**
     * Holds only the single latest term and is separate from the list under savingKey, so
     * saveQuery never changes the recent list.
     */
    private val latestSearchTermKey = "com.melnolor.searchTerm"

    /**
     * Every call opens the same named file, so all RecentSearch instances, whatever Context they
     * get, share one history.
     */
    private fun sharedPreferences(): SharedPreferences {
        return context.getSharedPreferences("com.melnolor.Melnolor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
    }

    fun saveQuery(term: String) {
        val sharedPref = sharedPreferences()
        with(sharedPref.edit()) {

            this.putString(latestSearchTermKey, term)

            apply()
        }
    }

    fun getLastSearchTerm(): String? {
        val sharedPref = sharedPreferences()
        return sharedPref.getString(latestSearchTermKey, null)
    }



    /**
     * Duplicates are matched on the whole serialised string, so an entry counts as the same only
     * when url, title and department all match. Example: stored [A,B,C,D,E] plus C gives
     * [C,A,B,D,E]; plus F gives [F,A,B,C,D], and E is dropped.
     */
    private fun addString(sharable: String) {
        val savedList = getSaved()
        val saved = savedList.toMutableList()

        for (i in savedList) {
            if (i == sharable) {
                saved.remove(i)
            }
        }
        saved.add(0, sharable)
        // Caps the history at five entries after the new one has been put at index 0.
        val formatted = saved.take(5)
        val sharedPref = sharedPreferences()
        with(sharedPref.edit()) {
            val gson = Gson()
            putString(savingKey, gson.toJson(formatted))
            apply()
        }
    }

    private fun addFull(url: String?, title: String?, department: String?) {
        val obj = JSONObject()
        obj.put("url", url)
        obj.put("title", title)
        obj.put("department", department)

        val gson = Gson()
        // The string made here is what addString compares for duplicates, so any change to the
        // field set or order changes which entries are seen as equal.
        val str = gson.toJson(obj)
        addString(str)
    }

    fun addKeyword(keyword: String) {
        // Encodes the keyword for the query string, so "red shoes" becomes "red+shoes" and the
        // saved url is "/<STORE_CODE>/shop/?q=red+shoes". The empty department keeps the adapter
        // from showing a department line.
        val encoded = URLEncoder.encode(keyword, "UTF-8")
        addFull("/${StoreConfig.STORE_CODE}/shop/?q=$encoded", keyword, "")
    }

    fun add(product: RefactorProductListSuggestion?) {
        // A null department becomes "" here, but a null product still yields an entry whose url
        // and title are null.
        addFull(product?.url, product?.title, product?.department ?: "")
    }

    /**
     * Returns an empty list when nothing has been saved yet, so callers never need to handle null.
     */
    private fun getSaved(): List<String> {

        val sharedPref = sharedPreferences()

        val savedString = sharedPref.getString(savingKey, null)

        if (savedString != null) {
            val gson = Gson()

            val resultList = gson.fromJson<List<String>>(savedString, object : TypeToken<List<String>>() {}.type)

            return resultList
        }

        return arrayListOf()
    }

    /**
     * Each entry is parsed in its own try, so a bad entry is dropped without losing the rest.
     * Results keep the stored most-recent-first order.
     */
    fun retrieve(): ArrayList<RefactorProductListSuggestion> {
        val saved = getSaved()
        var result = arrayListOf<RefactorProductListSuggestion>()
        for (i in saved) {

            try {
                // Entries are stored as Gson-serialised JSONObjects, so the fields sit under "nameValuePairs"
                val jsonObject = JsonParser().parse(i).asJsonObject
                val nameValuePairs = jsonObject.getAsJsonObject("nameValuePairs")

                val obj = RefactorProductListSuggestion(
                    url = nameValuePairs.get("url").asString,
                    title = nameValuePairs.get("title").asString,
                    department = nameValuePairs.get("department").asString,
                )

                result.add(obj)
            }
            catch (e: Exception) {
                // Entries that cannot be parsed are skipped
            }
        }
        return result
    }
}
