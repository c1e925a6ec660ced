package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Base for trackers keyed by an ad object T. Each T gets its own session when perViewSession is
 * set; otherwise all of them share one session.
 */
public abstract class ViewabilityTracker<T> extends AbstractTracker{

    public ViewabilityTracker(ViewProvider viewProvider) {
        sessions = new WeakHashMap<>();
        options = new Options();
        this.viewProvider = viewProvider;
    }

    /**
     * Precondition: a session must already exist for t (or a shared one), and list must be
     * non-empty when useCustomIds is set, since its first element supplies the tag.
     */
    final void recordWebViews(T t, List<WebView> list)
    {
        WebViewSession webviewtracker;
        if (options.perViewSession)
            webviewtracker = (WebViewSession)sessions.get(t);
        else
            webviewtracker = sharedSession;
        webviewtracker.attachViews(list);
        if (options.useCustomIds)
        {
            WebViewSession webviewtracker1;
            if (options.perViewSession)
                webviewtracker1 = (WebViewSession)sessions.get(t);
            else
                webviewtracker1 = sharedSession;
            // The tag is the hex form of the first WebView's identity hash, so a different first
            // view gives a different tag.
            webviewtracker1.setTagName(Integer.toHexString(((WebView)list.get(0)).hashCode()));
        }
    }

    final void setOptions(Options options1)
    {
        options = options1;
    }

    final void setViewProvider(ViewProvider viewProvider1)
    {
        viewProvider = viewProvider1;
    }

    @Override
    public final void onStop(JSONObject jsonobject, Object webview, Object target)
    {
        super.onStop(jsonobject, (WebView) webview, (T) target);
    }

    /**
     * Throws if no session has been created yet, because the session lookup is not null-checked
     * here.
     */
    void trackImpression(T t)
    {
        WebViewSession webviewtracker;
        if (options.perViewSession)
            webviewtracker = (WebViewSession)sessions.get(t);
        else
            webviewtracker = sharedSession;
        onStop(new JSONObject(), webviewtracker.getWebView(), t);
    }

    abstract void collectWebViews(T t, List<WebView> list);

    /**
     * Creates the session lazily on first use and registers the listener only then. Later calls
     * reuse the session but release and re-init it every time.
     */
    final void sendImpression(JSONObject jsonobject, T t, String s)
    {
        // An id is only enforced when one is both required and actually set; an empty or null
        // trackerId turns the check off.
        boolean flag = options.requireId && !TextUtils.isEmpty(options.trackerId);
        WebViewSession session;
        if (options.perViewSession)
            session = sessions.get(t);
        else
            session = sharedSession;
        if (session == null)
        {
            session = createSession();
            if (options.perViewSession)
                sessions.put(t, session);
            else
                sharedSession = session;
            session.setCallback(getListener());
        }
        // Release must come before init so that state from the previous impression does not leak
        // into this one.
        session.release();
        session.init(options.trackerId, options.allowedUrls, flag, options.sendAllIds, options.hashViews);
        session.setTagName(s);
        if (!options.collectViews)
        {
            super.onStop(jsonobject, null, t);
            return;
        }
        ArrayList<WebView> webViews = new ArrayList<>();
        collectWebViews(t, webViews);
        List providedViews = new ArrayList<>();
        // When no provider is set, the empty list is passed as the second argument.
        List visibleViews = Clock.filter(webViews, viewProvider != null ? viewProvider.getViews(t) : providedViews);
        // A layout listener is added when nothing matched yet or when layout listening is
        // requested, unless one is still waiting for this ad object. The listener fires once and
        // retries sendImpression.
        if (visibleViews.isEmpty() || options.listenLayout)
        {
            View view = getView(t);
            if (view != null && layoutPending.add(t))
                view.addOnLayoutChangeListener(new LayoutChangeListener(t));
            // With no matching views, info is filled with a null WebView instead of waiting.
            if (visibleViews.isEmpty())
            {
                super.onStop(jsonobject, null, t);
                return;
            }
        }
        if (!options.postToMain)
        {
            recordWebViews(t, visibleViews);
            super.onStop(jsonobject, (WebView)visibleViews.get(0), t);
            return;
        }
        // On the main-thread path, recording and filling happen later, so the JSONObject is filled
        // after this method returns.
        TaskRunner.getMain().post(new ImpressionTask(t, visibleViews, jsonobject));
    }

