/*
 * Declares an application service type that adds no members of its own.
 */
package cz.dorvezo.font

import cz.dorvezo.startup.ApplicationServices

interface FontService : ApplicationServices.Service
