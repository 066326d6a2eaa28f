/*
 * Stores strings, and Java-serialized objects as Base64 text, in the private preference file
 * "bean" through one lazily built instance. putObject serializes the value and hands the text to
 * putString, which writes it with the shared editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.live.jk.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BeanPrefs {
    private static BeanPrefs mInstance;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * 单例模式
     */
    public static BeanPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new BeanPrefs();
        }
        return mInstance;
    }

    /**
     * 获取偏好文件及其编辑器
     */
    private BeanPrefs() {
        // The file and editor are fetched once here and reused by every put, so all writes go
        // through this one editor.
        mPreferences = App.getAppContext().getSharedPreferences("bean", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * 根据key - value 以string形式存储数据
     *
     * @param key   键
     * @param value 值
     */
    public void putString(String key, String value) {
        mEditor.putString(key, value);
        // commit writes synchronously before returning, so a following getString sees the new
        // value.
        mEditor.commit();
    }

    /**
     * 根据key取出存储的value
     *
     * @param key      键的名称
     * @param defvalue 默认值
     * @return value
     */
    public String getString(String key, String defvalue) {
        return mPreferences.getString(key, defvalue);
    }

    /**
     * 序列化对象，并在偏好文件中以Base64格式存储
     */
    public <T extends Serializable> void putObject(String key, Object object) {
        // A null object is stored as an empty string rather than removing the key, so readers get
        // "" instead of their default.
        if (null == object) {
            this.putString(key, "");
            return;
        }
        String base64 = serialize(object);
        this.putString(key, base64);
    }

    private static String serialize(Object object) {
        if (object == null) {
            return null;
        }
        ObjectOutputStream objectOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // Base64.DEFAULT output contains line breaks, and the stored text keeps them; a reader
            // must Base64-decode it to get the serialized bytes back.
            return new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when writing the object failed; putObject then stores null for the key.
        return null;
    }
}