    void trackImpressionWithId(T t, String s)
    {
        sendImpression(new JSONObject(), t, s);
    }

    abstract WebViewSession createSession();

	/**
	 * Fluent builder; every setter returns this. Only extraUrls has a non-null default, and
	 * setExtraUrls ignores null so that default is kept.
	 */
	public class Options
	{

		private boolean collectViews;
		private List<String> allowedUrls;
		private boolean requireId;
		private String trackerId;
		private boolean perViewSession;
		private boolean useCustomIds;
		private boolean sendAllIds;
		private boolean hashViews;
		private boolean postToMain;
		boolean listenLayout;
		protected List<String> extraUrls;

		public final Options setPostToMain(boolean postToMain)
		{
			this.postToMain = postToMain;
			return this;
		}

		public final Options setPerViewSession(boolean perViewSession)
		{
			this.perViewSession = perViewSession;
			return this;
		}

		public final Options setHashViews(boolean hashViews)
		{
			this.hashViews = hashViews;
			return this;
		}

		public final Options setUseCustomIds(boolean useCustomIds)
		{
			this.useCustomIds = useCustomIds;
			return this;
		}

		public final Options setSendAllIds(boolean sendAllIds)
		{
			this.sendAllIds = sendAllIds;
			return this;
		}

		public final Options setTrackerId(String trackerId)
		{
			this.trackerId = trackerId;
			return this;
		}

		public final Options setExtraUrls(List<String> urls)
		{
			if (urls != null)
			{
				extraUrls = urls;
			}
			return this;
		}

		public final Options setListenLayout(boolean listenLayout)
		{
			this.listenLayout = listenLayout;
			return this;
		}

		public final Options setCollectViews(boolean collectViews)
		{
			this.collectViews = collectViews;
			return this;
		}

		public final Options setAllowedUrls(List<String> urls)
		{
			this.allowedUrls = urls;
			return this;
		}

		public final Options setRequireId(boolean requireId) {
            this.requireId = requireId;
            return this;
        }

		public Options()
		{
			extraUrls = new ArrayList<String>();
		}

	}

	class ImpressionTask implements Runnable {

		private T t;
		private List<WebView> list;
		private JSONObject jsonobject;

		ImpressionTask(T t, List<WebView> list, JSONObject jsonobject) {
			this.t = t;
			this.list = list;
			this.jsonobject = jsonobject;
		}

		public void run() {
			recordWebViews(t, list);
			ViewabilityTracker.super.onStop(jsonobject, list.get(0), t);
		}
	}

	/**
	 * One-shot listener: it removes itself before resending, so each attached instance triggers at
	 * most one new impression, with a null tag.
	 */
	private class LayoutChangeListener implements View.OnLayoutChangeListener
	{

		private T t;

		LayoutChangeListener(T t)
		{
			this.t = t;
		}

		public void onLayoutChange(View view, int i, int j, int k, int l, int i1, int j1, int k1, int l1)
		{
			view.removeOnLayoutChangeListener(this);
			layoutPending.remove(t);
			sendImpression(new JSONObject(), t, null);
		}
	}

	/**
	 * WeakHashMap keys let a T be collected along with its session. Lookups depend on T's equals
	 * and hashCode.
	 */
	private Map<T, WebViewSession> sessions;
	private WebViewSession sharedSession;
	/** The ad objects whose layout listener has not fired yet: one listener each. */
	private final Set<T> layoutPending = Collections.newSetFromMap(new WeakHashMap<T, Boolean>());
	ViewabilityTracker<T>.Options options;
	private ViewProvider viewProvider;

	abstract CommandHandler<WebView, T> getListener();

	abstract View getView(T t);

	/**
	 * Throws if no session exists for obj, because there is no null check before getTagName.
	 */
	@Override
	protected final String getTagName(Object obj)
	{
		WebViewSession webviewtracker;
		if (options.perViewSession)
			webviewtracker = (WebViewSession)sessions.get(obj);
		else
			webviewtracker = sharedSession;
		return webviewtracker.getTagName(obj);
	}
}
