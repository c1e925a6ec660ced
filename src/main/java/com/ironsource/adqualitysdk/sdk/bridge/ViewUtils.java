package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

    /**
     * The tempRect for calculating the View visibility
     */
    private static Rect tempRect = new Rect();

    /**
     * Collect views in activitiy
     *
     * @param activity          The {@link Activity} to look for the {@link View}
     * @param clazz             The required {@link View} class
     * @param recursive         If true will search recursively for this {@link View}
     * @param ids               The ids of the desired {@link View}s
     * @param excludedClassNames A list of class name that should be ignored
     */
    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> clazz, boolean recursive, List<Integer> ids, List<String> excludedClassNames, List<E> viewsFound) {
        collectViewsById(activity, clazz, -1, null, false, recursive, ids, excludedClassNames, viewsFound);
    }

    public static boolean isVisibleOnScreen(View root) {
        root.getHitRect(tempRect);
        return root.getGlobalVisibleRect(tempRect);
    }

    /**
     * Find the first {@link View} instance under a given view
     *
     * @param root      The {@link View} to search within
     * @param clazz     The required {@link View} class
     * @param recursive If true will search recursively for this {@link View}
     * @return The {@link View} found.
     */
    public static <E extends View> E findFirstView(View root, Class<E> clazz, boolean recursive) {
        List<E> viewsFound = new ArrayList<>();
        collectViewsAll(root, clazz, true, recursive, null, null, viewsFound);
        E view = null;
        if (!viewsFound.isEmpty()) {
            view = viewsFound.get(0);
        }
        return view;
    }

    private static boolean isNullOrEmpty(List<Integer> ids) {
        return ids == null || ids.isEmpty();
    }

    public static View getContentView(final Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static View getRootView(View child) {
        View rootView = child;
        while (rootView.getParent() instanceof View) {
            rootView = (View) rootView.getParent();
        }

        return rootView;
    }

    /**
     * Collect all views that match the filters
     *
     * @param root               The {@link View} to search within
     * @param clazz              The required {@link View} class
     * @param classNamePrefix    The required class name prefix
     * @param findFirst          Determines wether to stop after the first {@link View} is found
     * @param recursive          Determines wether to search recursively within the root view hierarchy
     * @param ids                The requierd {@link View} ids.
     * @param excludedClassNames List of {@link View} class names that should be ignored
     * @param viewsFound         A list of the {@link View}s found
     */
    public static <E extends View> void collectViews(View root, Class<E> clazz, String classNamePrefix, boolean findFirst, boolean recursive, List<Integer> ids, List<String> excludedClassNames, List<E> viewsFound) {
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (ViewUtils.matchesView(childView, clazz, classNamePrefix, ids, excludedClassNames)) {
                    viewsFound.add((E) childView);
                    if (findFirst) {
                        break;
                    }

                    if(recursive) {
                        collectViews(childView, clazz, classNamePrefix, findFirst, recursive, ids, excludedClassNames, viewsFound);
                    }

                } else {
                    collectViews(childView, clazz, classNamePrefix, findFirst, recursive, ids, excludedClassNames, viewsFound);
                    if (viewsFound != null && viewsFound.size() > 0 && findFirst) {
                        break;
                    }
                }
            }
        }
    }

    private static boolean isExcludedClass(List<String> excludedClassNames, View childView) {
        return excludedClassNames != null && excludedClassNames.contains(childView.getClass().getName());
    }

    public static Activity getActivity(View v) {
        Activity activity = null;
        if (v != null) {
            View decorView = v;
            while (decorView.getId() != android.R.id.content && decorView.getParent() instanceof View) {
                decorView = (View) decorView.getParent();
            }
            Context context = decorView.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }

                context = ((ContextWrapper) context).getBaseContext();
            }

            if (activity == null) {
                if (v != null) {
                    View view = v.findViewById(android.R.id.content);
                    if (view != null) {
                        Context viewContext = view.getContext();
                        while (viewContext instanceof ContextWrapper && !(viewContext instanceof Activity)) {
                            viewContext = ((ContextWrapper) viewContext).getBaseContext();
                        }
                        if (viewContext instanceof Activity) {
                            activity = (Activity) viewContext;
                        }
                    }
                }
            }
        }
        return activity;
    }

    /**
     * Find the first {@link View} by id
     *
     * @param activity           The {@link Activity} to search within
     * @param clazz              The required {@link View} class
     * @param viewId             The required {@link View} id
     * @param excludedClassNames List of {@link View} class names that should be ignored
     * @param classNamePrefix    The required class name prefix
     * @return The {@link View} found
     */
    public static <E extends View> E findFirstViewById(Activity activity, Class<E> clazz, int viewId, List<String> excludedClassNames, String classNamePrefix) {
        List<E> viewsFound = new ArrayList<>();
        collectViewsById(activity, clazz, viewId, classNamePrefix, true, false, null, excludedClassNames, viewsFound);
        if (viewsFound.size() > 0) {
            return viewsFound.get(0);
        }

        return null;
    }

    /**
     * Collect all {@link View}s that match the input criteria
     *
     * @param activity           The {@link Activity} to scan for all {@link View}s
     * @param clazz              The required {@link View} class
     * @param viewId             The requierd {@link View} id
     * @param classNamePrefix    The required class name prefix
     * @param findFirst          Determines wether to stop after the first {@link View} is found
     * @param recursive          Determines wether to search recursively within the root view hierarchy
     * @param ids                The requierd {@link View} ids.
     * @param excludedClassNames List of {@link View} class names that should be ignored
     * @param viewsFound         A list of the {@link View}s found
     */
    public static <E extends View> void collectViewsById(Activity activity, Class<E> clazz, int viewId, String classNamePrefix, boolean findFirst, boolean recursive, List<Integer> ids, List<String> excludedClassNames, final List<E> viewsFound) {

        if (viewId != -1) {
            View child = activity.findViewById(viewId);
            if (clazz.isInstance(child)) {
                viewsFound.add((E) child);
                if (findFirst) {
                    return;
                }
            }

            collectViews(child, clazz, classNamePrefix, findFirst, recursive, ids, excludedClassNames, viewsFound);
            if (viewsFound.size() > 0 && findFirst) {
                return;
            }
        }

        final View root = activity.findViewById(android.R.id.content);

        if (root != null) {
            collectViewsFromRoot(root, clazz, classNamePrefix, findFirst, recursive, ids, excludedClassNames, viewsFound);
        }
    }

    private static <E extends View> void collectViewsFromRoot(View root, Class<E> clazz, String classNamePrefix, boolean findFirst, boolean recursive, List<Integer> ids, List<String> excludedClassNames, final List<E> viewsFound) {
        View rootView = root;
        while (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
            rootView = (View) rootView.getParent();
        }

        collectViews(rootView, clazz, classNamePrefix, findFirst, recursive, ids, excludedClassNames, viewsFound);
    }

    /**
     * Collect all {@link View}s that match the input criteria without a class name prefix filter
     *
     * @param root               The {@link View} to search within
     * @param clazz              The required {@link View} class
     * @param excludedClassNames List of {@link View} class names that should be ignored
     * @param viewsFound         A list of the {@link View}s found
     */
    public static <E extends View> void collectViewsAll(View root, Class<E> clazz, boolean findFirst, boolean recursive, List<Integer> ids, List<String> excludedClassNames, List<E> viewsFound) {
        collectViews(root, clazz, null, findFirst, recursive, ids, excludedClassNames, viewsFound);
    }

    public static <E extends View> boolean matchesView(View root, Class<E> clazz, String classNamePrefix, List<Integer> ids, List<String> excludedClassNames) {
        return clazz.isInstance(root) &&
                (isNullOrEmpty(ids) || ids.contains(root.getId())) &&
                !isExcludedClass(excludedClassNames, root) &&
                (classNamePrefix == null ||
                        root.getClass().getName().startsWith(classNamePrefix));
    }
}
