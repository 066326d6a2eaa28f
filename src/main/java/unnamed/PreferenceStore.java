/*
 * Wraps the app's private config SharedPreferences in a singleton built from the application
 * context. One Editor is shared by all put methods, and each of them commits synchronously. Lists
 * and objects are stored as Gson JSON strings and read back by getList and getObject. clearAll,
 * removeKey, removeKeySync and removeKeyAsync each open a fresh editor on the same file from a
 * passed Context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.jk.App;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

public class PreferenceStore {
        private SharedPreferences preferences;
        private SharedPreferences.Editor editor;
        private static PreferenceStore instance;



        /**
         * The first call creates the instance; every later call returns that same object.
         */
        public static PreferenceStore getInstance() {
            if (instance == null) {
                instance = new PreferenceStore();
            }
            return instance;
        }

        private PreferenceStore(){
            this.preferences = App.getAppContext().getSharedPreferences("config",
                    Context.MODE_PRIVATE);
            // This editor is reused by every put method, which ignores the boolean result of
            // commit.
            this.editor = preferences.edit();
        }

        /**
         * string类型
         */
        public  String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }
        /**
         * long类型
         */
        public long getLong (String key, long defaultValue) {
            return preferences.getLong(key, defaultValue);
        }
        public void putLong(String key, long value) {
            editor.putLong(key, value);
            editor.commit();
        }
        /**
         * float类型
         */
        public float getFloat (String key, float defaultValue) {
            return preferences.getFloat(key, defaultValue);
        }
        public void putFloat(String key, float value) {
            editor.putFloat(key, value);
            editor.commit();
        }


        /**
         * int类型
         */
        public int getInt(String key, int defaultValue) {
            return preferences.getInt(key, defaultValue);
        }
        /**
         * defaultValue is unboxed for the call, so passing null throws NullPointerException.
         */
        public  Boolean getBoolean(String key, Boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public void putString(String key, String value) {
            editor.putString(key, value);
            editor.commit();
        }
        public void putInt(String key, int value) {
            editor.putInt(key, value);
            editor.commit();
        }

        /**
         * boolean类型
         */

        public void putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            editor.commit();

        }

        /**
         * 清空数据
         */
        public static boolean clearAll(Context context) {
            // Removes every key in the config file and returns whether the commit succeeded.
            SharedPreferences.Editor editor = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE)
                    .edit();
            editor.clear();
            return editor.commit();
        }

        /**
         * 删除key值数据
         */
        public boolean removeKey(Context context, String key) {
            SharedPreferences.Editor editor = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE)
                    .edit();
            editor.remove(key);
            return editor.commit();
        }
        /**
         * A null or empty list leaves any stored value untouched. Otherwise the remove and the put
         * go in one commit, and the new JSON wins.
         */
        public <T> void putList(String key, List<T> list) {
            if (list != null && list.size() > 0) {
                Gson gson = new Gson();
                String strJson = gson.toJson(list);
                editor.remove(key);//清空原来的键值对内容
                editor.putString(key, strJson);
                editor.commit();
            }
        }

        public void putObject(String key,Object object) {
            Gson gson = new Gson();
            String json = gson.toJson(object);
            // A null object is stored as the JSON text null.
            editor.putString(key,json).commit();
            editor.commit();
        }
        public <T> T getObject(String key, Class<T> clazz) {
            // A missing key yields an empty string, for which Gson returns null.
            String json = preferences.getString(key,"");
            Gson gson = new Gson();
            //返回的是对象类型，所以目标类型由调用方传入
            return gson.fromJson(json, (Type) clazz);
        }
        /**
         * Stores exactly as putList does, under the given key.
         */
        public <T> void putListItems(String key, List<T> list) {
            if (list != null && list.size() > 0) {
                Gson gson = new Gson();
                String strJson = gson.toJson(list);
                editor.remove(key);//清空原来的键值对内容
                editor.putString(key, strJson);
                editor.commit();
            }
        }
        /**
         * Also stores exactly as putList does.
         */
        public <T> void putItemList(String key, List<T> list) {
            if (list != null && list.size() > 0) {
                Gson gson = new Gson();
                String strJson = gson.toJson(list);
                editor.remove(key);//清空原来的键值对内容
                editor.putString(key, strJson);
                editor.commit();
            }
        }
        public <T> List<T> getList(String key) {
            List<T> list = new ArrayList<>();
            String strJson = preferences.getString(key, null);

            if (strJson == null) {
                return list;
            }
            Gson gson = new Gson();
            // Parses the value as a string array, so it reads lists of strings only. For example,
            // stored ["a","b"] gives a list of a and b, while JSON holding objects makes Gson
            // throw.
            String[] articles = gson.fromJson(strJson, String[].class);
            for (int i = 0; i < articles.length; i++) {
                String article = articles[i];
                // The cast is unchecked, so elements are Strings whatever T the caller names.
                list.add((T) article);
            }
            return list;
        }
        public static void removeKeySync(Context context, String key) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "config", Context.MODE_PRIVATE)
                    .edit();
            editor.remove(key);
            // commit writes to disk before returning.
            editor.commit();
        }

        public static void removeKeyAsync(Context context, String key) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "config", Context.MODE_PRIVATE)
                    .edit();
            editor.remove(key);
            // apply updates memory at once and writes to disk in the background.
            editor.apply();
        }
    }
