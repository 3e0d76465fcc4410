/*
 * Implements CloudNecromancer by inheriting everything from NecromancerImpl without additions.
 */
package cz.dorvezo.cloudsoftphone.reset

import cz.dorvezo.reset.NecromancerImpl

class CloudNecromancerImpl : NecromancerImpl(), CloudNecromancer
