/*
 * Implements CloudTerminator by inheriting everything from TerminatorImpl without additions.
 */
package cz.dorvezo.cloudsoftphone.reset

import cz.dorvezo.reset.TerminatorImpl

class CloudTerminatorImpl : TerminatorImpl(), CloudTerminator
