/*
 * Extends Necromancer without adding any members of its own.
 */
package cz.dorvezo.cloudsoftphone.reset

import cz.dorvezo.reset.Necromancer

interface CloudNecromancer : Necromancer
