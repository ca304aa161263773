/*
 * Stand-in for AndroidAutoSize (not served by any registry here): the marker interface an activity
 * implements to keep its own, unadapted screen density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
