/*
 * Extends Terminator without adding any members of its own.
 */
package cz.dorvezo.cloudsoftphone.reset

import cz.dorvezo.reset.Terminator

interface CloudTerminator : Terminator
