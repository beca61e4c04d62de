/*
 * A package-private interface that declares no methods of its own.
 */
package com.mi.launcher;

interface SuggestAppsUpdate {
}
