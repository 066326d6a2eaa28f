/*
 * Wraps a TypedArray obtained from a Context together with that Context, so attribute values can
 * be read with resource based fallbacks. The three factories differ only in how the TypedArray is
 * obtained: from an AttributeSet, from an AttributeSet with a default style attribute and
 * resource, or from a style resource. Drawables and color state lists load through
 * CompatResourceLoader when the attribute holds a resource id, and fonts load through FontLoader,
 * while the other getters pass straight to the TypedArray. Callers call recycle once done, and no
 * getter may be used after that.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * View 属性读取封装类
 */
public class StyledAttributes {
    /**
     * Owned by this wrapper, and handed back to the framework by recycle.
     */
    private final TypedArray typedArray;
    private final Context context;
    /**
     * Created on the first getFont call that finds a font id, then reused by later calls, so
     * reading several fonts allocates one TypedValue.
     */
    private TypedValue typedValue;

    /**
     * 获取属性
     * @param context context
     * @param set AttributeSet
     * @param attrs int[]
     * @return StyledAttributes
     */
    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs));
    }

    /**
     * 获取属性
     * @param context context
     * @param set AttributeSet
     * @param attrs int[]
     * @param defStyleAttr 默认样式属性
     * @param defStyleRes 默认样式资源ID
     * @return StyledAttributes
     */
    public static StyledAttributes obtainWithDefaults(Context context, AttributeSet set,
                                                      int[] attrs, int defStyleAttr,
                                                      int defStyleRes) {
        return new StyledAttributes(context,
                context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * 获取属性
     * @param context context
     * @param style R.style.xxx
     * @param attrs R.styleable.xxx
     * @return StyledAttributes
     */
    public static StyledAttributes obtainWithStyle(Context context, int style, int[] attrs) {
        return new StyledAttributes(context, context.obtainStyledAttributes(style, attrs));
    }

    private StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * TypedArray
     */
    public TypedArray getTypedArray() {
        return typedArray;
    }

    /**
     * 获取 drawable，有资源 ID 时按资源 ID 加载
     * @param index value index
     * @return Drawable
     */
    public Drawable getDrawable(int index) {
        // An attribute holding a resource id loads through CompatResourceLoader. One without a
        // resource id, such as an inline color literal, gives id 0 and falls back to the
        // TypedArray's own drawable.
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                return CompatResourceLoader.getDrawable(context, id);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * 通过 CompatDrawableManager 获取 Drawable，没有资源 ID 时返回 null
     * @param index value index
     * @return Drawable
     */
    public Drawable getDrawableCompat(int index) {
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                return CompatDrawableManager.get().getDrawable(context, id, true);
            }
        }
        return null;
    }

    /**
     * 获取字体
     * @param index value index
     * @param textStyle 字体样式
     * @param callback 字体加载回调
     * @return typeface
     */
    public Typeface getFont(int index, int textStyle, FontLoader.FontCallback callback) {
        // No hasValue check is needed, because a missing or non resource value gives id 0 and
        // returns null before any font loading.
        int id = typedArray.getResourceId(index, 0);
        if (id == 0) return null;
        if (typedValue == null) typedValue = new TypedValue();
        return FontLoader.loadFont(context, id, typedValue, textStyle, callback);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public boolean getBoolean(int index, boolean def) {
        return typedArray.getBoolean(index, def);
    }

    public int getInt(int index, int def) {
        return typedArray.getInt(index, def);
    }

    public float getFloat(int index, float def) {
        return typedArray.getFloat(index, def);
    }

    public int getColor(int index, int def) {
        return typedArray.getColor(index, def);
    }

    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                // A null from CompatResourceLoader falls through to the TypedArray, so a resource
                // it cannot load still gets the framework's own lookup.
                ColorStateList csl = CompatResourceLoader.getColorStateList(context, id);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public int getInteger(int index, int def) {
        return typedArray.getInteger(index, def);
    }

    public float getDimension(int index, float def) {
        return typedArray.getDimension(index, def);
    }

    public int getDimensionPixelOffset(int index, int def) {
        // Offset truncates the pixel value, while size rounds it and keeps any non-zero size at
        // least one pixel. So 1.6px gives offset 1 and size 2, and 0.3px gives offset 0 and size
        // 1.
        return typedArray.getDimensionPixelOffset(index, def);
    }

    public int getDimensionPixelSize(int index, int def) {
        return typedArray.getDimensionPixelSize(index, def);
    }

    public int getLayoutDimension(int index, int def) {
        return typedArray.getLayoutDimension(index, def);
    }

    public int getResourceId(int index, int def) {
        return typedArray.getResourceId(index, def);
    }

    public CharSequence[] getTextArray(int index) {
        return typedArray.getTextArray(index);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public void recycle() {
        // Once recycled, the TypedArray belongs to the framework again, so no getter on this
        // wrapper may be called afterwards.
        typedArray.recycle();
    }
}
