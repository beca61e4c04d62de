package com.mi.launcher;

/**
 * The activity that hosts launcher views (folders, dock): views find it from their context with
 * {@link unnamed.ContextResolver#lookupActivityContext} and reach the home screen through it.
 */
public interface ActivityContext {
    Workspace getWorkspace();
}
