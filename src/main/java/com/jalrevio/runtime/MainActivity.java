/*
 * Builds a screen of three stacked text lines beside a start button, and passes the activity's
 * lifecycle and the button's click to a model that writes text back through the view methods. The
 * model is made with the activity itself, so it exists before onCreate. Its onCreate runs only
 * after the views exist, and its onDestroy runs before the activity's own teardown.
 */
package com.jalrevio.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;

import com.jalrevio.runtime.contract.*;

public class MainActivity extends Activity implements MainContract.View {
    /**
     * Package-private so that MainActivityTest, which is in the same package, can read these texts
     * and click the button.
     */
    TextView mTitleView;
    TextView mInfoView;
    TextView mErrorView;
    Button mStartButton;
    private final MainContract.Model mModel = new MainActivityModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(mTitleView = new TextView(this));
        texts.addView(mInfoView = new TextView(this));
        texts.addView(mErrorView = new TextView(this));
        LinearLayout root = new LinearLayout(this);
        // A width of zero with weight 1 gives the text column all the width the button leaves
        // free.
        root.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(mStartButton = new Button(this));
        mStartButton.setText("加载测试代码");
        mStartButton.setOnClickListener(v -> mModel.startDebugActivity());
        setContentView(root);
        mModel.onCreate(this);
    }

    @Override
    protected void onDestroy() {
        mModel.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void updateInfoTitle(String title) { mTitleView.setText(title); }

    @Override
    public void updateInfoText(String text) { mInfoView.setText(text); }

    /**
     * Only this setter posts to the UI thread, so it is the only one that may be called from a
     * worker thread.
     */
    @Override
    public void updateErrorText(CharSequence text) { runOnUiThread(() -> mErrorView.setText(text)); }
}
