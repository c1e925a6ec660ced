/*
 * Tracks impressions for ad objects of type T with a WebViewSession kept either per ad object or
 * shared by all, chosen by Options.perViewSession at each lookup. sendImpression drives the flow:
 * it finds or creates the session, resets it with the current options, gathers web views through
 * the subclass's collectWebViews, filters them against the ViewProvider, and reports through
 * AbstractTracker's onStop. It passes the first remaining web view, or null when none remain or
 * collection is off. When nothing matches, or layout listening is on, a one-shot layout listener
 * retries sendImpression. Reporting can be posted to the main thread, where ImpressionTask
 * attaches the views first.
 */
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

public abstract class ViewabilityTracker<T> extends AbstractTracker{

    public ViewabilityTracker(ViewProvider viewProvider) {
        // Weak keys let a per-ad session be dropped once its ad object is no longer referenced
        // elsewhere.
        sessions = new WeakHashMap<>();
        // A fresh Options has every flag false, so until setOptions is called sendImpression skips
        // view collection and reports with a null web view.
        options = new Options();
        this.viewProvider = viewProvider;
    }

    /**
     * Precondition: a session must already exist for t (or a shared one), and webViews must be
     * non-empty when useCustomIds is set, since its first element supplies the tag.
     */
    final void recordWebViews(T t, List<WebView> webViews)
    {
        WebViewSession session;
        if (options.perViewSession)
            session = (WebViewSession)sessions.get(t);
        else
            session = sharedSession;
        session.attachViews(webViews);
        if (options.useCustomIds)
        {
            WebViewSession tagSession;
            if (options.perViewSession)
                tagSession = (WebViewSession)sessions.get(t);
            else
                tagSession = sharedSession;
            // Replaces the tag set in sendImpression with the first web view's hashCode in hex;
            // for example, a hashCode of 255 gives the tag "ff".
            tagSession.setTagName(Integer.toHexString(((WebView)webViews.get(0)).hashCode()));
        }
    }

    final void setOptions(Options newOptions)
    {
        options = newOptions;
    }

    final void setViewProvider(ViewProvider newViewProvider)
    {
        viewProvider = newViewProvider;
    }

    @Override
    public final void onStop(JSONObject params, Object webView, Object target)
    {
        super.onStop(params, (WebView) webView, (T) target);
    }

    void trackImpression(T t)
    {
        WebViewSession session;
        if (options.perViewSession)
            session = (WebViewSession)sessions.get(t);
        else
            session = sharedSession;
        // Reuses the web view the session already holds, so this needs an earlier sendImpression
        // for t, or for any ad in shared mode; otherwise session is null and this throws.
        onStop(new JSONObject(), session.getWebView(), t);
    }

    abstract void collectWebViews(T t, List<WebView> webViews);

    final void sendImpression(JSONObject params, T t, String tagName)
    {
        // The id is enforced only when it is both required and non-empty, so requireId true with
        // trackerId "" gives false.
        boolean enforceId = options.requireId && !TextUtils.isEmpty(options.trackerId);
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
            // The listener callback is set only when the session is created, not when it is
            // reused.
            session.setCallback(getListener());
        }
        // Calling release and then init resets a reused session, so it reflects the current
        // options and tag on every call.
        session.release();
        session.init(options.trackerId, options.allowedUrls, enforceId, options.sendAllIds, options.hashViews);
        session.setTagName(tagName);
        if (!options.collectViews)
        {
            super.onStop(params, null, t);
            return;
        }
        ArrayList<WebView> webViews = new ArrayList<>();
        collectWebViews(t, webViews);
        List providedViews = new ArrayList<>();
        List visibleViews = Clock.filter(webViews, viewProvider != null ? viewProvider.getViews(t) : providedViews);
        // A layout listener is added when nothing matched yet or when layout listening is
        // requested, unless one is still waiting for this ad object. The listener fires once and
        // retries sendImpression.
        if (visibleViews.isEmpty() || options.listenLayout)
        {
            View view = getView(t);
            // Set.add returns false when t already waits on a listener, so repeated calls never
            // stack listeners on one view.
            if (view != null && layoutPending.add(t))
                view.addOnLayoutChangeListener(new LayoutChangeListener(t));
            if (visibleViews.isEmpty())
            {
                super.onStop(params, null, t);
                return;
            }
        }
        // From here visibleViews is non-empty, because the empty case returned above, so get(0)
        // cannot fail in either branch.
        if (!options.postToMain)
        {
            recordWebViews(t, visibleViews);
            super.onStop(params, (WebView)visibleViews.get(0), t);
            return;
        }
        // Posting defers recordWebViews and the report to the main thread, and this method returns
        // before either runs.
        TaskRunner.getMain().post(new ImpressionTask(t, visibleViews, params));
    }

    void trackImpressionWithId(T t, String tagName)
    {
        sendImpression(new JSONObject(), t, tagName);
    }

    abstract WebViewSession createSession();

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
			// A null list is ignored and the previous list is kept; it starts as an empty
			// ArrayList.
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
		private List<WebView> webViews;
		private JSONObject params;

		ImpressionTask(T t, List<WebView> webViews, JSONObject params) {
			this.t = t;
			this.webViews = webViews;
			this.params = params;
		}

		public void run() {
			recordWebViews(t, webViews);
			ViewabilityTracker.super.onStop(params, webViews.get(0), t);
		}
	}

	private class LayoutChangeListener implements View.OnLayoutChangeListener
	{

		private T t;

		LayoutChangeListener(T t)
		{
			this.t = t;
		}

		public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
		{
			// Removing itself first makes the listener fire once, and clearing layoutPending lets
			// the retry register a new listener if nothing matches yet.
			view.removeOnLayoutChangeListener(this);
			layoutPending.remove(t);
			// The retry passes a null tag name, so setTagName replaces any tag given in the first
			// call.
			sendImpression(new JSONObject(), t, null);
		}
	}

	private Map<T, WebViewSession> sessions;
	private WebViewSession sharedSession;
	/** The ad objects whose layout listener has not fired yet: one listener each. */
	private final Set<T> layoutPending = Collections.newSetFromMap(new WeakHashMap<T, Boolean>());
	ViewabilityTracker<T>.Options options;
	private ViewProvider viewProvider;

	abstract CommandHandler<WebView, T> getListener();

	abstract View getView(T t);

	/**
	 * Throws if no session exists for owner, because there is no null check before getTagName.
	 */
	@Override
	protected final String getTagName(Object owner)
	{
		WebViewSession session;
		if (options.perViewSession)
			session = (WebViewSession)sessions.get(owner);
		else
			session = sharedSession;
		// In shared mode owner does not choose the session, but it is still passed to the
		// session's getTagName.
		return session.getTagName(owner);
	}
}
