// Stand-in for the mini-program runtime's page (not the runtime itself): the page web view with the native layers over it.
package com.syvonix.lib.applet.page;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.page.camera.CameraView;
import com.syvonix.lib.applet.page.components.embedded.EmbeddedManager;
import com.syvonix.lib.applet.page.components.keyboard.IdKeyboardView;
import com.syvonix.lib.applet.page.input.InputsLayout;
import com.syvonix.lib.applet.page.input.TextAreasLayout;
import com.syvonix.lib.applet.page.input.TextEditorHost;
import com.syvonix.lib.applet.page.input.TextEditorManager;
import com.syvonix.lib.applet.page.view.webview.PageWebView;

import java.util.ArrayList;
import java.util.List;

/** What the native side tells the page goes to the page web view as a PageJSBridge script, on the main thread. */
public class PageCore extends FrameLayout {
    private static int lastViewId = 0;

    private final FinAppHomeActivity activity;
    private final AppConfig appConfig;
    private final PageWebView pageWebView;
    private final IdKeyboardView idKeyboard;
    private final View textAreaConfirmBar;
    private final KeyboardHeightProvider keyboardHeightProvider = new KeyboardHeightProvider();
    private final KeyboardAccessoryManager keyboardAccessoryManager = new KeyboardAccessoryManager();
    private final TextAreaConfirmBarManager textAreaConfirmBarManager = new TextAreaConfirmBarManager();
    private final TextEditorHost textEditorManager;
    private final EmbeddedManager embeddedManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PageCore(FinAppHomeActivity activity, AppConfig appConfig) {
        super(activity);
        this.activity = activity;
        this.appConfig = appConfig;
        pageWebView = new PageWebView(activity, ++lastViewId);
        InputsLayout inputsLayout = new InputsLayout(activity);
        TextAreasLayout textAreasLayout = new TextAreasLayout(activity);
        idKeyboard = new IdKeyboardView(activity);
        textAreaConfirmBar = new View(activity);
        textAreaConfirmBar.setVisibility(GONE);
        addView(pageWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(inputsLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(textAreasLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(idKeyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(textAreaConfirmBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        textEditorManager = new TextEditorManager(activity, this, inputsLayout, textAreasLayout);
        textEditorManager.onResume();
        embeddedManager = new EmbeddedManager(this);
        activity.getPages().add(this);
    }

    public FinAppHomeActivity getActivity() { return activity; }

    public AppConfig getAppConfig() { return appConfig; }

    public PageWebView getPageWebView() { return pageWebView; }

    public IdKeyboardView getIdKeyboard() { return idKeyboard; }

    public KeyboardHeightProvider getKeyboardHeightProvider() { return keyboardHeightProvider; }

    public KeyboardAccessoryManager getKeyboardAccessoryManager() { return keyboardAccessoryManager; }

    public TextAreaConfirmBarManager getTextAreaConfirmBarManager() { return textAreaConfirmBarManager; }

    public TextEditorHost getTextEditorManager() { return textEditorManager; }

    public EmbeddedManager getEmbeddedManager() { return embeddedManager; }

    /** The page's insertCamera: a camera view on the page, opened with the page's params; it answers callbackId. */
    public CameraView insertCamera(String params, String callbackId) {
        CameraView cameraView = new CameraView(activity);
        addView(cameraView);
        cameraView.init(this, appConfig);
        cameraView.openCamera(params, callbackId);
        return cameraView;
    }

    /** No accessory bar over the keyboard here. */
    public View getKeyboardAccessory(long inputId) { return null; }

    public View getTextAreaConfirmBar() { return textAreaConfirmBar; }

    public void sendToPage(String event, String params) {
        toPage(String.format("javascript:PageJSBridge.subscribeHandler('%s',%s)", event, params));
    }

    public void publishEvent(String event, String data) { sendToPage(event, data); }

    public void sendCallbackResult(String callbackId, String result) {
        toPage(String.format("javascript:PageJSBridge.invokeCallbackHandler('%s',%s)", callbackId, result));
    }

    public void invokeCallback(String callbackName, String result) { sendCallbackResult(callbackName, result); }

    public void setHoldKeyboard(boolean hold) { }

    public void prepareTextEditor() { }

    public void onTextEditorComplete() { }

    public void onKeyboardShow(long inputId, int height, boolean isTextArea) { }

    public void onKeyboardHide(long inputId) { }

    private void toPage(String js) {
        if (Looper.myLooper() == Looper.getMainLooper()) pageWebView.evaluateJs(js);
        else mainHandler.post(() -> pageWebView.evaluateJs(js));
    }

    /** The soft keyboard's height as the window measures it; the editors observe it. */
    public static class KeyboardHeightProvider {
        private final List<TextEditorHost> observers = new ArrayList<>();
        private int keyboardHeight;

        public int getKeyboardHeight() { return keyboardHeight; }

        public void addObserver(TextEditorHost observer) {
            if (!observers.contains(observer)) observers.add(observer);
        }

        public void removeObserver(TextEditorHost observer) { observers.remove(observer); }

        public void onKeyboardHeightChanged(int height) {
            keyboardHeight = height;
            for (TextEditorHost observer : new ArrayList<>(observers)) observer.onKeyboardHeightChanged(height, height, true);
        }
    }

    public static class KeyboardAccessoryManager {
        public Integer getAccessoryHeight() { return null; }
    }

    public class TextAreaConfirmBarManager {
        public Integer getConfirmBarHeight() { return textAreaConfirmBar.getHeight(); }
    }
}
