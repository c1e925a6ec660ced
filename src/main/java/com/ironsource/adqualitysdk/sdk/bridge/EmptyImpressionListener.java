/*
 * Adapts the generic CommandHandler callbacks, whose web view and view arrive as Object, to typed
 * hooks: it casts them to WebView and View and forwards each call to one hook. Every hook here has
 * an empty body, so an instance does nothing until a subclass overrides the hooks it needs.
 * onStart feeds populateViewExtras, onStop feeds fillViewInfo or onViewImpressionClickWithExtra,
 * onPause feeds the start hooks, onResume feeds onViewImpressionClick, and onFinish feeds the
 * update hooks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class EmptyImpressionListener
    implements CommandHandler
{

    public EmptyImpressionListener()
    {
    }

    public void onViewImpressionUpdate(JSONObject params, WebView webView, View view)
    {
    }

    @Override
    public void onStart(JSONObject params, Object webView, Object view)
    {
        // The casts throw ClassCastException for a non-null argument of another type, while null
        // passes through to the hook unchanged.
        populateViewExtras(params, (WebView) webView, (View) view);
    }

    public void onViewImpressionStart(JSONObject params, WebView webView, View view)
    {
    }

    public void onViewImpressionStartWithExtra(JSONObject params, WebView webView, Object extra, View view)
    {
    }

    @Override
    public void onStop(JSONObject params, Object webView, Object view)
    {
        fillViewInfo(params, (WebView) webView, (View) view);
    }

    @Override
    public void onStop(JSONObject params, Object webView, Object extra, Object view)
    {
        // The four-argument forms pass extra on without a cast, so the hook receives whatever
        // object the caller supplied.
        onViewImpressionClickWithExtra(params, (WebView) webView, extra, (View) view);
    }

    public void populateViewExtras(JSONObject params, WebView webView, View view)
    {
    }

    @Override
    public void onPause(JSONObject params, Object webView, Object view)
    {
        onViewImpressionStart(params, (WebView) webView, (View) view);
    }

    @Override
    public void onPause(JSONObject params, Object webView, Object extra, Object view)
    {
        onViewImpressionStartWithExtra(params, (WebView) webView, extra, (View) view);
    }

    public void onViewImpressionClick(JSONObject params, WebView webView, View view)
    {
    }

    public void onViewImpressionClickWithExtra(JSONObject params, WebView webView, Object extra, View view)
    {
    }

    @Override
    public void onResume(JSONObject params, Object webView, Object view)
    {
        // onResume reaches the click hook rather than a resume-named one, so override
        // onViewImpressionClick to react to it.
        onViewImpressionClick(params, (WebView) webView, (View) view);
    }

    /**
     * Override this to add data; the base class leaves params untouched.
     */
    public void fillViewInfo(JSONObject params, WebView webView, View view)
    {
    }

    public void onViewImpressionUpdateWithExtra(JSONObject params, WebView webView, Object extra, View view)
    {
    }

    @Override
    public void onFinish(JSONObject params, Object webView, Object view)
    {
        onViewImpressionUpdate(params, (WebView) webView, (View) view);
    }

    @Override
    public void onFinish(JSONObject params, Object webView, Object extra, Object view)
    {
        onViewImpressionUpdateWithExtra(params, (WebView) webView, extra, (View) view);
    }

}
