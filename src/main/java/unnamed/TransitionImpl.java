/*
 * Abstract bridge over transition objects typed as Object, with the concrete transition handling
 * left to subclasses. The concrete helpers here collect target views from a view tree.
 * addTransitionViews gathers a view and its descendants, addVisibleTargets gathers visible leaves
 * and transition groups, and mapTransitionNames indexes visible views by transition name.
 * getBoundsOnScreen gives a view's rectangle in screen coordinates.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressLint({"UnknownNullness"})
public abstract class TransitionImpl {
    public abstract void addTarget(Object transition, View view);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    // Adds the view and, breadth-first, its descendants; only views present before the call are checked for duplicates.
    public static void addTransitionViews(List<View> views, View view) {
        // Example: with views [X] and a group G with children C1 and C2, the list becomes [X, G,
        // C1, C2]. If G was already in the list, nothing is added, not even its children.
        int size = views.size();
        boolean contains = false;
        for (int i2 = 0; i2 < size; i2++) {
            if (views.get(i2) == view) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            views.add(view);
            // views.size() is re-read on each pass, so the loop walks the list as a queue. Each
            // appended child group is visited in turn, and its own children are appended after it.
            for (int i = size; i < views.size(); i++) {
                View view3 = views.get(i);
                if (view3 instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view3;
                    int childCount = viewGroup.getChildCount();
                    for (int i3 = 0; i3 < childCount; i3++) {
                        View childAt = viewGroup.getChildAt(i3);
                        boolean contains2 = false;
                        // A child already present before the call is not appended again. Because
                        // it is not appended, its subtree is not walked either.
                        for (int i4 = 0; i4 < size; i4++) {
                            if (views.get(i4) == childAt) {
                                contains2 = true;
                                break;
                            }
                        }
                        if (!contains2) {
                            views.add(childAt);
                        }
                    }
                }
            }
        }
    }

    // The base version ignores the transition; a subclass may override this to delay onReady.
    public void runWhenReady(Object transition, Runnable onReady) {
        onReady.run();
    }

    public final void addVisibleTargets(ArrayList<View> views, View view) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // A transition group is added as a single target, and its children are not
                // visited.
                if (viewGroup.isTransitionGroup()) {
                    views.add(viewGroup);
                } else {
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        addVisibleTargets(views, viewGroup.getChildAt(i));
                    }
                }
            } else {
                views.add(view);
            }
        }
    }

    public final void mapTransitionNames(Map<String, View> targetNames, View currentView) {
        // 0 is View.VISIBLE, so a view that is not visible hides its whole subtree from the map.
        // Parents are recorded before their children, and a name seen later in the depth-first
        // walk overwrites the earlier entry.
        if (currentView.getVisibility() == 0) {
            String transitionName = currentView.getTransitionName();
            if (transitionName != null) {
                targetNames.put(transitionName, currentView);
            }
            if (currentView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) currentView;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    mapTransitionNames(targetNames, viewGroup.getChildAt(i));
                }
            }
        }
    }

    public final void getBoundsOnScreen(View view, Rect epicenter) {
        // Example: a view at screen position (10, 20) with width 100 and height 50 sets epicenter
        // to left 10, top 20, right 110, bottom 70.
        int[] tempLoc = new int[2];
        view.getLocationOnScreen(tempLoc);
        epicenter.set(tempLoc[0], tempLoc[1], tempLoc[0] + view.getWidth(), tempLoc[1] + view.getHeight());
    }

    public abstract void excludeTarget(Object transition, View view);

    public abstract Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3);

    public abstract Object mergeTransitionsSequentially(Object transition1, Object transition2, Object transition3);

    public abstract void removeTarget(Object transition, View view);

    public abstract void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void replaceTargetsOf(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    public abstract void setEpicenterTarget(Object transition, View view, ArrayList<View> targetList);

    public abstract void updateTargets(Object transition, View view, ArrayList<View> targetList);

    public abstract void setSharedElementTargets(Object transition, Object innerTransition1, ArrayList<View> targetList1, Object innerTransition2, ArrayList<View> targetList2, Object innerTransition3, ArrayList<View> targetList3);

    public abstract Object wrapTransition(Object transition);

    // Treats null the same as an empty list.
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
