/*
 * Splits the main screen into a view that shows a title, an info text and an error text, and a
 * model that gets lifecycle calls and the start request.
 */
package com.jalrevio.runtime.contract;

import android.content.Context;

public interface MainContract {
    interface View {
        void updateInfoTitle(String title);
        void updateInfoText(String text);
        void updateErrorText(CharSequence text);
    }

    interface Model {
        void onCreate(Context context);
        void startDebugActivity();
        void onDestroy(Context context);
    }
}
