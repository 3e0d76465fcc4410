/*
 * Class annotation naming the startup lifecycle state an activity needs.
 */
package cz.dorvezo.startup

@Target(AnnotationTarget.CLASS)
annotation class ActivityNeedsStartupState(val value: StartupLifecycle.State)
