// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a sign-in service not served here:
// only the members the app calls. The auth page it styles never opens here (no SIM number), so the
// builder keeps nothing. The setters carry the names the app calls them by.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Each Builder setter here drops its arguments and returns the same builder, so chained calls
 * still run. build() gives a fresh ShanYanUIConfig that holds none of the settings, and a listener
 * passed to addCustomView is never called. In the real SDK, the config carries these settings to
 * the auth page.
 */
public class ShanYanUIConfig {

    public static class Builder {
        public Builder setBackgroundColor(int color) {
            return this;
        }

        public Builder addCustomView(View view, boolean finish, int left, int top, int right, int bottom, ShanYanCustomInterface listener) {
            return this;
        }

        public Builder setTitleText(String text) {
            return this;
        }

        public Builder setTitleTextColor(int color) {
            return this;
        }

        public Builder setTitleHidden(boolean hidden) {
            return this;
        }

        public Builder setLogo(Drawable drawable) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoHeight(int height) {
            return this;
        }

        public Builder setLogoOffsetY(int y) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberHidden(boolean hidden) {
            return this;
        }

        public Builder setNumberOffsetY(int y) {
            return this;
        }

        public Builder setNumberSize(int size) {
            return this;
        }

        public Builder setLoginButtonText(String text) {
            return this;
        }

        public Builder setLoginButtonTextColor(int color) {
            return this;
        }

        public Builder setLoginButtonBackground(Drawable drawable) {
            return this;
        }

        public Builder setLoginButtonOffsetY(int y) {
            return this;
        }

        public Builder setLoginButtonTextSize(int size) {
            return this;
        }

        public Builder setLoginButtonWidth(int width) {
            return this;
        }

        public Builder setLoginButtonHeight(int height) {
            return this;
        }

        public Builder setHighlightColors(int baseColor, int highlightColor) {
            return this;
        }

        public Builder setPrivacyOffsetX(int x) {
            return this;
        }

        public Builder setUncheckedImage(Drawable drawable) {
            return this;
        }

        public Builder setCheckedImage(Drawable drawable) {
            return this;
        }

        public Builder setPrivacyChecked(boolean checked) {
            return this;
        }

        public Builder setCheckBoxSize(int size) {
            return this;
        }

        public Builder setPrivacyTextCentered(boolean centered) {
            return this;
        }

        public Builder setPrivacyTextColor(int color) {
            return this;
        }

        public Builder setPrivacyOffsetY(int y) {
            return this;
        }

        public Builder setDialogView(View view) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
