/*
 * Class annotation naming a service's runtime level, Init or Persistent.
 */
package cz.dorvezo.startup

@Target(AnnotationTarget.CLASS)
annotation class ServiceRuntimeLevel(val value: ApplicationServices.RuntimeLevel)
