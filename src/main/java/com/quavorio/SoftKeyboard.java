/*
 * Shows a full-width text-entry popup with the soft keyboard on behalf of native code and returns
 * the typed text through nativeReportResult. showSoftKeyboard sets showPending, and returns early
 * while a show is pending or the keyboard is up. It then, on the UI thread, builds the popup once,
 * shows it at the bottom, focuses its field and asks the input method to show. Replies from the
 * input method arrive at resultReceiver, which updates isShown and dismisses the popup on hide.
 * Enter, Back or loss of focus in the field all end in finishInput, which dismisses the popup,
 * resets both flags and reports the text.
 */
package com.quavorio;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Keep;

public class SoftKeyboard {
    public SoftKeyboard(MainActivity activity) {
        this.activity = activity;

        inputMethodManager = (InputMethodManager) activity.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        decorView = this.activity.getWindow().getDecorView();

        // The Handler is bound to the main looper, so onReceiveResult runs on the UI thread, where
        // the popup is also handled.
        resultReceiver =
                new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        super.onReceiveResult(resultCode, resultData);

                        // Any reply ends the pending state; only RESULT_SHOWN and RESULT_HIDDEN
                        // change isShown, and other codes leave it as it was.
                        showPending = false;
                        if (resultCode == InputMethodManager.RESULT_SHOWN)
                            isShown = true;
                        else if (resultCode == InputMethodManager.RESULT_HIDDEN) {
                            // The popup is null until the first show, so a hide reply before then
                            // only clears the flag.
                            if(popupWindow != null)
                                popupWindow.dismiss();
                            isShown = false;
                        }
                    }
                };
    }

    @Keep
    public void hideSoftKeyboard() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The input method's answer goes to resultReceiver, whose RESULT_HIDDEN branch
                // dismisses the popup.
                inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0, resultReceiver);
            }
        });
    }

    @Keep
    public void showSoftKeyboard(String initialString) {
        // A call made while a show is pending or the keyboard is already up is ignored, so
        // repeated calls before the reply do not show the popup twice.
        if (!showPending && !isShown) {
            synchronized (this) {
                showPending = true;
            }
        } else
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The popup and its field are built once and reused; initialString is applied only
                // here, so later shows keep the text the field already holds.
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(activity);
                    // Focusable so the field inside the popup can take focus and receive key
                    // input.
                    popupWindow.setFocusable(true);

                    popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

                    editText = new KeyboardEditText(activity);

                    // Set default input to text
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                    editText.setLayoutParams(params);

                    editText.setText(initialString);

                    LinearLayout mainLayout = new LinearLayout(activity);

                    mainLayout.addView(editText);

                    popupWindow.setContentView(mainLayout);
                }

                // The first child of the activity's content frame is the anchor whose window the
                // popup is shown in.
                View parent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

                // Gravity.BOTTOM with zero offsets places the full-width popup along the bottom of
                // the window.
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                popupWindow.update();

                // The field takes focus before showSoftInput, so the keyboard's input goes into
                // it.
                editText.requestFocus();

                // The outcome of this request reaches resultReceiver, which sets isShown or
                // dismisses the popup.
                inputMethodManager.showSoftInput(decorView, InputMethodManager.SHOW_FORCED, resultReceiver);
            }
        });
    }

    /**
     * Each way of leaving the field ends in finishInput: loss of focus and Back report a cancel,
     * and Enter reports a normal finish.
     */
    class KeyboardEditText extends EditText {
        public KeyboardEditText(Context context) {
            super(context);
        }

        @Override
        protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
            if(!focused) {
                finishInput(getText().toString(), true);
            }
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter reports the text as accepted, then still passes the key on to EditText's
                // default handling.
                finishInput(getText().toString(), false);
            }

            return super.onKeyDown(keyCode, event);
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // onKeyPreIme sees Back before the input method does, so Back ends input even while
            // the keyboard is showing.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finishInput(getText().toString(), true);
            }

            return super.onKeyPreIme(keyCode, event);
        }
    }

    /**
     * Clears both flags so the next showSoftKeyboard call is allowed, then passes the text and the
     * cancel flag to native code.
     */
    public void finishInput(String text, boolean isCancel) {
        popupWindow.dismiss();
        isShown = false;
        showPending = false;
        nativeReportResult(text, isCancel);
    }

    native void nativeReportResult(String text, boolean isCancel);

    private MainActivity activity;
    private InputMethodManager inputMethodManager;

    private PopupWindow popupWindow;
    private KeyboardEditText editText;

    private View decorView;

    private ResultReceiver resultReceiver;

    /**
     * isShown is set by input-method replies and cleared in finishInput; showPending covers the
     * time between a show request and its reply.
     */
    private boolean isShown = false;
    private boolean showPending = false;
}
