package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * No-op adapter. Each untyped CommandHandler callback casts its arguments to WebView and View and
 * forwards to an overridable typed method that does nothing by default.
 */
public class EmptyImpressionListener
    implements CommandHandler
{

    public EmptyImpressionListener()
    {
    }

    public void onViewImpressionUpdate(JSONObject jsonobject, WebView webview, View view)
    {
    }

    @Override
    public void onStart(JSONObject jsonobject, Object webview, Object view)
    {
        // The casts throw ClassCastException if callers pass non-View targets; null passes through
        // a cast unchanged.
        populateViewExtras(jsonobject, (WebView) webview, (View) view);
    }

    public void onViewImpressionStart(JSONObject jsonobject, WebView webview, View view)
    {
    }

    /**
     * The extra object is forwarded without a cast, so any payload type reaches the typed hook.
     */
    public void onViewImpressionStartWithExtra(JSONObject jsonobject, WebView webview, Object obj, View view)
    {
    }

    @Override
    public void onStop(JSONObject jsonobject, Object webview, Object view)
    {
        fillViewInfo(jsonobject, (WebView) webview, (View) view);
    }

    @Override
    public void onStop(JSONObject jsonobject, Object webview, Object obj, Object view)
    {
        onViewImpressionClickWithExtra(jsonobject, (WebView) webview, obj, (View) view);
    }

    public void populateViewExtras(JSONObject jsonobject, WebView webview, View view)
    {
    }

    @Override
    public void onPause(JSONObject jsonobject, Object webview, Object view)
    {
        onViewImpressionStart(jsonobject, (WebView) webview, (View) view);
    }

    @Override
    public void onPause(JSONObject jsonobject, Object webview, Object obj, Object view)
    {
        onViewImpressionStartWithExtra(jsonobject, (WebView) webview, obj, (View) view);
    }

    public void onViewImpressionClick(JSONObject jsonobject, WebView webview, View view)
    {
    }

    public void onViewImpressionClickWithExtra(JSONObject jsonobject, WebView webview, Object obj, View view)
    {
    }

    @Override
    public void onResume(JSONObject jsonobject, Object webview, Object view)
    {
        onViewImpressionClick(jsonobject, (WebView) webview, (View) view);
    }

    /**
     * Override this to add data; the base class leaves jsonobject untouched.
     */
    public void fillViewInfo(JSONObject jsonobject, WebView webview, View view)
    {
    }

    public void onViewImpressionUpdateWithExtra(JSONObject jsonobject, WebView webview, Object obj, View view)
    {
    }

    @Override
    public void onFinish(JSONObject jsonobject, Object webview, Object view)
    {
        onViewImpressionUpdate(jsonobject, (WebView) webview, (View) view);
    }

    @Override
    public void onFinish(JSONObject jsonobject, Object webview, Object obj, Object view)
    {
        onViewImpressionUpdateWithExtra(jsonobject, (WebView) webview, obj, (View) view);
    }

}
